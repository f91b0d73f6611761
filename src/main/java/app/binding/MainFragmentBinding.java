/*
 * Gives typed access to the fragment_main layout, a FrameLayout root holding a RecyclerView list
 * and a SmartRefreshLayout. inflate() builds the tree without a parent and delegates to bind().
 * bind() can also wrap a tree inflated elsewhere, and it either returns a filled binding or
 * throws, naming the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarora.chargingshow.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView listItemRecycler;
    public final SmartRefreshLayout refreshLayout;

    public MainFragmentBinding(FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = frameLayout;
        this.listItemRecycler = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MainFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_main, null, false));
    }

    /**
     * view must be this layout's FrameLayout root. Children are checked in the order
     * list_item_recycler and then refreshLayout, and i records which lookup failed.
     */
    public static MainFragmentBinding bind(View view) {
        int i = R.id.list_item_recycler;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_item_recycler);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                return new MainFragmentBinding((FrameLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
