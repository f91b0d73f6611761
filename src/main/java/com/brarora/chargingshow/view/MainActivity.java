/*
 * Hosts a three-page swipeable pager and a bottom bar of three tabs, and keeps the two in step.
 * onCreate inflates the layout binding and builds the fragment list in page order: home,
 * wallpaper, setting. It hands that list to MainPagerAdapter and wires two kinds of listener:
 * tapping a tab item runs its select routine and moves the pager, while swiping to a page fires
 * the matching tab's click handler. Each select routine first calls setDefaultBottomBar to reset
 * every tab, then animates the chosen tab's icon and colours its label. The binding field is
 * shared by all methods and listeners and must be set in onCreate before any of them run.
 */
package com.brarora.chargingshow.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.RecyclerViewBinding;
import app.main.view.HomeFragment;
import app.main.view.SettingFragment;
import app.main.view.WallpaperFragment;

import com.brarora.chargingshow.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MainActivity extends AppCompatActivity {

    /**
     * Set once in onCreate. Every access reloads it and passes it through
     * Intrinsics.throwUninitializedPropertyAccessException, which throws if it is still null.
     * Calling any tab method before onCreate therefore fails with that exception, not a plain
     * NullPointerException.
     */
    private RecyclerViewBinding binding;
    /**
     * Page order is fixed by insertion order in onCreate: index 0 home, 1 wallpaper, 2 setting.
     * The page listener's switch and each click handler's setCurrentItem use the same indices, so
     * reordering the list means changing all three together. The adapter reads this list live for
     * its count and its items.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Highlights the home tab, page index 0. Resetting the whole bar first ensures only this tab
     * shows as selected, because the select routines never undo their own tab's highlight.
     */
    private final void selectHomeTab() {
        this.setDefaultBottomBar();
        RecyclerViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The asset folder is set before the animation file so that the images the animation
        // refers to resolve from home/images.
        binding.imgMain.setImageAssetsFolder("home/images");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgMain.setAnimation("home/data.json");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Speed 2.0 plays the animation at double rate, and the max frame limits playback to
        // frames up to 10.
        binding.imgMain.setSpeed(2.0F);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgMain.setMaxFrame(10);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgMain.playAnimation();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The label takes the selected colour last; setDefaultBottomBar has just set all three
        // labels to the unselected colour.
        binding.tvMain.setTextColor(this.getColor(R.color.select_text));
    }

    /**
     * Same sequence as selectHomeTab for the settings tab, which is page index 2.
     */
    private final void selectSettingTab() {
        this.setDefaultBottomBar();
        RecyclerViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.setImageAssetsFolder("setting/images");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.setAnimation("setting/data.json");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.setSpeed(2.0F);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.setMaxFrame(10);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.playAnimation();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tvSetting.setTextColor(this.getColor(R.color.select_text));
    }

    /**
     * Same sequence as selectHomeTab for the wallpaper tab, which is page index 1.
     */
    private final void selectWallpaperTab() {
        this.setDefaultBottomBar();
        RecyclerViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.setImageAssetsFolder("wallpaper/images");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.setAnimation("wallpaper/data.json");
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.setSpeed(2.0F);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.setMaxFrame(10);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.playAnimation();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tvWallpaper.setTextColor(this.getColor(R.color.select_text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and stored before the fragments and listeners are set up,
        // since every later step reads binding.
        RecyclerViewBinding inflated = RecyclerViewBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        this.setContentView(inflated.getRoot());
        ArrayList fragmentList = this.fragments;
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        fragmentList = this.fragments;
        WallpaperFragment wallpaperFragment = new WallpaperFragment();
        fragmentList.add(wallpaperFragment);
        fragmentList = this.fragments;
        SettingFragment settingFragment = new SettingFragment();
        fragmentList.add(settingFragment);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        final MainPagerAdapter adapter = new MainPagerAdapter(fragmentManager);
        RecyclerViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.container.setAdapter(adapter);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // With three fragments the limit is 3, more than the two neighbours any page can have. All
        // pages therefore stay created while the user moves between tabs, and their state is kept.
        binding.container.setOffscreenPageLimit(this.fragments.size());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Swiping to a page selects the matching bottom bar item.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Routes a swipe through the same click handlers a tap uses, so both paths share
                // one selection routine. A position outside 0 to 2 matches no case and does
                // nothing.
                switch (position) {
                    case 0:
                        RecyclerViewBinding binding = MainActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        // callOnClick runs the handler set below, which also calls
                        // setCurrentItem(0). The pager is already on that page, so ViewPager
                        // reports no new selection and the chain stops here.
                        binding.itemMain.callOnClick();
                        break;
                    case 1:
                        binding = MainActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.itemWallpaper.callOnClick();
                        break;
                    case 2:
                        binding = MainActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        binding.itemSetting.callOnClick();
                }

            }
        };
        // Registered before the click listeners exist. It only calls callOnClick when a page is
        // selected, and by then onCreate has set all three listeners.
        binding.container.addOnPageChangeListener(pageChangeListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.itemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.this.selectHomeTab();
                RecyclerViewBinding binding = MainActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Moves the pager after the bar is updated. If the page actually changes,
                // onPageSelected fires and reaches this handler again through callOnClick, so
                // selectHomeTab runs a second time for the same tab.
                binding.container.setCurrentItem(0);
            }
        });
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.itemWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.this.selectWallpaperTab();
                RecyclerViewBinding binding = MainActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Index 1 must match the wallpaper fragment's position in the list and case 1 in
                // the page listener.
                binding.container.setCurrentItem(1);
            }
        });
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.itemSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MainActivity.this.selectSettingTab();
                RecyclerViewBinding binding = MainActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Index 2 must match the setting fragment's position in the list and case 2 in the
                // page listener.
                binding.container.setCurrentItem(2);
            }
        });
    }

    /**
     * Puts every tab back to its unselected look. Each icon gets a static drawable in place of any
     * animation, and each label gets the unselected colour. All three select routines call this
     * first.
     */
    public final void setDefaultBottomBar() {
        RecyclerViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Setting a drawable resource replaces the animation loaded by selectHomeTab, so a
        // previously selected icon stops showing its animation.
        binding.imgMain.setImageResource(R.drawable.ic_main_u);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tvMain.setTextColor(this.getColor(R.color.un_select_text));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgWallpaper.setImageResource(R.drawable.ic_wallpaper_u);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tvWallpaper.setTextColor(this.getColor(R.color.un_select_text));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.imgSetting.setImageResource(R.drawable.ic_setting_u);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.tvSetting.setTextColor(this.getColor(R.color.un_select_text));
    }

    // Pager adapter backed by the activity's fragment list.
    public final class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkNotNullParameter(fm, "fm");
        }

        @Override
        public int getCount() {
            // The count is read from the activity's list on each call, so it reflects the list as
            // it stands. If the list changes after the adapter is set, ViewPager requires
            // notifyDataSetChanged to be called.
            return MainActivity.this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in onCreate rather than creating new ones. The
            // pager passes positions from 0 to getCount() - 1, and an index outside that range
            // makes the list throw IndexOutOfBoundsException.
            return MainActivity.this.fragments.get(position);
        }

    }
}
