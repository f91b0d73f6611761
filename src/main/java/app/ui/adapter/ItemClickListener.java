/*
 * Forwards a click on a banner image to the adapter's item listener, together with the position
 * captured when the view was bound.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final BannerImageAdapter bannerAdapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set or replaced after binding still takes
        // effect.
        BannerImageAdapter.OnItemClickListener onItemClickListener = bannerAdapter.listener;
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onItemClick(position);
    }

    public ItemClickListener(BannerImageAdapter bannerAdapter, int position) {
        this.bannerAdapter = bannerAdapter;
        this.position = position;
    }
}
