package app.ui.adapter;

import android.widget.ImageView;

import c.e.a.i_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.App;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;

import g.t.b.e_2;

/**
 * Layout is given by the caller; one item may be both a video and a photo, and then the photo
 * image wins.
 */
public final class MediaListAdapter extends c.f.a.a.a.c_2 {
    public MediaListAdapter(int i) {
        super(i, null);
    }

    @Override
    public void b(BaseViewHolder baseViewHolder, Object o) {
        BaseViewHolder baseViewHolder_ = baseViewHolder;
        MediaBean item = (MediaBean) o;
        e_2.e(baseViewHolder_, "holder");
        e_2.e(item, "item");
        if (item.isVideo()) {
            ((i_2) c.e.a.b.d(d()).j(item.getVideoCover()).i(com.common.ads.R.color.black)).D(c.e.a.n.u.e.c_2.b()).A((ImageView) baseViewHolder_.getView(R.id.img_video_cover));
        }
        if (item.isPhoto()) {
            ((i_2) c.e.a.b.d(d()).j(item.getImgUrl()).i(com.common.ads.R.color.black)).D(c.e.a.n.u.e.c_2.b()).A((ImageView) baseViewHolder_.getView(R.id.img_video_cover));
        }
        baseViewHolder_.setText(R.id.tv_used, e_2.j(item.getUseNumFake(), ""));
        long usingId = c.i.a.b.a.d("ANIMAL", 0L);
        // Same rule as the video list: the count is hidden for the item in use or when the flag is
        // off.
        baseViewHolder_.setGone(R.id.tv_used, usingId == item.getId() || !App.showUsedCount);
        baseViewHolder_.setGone(R.id.tv_using, usingId != item.getId());
    }
}
