/*
 * Fetches the banner list on the caller's dispatcher, which is IO when the fragment launches it.
 * It then switches to Main, because ApplyBannersCoroutine changes views.
 */
package app.main.view

import com.brarora.chargingshow.net.request.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBannersCoroutine(private val fragment: WallpaperFragment) {

    suspend operator fun invoke() {
        val list =
            NetService.getApiAd()
                .getBanner()
                .result

        // withContext suspends until the banner is applied, so invoke returns only after the UI
        // work ends.
        withContext(Dispatchers.Main) {
            ApplyBannersCoroutine(list, fragment)()
        }
    }
}
