package app.config;

import android.content.Context;

import com.common.ads.ad.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Global mutable app name; it is null until some code assigns it.
 */
public final class AppInfo {
    public static String appName;

    /**
     * Per-install id: read from the "uuid" file in the files dir, or a random UUID written there
     * on first use.
     */
    public static String getUuid(Context context) throws IOException {
        File file = new File(context.getFilesDir(), "uuid");
        String uuid = FileUtil.INSTANCE.read(file);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            FileUtil.INSTANCE.write(file, uuid);
        }
        return uuid;
    }
}
