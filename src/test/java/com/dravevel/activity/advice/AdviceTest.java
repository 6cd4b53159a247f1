/*
 * Tests the complaint screens against the complaint records held by the backend store. The
 * overview test compares the day, month and year counts shown with counts taken from the store by
 * createTime prefix, then checks today's list. The other tests open the list or query screen
 * directly after login. They handle complaint 1 and read its record back, filter the list by
 * handling state through a popup, and check that blank handling text is refused.
 */
package com.dravevel.activity.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AdviceTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private long created(String prefix) {
        // Counts by string prefix on createTime. A yyyy-MM-dd prefix selects one day, its first 7
        // characters a month and its first 4 characters a year.
        return backend.store().complaints.stream().filter(c -> c.createTime.startsWith(prefix)).count();
    }

    @Test
    public void overviewCountsTheStoredComplaintsAndListsTodays() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("投诉建议"), 10000);
        AppDriver.click(main, "投诉建议");
        Activity overview = AppDriver.next(10000);
        assertTrue(overview instanceof AdviceQhActivity);
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        final TextView day = (TextView) overview.findViewById(R.id.tv_day);
        final TextView month = (TextView) overview.findViewById(R.id.tv_mouth);
        final TextView year = (TextView) overview.findViewById(R.id.tv_year);
        // The three counts fill in independently, so all three are polled together until each
        // equals the store's count for its prefix.
        assertTrue(AppDriver.waitFor(() -> String.valueOf(created(today)).equals(day.getText().toString())
                && String.valueOf(created(today.substring(0, 7))).equals(month.getText().toString())
                && String.valueOf(created(today.substring(0, 4))).equals(year.getText().toString()), 10000));

        AppDriver.click(overview, "今日");
        Activity todays = AppDriver.next(10000);
        for (Store.Complaint c : backend.store().complaints) {
            if (c.createTime.startsWith(today)) {
                // Each complaint created today must be listed. Complaints from other days are not
                // checked.
                assertTrue(AppDriver.waitFor(() -> AppDriver.texts(todays).contains(c.content), 10000));
            }
        }
    }

    @Test
    public void handlingAnUnhandledComplaintMarksItHandled() throws Exception {
        // The test holds the store's record itself, so the changes made by the app's handling
        // request are read straight from its fields.
        Store.Complaint c = backend.store().complaint(1);
        AppDriver.login("admin", "123456");
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AdviceListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(c.content), 10000));
        AppDriver.click(list, c.content);
        Activity query = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(query).contains("未处理"), 10000));
        ((EditText) query.findViewById(R.id.y_advice_et_content)).setText("已增开售票窗口。");
        AppDriver.click(query, "确定");
        // Handling sets isHandle to 1 and records the entered text and the logged-in user's id,
        // 1001.
        assertTrue(AppDriver.waitFor(() -> c.isHandle == 1, 10000));
        assertEquals("已增开售票窗口。", c.handleContent);
        assertEquals("1001", c.handlePersonnel);
    }

    @Test
    public void listShowsOnlyTheHandlingStateChosen() throws Exception {
        Store.Complaint c = backend.store().complaint(1);
        AppDriver.login("admin", "123456");
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AdviceListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(c.content), 10000));
        // The filter opens a popup. Picking the handled state and confirming reloads the list,
        // which makes unhandled complaint 1 disappear.
        list.findViewById(R.id.advice_filter_none).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.find(popup, "已处理").performClick();
        popup.findViewById(R.id.pop_anbao_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(list).contains(c.content), 10000));
        // Only handled complaints created this month must appear, so the check is limited to that
        // set.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (Store.Complaint other : backend.store().complaints) {
            if (other.createTime.startsWith(month) && other.isHandle == 1) {
                assertTrue(AppDriver.texts(list).contains(other.content));
            }
        }
    }

    @Test
    public void anEmptyHandlingTextIsRefused() throws Exception {
        Store.Complaint c = backend.store().complaint(1);
        AppDriver.login("admin", "123456");
        // The key is spelled adaviceId, as the query screen reads it.
        Activity query = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AdviceQueryActivity.class)
                .putExtra("adaviceId", c.id));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(query).contains("未处理"), 10000));
        ((EditText) query.findViewById(R.id.y_advice_et_content)).setText("   ");
        AppDriver.click(query, "确定");
        assertEquals("请输入处理内容!", ShadowToast.getTextOfLatestToast());
        // isHandle stays 0, so the refusal left the stored record untouched.
        assertEquals(0, c.isHandle);
    }
}
