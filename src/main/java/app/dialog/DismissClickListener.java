/*
 * Forwards a click to NativeAdDialog.onCloseClick, which dismisses the dialog; NativeAdDialog
 * attaches it to its binding's imgClose view.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NativeAdDialog dialog;

    public DismissClickListener(NativeAdDialog nativeAdDialog) {
        this.dialog = nativeAdDialog;
    }

    @Override
    public final void onClick(View view) {
        NativeAdDialog.onCloseClick(this.dialog, view);
    }
}
