/*
 * Broadcast receiver that tracks charging and screen state from system intents and republishes
 * changes on the default EventBus. It also launches the charging animation screen when a charger
 * is plugged in, or when the screen turns on while charging. Both state flags live in this
 * instance and persist between onReceive calls, so they reflect only broadcasts this object has
 * seen.
 */
package com.brarora.chargingshow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.prefs.PrefsHelper;

import com.brarora.chargingshow.bean.EventBatteryChange;
import com.brarora.chargingshow.bean.EventPhoneStateChange;
import com.brarora.chargingshow.view.AnimalActivity;

import org.greenrobot.eventbus.EventBus;

public final class BatteryReceiver extends BroadcastReceiver {
    public boolean isCharging;
    public boolean isScreenOff;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                //充电器连接
                isCharging = true;
                // Each flag is changed before posting so the event carries the new values.
                notifyPhoneStateChanged();
                if (isScreenOff) {
                    openAnimalActivity(context);
                } else {
                    openAnimalActivity(context);
                }
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                //充电器断开
                isCharging = false;
                notifyPhoneStateChanged();
                break;
            case Intent.ACTION_BATTERY_CHANGED: {
                // Missing extras default to 0, which reads as not charging; for example, status
                // FULL with level 100 posts "100" and sets isCharging true, but no phone state
                // event is sent here.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0); //当前的电量

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0); //状态码

                EventBus.getDefault().post(new EventBatteryChange(String.valueOf(level), status));

                if (status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL) {
                    isCharging = true;
                } else {
                    isCharging = false;
                }
                break;
            }
            case Intent.ACTION_SCREEN_OFF:
                //锁屏
                isScreenOff = true;
                notifyPhoneStateChanged();
                break;
            case Intent.ACTION_SCREEN_ON:
                //开屏
                isScreenOff = false;
                notifyPhoneStateChanged();
                if (isCharging) {
                    openAnimalActivity(context);
                }
                break;
            default:
                break;
        }
    }

    public final void notifyPhoneStateChanged() {
        EventBus.getDefault().post(new EventPhoneStateChange(isCharging, isScreenOff));
    }

    public final void openAnimalActivity(Context context) {
        // A stored id of 0, which is also the default when the key is absent, means no animation
        // is chosen, so nothing is launched.
        long videoId = PrefsHelper.prefs.getLong("ANIMAL", 0L);
        if (videoId == 0L) return;
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
        context.startActivity(
                new Intent(context, AnimalActivity.class)
                        .putExtra("PAGE", "CONNECT")
                        .putExtra("VIDEO_ID", videoId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }
}
