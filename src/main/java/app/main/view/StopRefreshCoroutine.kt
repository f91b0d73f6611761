/*
 * Ends both indicators; loadData passes it as launch's second argument.
 */
package app.main.view

class StopRefreshCoroutine(private val fragment: WallpaperFragment) {
    suspend operator fun invoke() {
        fragment.binding.refreshLayout.finishRefresh()
        fragment.binding.refreshLayout.finishLoadMore()
    }
}
