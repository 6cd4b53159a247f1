/*
 * Robolectric tests take complaints through the management screens: logging a phone complaint,
 * confirming and assigning one, processing it with a photo or video, feedback, reassignment, and
 * refusals. Each result is checked against Store.complaints. The helpers move results between
 * activities by hand: returnResult, pickMember and remark each take the intent the screen started
 * for a result and answer it with receiveResult, then idle the main looper. pickMember and remark
 * hand in the picked member or file directly rather than going through a picker screen.
 * processingStatus values "1" to "5" and dataVersion are read from the store after each step.
 */
package com.dravevel.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.activity.advice.AdviceQhActivity;
import com.dravevel.entity.SignMember;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.ImageSelectionView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ComplaintTest {
    /**
     * Started before and stopped after each test. Switching accounts within a test keeps the same
     * store.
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

    /** Logs in and taps the home menu "ykts", which shows as the second "投诉建议" (the first is "tsjy"). */
    private Activity management(String account, String password) throws Exception {
        Activity main = AppDriver.login(account, password);
        // The home screen shows two tiles with this text, and the wait holds until both have been
        // laid out.
        assertTrue(AppDriver.waitFor(() -> tiles(main.getWindow().getDecorView(), new ArrayList<>()).size() == 2, 10000));
        // The second tile found, in layout order, opens the management list.
        View tile = tiles(main.getWindow().getDecorView(), new ArrayList<>()).get(1);
        // The text sits inside a clickable tile, so the search climbs to the first clickable
        // ancestor.
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return AppDriver.next(10000);
    }

    /**
     * Depth-first walk that collects matching TextViews in layout order, so the indices above
     * follow the tiles' order on screen.
     */
    private static List<View> tiles(View view, List<View> found) {
        if (view instanceof TextView && "投诉建议".equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // Consumes the request `to` started, then answers it with the code and intent `from` set.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a row of the shown list and waits for its detail screen to load. */
    private static Activity open(Activity list, String title) throws Exception {
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(title), 10000));
        AppDriver.click(list, title);
        return AppDriver.next(10000);
    }

    /** Fills the phone complaint form: type and time through their pickers, the handler through the staff list. */
    private void fillPhoneForm(Activity form, String phone) throws Exception {
        // Each picker opens a dialog, and its 确定 accepts the value already selected.
        tap(form, R.id.tv_phone_type);
        clickInDialog("确定");
        tap(form, R.id.tv_phone_time);
        clickInDialog("确定");
        ((EditText) form.findViewById(R.id.complain_person_view)).setText("钱先生");
        ((EditText) form.findViewById(R.id.phone_view)).setText(phone);
        ((EditText) form.findViewById(R.id.title_view)).setText("停车场收费不明");
        ((EditText) form.findViewById(R.id.content_view)).setText("停车场没有公示收费标准。");
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches only the latest dialog's views, so a label with the same text on the screen
        // behind is not matched.
        android.view.View view = AppDriver.find(dialog.getWindow().getDecorView(), text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneComplaintWaitsInTheManagersToConfirmTab() throws Exception {
        Activity manage = management("admin", "123456");
        assertTrue(manage instanceof ComplaintManagementActivity);
        AppDriver.click(manage, "电话投诉登记");
        Activity form = AppDriver.next(10000);
        fillPhoneForm(form, "13698765432");
        tap(form, R.id.handler_view);
        Activity staff = AppDriver.next(10000);
        // The staff row's text joins the department and the name with a tab.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(staff).contains("游客服务中心\t王芳"), 10000));
        AppDriver.click(staff, "游客服务中心\t王芳");
        AppDriver.click(staff, "确定");
        returnResult(staff, form);
        AppDriver.click(form, "提交");
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        // The newly logged complaint is the last entry in the list.
        Store.Complaint logged = backend.store().complaints.get(backend.store().complaints.size() - 1);
        assertEquals("停车场收费不明", logged.complaintTitle);
        // Logged with status "1" and assigned to the account of the staff member picked.
        assertEquals("1", logged.processingStatus);
        assertEquals("wangfang", logged.processingUser);
        returnResult(form, manage);
        // Back on the list screen, which reloads its tabs when it comes to the front again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manage);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manage);
        AppDriver.click(manage, "待确认");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(manage).contains("停车场收费不明"), 10000));

        // The advice overview lists the year's complaints newest first: the one logged now, then today's.
        Activity overview = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AdviceQhActivity.class));
        RecyclerView rows = (RecyclerView) overview.findViewById(R.id.recyclerView);
        // Three rows are laid out; the first two are checked in order.
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() == 3, 10000));
        for (int i = 0; i < 2; i++) {
            TextView content = (TextView) rows.getChildAt(i).findViewById(R.id.item_advice_tv_content);
            // Row 0 is the complaint just logged, and row 1 is complaint 1.
            assertEquals(i == 0 ? logged.content : backend.store().complaint(1).content, content.getText().toString());
        }
    }

    /** The member picker's answer: request code 1, result code 1, the picked member under "signMembers". */
    private void pickMember(Activity details, String personId) {
        // Builds the SignMember from the store's person, user and department records, as the
        // picker would return it.
        Store.Person p = backend.store().person(personId);
        SignMember member = new SignMember();
        member.setId(Integer.parseInt(personId));
        member.setName(p.name);
        member.setAccount(backend.store().userByPerson(personId).account);
        member.setDepartment(backend.store().deptName(p));
        ArrayList<SignMember> picked = new ArrayList<>();
        picked.add(member);
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        // Result code 1 and the "signMembers" list are what this screen expects from its member
        // picker.
        shadowOf(details).receiveResult(started, 1, new Intent().putParcelableArrayListExtra("signMembers", picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the remark and attaches a file (photo or video) through the image picker (request code 23). */
    private static void remark(Activity details, String text, String file) throws Exception {
        ImageSelectionView box = (ImageSelectionView) details.findViewById(R.id.remaks_imgselectedview);
        ((EditText) box.getChildAt(0)).setText(text);
        // Child 1 of the selection view is the grid, whose last cell adds a file.
        ViewGroup grid = (ViewGroup) box.getChildAt(1);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), file);
        // The same bytes are written whatever name the caller gives.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        shadowOf(details).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void complaintIsConfirmedAssignedProcessedWithAPhotoAndFedBack() throws Exception {
        Store.Complaint c = backend.store().complaint(1);
        Activity manage = management("admin", "123456");
        Activity details = open(manage, c.complaintTitle);
        tap(details, R.id.tv_complaint_type);
        clickInDialog("合理投诉");
        tap(details, R.id.ll_zhipersion);
        pickMember(details, "1002");
        tap(details, R.id.tv_commit);
        // Confirming as a reasonable complaint (合理投诉) sets status "2", confirmType "2" and the
        // assignee's account.
        assertTrue(AppDriver.waitFor(() -> "2".equals(c.processingStatus), 10000));
        assertEquals("wangfang", c.processingUser);
        assertEquals("2", c.confirmType);

        Activity mine = management("wangfang", "654321");
        Activity operator = open(mine, c.complaintTitle);
        assertTrue(operator instanceof ComplaintOperatorDetailsActivity);
        remark(operator, "已增开两个售票窗口。", "scene.png");
        tap(operator, R.id.tv_commit);
        // Processing sets status "3", stores a record whose image went to the upload path, and
        // counts one processing pass.
        assertTrue(AppDriver.waitFor(() -> "3".equals(c.processingStatus), 10000));
        assertTrue(c.records.get(0).imgUrl.contains("uploadfile/"));
        assertEquals(1, c.processingTimes);

        // Resuming the list reloads it, so the complaint's next step opens.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        Activity feedback = open(mine, c.complaintTitle);
        AppDriver.click(feedback, "满意");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.complaint_dialog_content)).setText("游客表示满意。");
        clickInDialog("确定");
        // Satisfied feedback closes the complaint with status "5".
        assertTrue(AppDriver.waitFor(() -> "5".equals(c.processingStatus), 10000));

        Activity finished = management("admin", "123456");
        AppDriver.click(finished, "已完成");
        Activity closed = open(finished, c.complaintTitle);
        // On failure, the message prints every text the screen shows.
        assertTrue(AppDriver.texts(closed).toString(), AppDriver.waitFor(() -> AppDriver.texts(closed).contains("已增开两个售票窗口。")
                && AppDriver.texts(closed).contains("游客表示满意。"), 10000));
    }

    @Test
    public void anUnsatisfiedFeedbackIsProcessedAgainWithAVideo() throws Exception {
        Store.Complaint c = backend.store().complaint(3);
        Activity mine = management("wangfang", "654321");
        Activity details = open(mine, c.complaintTitle);
        AppDriver.click(details, "不满意");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.complaint_dialog_content)).setText("热水仍然不够。");
        clickInDialog("确定");
        // Unsatisfied feedback sends the complaint back with status "4".
        assertTrue(AppDriver.waitFor(() -> "4".equals(c.processingStatus), 10000));

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        Activity again = open(mine, c.complaintTitle);
        remark(again, "已加装第二台饮水机。", "repair.mp4");
        tap(again, R.id.tv_commit);
        assertTrue(AppDriver.waitFor(() -> "3".equals(c.processingStatus), 10000));
        // The second processing pass raises processingTimes to 2 and stores the video URL on the
        // newest record.
        assertEquals(2, c.processingTimes);
        assertTrue(c.records.get(c.records.size() - 1).videoUrl.contains("uploadfile/"));
    }

    @Test
    public void managerReassignsAComplaintBeingProcessed() throws Exception {
        reassign(backend.store().complaint(2), "2");
    }

    @Test
    public void managerReassignsAComplaintSentBackUnsatisfied() throws Exception {
        // Set in the store before the list loads, so the complaint appears sent back.
        backend.store().complaint(2).processingStatus = "4";
        reassign(backend.store().complaint(2), "4");
    }

    private void reassign(Store.Complaint c, String status) throws Exception {
        // The version before reassignment. Each accepted step is expected to raise it by exactly
        // 1.
        int version = c.dataVersion;
        Activity manage = management("admin", "123456");
        AppDriver.click(manage, "处理中");
        Activity details = open(manage, c.complaintTitle);
        tap(details, R.id.method_view);
        clickInDialog("改派他人");
        tap(details, R.id.ll_zhipersion);
        pickMember(details, "1001");
        tap(details, R.id.tv_commit);
        assertTrue(AppDriver.waitFor(() -> "admin".equals(c.processingUser), 10000));
        // Reassignment changes only the handler; the status stays as it was.
        assertEquals(status, c.processingStatus);
        assertEquals(version + 1, c.dataVersion);
    }

    @Test
    public void aStepSentWithAStaleDataVersionIsRefused() throws Exception {
        Store.Complaint c = backend.store().complaint(2);
        Activity operator = open(management("wangfang", "654321"), c.complaintTitle);
        // Someone else moves the complaint on while this screen is open.
        c.dataVersion++;
        ((EditText) ((ImageSelectionView) operator.findViewById(R.id.remaks_imgselectedview)).getChildAt(0)).setText("已清理。");
        tap(operator, R.id.tv_commit);
        assertTrue(AppDriver.waitFor(() -> "提交失败,请稍后重试!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused step leaves the status and the records untouched.
        assertEquals("2", c.processingStatus);
        assertTrue(c.records.isEmpty());
    }

    @Test
    public void malformedPhoneNumberIsRefused() throws Exception {
        AppDriver.login("admin", "123456");
        Activity form = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ComplaintPhoneActivity.class));
        int before = backend.store().complaints.size();
        // A 7-digit phone is refused on the form, and nothing is added to the store.
        fillPhoneForm(form, "1369876");
        AppDriver.click(form, "提交");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().complaints.size());
    }
}
