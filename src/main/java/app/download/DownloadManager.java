/*
 * Controls which downloads run. Both task maps are keyed by download URL. enqueue places a scope
 * in waitingTasks and launches its DownloadLaunchTask coroutine. switchUrl takes a finished URL
 * out of waitingTasks and starts the first active task whose status is 1. That is the value
 * ProgressObserver sets before it calls enqueue.
 */
package app.download;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadManager {
    public static final DownloadManager INSTANCE = new DownloadManager();
    public static final Lazy downloadDir = LazyKt.lazy(DownloadDirFactory.INSTANCE);
    /**
     * Each lazy gets its own MapFactory instance, so the two maps are separate objects, each
     * created once on first use.
     */
    public static final Lazy activeTasks = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MapFactory.ACTIVE_TASKS);
    public static final Lazy waitingTasks = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MapFactory.WAITING_TASKS);

    public final ConcurrentHashMap<String, DownloadScope> getActiveTasks() {
        return (ConcurrentHashMap) activeTasks.getValue();
    }

    public final ConcurrentHashMap<String, DownloadScope> getWaitingTasks() {
        return (ConcurrentHashMap) waitingTasks.getValue();
    }

    public final void switchUrl(String previousUrl) {
        Intrinsics.checkNotNullParameter(previousUrl, "previousUrl");
        // Removing the URL first frees a slot below the limit of three that enqueue checks.
        getWaitingTasks().remove(previousUrl);
        Iterator<Map.Entry<String, DownloadScope>> it = getActiveTasks().entrySet().iterator();
        while (it.hasNext()) {
            DownloadScope value = it.next().getValue();
            DownloadInfo info = value.getInfoHolder().getValue();
            boolean isWaiting = false;
            // A task with no DownloadInfo yet counts as not waiting.
            if (info != null && info.status == 1) {
                isWaiting = true;
            }
            if (isWaiting) {
                enqueue(value);
                // Only one task starts per call; the scan ends after the first match.
                return;
            }
        }
    }

    public final void enqueue(DownloadScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Calls that arrive while three entries are held are dropped. They are not queued, so a
        // later switchUrl must start the scope.
        if (getWaitingTasks().size() >= 3) {
            return;
        }
        // A URL that is already present is not launched a second time.
        if (getWaitingTasks().containsKey(scope.downloadUrl)) {
            return;
        }
        getWaitingTasks().put(scope.downloadUrl, scope);
        // The job is stored on the scope, and the coroutine runs DownloadLaunchTask in the scope's
        // own context.
        scope.setJob(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new DownloadLaunchTask(scope).run(continuation)));
    }

}
