/*
 * Builds a BannerImageAdapter over the fetched banners and installs it, with a scale-in page
 * transformer, on the banner in the fragment's list header. The banner is also registered as an
 * observer of the fragment's lifecycle. It touches views, so callers run it on Main.
 */
package app.main.view

import app.ui.adapter.BannerImageAdapter
import com.brarora.chargingshow.bean.BannerBean
import com.youth.banner.transformer.ScaleInTransformer

class ApplyBannersCoroutine(
    private val list: List<BannerBean>,
    private val fragment: WallpaperFragment
) {

    suspend operator fun invoke() {
        val bannerImageAdapter = BannerImageAdapter(list)
        bannerImageAdapter.listener = BannerPageSelectedListener()

        // recyclerHeader is lateinit, so this throws if run before onViewCreated has bound the
        // header.
        fragment.recyclerHeader.banner
            .addBannerLifecycleObserver(fragment)
            .setAdapter(bannerImageAdapter)
            .setPageTransformer(ScaleInTransformer())
    }
}
