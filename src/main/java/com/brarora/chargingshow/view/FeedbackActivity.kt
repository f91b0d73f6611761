/*
 * Collects feedback text and an email, then submits them with the app and device details through
 * NetService on the IO dispatcher. A toast confirms only a non-null result, and a native ad is
 * loaded into the layout.
 */
package com.brarora.chargingshow.view

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.FeedbackBinding
import com.common.ads.ad.Ad
import com.brarora.chargingshow.R
import com.brarora.chargingshow.net.request.NetService
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.tvCommit.setOnClickListener {
            val content = binding.editContent.text.toString()
            val email = binding.editEmail.text.toString()
            // Both fields must be non-empty, though whitespace-only text passes. Empty input does
            // nothing and shows no message.
            if (content != "" && email != "") {
                // Each tap launches a new request, so repeated taps submit repeatedly. Using
                // lifecycleScope cancels the request if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    //网络申请--提交
                    val packageName = "YOUR_APP_ID"
                    val versionName = "1.0.6"
                    // Brand and model are joined with one space.
                    val deviceType = Build.BRAND + " " + Build.MODEL
                    val deviceVersion = Build.VERSION.RELEASE
                    val result = NetService.apiAd.commitFeedback(
                        packageName,
                        versionName,
                        deviceType,
                        deviceVersion,
                        content,
                        email
                    )
                    // A null result shows nothing. The toast is switched to the main thread
                    // because Toast must be shown from a UI thread.
                    if (result != null) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@FeedbackActivity, "submit success", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }

        //load ad
        binding.nativeAd.load(
            Ad.nativeOther,
            R.layout.ad_native_gg
        )
    }

}
