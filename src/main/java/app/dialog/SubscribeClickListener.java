/*
 * Forwards a click to ConfirmDialogFragment.onSubscribeClick, which opens SubscribeActivity and
 * then dismisses; the fragment attaches it to unlockAllButton.
 */
package app.dialog;

import android.view.View;

public final class SubscribeClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment fragment;

    public SubscribeClickListener(ConfirmDialogFragment confirmDialogFragment) {
        this.fragment = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment.onSubscribeClick(this.fragment, view);
    }
}
