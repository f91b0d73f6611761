/*
 * Receives the position of a tapped banner from BannerImageAdapter.
 */
package app.main.view

import app.ui.adapter.BannerImageAdapter

class BannerPageSelectedListener : BannerImageAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {

    }
}
