/*
 * Runs a foreground service that keeps an ongoing notification with a custom layout on screen and
 * listens for battery, power and screen broadcasts. onCreate builds the notification through the
 * shared NotificationHelper, with a channel on Android 8.0 and later. It posts the notification,
 * then makes it the foreground notification under the same id. It then starts a coroutine that
 * re-posts notificationUtil.notification every 2 seconds, so later changes to it or its remote
 * views show up, and registers BatteryReceiver. onDestroy undoes these steps: it stops the loop,
 * removes the foreground notification and unregisters the receiver.
 */
package com.brarora.chargingshow

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.util.NotificationHelper
import com.brarora.chargingshow.view.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyService : Service() {
    /**
     * Shared by onCreate and the refresh loop; it holds the NotificationManager, the custom
     * RemoteViews and the built notification that every notify call reads.
     */
    lateinit var notificationUtil: NotificationHelper
    lateinit var batteryReceiver: BatteryReceiver
    /**
     * GlobalScope is not tied to the service lifecycle, so the job is kept here; otherwise nothing
     * could stop the endless loop.
     */
    private var refreshJob: Job? = null
    override fun onCreate() {
        super.onCreate()
        // 创建 notificationHelper
        notificationUtil = NotificationHelper(this)
        // Notification channels exist only from API 26; below that the builder's channel id has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "channel_demo"
            val description = resources.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                NotificationChannel(id, getString(R.string.app_name), importance).apply {
                    setDescription(description)
                    enableLights(false)
                    setLightColor(Color.BLUE)
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                }
            notificationUtil.notificationManager.createNotificationChannel(channel)
            // Create a new notification
            val builder1 = NotificationCompat.Builder(this, id).apply {
                setShowWhen(false)
                setSmallIcon(R.drawable.ic_notify)
                setContentTitle(getString(R.string.app_name))
                setContentIntent(
                    PendingIntent.getActivity(
                        this@MyService,
                        1,
                        Intent(this@MyService, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                // The layout comes from notificationUtil.remoteViews; the refresh loop re-posts
                // this same notification.
                setCustomContentView(notificationUtil.remoteViews)
                priority = NotificationCompat.PRIORITY_HIGH
                // Ongoing keeps the user from swiping the notification away while the service
                // runs.
                setOngoing(true)
                setChannelId(channel.id)
            }
            notificationUtil.notification = builder1.build()
        } else {
            // Create a new notification
            val builder1 = NotificationCompat.Builder(this, "channel_demo").apply {
                setShowWhen(false)
                setSmallIcon(R.drawable.ic_notify)
                setContentTitle(getString(R.string.app_name))
                setContentIntent(
                    PendingIntent.getActivity(
                        this@MyService,
                        1,
                        Intent(this@MyService, MainActivity::class.java),
                        2
                    )
                )
                setCustomContentView(notificationUtil.remoteViews)
                priority = NotificationCompat.PRIORITY_HIGH
                setOngoing(true)
            }
            notificationUtil.notification = builder1.build()
        }
        // Show the notification
        notificationUtil.notificationManager.notify(10003, notificationUtil.notification)
        // 启动前台
        startForeground(10003, notificationUtil.notification)

        // 协程刷新服务，每 2 秒一次
        refreshJob = GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                delay(2000)
                while (true) {
                    notificationUtil.notificationManager.notify(10003, notificationUtil.notification)
                    delay(2000)
                }
            }
        }
        ///// 注册电池广播接收者
        batteryReceiver = BatteryReceiver()
        // Screen on/off broadcasts can only be received by a receiver registered at runtime like
        // this one.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(batteryReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops the loop from re-posting the notification that
        // stopForeground(true) is about to remove.
        refreshJob?.cancel()
        // 停止前台
        stopForeground(true)
        // 解除电池广播接收者
        unregisterReceiver(batteryReceiver)
    }


    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
