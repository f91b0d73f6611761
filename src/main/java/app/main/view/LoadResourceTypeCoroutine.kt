/*
 * Requests the resource types for the device language, such as "en" from
 * Locale.getDefault().language. It then switches to Main to build the horizontal type row.
 */
package app.main.view

import com.brarora.chargingshow.net.request.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class LoadResourceTypeCoroutine(private val fragment: WallpaperFragment) {

    suspend operator fun invoke() {

        val list =
            NetService
                .getApiAd()
                .getWallpaperType(2, Locale.getDefault().language)
                .result

        withContext(Dispatchers.Main) {
            ApplyResourceTypesCoroutine(list, fragment)()
        }
    }
}
