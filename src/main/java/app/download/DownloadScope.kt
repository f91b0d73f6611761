package app.download

import androidx.lifecycle.MutableLiveData
import app.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Holds one download's state and exposes it as LiveData; all DAO work runs on IO and every
 * LiveData write happens on Main.
 */
class DownloadScope(var downloadId: Long, var downloadUrl: String, var fileName: String?) : CoroutineScope {
    var job: Job? = null
    private val scope = CoroutineScope(EmptyCoroutineContext)
    val infoHolder = MutableLiveData<DownloadInfo>()

    /**
     * A no-argument instance uses id 0, an empty URL and no file name for the load in init.
     */
    constructor() : this(0L, "", null)

    init {
        scope.launch(Dispatchers.Main) {
            val info = async(Dispatchers.IO) {
                // A null result means no stored row, so a fresh DownloadInfo is built from the
                // constructor values.
                AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(downloadId)
            }.await() ?: DownloadInfo(downloadId, downloadUrl, fileName)

            // a download left in state 2 is moved to state 3 on load
            if (info.status == 2) {
                info.status = 3
            }
            infoHolder.value = info
        }
    }

    fun setStatus(status: Int) = scope.launch(Dispatchers.Main) {
        // Until the init load has set a value, status changes are dropped.
        val info = infoHolder.value ?: return@launch
        info.status = status
        withContext(Dispatchers.IO) {
            AppDatabaseHolder.getDatabase().downloadDao().insertAll(info)
        }
        // LiveData is reassigned after the write so observers see the changed status.
        infoHolder.value = info
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
