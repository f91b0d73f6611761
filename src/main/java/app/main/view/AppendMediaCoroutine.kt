/*
 * Ends both the refresh and load-more indicators, then appends the fetched page to the fragment's
 * dataList and redraws the whole grid.
 */
package app.main.view

import com.brarora.chargingshow.bean.MediaBean

class AppendMediaCoroutine(
    private val fragment: WallpaperFragment,
    private val list: List<MediaBean>
) {
    suspend operator fun invoke() {
        fragment.binding.refreshLayout.finishLoadMore()
        fragment.binding.refreshLayout.finishRefresh()
        fragment.dataList.addAll(list)
        fragment.wallpaperAdapter?.notifyDataSetChanged()
    }
}
