/*
 * Renders a mixed list of two view types. Type 1 items show a cover image, a use count and an
 * in-use marker. Type 2 items use the native ad layout and receive no data binding here.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.App;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;
import app.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdAdapter extends BaseMultiItemQuickAdapter<MediaBean, BaseViewHolder> {

    public VideoAdAdapter() {
        super(null);
        // The numbers are the view-type keys that MediaBean's item type must return to pick each
        // layout.
        addItemType(1, R.layout.list_video_item_normal);
        addItemType(2, R.layout.item_nativie_ad);
    }

    @Override
    public void convert(BaseViewHolder holder, MediaBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemViewType = holder.getItemViewType();
        // The count starts hidden and is shown only for an item that is not in use while
        // App.showUseNum is true. This is the same rule MediaListAdapter applies.
        boolean hideUsed = true;
        if (itemViewType == 1) {
            // Unlike MediaListAdapter, only getImgUrl is loaded, whatever the media kind.
            Glide.with(getContext()).load(item.getImgUrl()).placeholder(com.common.ads.R.color.black).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_video_cover));
            holder.setText(R.id.tv_used, item.getUseNumFake() + "");
            long usingId = PrefsHelper.INSTANCE.getLong("ANIMAL", 0L);
            if (usingId != item.getId() && App.showUseNum) {
                hideUsed = false;
            }
            holder.setGone(R.id.tv_used, hideUsed);
            holder.setGone(R.id.tv_using, usingId != item.getId());
        } else if (holder.getItemViewType() == 2) {
        }
    }
}
