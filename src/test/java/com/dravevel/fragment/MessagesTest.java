/*
 * Robolectric tests of the message screens, run against the stub backend. The test compares
 * Store.Message objects with what the app shows. Because the test reads the backend's Store
 * objects directly, a read flag set by the app through the backend is visible here. One test opens
 * an unread internal message and follows it from the unread list to the 已读 tab. The other checks
 * that the notice list holds exactly the user's unread notices and that it opens the detail
 * screen.
 */
package com.dravevel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dravevel.AppDriver;
import com.dravevel.activity.AnnounceInfodetailActivity;
import com.dravevel.activity.NotifyActivity;
import com.dravevel.activity.NotifyDetailActivity;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the first seeded message in Store order that matches the person id, info type and
     * read flag. It throws AssertionError rather than returning null, so a seeding gap fails the
     * test with a clear message.
     */
    private Store.Message first(String personId, String infoType, boolean read) {
        for (Store.Message m : backend.store().messages) {
            if (personId.equals(m.personId) && infoType.equals(m.infoType) && m.read == read) {
                return m;
            }
        }
        throw new AssertionError("no seeded message");
    }

    /** Clicks the "details" area of the list row that shows the title. */
    private static void openRow(Activity activity, String title) {
        View view = AppDriver.find(activity.getWindow().getDecorView(), title);
        // This climbs from the view holding the title up to the row, meaning the view whose parent
        // is the ListView, so that detailLL is found within that row.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.detailLL).performClick();
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndMovesItToRead() throws Exception {
        final Activity main = AppDriver.login("admin", "123456");
        // The test keeps this Store object and polls its read field, which the backend changes
        // when the app marks the message read.
        final Store.Message message = first("1001", "内部消息", false);
        AppDriver.click(main, "消息");
        AppDriver.click(main, "内部消息");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains(message.title), 10000));

        openRow(main, message.title);
        assertTrue(AppDriver.waitFor(() -> message.read, 10000));
        // Opening the row both marks the message read and starts the detail screen.
        assertTrue(AppDriver.next(10000) instanceof NotifyDetailActivity);
        // Once the message is read, its title leaves the unread list shown by default.
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(main).contains(message.title), 10000));

        AppDriver.click(main, "已读");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains(message.title), 10000));
    }

    @Test
    public void noticeListShowsTheUsersUnreadNoticesAndOpensThem() throws Exception {
        // Logging in as wangfang stores that session, and then the notice screen is started
        // directly rather than from the menu.
        AppDriver.login("wangfang", "654321");
        final Activity notices = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class));
        Store.Message announce = null;
        int unread = 0;
        // Every unread notice for person 1002 is counted. The last one with infoType "1" is kept
        // as announce, and if none exists, the later announce.title throws a NullPointerException.
        for (Store.Message m : backend.store().messages) {
            if (m.isNotice() && !m.read && "1002".equals(m.personId)) {
                unread++;
                if ("1".equals(m.infoType)) {
                    announce = m;
                }
            }
        }
        final String title = announce.title;
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(notices).contains(title), 10000));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // An exact count, so read notices and notices for other people must not appear in the
        // adapter.
        assertEquals(unread, list.getAdapter().getItemCount());

        AppDriver.click(notices, title);
        final Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof AnnounceInfodetailActivity);
        final String content = announce.content;
        // The match runs against the joined text of the screen, so the content may sit inside a
        // longer text view.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).toString().contains(content), 10000));
    }
}
