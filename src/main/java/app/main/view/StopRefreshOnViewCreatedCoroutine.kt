/*
 * Ends both refresh indicators; onViewCreated passes it alongside the banner load.
 */
package app.main.view

class StopRefreshOnViewCreatedCoroutine(
    private val fragment: WallpaperFragment
) {

    suspend operator fun invoke() {
        fragment.binding.refreshLayout.finishRefresh()
        fragment.binding.refreshLayout.finishLoadMore()
    }
}
