/*
 * Asks the user to allow drawing over other apps, but only when that permission is missing.
 * checkOverlayPermission stores the caller's callback and runs it at once if the permission is
 * already granted, which is always the case below SDK 23. Otherwise it shows the dialog through
 * super.show(). In the dialog, tvSub opens the system overlay settings for this package and
 * dismisses, while tvCancel runs the stored callback and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import app.binding.PermissionDialogBinding;

import com.brarora.chargingshow.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OverlayPermissionDialog extends Dialog {
    public PermissionDialogBinding binding = PermissionDialogBinding.inflate(getLayoutInflater());
    /**
     * Starts as EmptyCallback, so onCancelClick can invoke it even if checkOverlayPermission was
     * never called; each checkOverlayPermission call replaces it.
     */
    public Function0<Unit> permissionCallback;

    public static void onSettingsClick(Context context, Dialog dialog, View view) {
        String packageName = context.getPackageName();
        // Below SDK 23 no settings screen opens and the dialog is only dismissed; this handler
        // never invokes the stored callback.
        if (Build.VERSION.SDK_INT >= 23) {
            context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION" , Uri.parse("package:" + packageName)));
        }
        dialog.dismiss();
    }

    public static void onCancelClick(OverlayPermissionDialog overlayPermissionDialog, View view) {
        overlayPermissionDialog.permissionCallback.invoke();
        overlayPermissionDialog.dismiss();
    }

    public OverlayPermissionDialog(Context context) {
        super(context);
        setContentView(this.binding.rootView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(1024, 1024);
        window.setLayout(-2, -2);
        this.binding.tvSub.setOnClickListener(new OverlayPermissionClickListener(context, this));
        this.binding.tvCancel.setOnClickListener(new CancelClickListener(this));
        this.permissionCallback = EmptyCallback.INSTANCE;
    }

    public final void checkOverlayPermission(Function0<Unit> callback) {
        boolean canDrawOverlays;
        this.permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= 23) {
            canDrawOverlays = Settings.canDrawOverlays(App.getInstance().getApplicationContext());
        } else {
            canDrawOverlays = true;
        }
        if (canDrawOverlays) {
            this.permissionCallback.invoke();
        } else {
            super.show();
        }
    }

    /**
     * Left empty, so calling show() directly never displays this dialog; only
     * checkOverlayPermission shows it, through super.show().
     */
    @Override
    public void show() {
    }
}
