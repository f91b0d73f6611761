/*
 * Shows a splash screen with a looping Lottie animation while it loads app config and ad settings
 * over the network. It then shows an open-app ad or moves on to the next screen. init starts two
 * coroutines on lifecycleScope: one sets App.showUseNum from the config. The other passes the ad
 * positions to Ad.deal, shows the open ad with startActivity as its callback and sets a 10-second
 * fallback. startActivity picks MainActivity or AgreementAct from a stored flag and finishes the
 * splash.
 */
package com.brarora.chargingshow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.base.BaseActivity
import app.prefs.PrefsHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.common.ads.JResponse
import com.common.ads.ad.Ad
import com.common.ads.ad.Constant
import com.common.ads.ad.OpenAd
import com.common.ads.ad.google.SingleInterAd
import com.facebook.FacebookSdk
import com.brarora.chargingshow.bean.AppConfigBean
import com.brarora.chargingshow.bean.BaseRequestBean
import com.brarora.chargingshow.net.request.NetService
import com.brarora.chargingshow.view.AgreementAct
import com.brarora.chargingshow.view.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    private fun init() {
        lifecycleScope.launch {
            // Any failure, including a null result hitting !!, is only printed, and App.showUseNum
            // keeps its old value.
            try {
                val modelResp: BaseRequestBean<AppConfigBean?> =
                    NetService.apiAd.loadAdConfig("YOUR_APP_ID")
                // True only when the value is exactly 1; for example, 0 or 2 both give false.
                App.showUseNum = modelResp.result!!.isShowUseNum() == 1
                modelResp.result.isShowVpnDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        BillingManager(this).isSubscribed
        val openAd = OpenAd()
        // Runs on Main because showing the ad and starting activities touch the UI.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = NetService.apiAd.loadAdSwitch(
                    "YOUR_APP_ID", "google", "com.brarora.chargingshow", "1.0.6"
                )
                // With a null response no ad is shown, and only the fallback timer leads off the
                // splash.
                response?.let {
                    // 弹出广告和对应的回调接口
                    Ad.deal(it.result.pos)
                    openAd.showAd(this@SplashActivity) { startActivity() }
                    SingleInterAd.initAd(this@SplashActivity)
                }

                // 10秒弹不出广告就去主页
                val runnable = {
                    if (!openAd.isLoaded) {
                        Log.d("open-ad", "init: no loaded")
                        startActivity()
                    }
                }
                // After 10000 ms the runnable navigates only if the ad has not loaded; when it has
                // loaded, the ad callback handles navigation.
                Handler(Looper.getMainLooper()).postDelayed(runnable, 10000)
            } catch (e: Exception) {
                // An exception while loading or showing goes straight to the next screen, before
                // the fallback timer is set.
                startActivity()
            }
        }

    }

    // 检测广告id是否是真实原始id
    private fun isTestAd(response: JResponse): Boolean {
        // Returns true only when every pos_id in every position is in Constant.testAdList. The
        // first id not in the list shows a toast and returns false, and an empty map gives true.
        for ((_, value) in response.result.pos) {
            for (position in value.position) {
                val posId = position.pos_id
                if (!Constant.testAdList.contains(posId)) {
                    Toast.makeText(this, "广告为正式的", Toast.LENGTH_SHORT).show()
                    return false
                }
            }
        }
        return true
    }


    fun startActivity() {
        // The flag defaults to false, so on first run, when it was never stored, the user goes to
        // AgreementAct.
        if (PrefsHelper.getBoolean("isShowAgreement", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, AgreementAct::class.java))
        }
        // finish removes the splash, so Back from the next screen does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Log.i("rc", "fb: " + FacebookSdk.getSdkVersion())
        init()
        // The !! throws if the layout lacks R.id.animation; the animation restarts forever until
        // the activity finishes.
        findViewById<LottieAnimationView>(R.id.animation)!!.apply {
            setAnimation("splash/splash.json")
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }

    }

    /**
     * Back returns false without calling super, Home is reported as consumed, and other keys get
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                false
            }
            KeyEvent.KEYCODE_HOME -> {
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }

    }
}
