/*
 * Runs the chosen apply action once a dialog is dismissed, dispatching on the SettingType given at
 * construction, with the WallpaperAct and MediaBean it acts on. For a video wallpaper it stores
 * the video id in preferences. It then either notifies the running video wallpaper service through
 * EventBus or opens the system live-wallpaper preview for that service. Photo wallpapers go to
 * setHomeScreenWallpaper.
 */
package app.main.view;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.brarora.chargingshow.bean.EventChangeVideo;
import com.brarora.chargingshow.bean.MediaBean;
import com.brarora.chargingshow.view.VideoWallPaperService;
import com.brarora.chargingshow.view.WallpaperAct;
import app.prefs.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class WallpaperApplyListener implements DialogInterface.OnDismissListener {
    public final WallpaperAct.SettingType settingType;
    public final WallpaperAct activity;
    public final MediaBean mediaBean;

    public WallpaperApplyListener(WallpaperAct.SettingType settingType,
                                  WallpaperAct activity,
                                  MediaBean mediaBean) {
        this.settingType = settingType;
        this.activity = activity;
        this.mediaBean = mediaBean;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // One action per SettingType constant; both charging types show the animation.
        switch (settingType) {
            case VideoWallpaper: {
                long id = mediaBean.getId();
                WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(activity).getWallpaperInfo();
                // The id is stored before either branch, so it is already in preferences by the
                // time the event is posted or the preview opens.
                PrefsHelper.INSTANCE.putLong("wallpaper_video_id", id);
                // getWallpaperInfo returns null when the current wallpaper is not a live
                // wallpaper, and that case falls to the else branch.
                if (wallpaperInfo != null && VideoWallPaperService.class.getName().equals(wallpaperInfo.getServiceName())) {
                    // The video wallpaper service is already active: only ask it to switch videos
                    EventBus.getDefault().post(new EventChangeVideo());
                } else {
                    ComponentName component = new ComponentName(activity, VideoWallPaperService.class);
                    // CHANGE_LIVE_WALLPAPER with the LIVE_WALLPAPER_COMPONENT extra asks the
                    // system to show a preview of this particular service, from which the user can
                    // set it.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                            .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
                    activity.startActivity(intent);
                }
                break;
            }
            case VideoCharging:
                activity.showAnimal(mediaBean);
                break;
            case PhotoWallpaper: {
                String imgUrl = mediaBean.getImgUrl();
                // If the bean has no image URL, requireNonNull throws NullPointerException here,
                // before setHomeScreenWallpaper is reached.
                Objects.requireNonNull(imgUrl);
                activity.setHomeScreenWallpaper(imgUrl);
                break;
            }
            case PhotoCharging:
                activity.showAnimal(mediaBean);
                break;
        }
    }
}
