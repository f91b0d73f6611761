/*
 * Resolves the app's external Downloads directory to an absolute path, or null when it is
 * unavailable, for DownloadManager's lazy downloadDir.
 */
package app.download;

import android.os.Environment;

import com.brarora.chargingshow.App;

import java.io.File;

public final class DownloadDirFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DownloadDirFactory INSTANCE = new DownloadDirFactory();

    @Override
    public Object invoke() {
        File filesDir = App.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is not mounted, so callers must
        // handle a null path.
        return filesDir == null ? null : filesDir.getAbsolutePath();
    }

    public DownloadDirFactory() {
        super(0);
    }
}
