/*
 * Runs one download on the IO dispatcher and records the outcome on its DownloadScope, status 5 on
 * success or 4 on failure, then calls switchUrl with the scope's URL in every case.
 */
package app.download

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadLaunchTask(private val downloadScope: DownloadScope) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { runDownload(downloadScope) }
            downloadScope.setStatus(5)
        } catch (ex: Throwable) {
            Log.w("DownloadScope", "error:" + ex.message)
            // Cancellation is not recorded as a failure, so a status set by pause() stays as it
            // was.
            if (ex !is CancellationException) {
                downloadScope.setStatus(4)
            }
        } finally {
            DownloadManager.INSTANCE.switchUrl(downloadScope.downloadUrl)
        }
    }
}
