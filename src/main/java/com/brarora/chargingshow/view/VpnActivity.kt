/*
 * Activity screen that starts and stops a VPN tunnel through a bound VpnStateService and shows the
 * tunnel state on a button with four looks. A connect goes from a click into connect(), through
 * the system VPN consent check, then onActivityResult, then getNodeInfo. getNodeInfo fetches
 * credentials for the node id saved in SpUtils and passes them to the service in a Bundle. The
 * service reports progress back through stateChanged, and refreshState maps that onto
 * setButtonStatus and the global App.isVpnConnected flag. Picking a node in LocationActivity saves
 * its id and label, then reconnects after a short delay; interstitials are shown and reloaded on
 * disconnect, success and node pick.
 */
package com.brarora.chargingshow.view

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.widget.Toast

import com.renlato.vpn.binding.ActivityVpnBinding
import com.renlato.vpn.SpUtils
import com.gyf.immersionbar.ImmersionBar

import com.airbnb.lottie.LottieDrawable
import com.common.ads.ad.Ad
import com.common.ads.ad.InterAd
import com.renlato.vpn.data.VpnNodeInfo
import com.renlato.vpn.data.VpnProfile
import com.renlato.vpn.data.VpnType
import com.renlato.vpn.logic.VpnStateService
import com.renlato.vpn.logic.VpnStateService.ErrorState
import com.renlato.vpn.logic.VpnStateService.State
import com.renlato.vpn.logic.VpnStateService.VpnStateListener
import com.brarora.chargingshow.App
import com.brarora.chargingshow.R
import com.brarora.chargingshow.net.request.NetService

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the service's VpnStateListener, so state changes from the service arrive here as
 * stateChanged calls while the activity is registered.
 */
class VpnActivity : AppCompatActivity(), VpnStateListener {

    private lateinit var binding: ActivityVpnBinding

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; every use goes
     * through ?., so calls made while unbound do nothing.
     */
    var vpnService: VpnStateService? = null
    private lateinit var mServiceConnection: ServiceConnection
    private var isConnect = false
    /**
     * Passed to setUserTimeout once, when the service binds.
     */
    private var connectTimeOut = 10
    /**
     * One Bundle is created in onCreate and reused for every connect; each getNodeInfo overwrites
     * its "profile" and "b01" entries.
     */
    lateinit var mProfileInfo: Bundle
    /**
     * Tells the consent result apart from the location picker result (REQUEST_CODE_LOCATION_AC) in
     * onActivityResult.
     */
    private val REQUEST_CODE_VPN = 1098

    private var currentConnectNode : VpnNodeInfo? = null

    /**
     * The four looks applied by setButtonStatus; refreshState, connect, getNodeInfo and
     * onActivityResult choose between them.
     */
    enum class ButtonStatus {
        DEFAULT,CONNECTING,FAILED,CONNECTED
    }

    /**
     * Created in onCreate; each show is followed by a load so the next interstitial is ready.
     */
    private var interAd: InterAd? = null


    /**
     * 连接&关闭连接
     */
    private fun connect() {
        // Only CONNECTED toggles off. Any other state, including a null service, CONNECTING or
        // DISCONNECTING, starts a new connect attempt.
        if (vpnService?.state == State.CONNECTED) {
            vpnService?.disconnect()
        } else {
            setButtonStatus(ButtonStatus.CONNECTING)
            // prepare returns null when consent was already granted. onActivityResult is then
            // called directly with RESULT_OK, so both paths continue in the same code.
            val vpnIntent = VpnService.prepare(this)
            if (vpnIntent != null) {
                startActivityForResult(vpnIntent, REQUEST_CODE_VPN)
            } else
                onActivityResult(REQUEST_CODE_VPN, RESULT_OK, null)
        }

    }

    /**
     * 获取节点信息接口
     */
    private fun getNodeInfo(id: String) {
        // Runs on the main dispatcher so the catch block can show a Toast and the failed look; any
        // failure from the request or from reading the result lands there.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val response = NetService.apiVpn.loadVpnInfo(id)
                val vpnInfo = response.result

                val profile = VpnProfile()
                // Fields b01 to b05 of the response fill the profile in order; MTU 1400 and
                // IKEV2_EAP are fixed whatever the server returns.
                vpnInfo.run {
                    profile.id = b01
                    profile.name = b02
                    profile.gateway = b03
                    profile.username = b04
                    profile.password = b05
                    profile.MTU = 1400
                    profile.vpnType = VpnType.IKEV2_EAP
                }

                mProfileInfo.putSerializable("profile", profile)
                mProfileInfo.putInt("b01", vpnInfo.b01)
                // The outcome does not come back here; it arrives later through stateChanged, and
                // the button stays CONNECTING until then.
                vpnService?.connect(mProfileInfo, true)

                Log.d("节点信息", "name: ${profile.name} gateway: ${profile.gateway} username: ${profile.username}")


            }catch (e : Exception){
                e.printStackTrace()
                Toast.makeText(this@VpnActivity,"Server error",Toast.LENGTH_SHORT).show()
                setButtonStatus(ButtonStatus.FAILED)
            }
        }
    }

    private fun loadConfig() {
        mServiceConnection = VpnServiceConnection()
        val i = Intent(this, VpnStateService::class.java)
        // Binding is asynchronous, so vpnService is still null right after this call.
        bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE)

        // Auto-connect on open only when App.isVpnConnected is false. It is set true when the tunnel reaches
        // CONNECTED and back to false on DISABLED, so an already running tunnel is not toggled
        // off. The click may run before the service is bound, in which case connect() sees a null
        // vpnService and takes the connect branch.
        if (!App.isVpnConnected) binding.actionButton.callOnClick()

    }

    /**
     * Inner class so it can set the outer vpnService and register the activity itself as listener.
     */
    inner class VpnServiceConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            vpnService = (service as VpnStateService.LocalBinder).service

            vpnService?.registerListener(this@VpnActivity)
            vpnService?.setUserTimeout(connectTimeOut)
            // Called without the flag, so binding to an already connected or disabled service only
            // updates the look.
            refreshState()

        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            vpnService = null
        }
    }

    /**
     * Called by the service on each change; the only caller that passes true.
     */
    override fun stateChanged() {
        refreshState(true)
    }

    /**
     * showConnected is true only for live state changes from the listener. The initial refresh
     * after binding passes false, so reopening the screen on an already connected tunnel updates
     * the button without launching the success screen and finishing, and opening it on a disabled
     * tunnel keeps the auto-connect's look and shows no interstitial.
     */
    private fun refreshState(showConnected: Boolean = false) {
        Log.d("Vpn变化", "状态："+vpnService?.state?.name + " 错误："+vpnService?.errorState?.name)
        when (vpnService?.state) {
            // Not yet bound: the UI and App.isVpnConnected are left as they are.
            null -> {}
            State.DISABLED -> {
                isConnect = false
                if (showConnected) {
                    setButtonStatus(ButtonStatus.DEFAULT)

                    interAd?.show()
                    interAd?.load(this, Ad.selectAd(Ad.interVpnAd))
                }
                App.isVpnConnected = false
                return
            }

            State.CONNECTING -> {
                isConnect = false
                setButtonStatus(ButtonStatus.CONNECTING)

                // The CONNECTING look is applied first and then replaced by FAILED when the
                // service reports an error while still in CONNECTING.
                if (vpnService?.errorState == ErrorState.NO_ERROR) {
                } else {
                    setButtonStatus(ButtonStatus.FAILED)

                }

            }

            State.DISCONNECTING -> {
                isConnect = false
            }

            // CONNECTED with an error state other than NO_ERROR matches no branch body, so neither
            // the look nor App.isVpnConnected changes.
            State.CONNECTED -> if (vpnService?.errorState == ErrorState.NO_ERROR) {
                if (showConnected) {
                    setButtonStatus(ButtonStatus.CONNECTED)
                    // startSuccessActivity finishes this activity, so nothing after the success
                    // screen runs here.
                    startSuccessActivity()
                    isConnect = true

                } else {
                    setButtonStatus(ButtonStatus.CONNECTED)
                }
                App.isVpnConnected = true
                return
            }

            else -> {}
        }

    }

    /**
     * isActivated is set true only in FAILED, on connectBg, connectIcon, actionButton and
     * nodeText. nodeText gets one color in FAILED and another in the other three looks.
     */
    private fun setButtonStatus(status: ButtonStatus){

           when(status){
               ButtonStatus.DEFAULT -> {
                   binding.connectBg.isActivated = false
                   binding.connectIcon.setImageResource(R.mipmap.ic_home_connect_default)
                   binding.statusText.text = ""
                   binding.actionButton.text = "Connect"
                   binding.actionButton.isActivated = false
                   binding.nodeText.isActivated = false

                   binding.nodeText.setTextColor(Color.parseColor("#79C721"))

               }
               ButtonStatus.CONNECTING -> {
                   binding.connectBg.isActivated = false
                   binding.connectIcon.isActivated = false
                   binding.actionButton.text = "Connecting"
                   binding.statusText.text = "Connecting"
                   binding.actionButton.isActivated = false
                   binding.nodeText.isActivated = false

                   binding.nodeText.setTextColor(Color.parseColor("#79C721"))

                   // The Lottie animation from assets loops until FAILED, DEFAULT or CONNECTED
                   // sets a static image on the same view.
                   binding.connectIcon.run {
                       setImageAssetsFolder("connect_vpn/images")
                       setAnimation("connect_vpn/data.json")
                       repeatCount = LottieDrawable.INFINITE
                       repeatMode = LottieDrawable.RESTART
                       playAnimation()
                   }
               }
               ButtonStatus.FAILED -> {
                   binding.connectBg.isActivated = true
                   binding.connectIcon.isActivated = true
                   binding.connectIcon.setImageResource(R.mipmap.ic_home_connect_failed)
                   binding.actionButton.text = getString(R.string.failed)
                   binding.statusText.text = getString(R.string.connect_failed)
                   binding.actionButton.isActivated = true
                   binding.nodeText.isActivated = true

                   binding.nodeText.setTextColor(Color.parseColor("#FF5E7F"))

               }
               ButtonStatus.CONNECTED -> {
                   binding.connectBg.isActivated = false
                   binding.connectIcon.setImageResource(R.mipmap.ic_home_connect_success)
                   binding.statusText.text = getString(R.string.connect_success)
                   binding.actionButton.text = getString(R.string.close)
                   binding.actionButton.isActivated = false
                   binding.nodeText.isActivated = false

                   binding.nodeText.setTextColor(Color.parseColor("#79C721"))
               }
           }
    }

    /**
     * Order: open the success screen, show the interstitial, preload the next one, then finish
     * this screen.
     */
    private fun startSuccessActivity(){

        val intent = Intent(this, VpnConnectedActivity::class.java)
        startActivity(intent)
        interAd?.show()
        interAd?.load(this, Ad.selectAd(Ad.interVpnAd))
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_VPN && resultCode == RESULT_OK) {

            // Defaults to "0" before any node was picked; id 0 is the value the picker branch
            // labels "Smart Connection".
            val id = SpUtils.getString("VPN_NODE_ID", "0")
            getNodeInfo(id)
        } else if (requestCode == REQUEST_CODE_VPN) {
            // A refused VPN consent ends the connect attempt, so the button leaves CONNECTING.
            setButtonStatus(ButtonStatus.DEFAULT)
        }
        // Precondition: LocationActivity returns a VpnNodeInfo under "NODE"; the as cast throws if
        // the extra is missing or of another type.
        if (requestCode == REQUEST_CODE_LOCATION_AC && resultCode == RESULT_OK && data != null) {
            interAd?.show()
            interAd?.load(this, Ad.selectAd(Ad.interVpnAd))

            val vpnNode = data.getSerializableExtra("NODE") as VpnNodeInfo
            currentConnectNode = vpnNode
            // For example, b01 0 gives "Smart Connection>>", and b01 5 with b02 "Tokyo" gives
            // "Tokyo>>". The label is saved as VPN_NAME and read back in onCreate.
            val text = if (currentConnectNode?.b01 == 0){ "Smart Connection>>"} else{"${currentConnectNode?.b02}>>"}
            binding.nodeText.text = text
            SpUtils.putString("VPN_NODE_ID", currentConnectNode?.b01.toString())
            SpUtils.putString("VPN_NAME",text)
            // After 500 ms connect() runs. If the tunnel is CONNECTED at that moment, it
            // disconnects instead of switching to the new node. The coroutine is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(500)
                connect()
            }
        }
    }

    private val REQUEST_CODE_LOCATION_AC = 1099
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.connectBg.setOnClickListener { connect() }

        binding.actionButton.setOnClickListener { connect() }

        binding.nodeText.setOnClickListener {
            val intent = Intent(this,LocationActivity::class.java)
            startActivityForResult(intent,REQUEST_CODE_LOCATION_AC)
        }

        // Created before loadConfig, whose auto-connect can lead to getNodeInfo writing into it.
        mProfileInfo = Bundle()
        // On first launch this shows "Smart Connection" without the ">>" suffix added after a
        // pick.
        binding.nodeText.text = SpUtils.getString("VPN_NAME", "Smart Connection")

        // Must run after the click listeners are set, because loadConfig may trigger
        // actionButton.callOnClick for the auto-connect.
        loadConfig()
        //原生广告
        binding.nativeAd.run {
            load(Ad.nativeVpnAd, R.layout.ad_native_gg)
        }
        interAd = InterAd()
        // Preloads the first interstitial so the first disconnect, success or node pick has one to
        // show.
        interAd?.load(this, Ad.selectAd(Ad.interVpnAd))
    }



    override fun onDestroy() {
        // The listener is unregistered while the service is connected; the binding made in
        // loadConfig is released even if onServiceConnected never ran or the service disconnected.
        vpnService?.run {
            unregisterListener(this@VpnActivity)
        }
        unbindService(mServiceConnection)
        super.onDestroy()
    }


}
