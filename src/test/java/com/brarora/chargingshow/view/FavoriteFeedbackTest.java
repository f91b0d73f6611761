/*
 * Robolectric tests of the favourites screen and the feedback form. Favourites are seeded in
 * PrefsHelper the way WallpaperAct stores them. The test then checks the list, the empty view, and
 * that a tapped row opens WallpaperAct with its id and the whole list. The feedback tests run
 * against the stub content server: a complete form must appear in the server's feedback log. A
 * form without its email must never reach the HTTP client, which the test watches through the
 * client's java.util.logging output.
 */
package com.brarora.chargingshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsHelper;
import app.ui.adapter.MediaListAdapter;

import com.brarora.chargingshow.Host;
import com.brarora.chargingshow.R;
import com.brarora.chargingshow.bean.MediaBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** J10 favourites and J11 feedback. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteFeedbackTest {
    @Before
    public void server() throws Exception {
        Host.startServer();
    }

    @Test
    public void favouritesFromPrefsAreListedAndTapOpensPreview() {
        // As WallpaperAct stores a favourite: the id as key, the item as JSON; other keys are not items.
        for (long id : new long[] {101, 102}) {
            MediaBean bean = new MediaBean(id, "", "intro", "", "1k", true, "http://127.0.0.1:1/p.jpg", 0, 2);
            // The key is the id as a string, and the value is the bean's JSON.
            PrefsHelper.INSTANCE.put(String.valueOf(id), new Gson().toJson(bean));
        }
        // A key that is not an item, stored next to the favourites; the list must still hold only
        // the two items.
        PrefsHelper.INSTANCE.put("isShowAgreement", true);
        FavoriteActivity act = Host.launch(FavoriteActivity.class, new Intent());
        RecyclerView list = act.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_no_goods).getVisibility());

        // Rows are laid out only as the looper runs, so the test waits until both are attached
        // before clicking.
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2, 20_000));
        list.getChildAt(1).performClick();
        Intent preview = shadowOf(act).getNextStartedActivity();
        assertEquals(WallpaperAct.class.getName(), preview.getComponent().getClassName());
        // The bean is looked up by the clicked row's adapter position rather than assumed from the
        // insertion order.
        MediaBean tapped = ((MediaListAdapter) list.getAdapter()).getItem(list.getChildAdapterPosition(list.getChildAt(1)));
        assertEquals(tapped.getId(), preview.getLongExtra("material_item_id", 0));
        // WallpaperAct receives the whole favourites list, both items.
        assertEquals(2, preview.getParcelableArrayListExtra("material_list_data").size());
    }

    @Test
    public void noFavouritesGivesTheEmptyView() {
        // No favourites are stored in this test, so the empty view shows and the list is hidden.
        FavoriteActivity act = Host.launch(FavoriteActivity.class, new Intent());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_no_goods).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        // The nanoTime suffix makes this text unique, because feedback.log on disk keeps entries
        // from earlier runs.
        String content = "ui feedback " + System.nanoTime();
        FeedbackActivity act = Host.launch(FeedbackActivity.class, new Intent());
        ((EditText) act.findViewById(R.id.edit_content)).setText(content);
        ((EditText) act.findViewById(R.id.edit_email)).setText("user@mail.example");
        act.findViewById(R.id.tv_commit).performClick();
        // The success toast is the sign that the server answered.
        assertTrue(Host.waitFor(() -> "submit success".equals(ShadowToast.getTextOfLatestToast()), 20_000));
        // The stub server writes each submission to this file, which is read relative to the
        // working directory.
        String log = Files.readString(new File("stubs/server/data/feedback.log").toPath());
        assertTrue(log.contains(content));
        assertTrue(log.contains("user@mail.example"));
    }

    @Test
    public void feedbackWithAnEmptyFieldIsNotSent() {
        // The app's HTTP client logs each request it sends, body included.
        List<String> sentRequests = new CopyOnWriteArrayList<>();
        Logger http = Logger.getLogger("okhttp3.OkHttpClient");
        // Records each log message; the list is copy-on-write because the client may log from its
        // own threads while the test reads it.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { sentRequests.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        http.addHandler(handler);
        try {
            String refused = "refused feedback " + System.nanoTime();
            FeedbackActivity act = Host.launch(FeedbackActivity.class, new Intent());
            EditText content = act.findViewById(R.id.edit_content);
            EditText email = act.findViewById(R.id.edit_email);
            // Only the content is filled in, and the email stays empty.
            content.setText(refused);
            act.findViewById(R.id.tv_commit).performClick();

            // A complete one afterwards: once it is answered, any request made before it has been sent too.
            String sent = "sent feedback " + System.nanoTime();
            content.setText(sent);
            email.setText("user@mail.example");
            act.findViewById(R.id.tv_commit).performClick();
            assertTrue(Host.waitFor(() -> "submit success".equals(ShadowToast.getTextOfLatestToast()), 20_000));
            assertTrue(sentRequests.stream().anyMatch(m -> m.contains(sent)));
            // The refused text must not appear in any logged request.
            assertFalse(sentRequests.stream().anyMatch(m -> m.contains(refused)));
        } finally {
            // The handler is removed in finally so it does not stay on the shared logger for later
            // tests.
            http.removeHandler(handler);
        }
    }
}
