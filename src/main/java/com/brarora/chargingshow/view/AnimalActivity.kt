package com.brarora.chargingshow.view

import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.binding.FloatBatteryAnimalBinding
import app.charging.show.util.VideoUtil
import app.common.prefs.PrefsHelper
import c.k.a.f_2
import com.brarora.chargingshow.bean.AnimalState
import com.brarora.chargingshow.bean.EventAnimalState
import com.brarora.chargingshow.bean.EventBatteryChange
import com.brarora.chargingshow.bean.EventPhoneStateChange
import com.brarora.chargingshow.bean.MediaBean
import com.google.android.gms.internal.ads.zzcgs
import e.b.k.i_2
import k.a.a.c_2
import k.a.a.m
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Full-screen charging display shown over the lock screen; the photo or video comes from the JSON
 * stored under "VIDEO", not from the intent.
 */
class AnimalActivity : i_2() {

    private lateinit var binding: FloatBatteryAnimalBinding
    private var videoUtil: VideoUtil? = null
    private var videoId: Long = 0

    private fun initWidgetVisible() {
        val view1: View = binding.tvMonth
        val monthFlag = PrefsHelper.getBoolean("month_ui_show", true)
        if (monthFlag) {
            view1.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // a widget is turned off.
            view1.visibility = View.INVISIBLE
        }
        val view2: View = binding.textClock
        // Reads the same "month_ui_show" key as the month label, so the clock and the month label
        // are always shown or hidden together.
        val clockFlag = PrefsHelper.getBoolean("month_ui_show", true)
        if (clockFlag) {
            view2.visibility = View.VISIBLE
        } else {
            view2.visibility = View.INVISIBLE
        }

        val view3: View = binding.llPower
        val powerFlag = PrefsHelper.getBoolean("power_ui_show", true)
        if (powerFlag) {
            view3.visibility = View.VISIBLE
        } else {
            view3.visibility = View.INVISIBLE
        }
    }

    private fun setActivityTheme() {
        // system bar parameters, applied by e()
        val immersionBar = f_2.k(this)
        val barParams = immersionBar.l
        barParams.a = 0
        barParams.e = true
        barParams.g = 3
        if (zzcgs.X()) {
            val params = immersionBar.l
            val barHide = params.g
            params.f = barHide == 2 || barHide == 3
        }
        immersionBar.e()

        // The window flag covers releases before O_MR1; from O_MR1 on, the activity methods below
        // do the same and also wake the screen.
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
        // Zero when the extra is absent; that value is still passed to playVideo.
        videoId = intent.getLongExtra("VIDEO_ID", 0)

        val json = PrefsHelper.getString("VIDEO")
        val item = c.j.e.i_2().b(
            json,
            MediaBean::class.java
        )

        // Null or undecodable JSON leaves both the image and the video empty, with only the clock
        // and battery widgets showing.
        if (item != null) {
            if (item.isPhoto) {
                val animUrl = item.imgUrl
                c.e.a.b.b(this).h.c(this)
                    .j(animUrl)
                    .A(binding.viewTouch)

            } else if (item.isVideo) {
                videoUtil = VideoUtil()
                // Playback starts inside a coroutine, so it runs after onCreate has returned.
                lifecycleScope.launch {
                    Log.d("ddsldkfjs", "onCreate: 重新播放")
                    videoUtil?.let {
                        val videoView = binding.videoView
                        it.playVideo(videoView, videoId)
                    }
                }
            }
        }

        initWidgetVisible()

        //set month day
        val date = System.currentTimeMillis()
        val date1 = Date(date)
        // ENGLISH locale keeps day and month names in English whatever the device language, e.g.
        // "Monday , Mar 4".
        val df = SimpleDateFormat("EEEE , MMM d", Locale.ENGLISH)
        val formatDate = df.format(date1)
        binding.tvMonth.text = formatDate

        binding.imgUnlock.setOnClickListener {
            finish()
        }

        binding.viewTouch.setOnClickListener {
            // Each tap on the background toggles the unlock button between shown and hidden.
            val targetState = if (binding.imgUnlock.visibility == View.INVISIBLE)
                View.VISIBLE else View.INVISIBLE
            binding.imgUnlock.visibility = targetState
        }

    }

    override fun onDestroy() {
        // The END event is posted first, so subscribers learn that the animation stopped while
        // this activity is being destroyed.
        c_2.b().f(EventAnimalState(AnimalState.END))
        super.onDestroy()
        binding.videoView.release()
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop, so battery updates arriving while
        // the screen is stopped are not applied.
        c_2.b().j(this)
    }

    override fun onStop() {
        super.onStop()
        c_2.b().l(this)
    }

    @m(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is EventPhoneStateChange -> {
            }
            is EventBatteryChange -> {
                binding.tvPower.text = "${event.power}%"
                // Any status other than CHARGING, including FULL, hides the charging icon.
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
        c.m.a.c_2.e()
    }

    override fun onResume() {
        super.onResume()
        // The listener is checked before use, so resuming with no listener set does nothing.
        if (c.m.a.c_2.d().listener() != null) {
            c.m.a.c_2.d().listener().onVideoResume()
        }
    }

}
