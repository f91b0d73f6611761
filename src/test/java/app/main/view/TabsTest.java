/*
 * Drives MainActivity's video and photo tabs by reading the fragments' fields directly. openMain
 * waits until both tabs have their first page and their categories, so every test starts from page
 * 0. pullUp fakes the load-more drag and clickAt taps a row once it is laid out. The ids and names
 * helpers turn lists into comparable values. The paging and category checks run on both tabs, each
 * with its own id base.
 */
package app.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;
import com.brarora.chargingshow.view.MainActivity;
import com.brarora.chargingshow.view.WallpaperAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

/**
 * Home (videos) and wallpaper (photos) tabs of MainActivity against the content-server stand-in
 * (stubs/server/data: 24 videos ids 101-124 and 24 photos ids 201-224, pages of 10 from 0; categories
 * Hot 1 / Cool 2 / Cute 3 and Popular 4 / Abstract 6 / Nature 5; three enabled banners).
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private MainActivity main;
    private HomeFragment home;
    private WallpaperFragment wall;

    @Before
    public void openMain() throws Exception {
        Host.startServer();
        main = Host.launch(MainActivity.class, new Intent());
        home = (HomeFragment) main.fragments.get(0);
        wall = (WallpaperFragment) main.fragments.get(1);
        // The two tabs load independently. Waiting on all six conditions keeps a test from racing
        // a first page or a refresh that is still running.
        assertTrue(Host.waitFor(() -> home.dataList.size() == 10 && wall.dataList.size() == 10
                && home.typeList.size() == 3 && wall.typeList.size() == 3
                && idle(home.binding.refreshLayout) && idle(wall.binding.refreshLayout), 20_000));
    }

    @Test
    public void homeTabShowsBannersCategoriesAndVideoGridAndATapOpensThePreview() throws Exception {
        assertBanners(home.headerBinding.banner);
        // names reads only attached child views, so the row is waited on until all three are laid
        // out.
        assertTrue(Host.waitFor(() -> names(home.headerBinding.rvType).size() == 3, 20_000));
        assertEquals(List.of("Hot", "Cool", "Cute"), names(home.headerBinding.rvType));
        assertEquals(ids(101, 110), ids(home.dataList));
        RecyclerView grid = home.binding.listItemRecycler;
        assertEquals(11, grid.getAdapter().getItemCount()); // header + 10 videos

        clickAt(grid, 2); // second video (position 0 is the header)
        Intent preview = Host.nextStarted(main);
        assertEquals(WallpaperAct.class.getName(), preview.getComponent().getClassName());
        // The extras carry the tapped id, the tab's big type (1 here, 2 on the wallpaper tab) and
        // the whole loaded list, here ids 101 to 110.
        assertEquals(102L, preview.getLongExtra("material_item_id", 0));
        assertEquals(1, preview.getIntExtra("material_list_big_type", 0));
        List<MediaBean> list = preview.getParcelableArrayListExtra("material_list_data");
        assertEquals(ids(101, 110), ids(list));
    }

    @Test
    public void wallpaperTabShowsBannersCategoriesAndPhotoGridAndATapOpensThePreview() throws Exception {
        // The wallpaper grid was loaded in openMain. This tap puts its page on screen, so that its
        // rows get laid out and can be clicked.
        main.findViewById(R.id.item_wallpaper).performClick();
        assertBanners(wall.recyclerHeader.banner);
        assertTrue(Host.waitFor(() -> names(wall.recyclerHeader.rvType).size() == 3, 20_000));
        assertEquals(List.of("Popular", "Abstract", "Nature"), names(wall.recyclerHeader.rvType));
        assertEquals(ids(201, 210), ids(wall.dataList));

        // Position 1 yields 201, the first photo, so position 0 is the header in this grid too.
        clickAt(wall.binding.listItemRecycler, 1);
        Intent preview = Host.nextStarted(main);
        assertEquals(WallpaperAct.class.getName(), preview.getComponent().getClassName());
        assertEquals(201L, preview.getLongExtra("material_item_id", 0));
        assertEquals(2, preview.getIntExtra("material_list_big_type", 0));
        List<MediaBean> list = preview.getParcelableArrayListExtra("material_list_data");
        assertEquals(ids(201, 210), ids(list));
    }

    /** Load-more appends the next page, stops growing after the last one; refresh starts over at page 0. */
    @Test
    public void loadMoreAppendsPagesUntilTheEndAndRefreshStartsOver() {
        // Bases 100 and 200 give ids base+1 to base+24 for the video and photo tabs.
        checkPaging(home.binding.refreshLayout, home.binding.listItemRecycler, home.dataList, () -> home.pageNum, 100);
        checkPaging(wall.binding.refreshLayout, wall.binding.listItemRecycler, wall.dataList, () -> wall.pageNum, 200);
    }

    /** A category tap replaces the grid with that category's first page; later pages stay in it. */
    @Test
    public void switchingCategoryReplacesTheGridWithThatCategory() {
        // Cool (2) holds 101,103,...,111 and 113,115,...,123; Abstract (6) 202,204,...,212 and 214,...,224.
        checkCategory(home.headerBinding.rvType, 1, home.binding.refreshLayout, home.binding.listItemRecycler,
                home.dataList, () -> home.pageNum, 101);
        checkCategory(wall.recyclerHeader.rvType, 1, wall.binding.refreshLayout, wall.binding.listItemRecycler,
                wall.dataList, () -> wall.pageNum, 202);
    }

    /** A server answer with no categories is applied without failing; the row keeps what it has. */
    @Test
    public void anEmptyCategoryAnswerIsAppliedWithoutFailing() throws Exception {
        // Runs the category-applying coroutine directly with an empty list and blocks until it
        // finishes, without any network call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ApplyResourceTypesCoroutine(List.of(), wall).invoke(cont));
        // The row still holds 3 items, so the empty answer did not clear it.
        assertEquals(3, wall.recyclerHeader.rvType.getAdapter().getItemCount());
    }

    private static void checkPaging(SmartRefreshLayout layout, RecyclerView grid, List<MediaBean> data,
                                    IntSupplier page, int base) {
        // Pages hold 10 items. With base 100, page 1 brings the list to 101-120 and page 2 to
        // 101-124. A third pull must then leave the list unchanged.
        pullUp(layout, grid, page, 1);
        assertEquals(ids(base + 1, base + 20), ids(data));
        pullUp(layout, grid, page, 2);
        assertEquals(ids(base + 1, base + 24), ids(data));
        pullUp(layout, grid, page, 3); // past the end: nothing more, nothing repeated
        assertEquals(ids(base + 1, base + 24), ids(data));

        // autoRefresh starts a refresh as if the user pulled down. The wait needs page 0, an idle
        // layout and exactly 10 items, because a refresh replaces the list instead of appending to
        // it.
        layout.autoRefresh();
        assertTrue(Host.waitFor(() -> page.getAsInt() == 0 && idle(layout) && data.size() == 10, 20_000));
        assertEquals(ids(base + 1, base + 10), ids(data));
    }

    private static void checkCategory(RecyclerView types, int index, SmartRefreshLayout layout, RecyclerView grid,
                                      List<MediaBean> data, IntSupplier page, int first) {
        // Moving to page 1 first shows that the category tap restarts paging rather than
        // continuing from page 1.
        pullUp(layout, grid, page, 1); // on page 1 of "all" before the switch
        clickAt(types, index);
        assertTrue(Host.waitFor(() -> data.size() == 10 && idle(layout), 20_000));
        List<Long> expected = new ArrayList<>();
        // Category ids step by 2 from first. For 101 the twelve ids are 101, 103, up to 123. Page
        // 0 holds the first 10 and page 1 the last 2.
        for (int i = 0; i < 12; i++) expected.add((long) first + 2 * i);
        assertEquals(expected.subList(0, 10), ids(data));
        // Load-more inside the category lands on page 1 again, which confirms the tap reset paging
        // to 0.
        pullUp(layout, grid, page, 1);
        assertEquals(expected, ids(data));
    }

    /** The user's gesture: scroll the grid to its end, then drag upwards past it. */
    private static void pullUp(SmartRefreshLayout layout, RecyclerView grid, IntSupplier page, int expectedPage) {
        // The drag must begin with the grid at its end. Waiting until canScrollVertically(1) is
        // false makes sure the scroll has landed.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        assertTrue(Host.waitFor(() -> !grid.canScrollVertically(1), 20_000));
        // The drag starts at 80% of the layout's height and moves up 30 px every 10 ms for 10
        // steps, 300 px in all. It lifts at 110 ms. All event times come from one uptime base, so
        // the events form a single gesture.
        float x = layout.getWidth() / 2f, y = layout.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        // The wait ends when pageNum reaches expectedPage and the layout is idle again. For the
        // pull past the end (expectedPage 3), this means pageNum still advances although no items
        // are added.
        assertTrue(Host.waitFor(() -> page.getAsInt() == expectedPage && idle(layout), 20_000));
    }

    /**
     * RefreshState.None means neither a refresh nor a load-more is running.
     */
    private static boolean idle(SmartRefreshLayout layout) {
        return layout.getState() == RefreshState.None;
    }

    private static void clickAt(RecyclerView list, int position) {
        // A holder exists only once that position is laid out, so the row is waited for before it
        // is clicked.
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 20_000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void assertBanners(Banner banner) {
        // getRealCount is compared with the three banners the server enables.
        assertTrue(Host.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getRealCount() == 3, 20_000));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    private static List<String> names(RecyclerView types) {
        List<String> out = new ArrayList<>();
        // Child views are read in on-screen order, so the check relies on every category fitting
        // on screen.
        for (int i = 0; i < types.getChildCount(); i++) {
            out.add(((TextView) types.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /**
     * Both ends are inclusive, so ids(101, 110) gives ten ids.
     */
    private static List<Long> ids(int from, int to) {
        List<Long> out = new ArrayList<>();
        for (long id = from; id <= to; id++) out.add(id);
        return out;
    }

    private static List<Long> ids(List<MediaBean> list) {
        List<Long> out = new ArrayList<>();
        for (MediaBean m : list) out.add(m.getId());
        return out;
    }
}
