/*
 * Inflates the reward dialog layout and checks that its desc and title text views and its
 * unlock_all and watch_video buttons all exist. It keeps the ConstraintLayout root and the two
 * buttons as fields. The text views are only checked for presence: the constructor receives them
 * but stores neither, so callers reach them only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;

public final class RewardDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button unlockAllButton;
    public final Button watchVideoButton;

    public RewardDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, Button button, Button button2) {
        this.rootView = constraintLayout;
        this.unlockAllButton = button;
        this.watchVideoButton = button2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RewardDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_reward, null, false);
        int i = R.id.desc;
        TextView textView = (TextView) inflate.findViewById(R.id.desc);
        if (textView != null) {
            // This lookup uses the id constant from another package's R class rather than the
            // app's own. It succeeds only if the layout's view carries that same id value.
            i = com.facebook.R.id.title;
            TextView textView2 = (TextView) inflate.findViewById(com.facebook.R.id.title);
            if (textView2 != null) {
                i = R.id.unlock_all;
                Button button = (Button) inflate.findViewById(R.id.unlock_all);
                if (button != null) {
                    i = R.id.watch_video;
                    Button button2 = (Button) inflate.findViewById(R.id.watch_video);
                    if (button2 != null) {
                        return new RewardDialogBinding((ConstraintLayout) inflate, textView, textView2, button, button2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
