package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.ResourceTypeBean;

import g.t.b.e_2;

/**
 * The checked type is shown larger at 18 and in the selected colour; the others at 14.
 */
public final class ResourceTypeAdapter extends c.f.a.a.a.c_2 {
    public ResourceTypeAdapter() {
        super(R.layout.item_animal_type, null);
    }

    @Override
    public void b(BaseViewHolder baseViewHolder, Object o) {
        BaseViewHolder baseViewHolder_ = baseViewHolder;
        ResourceTypeBean item = (ResourceTypeBean) o;
        e_2.e(baseViewHolder_, "holder");
        e_2.e(item, "item");
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        if (item.isCheck()) {
            textView.setTextSize(18.0f);
            // The size and colour are set on both branches because recycled holders keep the old
            // state.
            textView.setTextColor(d().getResources().getColor(R.color.select_type_text));
        } else {
            textView.setTextSize(14.0f);
            textView.setTextColor(d().getResources().getColor(R.color.un_select_type_text));
        }
        // Concatenating with "" shows "null" when the English name is missing instead of failing.
        baseViewHolder_.setText(R.id.tv_name, e_2.j("", item.getEnName()));
    }
}
