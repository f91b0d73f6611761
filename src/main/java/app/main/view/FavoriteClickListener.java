/*
 * Starts FavoriteActivity when clicked, using the owning SettingFragment both to launch it and to
 * supply the context. SettingFragment attaches it to its favorites entry.
 */
package app.main.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brarora.chargingshow.view.FavoriteActivity;

public final class FavoriteClickListener implements View.OnClickListener {
    public final SettingFragment owner;

    public FavoriteClickListener(SettingFragment settingFragment) {
        this.owner = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = owner;
        fragment.startActivity(new Intent(fragment.getContext(), FavoriteActivity.class));
    }
}
