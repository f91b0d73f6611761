/*
 * Keeps a single final reference to a WallpaperAct, set once in the constructor.
 */
package app.main.view;

import com.brarora.chargingshow.view.WallpaperAct;

public final class WallpaperActHolder {
    public final WallpaperAct activity;

    public WallpaperActHolder(WallpaperAct wallpaperAct) {
        this.activity = wallpaperAct;
    }
}
