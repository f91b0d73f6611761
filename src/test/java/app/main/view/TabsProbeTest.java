package app.main.view;

import android.content.Intent;
import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.view.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsProbeTest {
    @Test
    public void probe() throws Exception {
        Host.startServer();
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        WallpaperFragment wall = (WallpaperFragment) main.fragments.get(1);
        boolean ok = Host.waitFor(() -> home.dataList.size() > 0 && wall.dataList.size() > 0 && home.typeList.size() > 0 && wall.typeList.size() > 0, 20_000);
        System.out.println("ok=" + ok + " home=" + home.dataList.size() + " types=" + home.typeList.size() + " page=" + home.pageNum
                + " wall=" + wall.dataList.size() + " types=" + wall.typeList.size());
        Host.waitFor(() -> false, 3000);
        System.out.println("home banner vis=" + home.headerBinding.banner.getVisibility() + " count=" + (home.headerBinding.banner.getAdapter()==null?-1:home.headerBinding.banner.getAdapter().getRealCount()));
        System.out.println("wall banner vis=" + wall.recyclerHeader.banner.getVisibility() + " count=" + (wall.recyclerHeader.banner.getAdapter()==null?-1:wall.recyclerHeader.banner.getAdapter().getRealCount()));
        System.out.println("home rv children=" + home.binding.listItemRecycler.getChildCount() + " h=" + home.binding.listItemRecycler.getHeight()
          + " types rv children=" + home.headerBinding.rvType.getChildCount());
        System.out.println("wall rv children=" + wall.binding.listItemRecycler.getChildCount() + " h=" + wall.binding.listItemRecycler.getHeight());
        System.out.println("refreshing=" + home.binding.refreshLayout.getState() + " / " + wall.binding.refreshLayout.getState());
        System.out.println("enableLM=" + home.binding.refreshLayout.isEnableLoadMore() + " footer=" + home.binding.refreshLayout.getRefreshFooter());
        System.out.println("alm=" + home.binding.refreshLayout.autoLoadMore() + " state=" + home.binding.refreshLayout.getState());
        wall.binding.refreshLayout.autoLoadMore();
        Host.waitFor(() -> false, 1000);
        System.out.println("state=" + home.binding.refreshLayout.getState());
        Host.waitFor(() -> false, 4000);
        System.out.println("after loadmore home=" + home.dataList.size() + " page=" + home.pageNum + " wall=" + wall.dataList.size() + " page=" + wall.pageNum);
        System.out.println("ids: " + home.dataList.stream().map(m -> m.getId()).collect(java.util.stream.Collectors.toList()));
        System.out.println("ids: " + wall.dataList.stream().map(m -> m.getId()).collect(java.util.stream.Collectors.toList()));
        android.view.View v = home.headerBinding.rvType.findViewHolderForAdapterPosition(1) == null ? null : home.headerBinding.rvType.findViewHolderForAdapterPosition(1).itemView;
        System.out.println("type view " + v);
        if (v != null) v.performClick();
        Host.waitFor(() -> false, 3000);
        System.out.println("after type home=" + home.dataList.size() + " type=" + home.currentType);
        System.out.println("ids: " + home.dataList.stream().map(m -> m.getId()).collect(java.util.stream.Collectors.toList()));
        android.view.View g = home.binding.listItemRecycler.findViewHolderForAdapterPosition(2) == null ? null : home.binding.listItemRecycler.findViewHolderForAdapterPosition(2).itemView;
        System.out.println("grid view " + g);
        if (g != null) g.performClick();
        Intent next = Host.nextStarted(main);
        System.out.println("next " + next + " " + (next == null ? "" : next.getExtras()));
    }
}
