/*
 * Starts SubscribeActivity when its view is clicked, launching it from the owning SettingFragment
 * with that fragment's context. SettingFragment attaches it to the subscribe entry.
 */
package app.main.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brarora.chargingshow.view.SubscribeActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SettingFragment owner;

    public SubscribeClickListener(SettingFragment item) {
        this.owner = item;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = owner;
        fragment.startActivity(new Intent(fragment.getContext(), SubscribeActivity.class));
    }
}
