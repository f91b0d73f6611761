package app.download;

import e.r.t;

import g.t.b.e_2;

/**
 * One-shot observer that detaches itself on the first non-null value and may queue the scope.
 */
public final class ProgressObserver implements t {
    public final DownloadScope scope;
    public final g.t.b.i_2 observer;

    @Override
    public final void a(Object value) {
        DownloadInfo downloadInfo = (DownloadInfo) value;
        e_2.e(observer, "$observer");
        e_2.e(scope, "this$0");
        if (downloadInfo == null) {
            return;
        }
        // Holds the registered observer, so it must be set before a value arrives or removal is
        // skipped.
        t registeredObserver = (t) observer.a;
        if (registeredObserver != null) {
            scope.infoHolder.i(registeredObserver);
        }
        int status = downloadInfo.status;
        // Only statuses 0, 3 and 4 get requeued; everything else leaves the task as it is.
        if (status != 0 && status != 3 && status != 4) {
            return;
        }
        scope.setStatus(1);
        DownloadManager.INSTANCE.enqueue(scope);
    }

    public ProgressObserver(g.t.b.i_2 observer, DownloadScope scope) {
        this.observer = observer;
        this.scope = scope;
    }

}
