/*
 * Process-wide Application subclass that exposes itself through a static instance and holds shared
 * static flags; on creation it sets up crash handling, ads and MMKV storage, starts the
 * long-running service, then attaches activity logging.
 */
package com.brarora.chargingshow;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import app.crash.CrashHandler;

import com.common.ads.ad.Ad;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.mmkv.MMKV;

public final class App extends Application {
    public static App instance;
    //是否在前台
    public static boolean isInForeground;
    //是否显示使用次数 (server config is_show_use_num)
    public static boolean showUseNum;
    //VPN 是否已连接
    public static boolean isVpnConnected;

    public App() {
        // Set in the constructor, so getInstance is non-null as soon as the Application object
        // exists, before onCreate runs.
        instance = this;
        //全局设置
        GSYVideoType.setShowType(4);
    }

    public static final App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first so that failures in the later setup steps reach this handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
        Ad.INSTANCE.init(this);
        MMKV.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, MyService.class));
        } else {
            startService(new Intent(this, MyService.class));
        }
        registerActivityLifecycleCallbacks(new ActivityLogger());
    }
}
