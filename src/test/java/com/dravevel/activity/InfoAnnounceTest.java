/*
 * Logs in as admin against a stub backend started before each test and stopped after it, then
 * opens the info-announcement screen. It publishes one message to two channels and checks three
 * things: both channel tiles and today's total go up by one, each chosen channel's list shows the
 * message, and the unchosen LED channel is unchanged. The tile counts are read through count,
 * which only sees tiles the grid has laid out; the 360×1200dp screen qualifier sets how much room
 * the grid has for them.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.Backend;

/** J9: channel totals, publishing to channels, a channel's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class InfoAnnounceTest {
    /**
     * Recreated for every test so each one starts from the stub's seeded data.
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

    /** The "N条" a channel tile shows, or null while the tile is not there. */
    static String count(Activity activity, String channel) {
        RecyclerView grid = activity.findViewById(R.id.menuRV);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (channel.equals(((TextView) tile.findViewById(R.id.menuNameTV)).getText().toString())) {
                return ((TextView) tile.findViewById(R.id.menuCountTV)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void messagePublishedToTwoChannelsRaisesBothTotalsAndShowsInTheirLists() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        // The result is not asserted here; the click that follows needs the tile to be present.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("信息发布"), 10000);
        AppDriver.click(main, "信息发布");
        final Activity info = AppDriver.next(10000);
        assertTrue(info instanceof InfoAnnounceActivity);
        // The seeded totals are 2 for APP and 官网 and 1 for LED屏; waiting for both avoids reading a
        // half-loaded grid.
        assertTrue(AppDriver.waitFor(() -> "2条".equals(count(info, "APP")) && "2条".equals(count(info, "官网")), 10000));
        assertEquals("1条", count(info, "LED屏"));
        TextView today = info.findViewById(R.id.todayCountTV);
        // Read only after the counts have loaded, so the later check sees exactly one more; for
        // example, 4 before means "5" expected.
        final int todayBefore = Integer.parseInt(today.getText().toString());

        AppDriver.click(info, "发布");
        final Activity form = AppDriver.next(10000);
        assertTrue(form instanceof NewInfoAnnounceActivity);
        // Fills the form only once the channel options and the message type have arrived,
        // otherwise the typed values could be applied before the form is ready.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(form).contains("官网")
                && ((TextView) form.findViewById(R.id.messageTypeTV)).length() > 0, 10000));
        ((EditText) form.findViewById(R.id.titleET)).setText("除夕夜景区开放");
        ((EditText) form.findViewById(R.id.contentET)).setText("除夕夜景区开放至 22:00，欢迎游客。");
        // Only APP and 官网 are selected; LED屏 is left out so its total must stay at 1.
        AppDriver.click(form, "APP");
        AppDriver.click(form, "官网");
        AppDriver.click(form, "发布");
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        // Robolectric does not deliver the finished form's result by itself, so the test hands it
        // over with the form's response code and no data, which makes the screen reload its
        // totals.
        shadowOf(info).receiveResult(new Intent(info, NewInfoAnnounceActivity.class),
                NewInfoAnnounceActivity.NEW_INFO_RESPONSE_CODE, null);

        // Each chosen channel goes from 2条 to 3条.
        assertTrue(AppDriver.waitFor(() -> "3条".equals(count(info, "APP")) && "3条".equals(count(info, "官网")), 10000));
        assertEquals("1条", count(info, "LED屏"));
        assertEquals(String.valueOf(todayBefore + 1), today.getText().toString());
        // Each click must start a fresh WebSiteActivity; next takes the newest started activity
        // for each channel in turn.
        for (String channel : new String[]{"APP", "官网"}) {
            AppDriver.click(info, channel);
            final Activity list = AppDriver.next(10000);
            assertTrue(list instanceof WebSiteActivity);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("除夕夜景区开放"), 10000));
        }
        AppDriver.click(info, "LED屏");
        final Activity led = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(led).contains("防火安全提示"), 10000));
        // The LED list still shows its seeded message but not the new one.
        assertTrue(!AppDriver.texts(led).contains("除夕夜景区开放"));
    }
}
