/*
 * Inflates the permission dialog layout and exposes its LinearLayout root and the tv_cancel and
 * tv_sub text views. inflate() looks up both views by id and throws with the name of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;

public final class PermissionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSub;

    public PermissionDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvSub = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PermissionDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_permission, null, false);
        // i is updated before each lookup, so the exception names the id that actually returned
        // null, not the first id checked.
        int i = R.id.tv_cancel;
        TextView textView = (TextView) inflate.findViewById(R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_sub;
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_sub);
            if (textView2 != null) {
                return new PermissionDialogBinding((LinearLayout) inflate, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
