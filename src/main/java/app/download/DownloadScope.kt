package app.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Holds one download's state and exposes it as LiveData; all DAO work runs on IO and every
 * LiveData write happens on Main.
 */
class DownloadScope(var downloadId: Long, @JvmField var downloadUrl: String, var fileName: String?) : CoroutineScope {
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

    fun setStatus(status: Int) = scope.launch(Dispatchers.Main.immediate) {
        // Until the init load has set a value, status changes are dropped. Called on Main, the
        // status is set at once: a queued mark set later could land after the download has moved on.
        val info = infoHolder.value ?: return@launch
        info.status = status
        withContext(Dispatchers.IO) {
            AppDatabaseHolder.getDatabase().downloadDao().insertAll(arrayOf(info))
        }
        // LiveData is reassigned after the write so observers see the changed status. The download
        // writes the same info meanwhile; a status it has moved on from this one is not published again.
        if (info.status == status) infoHolder.value = info
    }

    /**
     * Queues the download once the stored record is loaded: new, paused and failed downloads
     * (ProgressObserver); one that is queued, running or done is left as it is.
     */
    fun start() {
        val observer = Ref.ObjectRef<Observer<DownloadInfo>>()
        observer.element = ProgressObserver(observer, this)
        infoHolder.observeForever(observer.element)
    }

    /**
     * Stops the running download; the bytes already written stay for the next start.
     */
    fun pause() {
        job?.cancel()
        setStatus(3)
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
