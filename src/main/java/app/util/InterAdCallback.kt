/*
 * Bridges interstitial ad events to the UI: each load outcome dismisses the optional loading
 * dialog. A loaded ad is shown only while the activity isn't finishing, and closeAction runs on
 * load failure or ad close.
 */
package app.util

import app.dialog.LoadingDialog
import com.common.ads.ad.AdCallback
import com.common.ads.ad.AdException
import com.common.ads.ad.InterAd

class InterAdCallback(
    private val closeAction: () -> Unit,
    private val loadingDialog: LoadingDialog?,
    private val activity: androidx.appcompat.app.AppCompatActivity?,
    private val interAd: InterAd
) : AdCallback {

    override fun onAdFailedToLoad(exception: AdException) {
        loadingDialog?.dismiss()
        closeAction.invoke()
    }

    override fun onAdLoaded() {
        loadingDialog?.dismiss()
        if (activity != null && !activity.isFinishing) interAd.show()
    }

    override fun onAdClosed() {
        closeAction.invoke()
    }
}
