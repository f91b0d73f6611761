/*
 * Shows a two-column grid of media items beneath a header that holds an image banner and a
 * horizontal row of resource types, each filled from a network request. onViewCreated binds the
 * header first, starts the banner and type requests on the IO dispatcher, and puts the grid
 * adapter, with the header added, over the shared dataList. It then starts an automatic refresh.
 * loadData requests a page for the current pageNum and currentType and appends the results to
 * dataList on the main thread. The refresh, load-more, type-click and item-click listener classes
 * are each handed this fragment.
 */
package app.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainFragmentBinding
import app.binding.WallpaperHeadBinding
import app.ui.adapter.BannerImageAdapter
import app.ui.adapter.MediaListAdapter
import app.ui.adapter.ResourceTypeAdapter
import app.util.runWithFallback
import com.brarora.chargingshow.R
import com.brarora.chargingshow.bean.BannerBean
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.ResourceTypeBean
import com.brarora.chargingshow.net.request.NetService
import com.youth.banner.transformer.ScaleInTransformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class HomeFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Sent by loadData as the type argument of the material request; it starts at 0.
     */
    @JvmField var currentType = 0
    @JvmField
    var videoAdapter: MediaListAdapter? = null
    @JvmField
    var resourceTypeAdapter: ResourceTypeAdapter? = null
    lateinit var binding: MainFragmentBinding
    lateinit var headerBinding: WallpaperHeadBinding

    /**
     * Page results are appended here, and the grid adapter is given this list as its data.
     */
    @JvmField val dataList = ArrayList<MediaBean>()
    @JvmField val typeList = ArrayList<ResourceTypeBean>()
    /**
     * Sent by loadData as the page argument; it starts at 1.
     */
    @JvmField var pageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainFragmentBinding.bind(inflater.inflate(R.layout.fragment_main, container, false))
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        // Redraws every grid item when the fragment resumes. The safe call makes this a no-op if
        // the adapter has not been created yet.
        videoAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is inflated with no parent because it is attached to the list later as the
        // adapter's header view, not to this fragment's container.
        headerBinding = WallpaperHeadBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_head, null)
        )

        // Both requests run in parallel on the IO dispatcher and switch to Main only for view
        // work. On failure, the finishLoad block closes both the refresh and load-more indicators.
        lifecycleScope.launch(Dispatchers.IO) {
            suspend {
                val result = NetService.apiAd.getBanner().result as List<BannerBean>
                withContext(Dispatchers.Main) {
                    val bannerAdapter = BannerImageAdapter(result)
                    bannerAdapter.listener = object : BannerImageAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {}
                    }
                    headerBinding.banner.addBannerLifecycleObserver(this@HomeFragment)
                        .setAdapter(bannerAdapter)
                        .setPageTransformer(ScaleInTransformer())
                    // The banner is only made visible here, so an empty result leaves it with the
                    // visibility set in its layout.
                    if (result.isNotEmpty()) {
                        headerBinding.banner.visibility = View.VISIBLE
                    }
                }
            }.runWithFallback(finishLoad = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            })
        }

        lifecycleScope.launch(Dispatchers.IO) {
            suspend {
                val language = Locale.getDefault().language
                val result = NetService.apiAd.getWallpaperType(1, language).result as List<ResourceTypeBean>
                withContext(Dispatchers.Main) {
                    // Marks the first type as checked so the leading entry starts out selected. An
                    // empty result marks nothing.
                    result?.firstOrNull()?.isCheck = true
                    // Types are appended to typeList before a new adapter is created over it and
                    // attached to the horizontal row.
                    typeList.addAll(result)
                    resourceTypeAdapter = ResourceTypeAdapter()
                    resourceTypeAdapter?.setNewInstance(typeList)
                    headerBinding.rvType.adapter = resourceTypeAdapter
                    val layoutManager = LinearLayoutManager(requireContext())
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    headerBinding.rvType.layoutManager = layoutManager
                    resourceTypeAdapter?.setOnItemClickListener(VideoTypeClickListener(this@HomeFragment))
                }
            }.runWithFallback(null)
        }

        recyclerView = binding.listItemRecycler
        videoAdapter = MediaListAdapter(R.layout.list_video_item_normal)
        // The header must be bound before this point, which is why onViewCreated inflates it
        // first.
        videoAdapter!!.addHeaderView(headerBinding.rootView)
        videoAdapter?.setNewInstance(dataList)
        // GridLayoutManager extends LinearLayoutManager, so it fits the field's type. The value 2
        // sets the number of columns.
        layoutManager = GridLayoutManager(context, 2)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.adapter = videoAdapter
        videoAdapter?.setOnItemClickListener(VideoItemClickListener(this))
        binding.refreshLayout.setOnRefreshListener(VideoRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(VideoLoadMoreListener(this))
        // The refresh is triggered only after the refresh and load-more listeners are set, so the
        // first load goes through them.
        binding.refreshLayout.autoRefresh()
    }

    fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) {
            suspend {
                // currentType and pageNum are read when the request runs, not when loadData is
                // called.
                val result = NetService.apiAd.getMaterialList(pageNum, currentType, 1).result as List<MediaBean>
                withContext(Dispatchers.Main) {
                    // Both indicators are ended because the same request serves both
                    // pull-to-refresh and load-more.
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    // New items are appended to dataList, the list given to the adapter, and the
                    // whole grid is then redrawn.
                    dataList.addAll(result)
                    videoAdapter?.notifyDataSetChanged()
                }
            }.runWithFallback(finishLoad = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            })
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
