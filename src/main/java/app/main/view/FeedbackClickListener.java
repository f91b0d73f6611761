/*
 * Launches FeedbackActivity on click through the owning SettingFragment. That fragment registers
 * this listener on its feedback entry, binding.tvFeelback, while its view is being set up.
 */
package app.main.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brarora.chargingshow.view.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingFragment owner;

    public FeedbackClickListener(SettingFragment settingFragment) {
        this.owner = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = owner;
        fragment.startActivity(new Intent(fragment.getContext(), FeedbackActivity.class));
    }
}
