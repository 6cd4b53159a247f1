/*
 * Logs in as admin, opens the meeting entry from the home menu and joins through the confirm
 * dialog, then checks the room screen and the keys the app saved. The channel key and token read
 * from SpFile must equal those the backend issued for its first meeting under entry "1". Hanging
 * up through the exit dialog must finish the room screen.
 */
package com.android.daqsoft.videocall.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.Backend;
import stub.backend.Store;

/** A tall screen, so that every tile of the home menu is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MeetingTest {
    /**
     * A backend started before each test and stopped after it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void joiningTheMeetingReachesTheRoomWithTheChannelGiven() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        // The menu tile appears only after login finishes, so the main looper runs until its text
        // shows, for up to ten seconds.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("视频会议"), 10000);
        AppDriver.click(main, "视频会议");
        Activity meet = AppDriver.next(10000);
        assertTrue(meet instanceof MeetMainActivity);
        AppDriver.click(meet, "进入会议");
        // The join button is clicked through ShowDialog.window rather than AppDriver.click, which
        // searches only the activity's own window.
        ShowDialog.window.findViewById(R.id.btn_dialog_enter_meeting).performClick();

        Activity live = AppDriver.next(10000);
        assertTrue(live instanceof LiveActivity);
        assertTrue(AppDriver.texts(live).contains("频道：qhls_meeting"));
        Store.Meeting meeting = backend.store().meetings.get(0);
        // The backend's key for entry "1" must match the value the app stored.
        assertEquals(meeting.mediaKeys.get("1"), SpFile.getString("channelKey"));
        assertEquals(meeting.tokens.get("1"), SpFile.getString("token"));
        assertEquals("qhls-video-app", SpFile.getString("appId"));

        AppDriver.click(live, "挂断");
        ShowDialog.window.findViewById(R.id.btn_dialog_exit_exit).performClick();
        assertTrue(live.isFinishing());
    }
}
