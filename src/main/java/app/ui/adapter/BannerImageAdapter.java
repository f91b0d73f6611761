/*
 * Binds banner pictures into full-size ImageViews. Each picture is loaded through Glide with
 * rounded corners and center cropping. Every bound view gets an ItemClickListener that reports its
 * position to the adapter's optional listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.brarora.chargingshow.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter {
    /**
     * May stay null; clicks are then ignored.
     */
    public OnItemClickListener listener;

    public BannerImageAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindView(Object o, Object o2, int position, int size) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) o;
        BannerBean data = (BannerBean) o2;
        Context context = imageViewHolder.imageView.getContext();
        Intrinsics.checkNotNull(context);
        // A null BannerBean passes a null model to Glide, which then shows no loaded image.
        // RoundedCorners takes a radius in pixels.
        Glide.with(context).load(data == null ? null : data.getImgPath()).transform(new RoundedCorners(18)).centerCrop().into(imageViewHolder.imageView);
        // A new listener is attached on each bind, so a recycled view reports the position of its
        // latest binding.
        imageViewHolder.imageView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageViewHolder(imageView);
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            Intrinsics.checkNotNullParameter(imageView, "view");
            this.imageView = imageView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
