package app.download

import app.dao.AppDatabaseHolder
import kotlinx.coroutines.ensureActive
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.coroutineContext

/**
 * The download itself: asks for the bytes after those already in the file ("RANGE: bytes=<done>-"),
 * appends them to the file in DownloadManager's download dir, and posts status 2 with the progress
 * to infoHolder. The record (with the file's path) is saved before the bytes are written.
 */
suspend fun runDownload(scope: DownloadScope) {
    val info = scope.infoHolder.value ?: DownloadInfo(scope.downloadId, scope.downloadUrl, scope.fileName)
    // One file per item: items may share a video URL, and each keeps its own record.
    val fileName = info.fileName ?: scope.downloadId.toString() + "_" + scope.downloadUrl.substringAfterLast('/').substringBefore('?')
    val file = File(DownloadManager.downloadDir.value as String?, fileName)
    // Bytes already on disk from an earlier run. The request asks only for what follows them.
    var done = if (file.exists()) file.length() else 0L
    val api = ApiClient.apiService.value as DownloadApi
    val response = api.downloadFile("bytes=$done-", scope.downloadUrl)
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        throw IOException("download failed: HTTP " + response.code())
    }
    // 206 carries the rest of the file; 200 is the whole file again.
    if (response.code() != 206) {
        // A 200 means the range was ignored, so the count restarts at zero and the file is written
        // again from the start.
        done = 0L
    }
    info.path = file.absolutePath
    info.fileName = fileName
    // For example, 4,000 bytes on disk and a 206 body of 6,000 give a total of 10,000.
    info.contentLength = done + body.contentLength()
    info.currentLength = done
    info.status = 2
    info.lastRefreshTime = System.currentTimeMillis()
    // Saved before any byte is written, so a run stopped midway leaves a record with the path to
    // resume from.
    AppDatabaseHolder.getDatabase().downloadDao().insertAll(arrayOf(info))
    scope.infoHolder.postValue(info)
    // Appends only when resuming. With done at 0 the file is truncated first.
    body.byteStream().use { input ->
        FileOutputStream(file, done > 0).use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                // Cancellation stops the loop between chunks, and the bytes written so far stay on
                // disk for the next resume.
                coroutineContext.ensureActive()
                val read = input.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
                info.currentLength += read
                info.status = 2
                info.lastRefreshTime = System.currentTimeMillis()
                scope.infoHolder.postValue(info)
            }
        }
    }
}
