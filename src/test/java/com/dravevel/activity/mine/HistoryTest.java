/*
 * Checks the track history list of days with stored positions and the detail screen that replays
 * one person's day. The first test adds an uploaded position to the store, opens the list, taps
 * the first row and checks the time range, the replayed latitudes read from the detail's private
 * latLngs field, and that playback at doubled speed advances the progress bar. The second test
 * opens a day without positions directly and checks that the empty result is reported by toast and
 * play is refused.
 */
package com.dravevel.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

/** Track history (J17): a person's day from the list, replayed from the stored positions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HistoryTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        // Offset in days from now: 0 is today, -1 yesterday, formatted as the list rows show
        // dates.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @SuppressWarnings("unchecked")
    private static List<LatLng> track(Activity detail) throws Exception {
        // Reads the detail screen's private point list by reflection, so renaming that field
        // breaks this helper.
        Field f = HistoryDetailActivity.class.getDeclaredField("latLngs");
        f.setAccessible(true);
        return (List<LatLng>) f.get(detail);
    }

    @Test
    public void aDayFromTheListReplaysItsPositionsInTimeOrder() throws Exception {
        AppDriver.login("wangfang", "654321");
        // A position the phone uploaded (08:30) falls between the seeded fixes of 08:24 and 08:36.
        Store.Located uploaded = new Store.Located();
        uploaded.personId = "1001";
        uploaded.vcode = "qhls01";
        uploaded.latitude = "36.6190";
        uploaded.longitude = "101.7711";
        // Stored as epoch milliseconds, parsed in the default time zone from today's date at
        // 08:30.
        uploaded.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(day(0) + " 08:30:00").getTime();
        // Appended after the seeded fixes, so it sits last in the store's list but must be
        // replayed in time order.
        backend.store().locations.add(uploaded);

        Activity history = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        // The week's days with positions, newest first: today's rows come first, 张伟's before the others.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(history).contains(day(-1)), 10000));
        List<String> texts = AppDriver.texts(history);
        assertTrue(texts.contains(day(-3)));
        // indexOf finds the first row with that name, and the text after it is today's date, which
        // shows today's rows come first.
        assertEquals(day(0), texts.get(texts.indexOf("张伟") + 1));
        View row = AppDriver.find(history.findViewById(R.id.historyLV), "张伟");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof HistoryDetailActivity);
        assertEquals(1001, detail.getIntent().getIntExtra("id", 0));
        assertEquals("张伟", detail.getIntent().getStringExtra(Consts.HistoryDetailName));

        TextView interval = detail.findViewById(R.id.timeIntervalTV);
        // The interval spans the first fix, 08:00, to the last, 08:36.
        assertTrue(AppDriver.waitFor(() -> (day(0) + " 08:00:00 至 " + day(0) + " 08:36:00").equals(interval.getText().toString()), 10000));
        List<Double> latitudes = new ArrayList<>();
        for (LatLng p : track(detail)) latitudes.add(p.latitude);
        // 36.6190 is the uploaded fix: though added last, it is replayed between the fixes of
        // 08:24 and 08:36, so points are ordered by time, not by insertion.
        assertEquals(List.of(36.6150, 36.6168, 36.6183, 36.6190, 36.6194), latitudes);

        // Played at twice the speed, the progress moves on.
        detail.findViewById(R.id.playPauseIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing next once after play raises the speed to double.
        detail.findViewById(R.id.nextIV).performClick();
        assertEquals("2倍速度", ((TextView) detail.findViewById(R.id.speedTV)).getText().toString());
        ProgressBar progress = detail.findViewById(R.id.playPB);
        assertTrue(AppDriver.waitFor(() -> progress.getProgress() > 0, 5000));
    }

    @Test
    public void aDayWithNoPointsHasNothingToPlay() throws Exception {
        AppDriver.login("wangfang", "654321");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class);
        intent.putExtra(Consts.HistoryDetailName, "张伟");
        // Day -5 has no positions for person 1001.
        intent.putExtra("date", day(-5));
        intent.putExtra("id", 1001);
        Activity detail = AppDriver.start(intent);
        assertTrue(AppDriver.waitFor(() -> "查询轨迹数据为空".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(track(detail).isEmpty());
        // With an empty track, play shows the loading toast instead of starting playback.
        detail.findViewById(R.id.playPauseIV).performClick();
        assertEquals("加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
