/*
 * Settings screen: it inflates fragment_setting and keeps a view binding to it. In onViewCreated
 * it gives each entry (subscribe, favorites, privacy, about, feedback) its own click listener, and
 * each listener holds this fragment so it can launch its target. It then loads a native ad into
 * the binding's nativeAd view using the ad_native_gg layout.
 */
package app.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.SettingFragmentBinding;

import com.common.ads.ad.Ad;
import com.brarora.chargingshow.R;

public final class SettingFragment extends Fragment {
    /**
     * Assigned in onCreateView and stays null until then. onViewCreated depends on it having been
     * set first.
     */
    public SettingFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        SettingFragmentBinding bind = SettingFragmentBinding.bind(view);
        this.binding = bind;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvSubscribe.setOnClickListener(new SubscribeClickListener(this));

        binding.tvFavorites.setOnClickListener(new FavoriteClickListener(this));

        binding.tvPrivacy.setOnClickListener(new PrivacyPolicyClickListener(this));

        binding.tvAbout.setOnClickListener(new AboutClickListener(this));

        binding.tvFeelback.setOnClickListener(new FeedbackClickListener(this));

        // The ad is loaded only after every click listener is in place.
        binding.nativeAd.load(Ad.INSTANCE.getNativeMineAd(), R.layout.ad_native_gg);
    }

    public static final int DEFAULT_VALUE = 0;
}
