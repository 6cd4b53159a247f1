/*
 * Robolectric tests of the home screen that the app shows after login, checked against records in
 * the backend's store. Each test gets its own backend, started in setUp and stopped in tearDown,
 * and the static pushed-message list is emptied first. The tests log in through AppDriver, poll
 * with a 10-second limit until expected texts appear, and then compare what is on screen with
 * figures worked out from the store. They cover which figures and menu entries each role sees, the
 * page fragments left after the shell is recreated, and the ticker of unread notices after one of
 * them is read.
 */
package com.dravevel.slm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravevel.AppDriver;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.MessageDetailActivity;
import com.dravevel.activity.SigninActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTest {
    /**
     * Replaced before every test, so no test sees another test's backend.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Backend.start() loads a fresh seed store, so records that a test adds or marks as read
        // are gone by the next test.
        backend = Backend.start();
        // A new process starts with no pushed messages; earlier tests in this sandbox left theirs.
        SmartApplication.mMsgList.clear();
    }

    @After
    public void tearDown() {
        // Besides stopping the server, this puts the JVM's HTTP proxy properties back the way they
        // were before start().
        backend.stop();
    }

    @Test
    public void homeShowsTheDaysFiguresAndOnlyTheRolesMenu() throws Exception {
        // This account's role is expected to see the day's figures, while the account in the next
        // test is not.
        Activity main = AppDriver.login("wangfang", "654321");
        Store.Scenic scenic = backend.store().scenic("qhls01");
        // The sign-in entry appearing is taken as the sign that the menu has loaded. The result is
        // not asserted, so a timeout only shows up through the assertions below.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("签到"), 10000);
        List<String> texts = AppDriver.texts(main);
        // Free parking is derived as total minus used. For example, totalPark 500 and usedParking
        // 120 must show the text "380".
        assertTrue(texts.contains(String.valueOf(scenic.parkSpace.totalPark - scenic.parkSpace.usedParking)));
        // The visitor figure is the sum of the two ticket counts. For example, onNum 30 and offNum
        // 12 must show "42".
        assertTrue(texts.contains(String.valueOf(scenic.ticket.onNum + scenic.ticket.offNum)));
        for (String shown : new String[]{"视频监控", "投诉建议", "信息发布", "电子巡更", "签到", "网评管理"}) {
            // The entry is passed as the assertion message, so a failure names the missing entry.
            assertTrue(shown, texts.contains(shown));
        }
        for (String hidden : new String[]{"视频会议", "应急报警", "越界告警", "数字景区"}) {
            // These entries belong to other roles and must not be in the view tree at all.
            assertFalse(hidden, texts.contains(hidden));
        }
    }

    @Test
    public void menuEntryOpensItsScreenAndOtherRolesSeeNoFigures() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("签到"), 10000);
        Store.Scenic scenic = backend.store().scenic("qhls01");
        // Waits until tv_1 has text, so the figures would already be filled in by now if this role
        // were shown them.
        assertTrue(AppDriver.waitFor(() -> ((TextView) main.findViewById(R.id.tv_1)).getText().length() > 0, 10000));
        // The check uses totalPark itself rather than the free-space figure, together with the
        // ticket sum.
        for (int figure : new int[]{scenic.parkSpace.totalPark, scenic.ticket.onNum + scenic.ticket.offNum}) {
            assertFalse(AppDriver.texts(main).contains(String.valueOf(figure)));
        }
        AppDriver.click(main, "签到");
        // The sign-in entry must open SigninActivity within 10 seconds.
        assertTrue(AppDriver.next(10000) instanceof SigninActivity);
    }

    @Test
    public void aRecreatedShellKeepsOnePagePerTab() throws Exception {
        AppDriver.login("wangfang", "654321");
        // A second shell is built and driven through setup after login, so that it can be
        // recreated on its own.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        // A rotation: the pages come back from the saved state.
        shell.recreate();
        // Runs the fragment transactions and other posted work that recreation queued on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        int added = 0, shown = 0;
        // Only fragments that sit in main_container are counted. Other fragments managed by the
        // shell are ignored.
        for (Fragment page : shell.get().getSupportFragmentManager().getFragments()) {
            if (page.getId() == R.id.main_container) {
                added++;
                if (page.isVisible()) shown++;
            }
        }
        // Exactly two pages, so recreating the shell must not add new pages beside the restored
        // ones, and only one of them is visible.
        assertEquals(2, added);
        assertEquals(1, shown);
    }

    /**
     * Returns the text of each ticker child in child order. Every child must be a TextView, or the
     * cast throws.
     */
    private static List<String> ticker(Activity main) {
        ViewGroup flipper = main.findViewById(R.id.noticeVF);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) out.add(((TextView) flipper.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void tappingATickerNoticeOpensItAndTheOtherStaysAfterReturning() throws Exception {
        Store.Message notice = null;
        for (Store.Message m : backend.store().messages) {
            if ("1001".equals(m.personId) && "通知".equals(m.infoType) && !m.read) {
                notice = m;
            }
        }
        // A second unread notice for the same person, so the ticker has two entries and one of
        // them must survive the read.
        Store.Message other = new Store.Message();
        other.id = 1000;
        other.personId = "1001";
        other.infoType = "通知";
        other.title = "东门临时封闭";
        other.content = "东门入口今日维修";
        other.publishTime = "2026-12-17 08:00:00";
        backend.store().messages.add(other);
        Activity main = AppDriver.login("admin", "123456");
        // The ticker shows each notice as its title and content joined by a colon.
        final String shown = notice.title + ":" + notice.content;
        final String otherShown = other.title + ":" + other.content;
        assertTrue(AppDriver.waitFor(() -> ticker(main).contains(shown) && ticker(main).contains(otherShown), 10000));
        ((ViewFlipper) main.findViewById(R.id.noticeVF)).setDisplayedChild(ticker(main).indexOf(shown));
        // The line above brings the chosen notice's child to the front, so the click lands on a
        // displayed view.
        AppDriver.click(main, shown);
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof MessageDetailActivity);
        assertTrue(AppDriver.texts(detail).contains(notice.content));
        // notice is reassigned in the loop, so it is not effectively final. The lambda needs this
        // final copy.
        final Store.Message read = notice;
        // The store record turning read shows that opening the detail screen reported the read
        // back to the server.
        assertTrue(AppDriver.waitFor(() -> read.read, 10000));

        // Back on the home page: the other notice is still unread, its title shown once.
        detail.finish();
        // Pausing and then resuming the home screen by hand drives its resume path, which is where
        // the ticker is expected to reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry, the unread one. The read notice is gone and the other notice is not
        // repeated.
        assertEquals(Collections.singletonList(otherShown), ticker(main));
    }
}
