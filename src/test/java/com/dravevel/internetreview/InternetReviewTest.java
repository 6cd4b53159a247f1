/*
 * End-to-end Robolectric tests of the 网评 (online review) workflow, run against the stub backend on
 * a tall screen. openList logs in and opens the list, then waits for a stage-count string. openRow
 * switches tab and opens a review's detail screen, and choose picks an item from an alert dialog.
 * The first test carries review 1 through three steps: assignment by admin, handling by wangfang
 * with a remark and an uploaded image, then approval by admin. The second sends review 4 back and
 * checks the return history screen. After each step the test checks Store fields and the counts
 * string.
 */
package com.dravevel.internetreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.entity.SignMember;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stub.backend.Backend;
import stub.backend.Store;

/** A tall screen, so that every row of the lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InternetReviewTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Store.Review review(String id) {
        // A linear search by commentId. It returns null when no review matches, so a caller
        // reading a field would then throw.
        for (Store.Review r : backend.store().reviews) if (r.commentId.equals(id)) return r;
        return null;
    }

    /** Logs in and opens 网评管理 from the home menu; waits until the stage counts show. */
    private static Activity openList(String account, String password, String countsShown) throws Exception {
        Activity main = AppDriver.login(account, password);
        // The result of waitFor is ignored here, and if the menu item never appears, the click
        // that follows is what fails.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("网评管理"), 10000);
        AppDriver.click(main, "网评管理");
        Activity list = AppDriver.next(10000);
        assertTrue(list instanceof InternetReviewListActivity);
        // The counts are matched against the text list's toString, whose entries are joined by ",
        // ". For example, "2, 待确认, 1, 执行中" needs the count and stage label as adjacent entries in
        // that order. On failure, the whole text dump becomes the assertion message.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.waitFor(() -> AppDriver.texts(list).toString().contains(countsShown), 10000));
        return list;
    }

    /** Opens the row showing the review's text in the stage tab. */
    private static Activity openRow(Activity list, String tab, String comment) throws Exception {
        AppDriver.click(list, tab);
        // Rows load asynchronously, so the test waits for the review text in the tab before
        // clicking it.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(comment), 10000));
        AppDriver.click(list, comment);
        Activity detail = AppDriver.next(10000);
        // The detail screen also loads its data, so the test waits for the same text there.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains(comment), 10000));
        return detail;
    }

    /** Picks the labelled choice in the dialog the view opens. */
    private static void choose(Activity activity, int viewId, String choice) {
        activity.findViewById(viewId).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // If choice is not among the dialog's items, indexOf gives -1.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(choice));
        // Idling the main looper runs whatever the dialog click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewIsAssignedHandledWithAnImageAndApproved() throws Exception {
        String text = review("1").comment;
        // These are the starting counts: 2 待确认, 1 执行中, 1 待审批 and 2 已结束.
        Activity list = openList("admin", "123456", "2, 待确认, 1, 执行中, 1, 待审批, 2, 已结束");
        Activity confirm = openRow(list, "待确认", text);
        assertTrue(confirm instanceof InternetDetailDqrActivity);

        // The member picker (mPageType 1) answers with the member chosen.
        confirm.findViewById(R.id.tv_people_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is never run. Its request is read from the started-for-result queue so that
        // its intent can be answered below.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(ChooseSignInMemberNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("mPageType", 0));
        // This stands for the member the picker would return, and its id 1002 is what the Store
        // later records as processPersonId.
        SignMember wang = new SignMember();
        wang.setId(1002);
        wang.setName("王芳");
        wang.setDepartment("游客服务中心");
        shadowOf(confirm).receiveResult(pick.intent, 1, new Intent()
                .putParcelableArrayListExtra("signMembers", new ArrayList<>(Arrays.asList(wang))));
        // The picker is done with; the app's queue of started screens drops it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) confirm.findViewById(R.id.et_content)).setText("请联系游客致歉");
        AppDriver.click(confirm, "提交");
        // The screen finishes once the submit completes.
        assertTrue(AppDriver.waitFor(confirm::isFinishing, 10000));
        assertEquals("1002", review("1").processPersonId);
        // After assignment, 待确认 drops from 2 to 1 and 执行中 rises from 1 to 2.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).toString().contains("1, 待确认, 2, 执行中"), 10000));

        // wangfang's list shows only her counts, which have no 待确认 entry.
        Activity mine = openList("wangfang", "654321", "1, 执行中, 1, 待审批, 1, 已结束");
        Activity handle = openRow(mine, "执行中", text);
        assertTrue(handle instanceof InternetDetailingActivity);
        // The instruction typed by admin before submitting shows on the handler's screen.
        assertTrue(AppDriver.texts(handle).contains("请联系游客致歉"));
        choose(handle, R.id.tv_handle_result, "已处理");
        // Child 0 of this view is the remark field, and child 1 is the image grid.
        ViewGroup remarks = handle.findViewById(R.id.remaks_imgselectedview);
        ((EditText) remarks.getChildAt(0)).setText("已电话致歉并增开售票窗口");
        ViewGroup grid = (ViewGroup) remarks.getChildAt(1);
        // The grid's last child is the one that starts the gallery for a result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The file gives the upload real bytes to send.
        File photo = File.createTempFile("window", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The gallery's result as the screen reads it (Matisse.obtainPathResult).
        shadowOf(handle).receiveResult(shadowOf(handle).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Arrays.asList(photo.getPath()))));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.click(handle, "上报");
        assertTrue(AppDriver.waitFor(handle::isFinishing, 10000));
        assertEquals("wpgldsp", review("1").stage);
        String url = review("1").processImgUrl;
        // The part of the URL after "/uploadfile/", which is 12 characters long and hence the +12,
        // must be a key in the backend's files map. That proves the image was uploaded. If the
        // marker were absent, indexOf would give -1, the key would be wrong and the assertion
        // would fail, showing the URL.
        assertTrue(url, backend.store().files.containsKey(url.substring(url.indexOf("/uploadfile/") + 12)));
        // For wangfang, 执行中 goes from 1 to 0 and 待审批 goes from 1 to 2.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(mine).toString().contains("0, 执行中, 2, 待审批"), 10000));

        // admin now sees 2 待审批, one more than at the start.
        Activity admin = openList("admin", "123456", "1, 待确认, 1, 执行中, 2, 待审批, 2, 已结束");
        Activity approve = openRow(admin, "待审批", text);
        assertTrue(approve instanceof InternetDetailHaveActivity);
        assertTrue(AppDriver.texts(approve).contains("已电话致歉并增开售票窗口"));
        choose(approve, R.id.tv_handle_type, "同意");
        AppDriver.click(approve, "提交");
        assertTrue(AppDriver.waitFor(approve::isFinishing, 10000));
        // Approval moves the review from 待审批 (2 to 1) to 已结束 (2 to 3).
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(admin).toString().contains("1, 执行中, 1, 待审批, 3, 已结束"), 10000));
        Activity ended = openRow(admin, "已结束", text);
        assertTrue(ended instanceof InternetDetailCloseActivity);
        // The closed screen shows the decision 同意 that was picked during approval.
        assertTrue(AppDriver.texts(ended).contains("同意"));
    }

    @Test
    public void sendingBackAddsToTheReturnHistory() throws Exception {
        Store.Review handled = review("4");
        // The handler's explanation is read up front because the return history is expected to
        // list it.
        String explain = handled.processExplain;
        // Only "1, 待审批" is required here, since just review 4's stage is in question.
        Activity admin = openList("admin", "123456", "1, 待审批");
        Activity approve = openRow(admin, "待审批", handled.comment);
        // Before any send-back there are no returns, so the link to the history is not shown.
        assertFalse(AppDriver.texts(approve).contains("查看退回记录"));
        choose(approve, R.id.tv_handle_type, "退回");
        ((EditText) approve.findViewById(R.id.et_content)).setText("请补充与讲解员沟通的记录");
        AppDriver.click(approve, "提交");
        assertTrue(AppDriver.waitFor(approve::isFinishing, 10000));
        // The backend records the send-back as one entry in the review's returns.
        assertEquals(1, handled.returns.size());

        // After the send-back, the review moves back to wangfang's 执行中 tab.
        Activity mine = openList("wangfang", "654321", "1, 执行中, 0, 待审批");
        Activity redo = openRow(mine, "执行中", handled.comment);
        // The reason typed at send-back shows on the handler's screen.
        assertTrue(AppDriver.texts(redo).contains("请补充与讲解员沟通的记录"));
        AppDriver.click(redo, "查看退回记录");
        Activity history = AppDriver.next(10000);
        assertTrue(history instanceof InternetDetailBackActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(history).contains(explain), 10000));
        assertTrue(AppDriver.texts(history).contains("请补充与讲解员沟通的记录"));
        assertTrue(AppDriver.texts(history).contains("退回"));
        // The history shows the returning user's department and role joined by three spaces.
        assertTrue(AppDriver.texts(history).contains("游客服务中心   讲解员"));
    }
}
