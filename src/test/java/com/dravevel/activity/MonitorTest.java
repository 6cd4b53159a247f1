/*
 * Tests video monitoring after an admin login made in setUp. Group tabs come from the stub's
 * camera groups, and picking one in the "more" screen switches the pager. A camera opens
 * VideoPlayerActivity with its stream URL, which assertPlays checks in both the intent and the
 * VideoView. Search sends the typed name to the backend, lists matches and keeps a history.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.VideoView;

import com.dravevel.AppDriver;
import com.dravevel.activity.video.VideoPlayerActivity;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private Backend backend;
    /**
     * Set in setUp once the home screen shows the 视频监控 entry, so every test starts from there.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("视频监控"), 10000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Exact-name lookup in the stub's cameras; it fails with the missing name so a renamed seed is
     * easy to spot.
     */
    private Store.Camera camera(String name) {
        for (Store.Camera c : backend.store().cameras) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    /** The player the app starts shows the stream it was handed. */
    private void assertPlays(Store.Camera camera) throws Exception {
        Activity player = AppDriver.next(10000);
        assertTrue(player instanceof VideoPlayerActivity);
        // The URL must arrive both as the intent extra and as the URI the VideoView was given.
        assertEquals(camera.url, player.getIntent().getStringExtra(VideoPlayerActivity.EXTRA_URL));
        VideoView view = player.findViewById(R.id.video_player_view);
        assertEquals(camera.url, shadowOf(view).getVideoURIString());
    }

    @Test
    public void groupsAreTabsAndAChosenGroupsCameraPlaysItsStream() throws Exception {
        AppDriver.click(main, "视频监控");
        final MonitorNewActivity monitor = (MonitorNewActivity) AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(monitor).contains("东门入口"), 10000));
        // Every seeded group must appear as text on the screen.
        for (Store.CameraGroup g : backend.store().cameraGroups) {
            assertTrue(g.groupName, AppDriver.texts(monitor).contains(g.groupName));
        }

        AppDriver.click(monitor, "更多");
        Activity more = AppDriver.next(10000);
        assertTrue(more instanceof MoreVideoActivity);
        AppDriver.click(more, "停车场");
        // Choosing a group finishes the "more" screen at once; its result is handed back by hand
        // because Robolectric does not pass it to the caller.
        assertTrue(more.isFinishing());
        shadowOf(monitor).receiveResult(more.getIntent(), shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        // 停车场 is expected at pager index 2.
        assertEquals(2, monitor.mViewPager.getCurrentItem());

        AppDriver.click(monitor, "游客中心停车场");
        assertPlays(camera("游客中心停车场"));
    }

    @Test
    public void searchFindsACameraByNameAndKeepsTheSearch() throws Exception {
        AppDriver.click(main, "视频监控");
        Activity monitor = AppDriver.next(10000);
        // The header's right icon opens MonitorSearchActivity.
        monitor.findViewById(R.id.headerRightIV).performClick();
        final MonitorSearchActivity search = (MonitorSearchActivity) AppDriver.next(10000);
        // The screen's options are loaded before typing, so the search starts from a ready screen.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(search).contains("停车场"), 10000));

        ((EditText) search.findViewById(R.id.searchET)).setText("码头");
        search.findViewById(R.id.searchIV).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(search).contains("沙岛码头"), 10000));
        // The backend records each search; the first entry is the typed name.
        assertEquals("码头", backend.store().monitorSearches.get(0).name);
        // After this search the history list holds two entries.
        assertTrue(AppDriver.waitFor(() -> search.searchHistoryLV.getAdapter().getCount() == 2, 10000));

        AppDriver.click(search, "沙岛码头");
        assertPlays(camera("沙岛码头"));
        search.findViewById(R.id.backIV).performClick();
        // Going back from the results shows the history list again.
        assertTrue(AppDriver.waitFor(() -> search.searchHistoryLV.isShown(), 10000));
    }

    @Test
    public void searchWithNoMatchListsNothing() throws Exception {
        AppDriver.click(main, "视频监控");
        Activity monitor = AppDriver.next(10000);
        monitor.findViewById(R.id.headerRightIV).performClick();
        final MonitorSearchActivity search = (MonitorSearchActivity) AppDriver.next(10000);
        // Two words: the space stays in the one name that is sent.
        ((EditText) search.findViewById(R.id.searchET)).setText("东门 索道");
        // Calls search directly instead of through the search icon.
        search.search();
        assertTrue(AppDriver.waitFor(() -> search.videoMonitorRV.isShown(), 10000));
        // An empty adapter, with no camera rows shown.
        assertEquals(0, search.videoMonitorRV.getAdapter().getItemCount());
        assertEquals("东门 索道", backend.store().monitorSearches.get(0).name);
        assertFalse(AppDriver.texts(search).contains("东门入口"));
    }
}
