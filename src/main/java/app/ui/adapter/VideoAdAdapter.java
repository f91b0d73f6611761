package app.ui.adapter;

import android.widget.ImageView;

import c.e.a.i_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.App;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;

import g.t.b.e_2;

/**
 * View type 1 is a video item and type 2 a native ad, which is bound nowhere here.
 */
public final class VideoAdAdapter extends c.f.a.a.a.b {

    public VideoAdAdapter() {
        super(null, 1);
        l(1, R.layout.list_video_item_normal);
        l(2, R.layout.item_nativie_ad);
    }

    @Override
    public void b(BaseViewHolder baseViewHolder, Object o) {
        BaseViewHolder baseViewHolder_ = baseViewHolder;
        MediaBean item = (MediaBean) o;
        e_2.e(baseViewHolder_, "holder");
        e_2.e(item, "item");
        int itemViewType = baseViewHolder.getItemViewType();
        boolean hideUsed = true;
        if (itemViewType == 1) {
            ((i_2) c.e.a.b.d(d()).j(item.getImgUrl()).i(com.common.ads.R.color.black)).D(c.e.a.n.u.e.c_2.b()).A((ImageView) baseViewHolder_.getView(R.id.img_video_cover));
            baseViewHolder_.setText(R.id.tv_used, e_2.j(item.getUseNumFake(), ""));
            // ID of the item currently in use, or 0 when none is stored.
            long usingId = c.i.a.b.a.d("ANIMAL", 0L);
            // The used count shows only for items not in use and while the global flag allows it.
            if (usingId != item.getId() && App.showUsedCount) {
                hideUsed = false;
            }
            baseViewHolder_.setGone(R.id.tv_used, hideUsed);
            // The "using" badge is shown only on the item whose ID matches the stored one.
            baseViewHolder_.setGone(R.id.tv_using, usingId != item.getId());
        } else if (baseViewHolder.getItemViewType() == 2) {
        }
    }
}
