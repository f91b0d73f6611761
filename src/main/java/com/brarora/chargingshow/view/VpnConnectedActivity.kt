/*
 * Shows a two-column grid of video materials fetched page by page from the network, with a native
 * ad above it. The pull-to-refresh widget drives all loading: refresh resets to page 0 and empties
 * dataList, load-more advances pageNum, and both end in loadVideos, which fetches on the IO
 * dispatcher and appends on Main. dataList backs the grid and the tap handler, which hands the
 * list, page and tapped id to WallpaperAct. The autoRefresh call in onCreate triggers the first
 * load.
 */
package com.brarora.chargingshow.view

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.MediaListAdapter
import com.renlato.vpn.binding.VpnConnectedBinding

import com.common.ads.ad.Ad
import com.common.ads.ad.google.SingleInterAd
import com.brarora.chargingshow.R
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.ResourceTypeBean
import com.brarora.chargingshow.net.request.NetService

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VpnConnectedActivity:AppCompatActivity() {

    companion object{

        @JvmStatic
        fun newInstance() = VpnConnectedActivity()
    }

    /**
     * Zero-based index of the page last requested; it is sent with each request and passed to
     * WallpaperAct.
     */
    private var pageNum =0

    lateinit var binding:VpnConnectedBinding
    var mainAnimationsAdapter: MediaListAdapter?=null

    var dataList = ArrayList<MediaBean>()
    private var videoRv: RecyclerView?=null
    private var animalTypeList = ArrayList<ResourceTypeBean>()//动画类型列表

    /**
     * Type sent with every request and to WallpaperAct; nothing here changes it from 1.
     */
    private var currentType = 1

    private var animationTypeListAdapter:app.ui.adapter.ResourceTypeAdapter?=null
    private var layoutManager: LinearLayoutManager ? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = VpnConnectedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.adView.load(Ad.nativeVpnAd, R.layout.ad_native_gg)
        videoRv = binding.rv
        mainAnimationsAdapter = MediaListAdapter(R.layout.list_video_item_normal)
        mainAnimationsAdapter!!.setNewInstance(dataList)
        layoutManager = GridLayoutManager(this,2)
        videoRv!!.layoutManager = layoutManager
        videoRv!!.adapter = mainAnimationsAdapter

        // Tapping position 3 sends dataList[3].id together with the whole list, so WallpaperAct
        // can start from that item.
        mainAnimationsAdapter?.setOnItemClickListener { _, _, position ->

            val intent = Intent(this, WallpaperAct::class.java)
                .putParcelableArrayListExtra(
                    WallpaperAct.ACTION_MATERIAL_LIST_DATA,dataList) //资源列表
                    .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_PAGE, pageNum) //列表页数
                    .putExtra(WallpaperAct.ACTION_MATERIAL_ITEM_ID, dataList[position].id) //点击的资源id
                    .putExtra(WallpaperAct.ACTION_MATERIAL_LIST_TYPE, WallpaperAct.TYPE_VIDEO) //资源类型，壁纸或动画
                    .putExtra(WallpaperAct.ACTION_MATERIAL_DETAIL_TYPE, currentType)//动画详情类型
            // An interstitial follows the launch and this screen then finishes.
            startActivity(intent)
            SingleInterAd.showAd(this)
            finish()
        }

        binding.smartRefresh.setOnRefreshListener { reloadVideos() }
        binding.smartRefresh.setOnLoadMoreListener {
            // Each load-more asks for the next page; a failed request steps pageNum back, so the
            // next load-more asks for the same page again.
            pageNum++
            loadVideos()
        }
        // Fires the refresh listener, so page 0 loads without a user pull.
        binding.smartRefresh.autoRefresh()

    }

    override fun onResume() {
        super.onResume()

        // Redraws the current items each time the screen comes back to the foreground.
        mainAnimationsAdapter?.notifyDataSetChanged()


    }

    private fun reloadVideos() {
        pageNum = 0
        // Cleared before the request so the new page 0 is not appended after old items.
        dataList.clear()
        mainAnimationsAdapter?.notifyDataSetChanged()
        loadVideos()
    }



    private fun loadVideos() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val list = NetService.apiAd.getMaterialList(pageNum, currentType,1)

                withContext(Dispatchers.Main) {
                    // Both indicators are finished whichever gesture started the load, since
                    // refresh and load-more share this function.
                    binding.smartRefresh.finishLoadMore()
                    binding.smartRefresh.finishRefresh()
                    // Items are appended, so a reload followed by one load-more shows page 0 then
                    // page 1; a null result throws here and lands in the catch block.
                    dataList.addAll(list.result!!)

                    mainAnimationsAdapter?.notifyDataSetChanged()

                }
            } catch (e: Exception) {
                // stop the refresh and load-more indicators when the request fails; the page was
                // not loaded, so pageNum goes back to the last loaded one
                withContext(Dispatchers.Main) {
                    pageNum--
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }
            }
        }
    }
}
