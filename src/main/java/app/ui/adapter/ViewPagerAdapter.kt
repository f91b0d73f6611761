/*
 * Binds a pager list whose items are either media or native ads, using a separate layout for each.
 * A media item first sends an exposure statistic. It then sets up either a looping, cached video
 * player or a Glide-loaded image, plus the diamond, use-count and collection indicators. An ad
 * item loads its native view once and moves it into the holder's frame, detaching it from any
 * earlier parent. The host screen hooks in through the callback field and the registered
 * child-click ids.
 */
package app.ui.adapter

import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.showStatistics
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ads.ad.Ad
import com.brarora.chargingshow.App
import com.brarora.chargingshow.R
import com.brarora.chargingshow.bean.MaterialBean
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.NativeAdBean
import com.brarora.chargingshow.widget.SampleCoverVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs.PrefsHelper

class ViewPagerAdapter : BaseMultiItemQuickAdapter<MaterialBean, BaseViewHolder>() {

    @JvmField
    var callback: PlayStateListener? = null
    /**
     * Each item's reported type must equal one of these values to get a layout: 1 maps to the
     * video/photo page and 2 to the ad container.
     */
    private val typeVideo: Int = 1
    private val typeAd: Int = 2

    init {
        addItemType(typeVideo, R.layout.layout_viewpager2_item)
        addItemType(typeAd, R.layout.item_viewpager_ad_container)
        // Clicks on these ids go to the adapter's child-click listener rather than the item click.
        addChildClickViewIds(
            R.id.img_collect,
            R.id.layout_error,
            R.id.tv_wallpaper_charging,
            R.id.tv_wallpaper_home,
            R.id.img_item_next
        )
    }

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        // A holder bound after its position falls past the end of the data skips binding entirely.
        if (holder.adapterPosition >= data.size) {
            return
        }
        if (item.isMedia) {
            val mediaBean = (item as MediaBean)
            //视频/图片曝光
            GlobalScope.launch {
                showStatistics(mediaBean.id)
            }
            if (mediaBean.isVideo) {
                //视频
                holder.setGone(R.id.img_wallpaper, true)
                GSYVideoOptionBuilder()
                    .setUrl(mediaBean.videoIntroduce)
                    .setLooping(true)
                    .setPlayTag("viewPagerAdapter")
                    .setCacheWithPlay(true)
                    .setPlayPosition(if (data.isNotEmpty()) data.indexOf(item) else -1)
                    .build(holder.getView<SampleCoverVideo>(R.id.video_item_player))
                holder.getView<SampleCoverVideo>(R.id.video_item_player)
                    .setVideoAllCallBack(PlayerListener(this, holder))
            } else if (mediaBean.isPhoto) {
                //图片
                Glide.with(context).load(mediaBean.imgUrl)
                    .into(holder.getView<ImageView>(R.id.img_wallpaper))
                holder.setGone(R.id.img_wallpaper, false)
            }
            //是否显示钻石免费
            holder.setGone(R.id.img_diamonds, !mediaBean.hasLimit())
            //设置伪使用数据
            holder.setText(R.id.tv_used, "${mediaBean.useNumFake}")
            //是否收藏
            mediaBean.isCollect = PrefsHelper.getString(mediaBean.id.toString()) != ""
            holder.setImageResource(
                R.id.img_collect, if (mediaBean.isCollect) {
                    R.drawable.ic_collection
                } else {
                    R.drawable.ic_collection_off
                }
            )
            //假的使用数开关
            holder.setGone(R.id.tv_used, !App.showUseNum)
        }
        if (item.isAd) {
            val nativeAdBean = item as NativeAdBean
            Log.d("viewPagerAdapter", "convert: 加载原生广告")
            //设置 素材背景
            holder.setBackgroundResource(R.id.rv_bg, nativeAdBean.bgPath)
            val frame: FrameLayout = holder.getView(R.id.ad_frame)
            //加载原生广告
            if (!nativeAdBean.isLoaded) {
                nativeAdBean.nativeView.load(Ad.nativeAd)
                nativeAdBean.isLoaded = true
            }
            if (frame.childCount > 0) {
                frame.removeAllViews()
            }
            //先从原父布局中移除
            if (nativeAdBean.nativeView.parent != null) {
                val parent: ViewGroup =
                    nativeAdBean.nativeView.parent as ViewGroup
                parent.removeView(nativeAdBean.nativeView)
            }
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            frame.addView(nativeAdBean.nativeView, params)
        }
    }

    interface PlayStateListener {
        fun playSuccess()
        fun playFailed()
    }

}
