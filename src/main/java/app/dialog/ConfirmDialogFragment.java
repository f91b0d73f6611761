/*
 * A dialog fragment with two buttons: one runs the caller-set onConfirm action, and the other
 * opens SubscribeActivity. onCreateDialog inflates the binding and wires each button through a
 * small listener that calls one of the static click handlers. It then wraps the root view in an
 * AlertDialog that can be cancelled by touching outside it. Both handlers end by dismissing the
 * fragment.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.RewardDialogBinding;

import com.brarora.chargingshow.view.SubscribeActivity;

public final class ConfirmDialogFragment extends DialogFragment {
    public static final int ZERO = 0;
    /**
     * Optional action for the watch-video button; when it is null, a click only dismisses, and
     * when set it runs before the dismissal.
     */
    public Runnable onConfirm;

    public static void onConfirmClick(ConfirmDialogFragment confirmDialogFragment, View view) {
        Runnable runnable = confirmDialogFragment.onConfirm;
        if (runnable != null) {
            runnable.run();
        }
        confirmDialogFragment.dismiss();
    }

    public static void onSubscribeClick(ConfirmDialogFragment confirmDialogFragment, View view) {
        confirmDialogFragment.startActivity(new Intent(confirmDialogFragment.requireContext(), SubscribeActivity.class));
        confirmDialogFragment.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog dialog;
        RewardDialogBinding binding = RewardDialogBinding.inflate(getLayoutInflater());
        binding.watchVideoButton.setOnClickListener(new CallbackClickListener(this));
        binding.unlockAllButton.setOnClickListener(new SubscribeClickListener(this));
        dialog = new AlertDialog.Builder(getContext()).setView(binding.rootView).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
