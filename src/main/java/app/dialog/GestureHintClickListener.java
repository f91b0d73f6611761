/*
 * Forwards a click to GestureHintDialog.onHintClick, which dismisses the dialog; GestureHintDialog
 * sets it on its whole inflated hint layout.
 */
package app.dialog;

import android.view.View;

public final class GestureHintClickListener implements View.OnClickListener {
    public final GestureHintDialog hintDialog;

    public GestureHintClickListener(GestureHintDialog gestureHintDialog) {
        this.hintDialog = gestureHintDialog;
    }

    @Override
    public final void onClick(View view) {
        GestureHintDialog.onHintClick(this.hintDialog, view);
    }
}
