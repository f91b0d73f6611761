/*
 * Renders category tabs. A checked item is drawn larger and in the selected color, and every other
 * item is drawn smaller in the unselected color.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.ResourceTypeBean;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceTypeAdapter extends BaseQuickAdapter<ResourceTypeBean, BaseViewHolder> {
    public ResourceTypeAdapter() {
        super(R.layout.item_animal_type, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ResourceTypeBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        // Both branches set size and color, so a recycled view never keeps the other state's
        // style.
        if (item.isCheck()) {
            textView.setTextSize(18.0f);
            textView.setTextColor(getContext().getResources().getColor(R.color.select_type_text));
        } else {
            textView.setTextSize(14.0f);
            textView.setTextColor(getContext().getResources().getColor(R.color.un_select_type_text));
        }
        // String concatenation turns a null name into the text "null".
        holder.setText(R.id.tv_name, "" + item.getEnName());
    }
}
