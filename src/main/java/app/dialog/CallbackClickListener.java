/*
 * Forwards a click to ConfirmDialogFragment.onConfirmClick for the fragment it was built with; the
 * fragment attaches it to watchVideoButton.
 */
package app.dialog;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment fragment;

    public CallbackClickListener(ConfirmDialogFragment confirmDialogFragment) {
        this.fragment = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment.onConfirmClick(this.fragment, view);
    }
}
