package app.download;

import android.os.Environment;

import com.brarora.chargingshow.App;

import java.io.File;

/**
 * Gives the app-specific external Downloads directory, or null when there is none.
 */
public final class DownloadDirFactory extends g.t.b.f_2 implements g.t.a.a {
    public static final DownloadDirFactory INSTANCE = new DownloadDirFactory();

    @Override
    public Object b() {
        File filesDir = App.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return filesDir == null ? null : filesDir.getAbsolutePath();
    }

    public DownloadDirFactory() {
        super(0);
    }
}
