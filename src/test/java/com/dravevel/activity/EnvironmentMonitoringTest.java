/*
 * Checks station switching on the monitoring screen. Opened on a given weather station through
 * extras, it must show that station's readings. Picking the water type shows the first water
 * station; going back to weather and picking its second station must bring back the first
 * station's readings. The chart's hourly and daily series must match that station's stored trends.
 * The class also holds pick and find, which EnvironmentMissionTest reuses.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;
import stub.backend.Store;

/** J25: reached from the push route (PageUtils.MainToPage, processType hjjc_bj, staff type "0"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EnvironmentMonitoringTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Store.Station station(String name) {
        for (Store.Station s : backend.store().stations) if (s.name.equals(name)) return s;
        // Unlike the null-returning lookups elsewhere, a missing station fails at once with its
        // name in the error.
        throw new AssertionError(name);
    }

    /** Picks the entry at index in the option picker just opened, and confirms. */
    static void pick(int index) {
        // Assumes the latest dialog holds a NumberPicker. setValue moves the wheel with no
        // scrolling, and the dialog's confirm button then applies the choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        AppDriver.find(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(android.view.View v, Class<T> type) {
        // Depth-first search that checks the view itself before its children in child order. It
        // returns the first match, or null when no view in the tree is an instance of type.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void choosingAStationShowsItsReadingsAndTrend() throws Exception {
        AppDriver.login("wangfang", "654321");
        Store.Station east = station("东门气象站"), island = station("湖心岛气象站"), water = station("入湖口水质站");
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EnvironmentalMonitoringActivity.class)
                .putExtra("stationType", "0").putExtra("stationId", String.valueOf(island.id)));
        // The island station's anion reading appearing shows that the initial data has loaded.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains(island.values.get("anion")), 10000));
        assertTrue(AppDriver.texts(screen).contains("气象站"));
        assertTrue(AppDriver.texts(screen).contains(island.name));

        // Type water (picker index 1): its first station.
        AppDriver.click(screen, "气象站");
        pick(1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains(water.values.get("ph")), 10000));
        assertEquals(water.name, ((TextView) screen.findViewById(R.id.mWaterStationTv)).getText().toString());

        // Back to weather, then its second station.
        AppDriver.click(screen, "水质站");
        pick(0);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains(east.values.get("pm25")), 10000));
        // Tapping the shown station name opens the station picker, where index 1 is the second
        // weather station.
        AppDriver.click(screen, east.name);
        pick(1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains(island.values.get("anion")), 10000));
        LineChart chart = screen.findViewById(R.id.line_chart);
        // The hourly series must have as many points as the stored hour trend, with its first
        // value matching within 0.001.
        assertEquals(island.trends.get("hour").size(), chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(Float.parseFloat(island.trends.get("hour").get(0)),
                chart.getData().getDataSetByIndex(0).getValues().get(0).getY(), 0.001f);

        // The day tab shows the same station's daily trend.
        AppDriver.click(screen, "天");
        float firstDay = Float.parseFloat(island.trends.get("day").get(0));
        // The chart data is checked for null first because it may be cleared while the daily
        // series reloads.
        assertTrue(AppDriver.waitFor(() -> chart.getData() != null
                && chart.getData().getDataSetByIndex(0).getValues().get(0).getY() == firstDay, 10000));
        assertEquals(island.name, ((TextView) screen.findViewById(R.id.mWaterStationTv)).getText().toString());

        AppDriver.click(screen, "环保任务");
        // The task button leads on to the task list.
        assertTrue(AppDriver.next(10000) instanceof EnvironmentMissionActivity);
    }
}
