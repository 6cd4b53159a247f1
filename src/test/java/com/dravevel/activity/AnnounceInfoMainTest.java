/*
 * Tests the publish-and-review flow of AnnounceInfoMainActivity against the backend's publish
 * store. Each test logs in as admin, starts the screen directly, switches bottom tabs (edit or
 * check) and list tabs, and opens rows into the detail screen. It checks both the rows shown and
 * the status the backend records. The helpers chain AppDriver calls and run the main looper after
 * each step, so lists and saves finish before the next check.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.fragment.AnnounceEditFragment;
import com.dravevel.fragment.AnnounceStatisticsFragment;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.Backend;
import stub.backend.Store;

/**
 * J10: publishing with review. The main home (SlmFirstPageFragment) has no dispatch for the menu
 * code newxxfb; the screen is started as that dispatch would start it, with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnounceInfoMainTest {
    /**
     * Started before each test and stopped after it.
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

    /**
     * Finds the stored publish by exact title and returns null when none matches, so a status
     * check on a missing title throws NullPointerException.
     */
    private Store.Publish publish(String title) {
        for (Store.Publish p : backend.store().publishes) {
            if (title.equals(p.title)) {
                return p;
            }
        }
        return null;
    }

    /** Clicks the list tab and waits until its rows show the one title and not the other (null: none). */
    private static void tab(Activity screen, String tab, String shown, String hidden) throws Exception {
        AppDriver.click(screen, tab);
        // The hidden title must also be absent, so the wait ends only after the list has reloaded
        // and not on rows left over from the previous tab. With hidden null, contains(null) is
        // false, so only the shown title is checked.
        assertTrue(tab + " " + shown, AppDriver.waitFor(() -> AppDriver.texts(screen).contains(shown)
                && !AppDriver.texts(screen).contains(hidden), 10000));
    }

    /** Clicks a tab of the bottom bar; its fragment is shown once the main looper has run. */
    private static void bottomTab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The main looper is idled so that the work queued by the click is done before the caller
        // searches the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the list row showing the title: the detail screen. */
    private static Activity open(Activity screen, String title) throws Exception {
        AppDriver.click(screen, title);
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof NewAnnounceInfodetailsActivity);
        return detail;
    }

    private static void confirm(Activity detail, String button) throws Exception {
        AppDriver.click(detail, button);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitFor(detail::isFinishing, 10000));
    }

    private static Activity start() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AnnounceInfoMainActivity.class));
    }

    /** As admin, the screen on its edit tab once the channels (menus) have loaded. */
    private static Activity editTab() throws Exception {
        AppDriver.login("admin", "123456");
        final Activity screen = start();
        // The channels count as loaded once the static menus list of AnnounceStatisticsFragment is
        // non-empty; the edit tab is clicked only after that.
        assertTrue(AppDriver.waitFor(() -> AnnounceStatisticsFragment.menus != null && !AnnounceStatisticsFragment.menus.isEmpty(), 10000));
        bottomTab(screen, R.id.tv_edit);
        return screen;
    }

    @Test
    public void draftSavedThenSubmittedMovesToPendingAndAPassMovesItToPassed() throws Exception {
        final Activity screen = editTab();
        // The new-publish form is opened from the edit fragment's header button, found among the
        // attached fragments rather than by its text.
        for (android.support.v4.app.Fragment f : ((AnnounceInfoMainActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof AnnounceEditFragment) {
                f.getView().findViewById(R.id.headerRightTV).performClick();
            }
        }
        final Activity form = AppDriver.next(10000);
        assertTrue(form instanceof NewInfoAnnounceActivity);
        // The channel option must be on screen before the form is filled, which shows the channels
        // have arrived.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(form).contains("微官网"), 10000));
        ((EditText) form.findViewById(R.id.titleET)).setText("观景台维护公告");
        ((EditText) form.findViewById(R.id.contentET)).setText("观景台本周维护，暂停开放。");
        AppDriver.click(form, "微官网");
        AppDriver.click(form, "暂存");
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        // Saving as a draft leaves status 3 in the store; submitting later moves it to 4 and a
        // pass moves it to 1.
        assertEquals(3, publish("观景台维护公告").status);

        tab(screen, "草稿", "观景台维护公告", null);
        Activity draft = open(screen, "观景台维护公告");
        AppDriver.click(draft, "提交");
        assertTrue(AppDriver.waitFor(draft::isFinishing, 10000));
        assertEquals(4, publish("观景台维护公告").status);
        // The title must be missing from the passed and draft lists while a known row shows in
        // each, and then present in the pending list.
        tab(screen, "审核通过", "周例会通知", "观景台维护公告");
        tab(screen, "草稿", "元旦游园活动预告", "观景台维护公告");
        tab(screen, "待审核", "观景台维护公告", null);

        bottomTab(screen, R.id.tv_check);
        // The check tab's lists must show the same pending row before it is passed.
        tab(screen, "审核通过", "周例会通知", "观景台维护公告");
        tab(screen, "待审核", "观景台维护公告", null);
        confirm(open(screen, "观景台维护公告"), "通过");
        assertEquals(1, publish("观景台维护公告").status);
        tab(screen, "审核通过", "观景台维护公告", null);
    }

    @Test
    public void editedDraftKeepsItsChannelsAndSubmittingKeepsItsNoticeFlag() throws Exception {
        final Activity screen = editTab();
        tab(screen, "草稿", "元旦游园活动预告", null);
        Store.Publish draft = publish("元旦游园活动预告");
        // The seeded draft has two channels, and saving it unchanged from the edit form must keep
        // the same value.
        assertEquals("app,wgw", draft.ditchType);
        AppDriver.click(open(screen, "元旦游园活动预告"), "编辑");
        final Activity form = AppDriver.next(10000);
        assertTrue(form instanceof NewInfoAnnounceActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(form).contains("微官网"), 10000));
        AppDriver.click(form, "暂存");
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        assertEquals("app,wgw", draft.ditchType);

        tab(screen, "草稿", "元旦游园活动预告", null);
        Activity detail = open(screen, "元旦游园活动预告");
        AppDriver.click(detail, "提交");
        assertTrue(AppDriver.waitFor(detail::isFinishing, 10000));
        assertEquals(4, draft.status);
        // Submitting keeps the draft's notice flag "1" as well as moving it to status 4.
        assertEquals("1", draft.notice);
    }

    @Test
    public void auditRejectMovesThePendingMessageToRejectedAndDeliversNothing() throws Exception {
        AppDriver.login("admin", "123456");
        final Activity screen = start();
        // The message count is taken before the review, because a rejection must add no message to
        // the store.
        final int messages = backend.store().messages.size();
        bottomTab(screen, R.id.tv_check);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(screen).contains("游客中心服务时间"), 10000));
        confirm(open(screen, "游客中心服务时间"), "不通过");
        assertEquals(2, publish("游客中心服务时间").status);
        tab(screen, "审核不通过", "游客中心服务时间", null);
        // After the rejection, the pending list shows its empty-state text and no longer the
        // title.
        tab(screen, "待审核", "暂无数据", "游客中心服务时间");
        assertEquals(messages, backend.store().messages.size());
    }
}
