/*
 * Exercises the environmental task workflow with two logins against one backend. The environmental
 * staff user drafts, assigns, saves, reviews and urges tasks, and the handler reports on tasks in
 * processing. Tasks are opened by starting the list, switching to a status tab and tapping the
 * task name. Screens that were started for a result get that result fed back by hand. After each
 * action the assertions read the stored task directly, checking its status (0 draft, 1 processing,
 * 2 review, 3 done), its deal status, reported text and images, and the messages sent.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.ImageSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.backend.Backend;
import stub.backend.Store;

/**
 * J26: the task list is reached from the push route (PageUtils.MainToPage, hjjc_bj for staff type
 * "1") and from J25's button; a task moves draft → processing → review → done or back.
 * wangfang is environmental staff (type "0"), admin (张伟) a handler (type "1").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EnvironmentMissionTest {
    /**
     * Started before and stopped after every test, so task edits in one test never leak into the
     * next.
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
     * Returns the first stored task with exactly this name, or null when none has it.
     */
    private Store.EnvTask task(String name) {
        for (Store.EnvTask t : backend.store().envTasks) if (t.taskName.equals(name)) return t;
        return null;
    }

    /**
     * Each call starts a new list screen rather than reusing an earlier one.
     */
    private static Activity missions() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), EnvironmentMissionActivity.class));
    }

    /** Opens the task from its tab of the list. */
    private static Activity open(String tab, String taskName) throws Exception {
        // Waits for the tab label and then for the task name before each click, because both
        // appear only after loading. The screen returned is whatever the task tap starts; callers
        // check its class to see which detail screen that status leads to.
        Activity list = missions();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(tab), 10000));
        AppDriver.click(list, tab);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(taskName), 10000));
        AppDriver.click(list, taskName);
        return AppDriver.next(10000);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work queued by the click, such as a dialog or a started
        // activity, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands what the screen started for a result the result that screen finished with. */
    private static void returnResult(Activity caller, Activity started) {
        // Takes caller's earliest start-for-result not yet read and delivers the started screen's
        // own result code and intent to it. The started screen must therefore have set its result
        // before this call.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appointedTaskAppearsInTheHandlersProcessingList() throws Exception {
        AppDriver.login("wangfang", "654321");
        Activity list = missions();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("湖岸垃圾清理"), 10000));
        AppDriver.click(list, "新建任务");
        Activity draft = AppDriver.next(10000);
        assertTrue(draft instanceof DetailDraftActivity);
        ((EditText) draft.findViewById(R.id.et_name)).setText("步道落叶清扫");
        ((EditText) draft.findViewById(R.id.et_detail)).setText("清扫环湖步道落叶");
        tap(draft, R.id.tv_responsible);
        Activity picker = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(picker).contains("张伟"), 10000));
        AppDriver.click(picker, "张伟");
        returnResult(draft, picker);
        assertTrue(AppDriver.texts(draft).contains("张伟"));
        // Assigning to the handler must move the task to status 1, with patrolPersonId set to
        // 1001, the handler picked above.
        AppDriver.click(draft, "指派");
        assertTrue(AppDriver.waitFor(draft::isFinishing, 10000));
        Store.EnvTask t = task("步道落叶清扫");
        assertEquals(1, t.status);
        assertEquals("1001", t.patrolPersonId);

        AppDriver.login("admin", "123456");
        Activity processing = open("处理中", "步道落叶清扫");
        assertTrue(processing instanceof DetailProcessingActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(processing).contains("清扫环湖步道落叶"), 10000));
        assertTrue(AppDriver.texts(processing).contains("指派时间"));
    }

    @Test
    public void tabsCountTheTasksAndTheFilterKeepsOneDealStatus() throws Exception {
        AppDriver.login("admin", "123456");
        Activity list = missions();
        // The handler's default tab shows the empty-state text, which marks the first load as
        // finished.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("暂无数据"), 10000));
        AppDriver.click(list, "处理中");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("北岸污水排查"), 10000));
        assertTrue(AppDriver.texts(list).contains("入湖口水质异常排查"));
        // In the screen's text list each tab's count comes just before its name, so index minus
        // one reads the processing count of 2.
        int tab = AppDriver.texts(list).indexOf("处理中");
        // The tab shows its count above its name.
        assertEquals("2", AppDriver.texts(list).get(tab - 1));
        tap(list, R.id.cl_select);
        // The filter options open in a popup window, found through the application shadow's latest
        // popup.
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View returned = AppDriver.find(options, "已退回");
        ((View) returned.getParent()).performClick();
        // With the returned-only filter, the other processing task disappears, the returned one
        // stays, and the selector shows the chosen option.
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(list).contains("入湖口水质异常排查"), 10000));
        assertTrue(AppDriver.texts(list).contains("北岸污水排查"));
        assertEquals("已退回", ((android.widget.TextView) list.findViewById(R.id.tv_select)).getText().toString());
    }

    @Test
    public void editedDraftIsSavedAsADraft() throws Exception {
        AppDriver.login("wangfang", "654321");
        Activity draft = open("草稿箱", "湖岸垃圾清理");
        assertTrue(draft instanceof DetailDraftActivity);
        EditText detail = draft.findViewById(R.id.et_detail);
        assertTrue(AppDriver.waitFor(() -> detail.getText().toString().equals("清理北岸步道两侧的塑料垃圾"), 10000));
        detail.setText("清理北岸和东岸步道的塑料垃圾");
        AppDriver.click(draft, "保存草稿");
        assertTrue(AppDriver.waitFor(draft::isFinishing, 10000));
        Store.EnvTask t = task("湖岸垃圾清理");
        assertEquals("清理北岸和东岸步道的塑料垃圾", t.taskDetail);
        assertEquals(0, t.status);
        // Saving edits the existing draft in place: status stays 0 and the task count stays 5.
        assertEquals(5, backend.store().envTasks.size());
    }

    @Test
    public void reportWithAnImageGoesToReview() throws Exception {
        AppDriver.login("admin", "123456");
        Activity processing = open("处理中", "入湖口水质异常排查");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(processing).contains("入湖口浊度升高，排查上游排放"), 10000));
        tap(processing, R.id.tv_result);
        // Confirms the first entry of the result picker that the tap just opened.
        EnvironmentMonitoringTest.pick(0);
        ImageSelectionView remark = processing.findViewById(R.id.remaks_imgselectedview);
        ((EditText) EnvironmentMonitoringTest.find(remark, EditText.class)).setText("上游排污口已封堵");
        // The add tile opens the picker; it comes back with a photo.
        GridLayout grid = EnvironmentMonitoringTest.find(remark, GridLayout.class);
        // The add tile is the grid's last child; tapping it starts the image picker for a result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        File photo = File.createTempFile("outlet", ".png");
        // Only the PNG signature bytes are written; the test checks that the upload is stored, not
        // that the image decodes.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        ShadowActivity.IntentForResult request = shadowOf(processing).getNextStartedActivityForResult();
        shadowOf(processing).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths).putStringArrayListExtra("extra_result_selection_path", paths));
        AppDriver.click(processing, "提交");
        assertTrue(AppDriver.waitFor(processing::isFinishing, 10000));

        Store.EnvTask t = task("入湖口水质异常排查");
        assertEquals(2, t.status);
        assertEquals("上游排污口已封堵", t.reportedDetail);
        assertEquals(1, t.images.size());
        // 12 is the length of "/uploadfile/", so the substring is the key under which the upload
        // must be stored.
        assertNotNull(backend.store().files.get(t.images.get(0).substring(t.images.get(0).indexOf("/uploadfile/") + 12)));

        AppDriver.login("wangfang", "654321");
        Activity review = open("审核中", "入湖口水质异常排查");
        assertTrue(review instanceof DetailReviewActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(review).contains("上游排污口已封堵"), 10000));
    }

    /** The review screen as PageUtils.startPage opens it for a task under review. */
    private static Activity review(Store.EnvTask t) throws Exception {
        // Starts the review screen straight from a task id instead of through the list. It waits
        // for the reported text to appear so the form is loaded before a test acts on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailReviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("taskId", t.taskId);
        Activity review = AppDriver.start(intent);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(review).contains(t.reportedDetail), 10000));
        return review;
    }

    @Test
    public void returnedTaskGoesBackWithARedoLogLine() throws Exception {
        Store.EnvTask t = task("东门扬尘治理");
        AppDriver.login("wangfang", "654321");
        Activity review = review(t);
        tap(review, R.id.tv_approval_result);
        // The second option returns the task: status goes back to 1 and deal status becomes 2.
        EnvironmentMonitoringTest.pick(1);
        ((EditText) review.findViewById(R.id.et_content)).setText("西侧仍有扬尘");
        AppDriver.click(review, "确定");
        assertTrue(AppDriver.waitFor(review::isFinishing, 10000));
        assertEquals(1, t.status);
        assertEquals(2, t.dealStatus);

        AppDriver.login("admin", "123456");
        Activity processing = open("处理中", "东门扬尘治理");
        // The returned task's detail shows a return time. Its redo log holds the new reason next
        // to the earlier seeded line.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(processing).contains("退回时间"), 10000));
        AppDriver.click(processing, "查看返工记录");
        Activity redo = AppDriver.next(10000);
        assertTrue(redo instanceof RedoListActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(redo).contains("西侧仍有扬尘"), 10000));
        assertTrue(AppDriver.texts(redo).contains("已安排每日洒水三次"));
    }

    @Test
    public void approvedTaskIsDone() throws Exception {
        Store.EnvTask t = task("东门扬尘治理");
        AppDriver.login("wangfang", "654321");
        Activity review = review(t);
        tap(review, R.id.tv_approval_result);
        // The first option approves, which leads to status 3 and the finished-task screen.
        EnvironmentMonitoringTest.pick(0);
        AppDriver.click(review, "确定");
        assertTrue(AppDriver.waitFor(review::isFinishing, 10000));

        Activity over = open("已完成", "东门扬尘治理");
        assertTrue(over instanceof DetailOverActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(over).contains("同意"), 10000));
        assertEquals(3, t.status);
    }

    @Test
    public void reviewWithNoResultChosenShowsThePrompt() throws Exception {
        Store.EnvTask t = task("东门扬尘治理");
        AppDriver.login("wangfang", "654321");
        Activity review = review(t);
        // The request count is taken before the click; an unchanged count after it shows the
        // missing result was caught with no backend call at all.
        int requests = backend.requestCount();
        AppDriver.click(review, "确定");
        assertEquals("请选择审批结果", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        assertEquals(requests, backend.requestCount());
        assertEquals(2, t.status);
    }

    @Test
    public void urgingSendsTheHandlerAMessage() throws Exception {
        AppDriver.login("wangfang", "654321");
        Activity urge = open("处理中", "入湖口水质异常排查");
        // For the staff user a processing task opens this urging screen instead of the handler's
        // processing screen.
        assertTrue(urge instanceof DetailProcessing2Activity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(urge).contains("张伟"), 10000));
        int before = backend.store().messages.size();
        AppDriver.click(urge, "催办");
        // The urge dialog is the latest dialog shown; its decor view holds the content field and
        // the confirm button.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.complaint_dialog_content)).setText("请今天处理");
        dialog.findViewById(R.id.complaint_dialog_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> backend.store().messages.size() == before + 1, 10000));
        // The new message is appended at index before and must be addressed to handler 1001 with
        // the text typed in.
        Store.Message m = backend.store().messages.get(before);
        assertEquals("1001", m.personId);
        assertEquals("请今天处理", m.content);
    }
}
