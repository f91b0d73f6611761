package app.main.view

import com.brarora.chargingshow.net.request.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the fragment's current page of photos and passes it to AppendMediaCoroutine.
 */
class LoadPhotosCoroutine(private val fragment: WallpaperFragment) {
    suspend operator fun invoke() {

        // Reads pageNum and pageType from the fragment at call time, so they must be set before
        // launching.
        val list =
            NetService.getApiAd()
                .getMaterialList(
                    fragment.pageNum,
                    fragment.pageType,
                    2
                )
                .result

        // The network call runs on the caller's context, and only the append moves to the main
        // thread. A null result appends an empty list.
        withContext(Dispatchers.Main) {
            AppendMediaCoroutine(fragment, list ?: emptyList())()
        }
    }
}
