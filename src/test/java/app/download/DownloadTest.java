package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.dao.AppDatabaseHolder;

import com.brarora.chargingshow.Host;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;

/** Downloads as WallpaperAct starts them: resuming, and items that share one video. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Served by the local server. SERVED is the same file read from disk, kept for comparison.
     */
    private static final String VIDEO = "http://127.0.0.1:" + Host.PORT + "/media/video_3.mp4";
    private static final File SERVED = new File("stubs/server/data/media/video_3.mp4");

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Tasks, records and files outlive one test's app (static state, database, download dir).
        Host.clearDownloads();
    }

    /** As WallpaperAct.startUpDownloadTask: a task per URL, started; waits until it is recorded as done. */
    private static DownloadInfo download(long id) {
        // The file name is null, so the task builds it from the id and the URL.
        DownloadScope scope = new DownloadScope(id, VIDEO, null);
        // Registered before starting, as WallpaperAct does.
        DownloadManager.INSTANCE.getActiveTasks().put(VIDEO, scope);
        scope.start();
        // Both the posted info and the saved record must reach status 5, because they are written
        // separately.
        assertTrue(Host.waitFor(() -> scope.getInfoHolder().getValue() != null && scope.getInfoHolder().getValue().status == 5
                && record(id) != null && record(id).status == 5, 20_000));
        return scope.getInfoHolder().getValue();
    }

    private static DownloadInfo record(long id) {
        try {
            // Calls the suspend DAO from Java through runBlocking, passing the continuation
            // explicitly.
            return (DownloadInfo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> AppDatabaseHolder.getDatabase().downloadDao().findByVideoId(id, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDownloadCutOffMidwayResumesFromTheBytesAlreadyThere() throws Exception {
        DownloadInfo done = download(103);
        File file = new File(done.path);
        byte[] served = Files.readAllBytes(SERVED.toPath());
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));

        // The app was stopped midway: the record still says downloading, half the file is there
        // (marked with zeros, which a download from the start would overwrite).
        int half = served.length / 2;
        // Keeps only the first half of the file and zeroes it. A restart from byte 0 would
        // overwrite those zeros, so finding them afterwards shows the resume kept the existing
        // bytes.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(half);
            raf.seek(0);
            raf.write(new byte[half]);
        }
        // Made to look like the record of a stopped run: status 2 with no progress saved.
        done.status = 2;
        done.currentLength = 0;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> AppDatabaseHolder.getDatabase().downloadDao().insertAll(new DownloadInfo[] {done}, cont));
        // After a restart no task remains, so the next download starts a new one.
        DownloadManager.INSTANCE.getActiveTasks().clear();

        DownloadInfo resumed = download(103);
        byte[] now = Files.readAllBytes(file.toPath());
        assertEquals(served.length, now.length);
        assertArrayEquals(new byte[half], Arrays.copyOfRange(now, 0, half));
        assertArrayEquals(Arrays.copyOfRange(served, half, served.length), Arrays.copyOfRange(now, half, now.length));
        // Progress counts from the bytes on disk, not from the record's 0. Half plus the rest
        // equals the whole file.
        assertEquals(served.length, resumed.currentLength);
    }

    @Test
    public void itemsSharingOneVideoEachGetTheirOwnFileAndRecord() throws Exception {
        DownloadInfo first = download(103);
        // Later (a new run of the app), another item with the same video URL.
        DownloadManager.INSTANCE.getActiveTasks().clear();
        DownloadInfo second = download(106);
        // The paths differ because each file name starts with its item id.
        assertTrue(!first.path.equals(second.path));
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(new File(second.path).toPath()));
        // The first item's record is still done.
        assertEquals(5, record(103).status);
    }
}
