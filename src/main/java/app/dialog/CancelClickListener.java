/*
 * Forwards a click to OverlayPermissionDialog.onCancelClick, which runs the dialog's stored
 * callback and then dismisses it; the dialog attaches it to tvCancel.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final OverlayPermissionDialog dialog;

    public CancelClickListener(OverlayPermissionDialog overlayPermissionDialog) {
        this.dialog = overlayPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        OverlayPermissionDialog.onCancelClick(this.dialog, view);
    }
}
