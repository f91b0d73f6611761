/*
 * Binds media list items. It loads the cover image and shows either the use count or an in-use
 * marker. The in-use item is the one whose id is stored under the "ANIMAL" preference.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.App;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;
import app.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public MediaListAdapter(int i) {
        super(i, null);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.isVideo()) {
            Glide.with(getContext()).load(item.getVideoCover()).placeholder(com.common.ads.R.color.black).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_video_cover));
        }
        if (item.isPhoto()) {
            // An item that is both video and photo gets two loads into the same view; Glide
            // cancels the first, so the photo URL is shown.
            Glide.with(getContext()).load(item.getImgUrl()).placeholder(com.common.ads.R.color.black).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_video_cover));
        }
        holder.setText(R.id.tv_used, item.getUseNumFake() + "");
        long usingId = PrefsHelper.INSTANCE.getLong("ANIMAL", 0L);
        // For example, with a stored id of 7, item 7 hides its count and shows tv_using. Item 8
        // shows its count only when App.showUseNum is true.
        holder.setGone(R.id.tv_used, usingId == item.getId() || !App.showUseNum);
        holder.setGone(R.id.tv_using, usingId != item.getId());
    }
}
