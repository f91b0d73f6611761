/*
 * Forwards a click to OverlayPermissionDialog.onSettingsClick with the context the dialog was
 * built with; that handler reads the package name from the context and starts the settings
 * activity with it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final Context context;
    public final OverlayPermissionDialog dialog;

    public OverlayPermissionClickListener(Context context, OverlayPermissionDialog overlayPermissionDialog) {
        this.context = context;
        this.dialog = overlayPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        OverlayPermissionDialog.onSettingsClick(this.context, this.dialog, view);
    }
}
