package com.dravevel.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.SignMember;
import com.dravevel.scenic.qhls.R;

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

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ComplaintTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in and opens complaint management as the home menu "ykts" does. */
    private Activity management(String account, String password) throws Exception {
        Activity main = AppDriver.login(account, password);
        CommonUtils.goTsglActivity(main);
        return AppDriver.next(10000);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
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
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(staff).contains("游客服务中心\t王芳"), 10000));
        AppDriver.click(staff, "游客服务中心\t王芳");
        AppDriver.click(staff, "确定");
        returnResult(staff, form);
        AppDriver.click(form, "提交");
        assertTrue(AppDriver.waitFor(form::isFinishing, 10000));
        Store.Complaint logged = backend.store().complaints.get(backend.store().complaints.size() - 1);
        assertEquals("停车场收费不明", logged.complaintTitle);
        assertEquals("1", logged.processingStatus);
        assertEquals("wangfang", logged.processingUser);
        returnResult(form, manage);
        // Back on the list screen, which reloads its tabs when it comes to the front again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manage);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manage);
        AppDriver.click(manage, "待确认");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(manage).contains("停车场收费不明"), 10000));
    }
}
