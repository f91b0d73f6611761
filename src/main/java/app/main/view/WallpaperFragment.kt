/*
 * Shows a two-column media grid inside a pull-to-refresh layout, with a header holding a banner
 * and a horizontal type row. onViewCreated wires the adapter, header and listeners, then starts
 * separate IO coroutines for banners and types. loadData fetches a page of photos. The helper
 * coroutine classes read and write this fragment's public fields and views directly, so binding
 * and recyclerHeader must be bound before any of them run.
 */
package app.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WallpaperFragmentBinding
import app.binding.WallpaperHeadBinding
import app.ui.adapter.ResourceTypeAdapter
import app.ui.adapter.VideoAdAdapter
import app.util.launch
import com.brarora.chargingshow.R
import com.brarora.chargingshow.bean.MediaBean
import com.brarora.chargingshow.bean.ResourceTypeBean
import kotlinx.coroutines.Dispatchers

class WallpaperFragment : Fragment() {
    var pageSize = 100
    /**
     * Type (category id) passed to getMaterialList; PhotoTypeClickListener sets it to the tapped
     * type's id. 0 until then.
     */
    @JvmField
    var pageType = 0
    /**
     * Starts at INITIAL_PAGE (0) and is read by LoadPhotosCoroutine when it runs.
     */
    @JvmField var pageNum = INITIAL_PAGE
    /**
     * Given to the adapter through setNewInstance. AppendMediaCoroutine appends each page to it
     * and then notifies the adapter.
     */
    @JvmField var dataList: ArrayList<MediaBean> = ArrayList()
    var recyclerView: RecyclerView? = null
    lateinit var binding: WallpaperFragmentBinding

    /**
     * Filled by ApplyResourceTypesCoroutine, which marks its first entry as checked.
     */
    @JvmField
    val typeList = ArrayList<ResourceTypeBean>()
    @JvmField
    var wallpaperAdapter: VideoAdAdapter? = null
    @JvmField
    var resourceTypeAdapter : ResourceTypeAdapter? = null
    /**
     * Bound in onViewCreated and read by the banner and type coroutines.
     */
    lateinit var recyclerHeader : WallpaperHeadBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = WallpaperFragmentBinding.bind(inflater.inflate(R.layout.fragment_wallpaper, container, false))
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        wallpaperAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = binding.listItemRecycler
        wallpaperAdapter = VideoAdAdapter()

        // Inflated with no parent, so the header's root ignores layout params from any container.
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_head, null)
        recyclerHeader = WallpaperHeadBinding.bind(headerView)

        // attach the header layout to the list adapter with its default position
        wallpaperAdapter?.addHeaderView(recyclerHeader.rootView)
        // Must follow addHeaderView and precede attaching the adapter, so the first layout already
        // includes the header.
        wallpaperAdapter?.setNewInstance(dataList)

        recyclerView!!.layoutManager = GridLayoutManager(context, 2)
        recyclerView!!.adapter = wallpaperAdapter

        wallpaperAdapter?.setOnItemClickListener(PhotoItemClickListener(this))

        binding.refreshLayout.setOnRefreshListener(PhotoRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(PhotoLoadMoreListener(this))
        // Runs after both listeners are set, so the refresh it starts has its handlers in place.
        binding.refreshLayout.autoRefresh()

        // Banners and types load in two coroutines that may finish in either order. Only this one
        // passes a stop-refresh lambda; the type load passes null.
        launch(Dispatchers.IO, { StopRefreshOnViewCreatedCoroutine(this)() }) {
            LoadBannersCoroutine(this)()
        }

        launch(Dispatchers.IO, null) {
            LoadResourceTypeCoroutine(this)()
        }
    }

    fun loadData() {

        // Fetches one page on IO using the current pageNum and pageType.
        launch(Dispatchers.IO, { StopRefreshCoroutine(this)() }) {
            LoadPhotosCoroutine(this)()
        }

    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
