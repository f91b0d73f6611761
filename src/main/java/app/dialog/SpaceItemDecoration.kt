/*
 * Gives each grid item a bottom gap, plus a half gap on the inner side of items in the first and
 * last columns.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//分割线
class SpaceItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = spacing
        // With spanCount 3 and spacing 20, positions 0, 3… get right 10, positions 2, 5… get left
        // 10, and middle items get none.
        when ((position + 1) % spanCount) {
            0 -> outRect.left = spacing / 2
            1 -> outRect.right = spacing / 2
        }
    }
}
