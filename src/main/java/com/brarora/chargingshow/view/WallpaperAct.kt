/*
 * Shows a vertically paged list of photo and video items with a native ad entry after every third
 * item, and lets the user collect an item or apply it as a home wallpaper or charging animation.
 * onCreate fills the shared dataList from the intent through insertAd and opens on the requested
 * item. Each page selection, after a short delay, starts playback and, on the last page, loads the
 * next server page. Applying an item goes through the subscription check, then a DownloadScope for
 * videos whose DownloadObserver calls loadRewardAdAndSetting on completion. That method shows an
 * ad, then a NativeAdDialog whose dismissal runs the WallpaperApplyListener.
 */
package com.brarora.chargingshow.view

import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.ads.ad.Ad
import com.common.ads.ad.InterAd
import com.common.ads.ad.google.RewardAdGG
import com.brarora.chargingshow.App
import com.brarora.chargingshow.R
import com.brarora.chargingshow.bean.AnimalState
import com.brarora.chargingshow.bean.EventAnimalState
import com.brarora.chargingshow.bean.EventBatteryChange
import com.brarora.chargingshow.bean.EventPhoneStateChange
import com.brarora.chargingshow.bean.MaterialBean
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.NativeAdBean
import com.brarora.chargingshow.net.request.NetService
import com.brarora.chargingshow.widget.SampleCoverVideo
import com.google.gson.Gson
import app.ads.BackAdHelper
import app.base.BaseActivity
import app.main.view.WallpaperApplyListener
import app.binding.WallpaperBinding
import app.billing.BillingManager
import app.download.DownloadInfo
import app.download.DownloadManager
import app.download.DownloadScope
import app.dialog.GestureHintDialog
import app.dialog.LoadingDialog
import app.dialog.NativeAdDialog
import app.dialog.OverlayPermissionDialog
import app.prefs.PrefsHelper
import app.ui.adapter.ViewPagerAdapter
import app.util.InterAdCallback
import app.util.RewardAdCallback
import app.util.setImgWallpaper
import app.util.usedStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class WallpaperAct : BaseActivity(), ViewPagerAdapter.PlayStateListener {


    /**
     * Observes one download task for one tap. The bean and setting type are captured here, so a
     * finished download applies exactly what the user asked for. Any other status, or a null
     * value, is ignored.
     */
    inner class DownloadObserver(private val mediaBean: MediaBean,private val settingType: SettingType) :
        Observer<DownloadInfo?> {
        override fun onChanged(downloadInfo: DownloadInfo?) {
            if (downloadInfo ==null){
                return
            }
            // 2: downloading, 5: finished
            when(downloadInfo.status){
                5->{
                    loadRewardAdAndSetting(settingType,mediaBean)}
                2->{
                    // The numerator is converted to Float, so the division is not integer
                    // division. For example, 2,500,000 of 10,000,000 bytes gives 0.25 × 100 =
                    // 25.0, shown as "Loading 25%".
                    val percent = downloadInfo.currentLength.toFloat() / downloadInfo.contentLength * 100
                    loadingDialog?.loadingText?.text = "Loading ${percent.toInt()}%"

                }
            }
        }

    }

    /**
     * The last page number requested from the server. onCreate sets it from the
     * ACTION_MATERIAL_LIST_PAGE extra.
     */
    private var pageNum = 0
    var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Mixed list of MediaBean and NativeAdBean entries. insertAd appends to it and the callers
     * then notify the adapter, which was handed this list in onCreate.
     */
    var dataList: MutableList<MaterialBean> = mutableListOf()
    private lateinit var binding: WallpaperBinding

    /**
     * Is null when the extra is absent, and insertAd treats that as nothing to add.
     */
    private val addList: ArrayList<MediaBean>? by lazy {
        intent.getParcelableArrayListExtra(ACTION_MATERIAL_LIST_DATA)
    }
    /**
     * Id of the item to open first. It defaults to 0 when the extra is missing.
     */
    private val materialId: Long by lazy {
        intent.getLongExtra(ACTION_MATERIAL_ITEM_ID, 0)
    }
    /**
     * Sent with every page request. When it equals TYPE_COLLECTION, loading more pages is turned
     * off.
     */
    val pageType: Int by lazy {
        intent.getIntExtra(ACTION_MATERIAL_LIST_TYPE, 0)
    }

    /**
     * 是否事先判断订阅状态，若没有订阅，打开订阅界面，则无需下载，并且返回false
     */
    private fun canDownload(bean: MediaBean) = if (!BillingManager(this).isSubscribed() && bean.hasLimit()) {
        startActivity(Intent(this,SubscribeActivity::class.java))
        false
    } else {
        true
    }

    /**
     * Returns null when there is no adapter or the page's player view cannot be found, for example
     * when the page is not bound yet.
     */
    private fun getVideoPlayer(position: Int): SampleCoverVideo? {
        return viewPagerAdapter?.getViewByPosition(position, R.id.video_item_player) as SampleCoverVideo?
    }

    /**
     * Appends the items in order and adds a NativeAdBean after every third one. For 7 items: M M M
     * Ad M M M Ad M. The count restarts with each call, so ad slots follow each batch, not the
     * whole list. The adapter is not notified here.
     */
    fun insertAd(it: List<MediaBean>?) {
        if (it.isNullOrEmpty()) {
            return
        }
        val oldList = dataList
        for (index in it.indices) {
            oldList.add(it[index])
            if ((index + 1) % 3 == 0) {
                oldList.add(NativeAdBean(this))
            }
        }
    }

    /**
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the sticky battery intent
     * without subscribing to updates. If that intent is null, status becomes 0 and the result is
     * false.
     */
    private fun isCharge(): Boolean {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = registerReceiver(null, ifilter)
        val status =
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: 0
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
        return isCharging
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // pageNum starts at the ACTION_MATERIAL_LIST_PAGE extra. It is incremented before the
            // request, and a failed request gives that page number back.
            pageNum += 1
            val detailType = intent.getIntExtra(ACTION_MATERIAL_DETAIL_TYPE, 0)
            val api = NetService.apiAd
            // Any exception thrown by the request is turned into null here, and a null response
            // rolls pageNum back.
            val response = kotlin.runCatching {
                api.getMaterialList(pageNum, detailType, pageType)
            }.getOrNull() ?: run {
                pageNum -= 1
                return@launch
            }
            // A null or empty result is ignored by insertAd, but the adapter is still notified.
            val result = response.result
            // The list is changed and the adapter notified on the main thread, because the pager
            // reads dataList there.
            withContext(Dispatchers.Main) {
                insertAd(result)
                viewPagerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Picks an ad slot by setting type: wallpaper types use the wallpaper slot and charging types
     * use the charging slot. The setting is applied only when the NativeAdDialog built by callBack
     * is dismissed. When no ad is selected, or the ad_type is neither 3 nor 6, the loading dialog
     * is dismissed and callBack runs at once.
     */
    private fun loadRewardAdAndSetting(type: SettingType, bean: MediaBean) {
        // Read once, so the ad callbacks hold the same dialog instance that was shown before
        // loading began.
        val lDialog = loadingDialog
        val callBack = {
            val nativeAdDialog = NativeAdDialog(this)
            nativeAdDialog.show()
            nativeAdDialog.setOnDismissListener(
                WallpaperApplyListener(
                    type,
                    this,
                    bean,

                    )
            )
        }

        val ad = if (type == SettingType.VideoWallpaper || type == SettingType.PhotoWallpaper) {
            Ad.selectAd(Ad.rewardAdSettingWallpaper)

        } else {
            Ad.selectAd(Ad.rewardAdSettingCharging)
        }
        if (ad == null) {
            lDialog?.dismiss()
            callBack.invoke()
            return
        }
        when (ad.ad_type) {
            3 -> {
                val interAd = InterAd()
                val callback = InterAdCallback(callBack, lDialog, this, interAd)
                interAd.load(this, ad, callback)
            }

            6 -> {
                val rewardAd = RewardAdGG(this, ad.pos_id, ad.placementId)
                val callback = RewardAdCallback(callBack, lDialog, this, rewardAd)
                rewardAd.setAdListener(callback)
                rewardAd.loadAd()
            }

            else -> {
                lDialog?.dismiss();callBack.invoke()
            }
        }
    }

    /**
     * Shows the spinner for video items and hides it for photos. Ad items leave it unchanged.
     * playSuccess and playFailed hide it again once a video reports back.
     */
    private fun loadingAnim(position: Int) {
        if (dataList[position] != null) {
            if (dataList[position].isAd()) return
            if ((dataList[position] as MediaBean).isPhoto()) {
                binding.loading.visibility = View.INVISIBLE
            } else {
                binding.loading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * All branches except img_item_next ignore ad entries.
     */
    private fun onItemChildClick(v: View, position: Int) {
        val item = dataList[position]
        when (v.id) {
            R.id.img_collect -> {
                if (item.isAd()) return
                val bean = item as MediaBean
                // A collected item is stored in PrefsHelper as JSON under its id, and
                // un-collecting removes that key. The icon is then updated in place instead of
                // rebinding the page.
                if (bean.collect) {
                    PrefsHelper.remove(bean.id.toString())
                    bean.collect = false
                } else {
                    val json = Gson().toJson(item)
                    PrefsHelper.put(bean.id.toString(), json)
                    bean.collect = true
                }
                val collectView = viewPagerAdapter?.getViewByPosition(position, R.id.img_collect) as ImageView?
                collectView?.setImageResource(
                    if (bean.collect) R.drawable.ic_collection else R.drawable.ic_collection_off
                )
            }

            R.id.img_item_next -> {
                // Only ad pages advance with this button. On the last page nothing happens.
                if (item.isMedia()) return
                val next = position + 1
                if (next < dataList.size) {
                    binding.viewPager2.currentItem = next
                }
            }

            R.id.layout_error -> {
                if (item.isAd()) return
                playVideoByPosition(position)
            }

            R.id.tv_wallpaper_charging -> {
                if (item.isAd()) return
                val bean = item as MediaBean
                // Usage is recorded on every tap, before the subscription check and whether or not
                // the item is applied.
                lifecycleScope.launch { usedStatistics(bean.id) }
                if (canDownload(bean)) {
                    // The charging path also needs the overlay permission. Videos are downloaded
                    // first, while photos go straight to the ad step.
                    OverlayPermissionDialog(this).checkOverlayPermission {
                        if (bean.isVideo()) {
                            startUpDownloadTask(bean, SettingType.VideoCharging)
                        } else {
                            loadingDialog?.show()
                            loadRewardAdAndSetting(SettingType.PhotoCharging, bean)
                        }
                    }
                }
            }

            R.id.tv_wallpaper_home -> {
                if (item.isAd()) return
                val bean = item as MediaBean
                lifecycleScope.launch { usedStatistics(bean.id) }
                if (canDownload(bean)) {
                    // Home wallpaper needs no overlay permission. Otherwise it follows the same
                    // video-download or photo-ad split as the charging branch.
                    if (bean.isVideo()) {
                        startUpDownloadTask(bean, SettingType.VideoWallpaper)
                    } else {
                        loadingDialog?.show()
                        loadRewardAdAndSetting(SettingType.PhotoWallpaper, bean)
                    }
                }
            }
        }
    }

    /**
     * Hides the error layout and updates the spinner even for photos, which return before any
     * player is touched. A page whose player view is not bound yet starts nothing.
     */
    fun playVideoByPosition(position: Int) {
        val mediaBean: MediaBean = if (dataList[position].isAd()) {
            return
        } else {
            dataList[position] as MediaBean
        }
        val errorView = viewPagerAdapter?.getViewByPosition(position, R.id.layout_error)
        errorView?.visibility = View.INVISIBLE
        loadingAnim(position)
        if (mediaBean.isPhoto()) return
        val player = getVideoPlayer(position)
        player?.startPlayLogic()
    }

    /**
     * Pauses the shared task only while it is downloading (status 2). Finished or other states are
     * left alone.
     */
    private fun removeDownLoad() {
        downloadScope?.run {
            if (infoHolder.value?.status == 2 ) {
                pause()
            }
        }
    }

    /**
     * The "ANIMAL" id saved here is what showAnimalActivity reads back.
     */
    private fun saveConfig(bean: MediaBean) {
        PrefsHelper.put("ANIMAL", bean.id)
        PrefsHelper.put("VIDEO", Gson().toJson(bean))
    }

    fun setHomeScreenWallpaper(url: String) {
        loadingDialog?.show()
        // Success and failure both hide the loading dialog, so it never stays on screen after the
        // attempt.
        val onSuccess= {
            loadingDialog?.hide()
        }
        val onFailed={
            loadingDialog?.hide()
        }
        setImgWallpaper(this, url, onSuccess, onFailed)
    }

    /**
     * Checks the overlay permission every second and reopens this page once it is granted.
     */
    private fun setPer() {
        // The loop runs in GlobalScope, not the activity's scope, and ends only when the
        // permission check passes. Below API 23 the check is always true, so it relaunches after
        // the first second. NEW_TASK|CLEAR_TASK clears the current task, and the new intent
        // carries no extras.
        GlobalScope.launch {
            while (true) {
                delay(1000)
                val canDraw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.canDrawOverlays(App.getInstance().applicationContext)
                } else {
                    true
                }
                if (canDraw) {
                    val intent = Intent(this@WallpaperAct, WallpaperAct::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    Log.d("权限检测", "setPer: 有权限")
                    break
                } else {
                    Log.d("权限检测", "setPer: 没有权限")
                }
            }
        }
    }

    /**
     * The choice is saved every time, but the animation screen opens only if the device is
     * charging or full right now.
     */
    fun showAnimal(bean: MediaBean) {
        saveConfig(bean)
        if (isCharge()) {
            showAnimalActivity()
        }
    }

    private fun showAnimalActivity() {
        val videoId = PrefsHelper.getLong("ANIMAL", 0L)
        // An id of 0 means nothing has been saved, so there is nothing to show.
        if (videoId == 0L) return
        val intent = Intent(this, AnimalActivity::class.java)
            .putExtra("PAGE", "CONNECT")
            .putExtra("VIDEO_ID", videoId)
        startActivity(intent)
    }

    private var downloadScope: DownloadScope? = null

    /**
     * If a back ad is shown, it consumes this press and the page stays open.
     */
    override fun onBackPressed() {
        val adShow = BackAdHelper.showBackAd(this)
        if (adShow) return
        super.onBackPressed()
    }

    /**
     * The adapter and listener are set before any data. pageNum comes from the intent. The initial
     * list is built with insertAd before setNewInstance, so the first bind already contains the ad
     * entries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            imgBack.setOnClickListener { finish() }
            viewPagerAdapter = ViewPagerAdapter()
            viewPagerAdapter?.callback = this@WallpaperAct
            viewPager2.adapter = viewPagerAdapter
            pageNum = intent.getIntExtra(ACTION_MATERIAL_LIST_PAGE, 0)
            // Outside touches cannot dismiss the dialog. Cancelling it another way triggers the
            // download pause set in startUpDownloadTask.
            loadingDialog = LoadingDialog(this@WallpaperAct).apply {
                this.setCanceledOnTouchOutside(false)
            }
            loading.apply {
                setImageAssetsFolder("loading" + "/images")
                setAnimation("loading" + "/data.json")
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                playAnimation()
            }

            insertAd(addList)

            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The 300 ms delay lets the pager finish laying out the selected page before
                    // its views are looked up. Reaching the last page also triggers a load of more
                    // items, and the collection list never pages.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (position == dataList.size - 1) {
                            if (this@WallpaperAct.pageType != TYPE_COLLECTION) {
                                loadMoreData()
                            }
                        }
                        playVideoByPosition(position)
                    }, 300)
                }
            })
            viewPagerAdapter?.setNewInstance(dataList)
            // Gives -1 when no media entry has materialId, for example after setPer relaunches
            // without extras.
            val indexOfFirst = dataList.indexOfFirst {
                it.isMedia() && (it as MediaBean).id == materialId
            }
            viewPager2.setCurrentItem(indexOfFirst, false)

            viewPagerAdapter?.setOnItemChildClickListener { _, view, position ->
                onItemChildClick(view, position)
            }
            // The gesture hint is shown only once. The flag is stored right after showing it.
            val gestureHint = PrefsHelper.getBoolean("gesture_hint", false)
            if (!gestureHint) {
                GestureHintDialog(this@WallpaperAct).show()
                PrefsHelper.put("gesture_hint", true)
            }
        }
    }

    override fun onDestroy() {
        // Releases the native ad view held by each ad entry before the activity goes away.
        dataList.filter { it.isAd() }.forEach { (it as NativeAdBean).nativeView.destroy() }
        BackAdHelper.onDestroy()
        super.onDestroy()
    }

    /**
     * Receives events only between onStart and onStop. The only event that acts is an animation
     * END, which restarts the current page's video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is EventPhoneStateChange -> {
            }

            is EventAnimalState -> when (event.state) {
                AnimalState.START -> {}
                AnimalState.END ->
                    playVideoByPosition(binding.viewPager2.currentItem)
            }

            is EventBatteryChange -> {
                val state = event.state
            }
        }
    }

    override fun onPause() {
        super.onPause()
        BackAdHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the current page each time the activity comes back, for example after the
        // animation or subscription screen.
        playVideoByPosition(binding.viewPager2.currentItem)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun playFailed() {
        binding.loading.visibility = View.INVISIBLE
    }

    override fun playSuccess() {
        binding.loading.visibility = View.INVISIBLE
    }

    /**
     * The Video types download before the ad step, and the Photo types go straight to it.
     * Wallpaper and Charging select the ad slot and the action run by WallpaperApplyListener.
     */
    enum class SettingType {
        VideoWallpaper, VideoCharging, PhotoWallpaper, PhotoCharging
    }

    private var loadingDialog: LoadingDialog? = null

    private fun startUpDownloadTask(bean: MediaBean, settingType: SettingType) {
        loadingDialog?.show()
        // Since outside touches are disabled, this cancel comes from other dismissals such as
        // back. It pauses a running download.
        loadingDialog?.setOnCancelListener {
            removeDownLoad()
        }
        val id = bean.id
        val videoPath = bean.videoPath
        // The elvis belongs to the else branch. An existing task for the same videoPath in the
        // shared activeTasks map is reused; otherwise a new one is created and registered. An
        // empty path leaves downloadScope null, so no observer is attached and nothing starts. The
        // !! comes after the emptiness check, which has already ruled out null.
        downloadScope =  if (TextUtils.isEmpty(videoPath)) null else  DownloadManager.INSTANCE.activeTasks[videoPath]
        ?: DownloadScope(id, videoPath!!, null).also {
            DownloadManager.INSTANCE.activeTasks[videoPath] = it
        }
        downloadScope?.apply {
            // The observer is tied to this activity's lifecycle, so it stops receiving updates
            // after destruction. A reused task drops this screen's earlier observer, so only the
            // latest tap's setting runs.
            infoHolder.removeObservers(this@WallpaperAct)
            infoHolder.observe(this@WallpaperAct,DownloadObserver(bean,settingType))
        }
        // Called for both new and reused tasks.
        downloadScope?.start()
    }

    /**
     * Intent extra keys read by this screen, plus the pageType values. Only TYPE_COLLECTION is
     * checked here.
     */
    companion object {
        const val ACTION_MATERIAL_DETAIL_TYPE = "material_detail_type"
        const val ACTION_MATERIAL_ITEM_ID = "material_item_id"
        const val ACTION_MATERIAL_LIST_DATA = "material_list_data"
        const val ACTION_MATERIAL_LIST_PAGE = "material_list_page"
        const val ACTION_MATERIAL_LIST_TYPE = "material_list_big_type"
        const val TYPE_COLLECTION = 3
        const val TYPE_PHOTO = 2
        const val TYPE_VIDEO = 1
    }
}
