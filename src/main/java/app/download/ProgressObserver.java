/*
 * Waits for a scope's first non-null DownloadInfo. It then detaches the observer held in the
 * shared ref and, for a resumable status, queues the scope.
 */
package app.download;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

public final class ProgressObserver implements Observer<DownloadInfo> {
    public final DownloadScope scope;
    public final Ref.ObjectRef observer;

    @Override
    public final void onChanged(DownloadInfo value) {
        if (value == null) {
            return;
        }
        // The ref is read when the event arrives, so removal works even if the ref was filled
        // after this object was built.
        Observer registeredObserver = (Observer) observer.element;
        if (registeredObserver != null) {
            scope.getInfoHolder().removeObserver(registeredObserver);
        }
        int status = value.status;
        // Only statuses 0, 3 and 4 lead to a restart; any other value just stops observing.
        if (status != 0 && status != 3 && status != 4) {
            return;
        }
        scope.setStatus(1);
        DownloadManager.INSTANCE.enqueue(scope);
    }

    public ProgressObserver(Ref.ObjectRef observer, DownloadScope scope) {
        this.observer = observer;
        this.scope = scope;
    }

}
