/*
 * Opens the privacy policy page on click by sending an ACTION_VIEW intent with a fixed https
 * address, so the system picks an app, such as a browser, to show it.
 */
package app.main.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingFragment owner;

    public PrivacyPolicyClickListener(SettingFragment settingFragment) {
        this.owner = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = owner;
        Uri uri = Uri.parse("https://res.appsite.example/PrivacyPolicy.html");
        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
