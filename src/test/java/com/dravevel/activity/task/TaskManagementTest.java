/*
 * Robolectric tests walk tasks through assignment, handling, submission, closing and return,
 * across two accounts sharing one backend, and check Store.tasks after each step. The flow is
 * built from helpers: taskManagement logs in and starts the task list, open taps a row and waits
 * for TaskItemActivity, and action taps a detail action and waits for TaskManageListActivity.
 * Status values 1, 2 and 4 are read back from the store after each action, and pickPhoto feeds a
 * gallery result into the action screen's picture grid. Pending counts on the 待派 tab are compared
 * against the number of unassigned tasks the store starts with.
 */
package com.dravevel.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;
import com.dravevel.view.imgselect.MultiImageSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TaskManagementTest {
    /**
     * Started in setUp and stopped in tearDown. Logging in as another account within a test keeps
     * the same backend and store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // Granted up front, so the gallery and camera paths open without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in and opens 任务管理 with the plain intent SlmhMyFragment.jumpTask sends. */
    private Activity taskManagement(String account, String password) throws Exception {
        AppDriver.login(account, password);
        // Skips the menu and starts the list directly. The login just before it decides which
        // account's tasks the list shows.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TaskManagementActivity.class));
    }

    /** Taps the task showing the content in the list and waits for its detail. */
    private Activity open(Activity list, String content) throws Exception {
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(content), 10000));
        AppDriver.click(list, content);
        Activity item = AppDriver.next(10000);
        assertTrue(item instanceof TaskItemActivity);
        // The wait's result is not asserted; the caller checks the detail's contents afterwards.
        AppDriver.waitFor(() -> AppDriver.texts(item).contains(content), 10000);
        return item;
    }

    /** Taps an action of the detail and returns the action screen it starts. */
    private Activity action(Activity item, String label) throws Exception {
        AppDriver.click(item, label);
        Activity manage = AppDriver.next(10000);
        assertTrue(manage instanceof TaskManageListActivity);
        // Returns once "事件详情" shows or the 10 s wait runs out, so later field reads see the loaded
        // event.
        AppDriver.waitFor(() -> AppDriver.texts(manage).contains("事件详情"), 10000);
        return manage;
    }

    /** The count on the 待派 tab. */
    private static String pendingCount(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_dp_num)).getText().toString();
    }

    private Store.Task task(int eventId) {
        for (Store.Task t : backend.store().tasks) if (t.eventId == eventId) return t;
        // Throws rather than returning null, so a missing task fails the test with its event id.
        throw new AssertionError("no task " + eventId);
    }

    /** Picks a photo from the gallery for the action screen's picture grid. */
    private static void pickPhoto(Activity manage) throws Exception {
        File photo = File.createTempFile("task", ".png");
        // A small file with a .png name; the test only needs a path the picker can return.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        ((GridView) manage.findViewById(R.id.grid_upload_pictures)).performItemClick(null, 0, 0);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageSelector.PickerActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path goes under "select_result", the extra this screen reads from the picker.
        shadowOf(manage).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    /** The task's last step, whose photo went up (as the app's scaled JPEG copy) and is kept by its address. */
    private Store.TaskStep lastStepWithItsPhoto(int eventId) {
        Store.TaskStep last = task(eventId).processList.get(task(eventId).processList.size() - 1);
        assertTrue(backend.store().files.containsKey(last.picture.substring("http://files.example/uploadfile/".length())));
        return last;
    }

    @Test
    public void assignedTaskIsHandledWithPhotoSubmittedAndFinished() throws Exception {
        String content = "有游客翻越沙岛观景台护栏";
        Activity list = taskManagement("admin", "123456");
        // Three tasks start out waiting to be assigned.
        assertTrue(AppDriver.waitFor(() -> pendingCount(list).equals("3"), 10000));
        Activity manage = action(open(list, content), "指派");
        manage.findViewById(R.id.ac_ele_total_collect_xq_tv8).performClick();
        Activity picker = AppDriver.next(10000);
        assertTrue(picker instanceof TaskNumberActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(picker).contains("王芳"), 10000));
        AppDriver.click(picker, "王芳");
        // The picker's result is delivered by hand, with the picker's own intent standing as the
        // request.
        shadowOf(manage).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked member's phone fills the field once that result is received.
        assertEquals("13800000002", ((TextView) manage.findViewById(R.id.ac_ele_total_collect_xq_tv9)).getText().toString());
        AppDriver.click(manage, "确认指派");
        assertTrue(AppDriver.waitFor(manage::isFinishing, 10000));

        // Off the dispatcher's pending list, on the member's own list.
        Activity pending = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TaskManagementActivity.class));
        // The assigned task leaves the pending list, so the count drops from 3 to 2.
        assertTrue(AppDriver.waitFor(() -> pendingCount(pending).equals("2"), 10000));
        assertFalse(AppDriver.texts(pending).contains(content));
        Activity own = taskManagement("wangfang", "654321");
        Activity handle = action(open(own, content), "办理");
        ((EditText) handle.findViewById(R.id.et_cljg)).setText("已劝离游客");
        pickPhoto(handle);
        handle.findViewById(R.id.tv_bl_bl).performClick();
        // Saving a handling step without submitting it leaves the task at status 2, and its last
        // step holds the remark and photo.
        assertTrue(AppDriver.waitFor(() -> task(2).status == 2, 10000));
        assertEquals("已劝离游客", lastStepWithItsPhoto(2).remark);

        Activity submit = action(open(own, content), "办理");
        // Opening 办理 again, after a step was saved, shows 提交 on the same button.
        assertEquals("提交", ((TextView) submit.findViewById(R.id.tv_bl_tj)).getText().toString());
        submit.findViewById(R.id.tv_bl_tj).performClick();
        // Submitting moves the task to status 1, which the dispatcher then sees as 待确认.
        assertTrue(AppDriver.waitFor(() -> task(2).status == 1, 10000));

        // The dispatcher finishes it from the assigned list.
        Activity assigned = taskManagement("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(assigned).contains("已派"), 10000);
        AppDriver.click(assigned, "已派");
        Activity item = open(assigned, content);
        assertTrue(AppDriver.texts(item).contains("待确认"));
        AppDriver.click(item, "办结");
        // Closing (办结) sets status 4 and closes the detail screen.
        assertTrue(AppDriver.waitFor(() -> task(2).status == 4, 10000));
        assertTrue(item.isFinishing());
    }

    @Test
    public void dispatcherClosesATaskAtTheDeskWithAPhoto() throws Exception {
        Activity close = action(open(taskManagement("admin", "123456"), "游客在观湖栈道摔倒，腿部受伤"), "办理");
        TextView button = close.findViewById(R.id.tv_bl_tj);
        // For the dispatcher, the handling button reads 办结 rather than 提交, and a closing done from
        // here is recorded as the step "done".
        assertTrue(AppDriver.waitFor(() -> "办结".equals(button.getText().toString()), 10000));
        pickPhoto(close);
        button.performClick();
        assertTrue(AppDriver.waitFor(() -> task(1).status == 4, 10000));
        assertEquals("done", lastStepWithItsPhoto(1).step);
    }

    @Test
    public void eventPictureOpensAtItsPlaceAmongThePictures() throws Exception {
        String dir = "http://files.example/uploadfile/task/";
        task(1).eventVideo = dir + "v1.mp4";
        // Two picture URLs joined by a comma in one field; the test sets them in the store before
        // the list is loaded.
        task(1).eventPic = dir + "a.png," + dir + "b.png";
        Activity list = taskManagement("admin", "123456");

        // Video first, then the pictures: the second picture is the viewer's second.
        RecyclerView grid = open(list, "游客在观湖栈道摔倒，腿部受伤").findViewById(R.id.rv);
        // One video cell followed by two picture cells makes three children.
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() == 3, 10000));
        // Child 2 is the second picture. The viewer's list holds only pictures, so its position is
        // 1 and its list has 2 entries.
        grid.getChildAt(2).findViewById(R.id.item_ele_img).performClick();
        Activity viewer = AppDriver.next(10000);
        assertTrue(viewer instanceof BigImgActivity);
        assertEquals(1, viewer.getIntent().getIntExtra("position", -1));
        assertEquals(2, viewer.getIntent().getStringArrayListExtra("imgList").size());
    }

    @Test
    public void assigningWithoutMemberShowsPrompt() throws Exception {
        AppDriver.login("admin", "123456");
        // Opens the assign screen (typeType "zp") for task 1 directly, without going through the
        // list.
        Activity manage = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TaskManageListActivity.class)
                .putExtra(Consts.TaskId, 1).putExtra(Consts.TaskType, "alarm").putExtra("typeType", "zp"));
        AppDriver.waitFor(() -> AppDriver.texts(manage).contains("游客在观湖栈道摔倒，腿部受伤"), 10000);
        AppDriver.click(manage, "确认指派");
        // With no member picked, submission stops at a prompt: nothing is assigned and the screen
        // stays open.
        assertEquals("请检查所填信息是否完整！", ShadowToast.getTextOfLatestToast());
        assertNull(task(1).assignee);
        assertFalse(manage.isFinishing());
    }

    @Test
    public void returnedTaskGoesBackToDispatcher() throws Exception {
        String content = "巡更发现环湖步道三号路灯损坏";
        Activity own = taskManagement("wangfang", "654321");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(own).contains("任务"), 10000));
        Activity back = action(open(own, content), "退回");
        AppDriver.click(back, "确认退回");
        assertTrue(AppDriver.waitFor(() -> task(4).assignee == null, 10000));
        // A returned task loses its assignee and is held by person 1001.
        assertEquals("1001", task(4).holder);

        Activity pending = taskManagement("admin", "123456");
        // The returned task joins the three that start out unassigned, making 4.
        assertTrue(AppDriver.waitFor(() -> pendingCount(pending).equals("4"), 10000));
    }
}
