package com.dravevel.slm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravevel.AppDriver;
import com.dravevel.activity.MessageDetailActivity;
import com.dravevel.activity.SigninActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTest {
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
    public void homeShowsTheDaysFiguresAndOnlyTheRolesMenu() throws Exception {
        Activity main = AppDriver.login("wangfang", "654321");
        Store.Scenic scenic = backend.store().scenic("qhls01");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("签到"), 10000);
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.contains(String.valueOf(scenic.parkSpace.totalPark - scenic.parkSpace.usedParking)));
        assertTrue(texts.contains(String.valueOf(scenic.ticket.onNum + scenic.ticket.offNum)));
        for (String shown : new String[]{"视频监控", "投诉建议", "信息发布", "电子巡更", "签到", "网评管理"}) {
            assertTrue(shown, texts.contains(shown));
        }
        for (String hidden : new String[]{"视频会议", "应急报警", "越界告警", "数字景区"}) {
            assertFalse(hidden, texts.contains(hidden));
        }
    }

    @Test
    public void menuEntryOpensItsScreen() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("签到"), 10000);
        AppDriver.click(main, "签到");
        assertTrue(AppDriver.next(10000) instanceof SigninActivity);
    }

    @Test
    public void tappingATickerNoticeMarksItReadAndOpensIt() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        Store.Message notice = null;
        for (Store.Message m : backend.store().messages) {
            if ("1001".equals(m.personId) && "通知".equals(m.infoType) && !m.read) {
                notice = m;
            }
        }
        final String shown = notice.title + ":" + notice.content;
        AppDriver.waitFor(() -> AppDriver.texts(main).contains(shown), 10000);
        AppDriver.click(main, shown);
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof MessageDetailActivity);
        final Store.Message read = notice;
        assertTrue(AppDriver.waitFor(() -> read.read, 10000));
    }
}
