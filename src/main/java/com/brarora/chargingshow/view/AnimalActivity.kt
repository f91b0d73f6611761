/*
 * Shows a full-screen screen over the lock screen that plays the saved media item, an image or a
 * video, with date, clock and battery overlays. The item is read as JSON from preferences when the
 * activity is created. Battery updates arrive as EventBus events, but only between onStart and
 * onStop. Tapping the media shows or hides an unlock button, which finishes the activity. On
 * destroy the activity posts an END state event, and video pause and resume are forwarded to
 * GSYVideoManager.
 */
package com.brarora.chargingshow.view

import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.binding.FloatBatteryAnimalBinding
import app.prefs.PrefsHelper
import app.util.playVideo
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brarora.chargingshow.bean.AnimalState
import com.brarora.chargingshow.bean.EventAnimalState
import com.brarora.chargingshow.bean.EventBatteryChange
import com.brarora.chargingshow.bean.EventPhoneStateChange
import com.brarora.chargingshow.bean.MediaBean
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnimalActivity : AppCompatActivity() {

    private lateinit var binding: FloatBatteryAnimalBinding
    private var videoId: Long = 0

    /**
     * Each widget's visibility comes from a stored boolean that defaults to true. INVISIBLE is
     * used instead of GONE, so a hidden widget keeps its layout space and the others do not shift.
     */
    private fun initWidgetVisible() {
        val monthView: View = binding.tvMonth
        val monthFlag = PrefsHelper.getBoolean("month_ui_show", true)
        if (monthFlag) {
            monthView.visibility = View.VISIBLE
        } else {
            monthView.visibility = View.INVISIBLE
        }
        val clockView: View = binding.textClock
        val clockFlag = PrefsHelper.getBoolean("month_ui_show", true)
        if (clockFlag) {
            clockView.visibility = View.VISIBLE
        } else {
            clockView.visibility = View.INVISIBLE
        }

        val powerView: View = binding.llPower
        val powerFlag = PrefsHelper.getBoolean("power_ui_show", true)
        if (powerFlag) {
            powerView.visibility = View.VISIBLE
        } else {
            powerView.visibility = View.INVISIBLE
        }
    }

    private fun setActivityTheme() {
        // system bar parameters, applied by init()
        ImmersionBar.with(this).transparentStatusBar().fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // The window flag covers older devices. From API 27 (O_MR1) on, setShowWhenLocked and
        // setTurnScreenOn also let the activity appear above the keyguard and wake the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityTheme()
        binding = FloatBatteryAnimalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // VIDEO_ID is 0 when the launching intent has no such extra, and it is passed to playVideo
        // for video items.
        videoId = intent.getLongExtra("VIDEO_ID", 0)

        val json = PrefsHelper.getString("VIDEO")
        // Gson returns null for null input, so a missing preference skips both display branches
        // and shows no media.
        val item = Gson().fromJson(
            json,
            MediaBean::class.java
        )

        if (item != null) {
            // The photo check comes first, so an item flagged as both is shown as an image and one
            // flagged as neither shows nothing.
            if (item.isPhoto) {
                val animUrl = item.imgUrl
                Glide.with(this)
                    .load(animUrl)
                    .into(binding.viewTouch)

            } else if (item.isVideo) {
                // Launching in lifecycleScope cancels playback setup if the activity is destroyed
                // first. The coroutine scope itself is handed to playVideo.
                lifecycleScope.launch {
                    Log.d("ddsldkfjs", "onCreate: 重新播放")
                    val videoView = binding.videoView
                    playVideo(this, videoView, videoId)
                }
            }
        }

        initWidgetVisible()

        //set month day
        val date = System.currentTimeMillis()
        val date1 = Date(date)
        // The pattern gives text such as "Monday , Jan 5", with the space before the comma. The
        // English locale keeps day and month names the same whatever the device language, and the
        // date is set once, not refreshed.
        val df = SimpleDateFormat("EEEE , MMM d", Locale.ENGLISH)
        val formatDate = df.format(date1)
        binding.tvMonth.text = formatDate

        binding.imgUnlock.setOnClickListener {
            finish()
        }

        binding.viewTouch.setOnClickListener {
            // VISIBLE or GONE both become INVISIBLE, so only an INVISIBLE button is ever shown by
            // a tap.
            val targetState = if (binding.imgUnlock.visibility == View.INVISIBLE)
                View.VISIBLE else View.INVISIBLE
            binding.imgUnlock.visibility = targetState
        }

    }

    override fun onDestroy() {
        // Subscribers are told the screen is ending before teardown, and the video view is
        // released after super.onDestroy.
        EventBus.getDefault().post(EventAnimalState(AnimalState.END))
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the pair balanced, since
        // EventBus throws when an already registered subscriber registers again. Events posted
        // while stopped are missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is EventPhoneStateChange -> {
            }
            is EventBatteryChange -> {
                // A power of 80 shows "80%". The charging icon appears only for
                // BATTERY_STATUS_CHARGING, so a full battery hides it.
                binding.tvPower.text = "${event.power}%"
                if (event.state == BatteryManager.BATTERY_STATUS_CHARGING) {
                    binding.imgPower.visibility = View.VISIBLE
                } else {
                    binding.imgPower.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On a first resume no listener may exist yet, so the null check avoids calling
        // onVideoResume on nothing.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume()
        }
    }

}
