package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.e.a.i_2;
import c.e.a.n.u.c.l_2;
import c.e.a.n.u.c.y;

import com.brarora.chargingshow.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Objects;

import g.t.b.e_2;

public final class BannerImageAdapter extends BannerAdapter {
    public OnItemClickListener listener;

    public BannerImageAdapter(List list) {
        super(list);
    }

    /**
     * Loads the image with rounding of 18 and the fit transform, then binds the click to this
     * position.
     */
    @Override
    public void onBindView(Object o, Object o2, int position, int size) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) o;
        BannerBean data = (BannerBean) o2;
        Context context = imageViewHolder.imageView.getContext();
        e_2.c(context);
        // A null bean loads a null model, which leaves the image empty rather than crashing.
        c.e.a.r.a options = (i_2) c.e.a.b.d(context).j(data == null ? null : data.getImgPath()).p(new y(18), true);
        Objects.requireNonNull(options);
        ((i_2) options.q(l_2.c_4, new c.e.a.n.u.c.i_2())).A(imageViewHolder.imageView);
        imageViewHolder.imageView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        e_2.e(parent, "parent");
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT, so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageViewHolder(imageView);
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            e_2.e(BannerImageAdapter.this, "this$0");
            e_2.e(imageView, "view");
            this.imageView = imageView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
