/*
 * Inflates the floating battery layout and keeps typed references to its ConstraintLayout root and
 * eight required child views, so callers reach each view through a field instead of a repeated
 * lookup. inflate() is the only factory here. It looks up every child by id in a fixed order and
 * either passes all of them to the constructor or throws, naming the first one that is absent.
 * getRoot() hands the root to whoever displays it, because inflation leaves it unattached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;
import com.brarora.chargingshow.widget.SampleCoverVideo;

public final class FloatBatteryAnimalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgPower;
    public final ImageView imgUnlock;
    public final LinearLayout llPower;
    public final TextClock textClock;
    public final TextView tvMonth;
    public final TextView tvPower;
    public final SampleCoverVideo videoView;
    public final ImageView viewTouch;

    /**
     * Arguments arrive in the same order inflate() looks the views up. The constructor does no
     * null checks, so a direct caller has to supply real views.
     */
    public FloatBatteryAnimalBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextClock textClock, TextView textView, TextView textView2, SampleCoverVideo sampleCoverVideo, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.imgPower = imageView;
        this.imgUnlock = imageView2;
        this.llPower = linearLayout;
        this.textClock = textClock;
        this.tvMonth = textView;
        this.tvPower = textView2;
        this.videoView = sampleCoverVideo;
        this.viewTouch = imageView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FloatBatteryAnimalBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout root detached, so the caller
        // has to add getRoot() to a window or container before anything shows.
        View inflate = layoutInflater.inflate(R.layout.layout_float_battery_animal, null, false);
        // i always holds the id being looked up, so a null result leaves the failing id for the
        // message below. For example, if tv_month is absent, i equals R.id.tv_month when control
        // falls through.
        int i = R.id.img_power;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_power);
        if (imageView != null) {
            i = R.id.img_unlock;
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.img_unlock);
            if (imageView2 != null) {
                i = R.id.ll_power;
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_power);
                if (linearLayout != null) {
                    i = R.id.textClock;
                    TextClock textClock = (TextClock) inflate.findViewById(R.id.textClock);
                    if (textClock != null) {
                        i = R.id.tv_month;
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_month);
                        if (textView != null) {
                            i = R.id.tv_power;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_power);
                            if (textView2 != null) {
                                i = R.id.video_view;
                                SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) inflate.findViewById(R.id.video_view);
                                if (sampleCoverVideo != null) {
                                    i = R.id.view_touch;
                                    ImageView imageView3 = (ImageView) inflate.findViewById(R.id.view_touch);
                                    if (imageView3 != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with ClassCastException
                                        // even when every child was found.
                                        return new FloatBatteryAnimalBinding((ConstraintLayout) inflate, imageView, imageView2, linearLayout, textClock, textView, textView2, sampleCoverVideo, imageView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id in i
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
