/*
 * Drives the patrol event flow against a stub backend started fresh for each test. A patrol user
 * reports an event with a photo, a manager assigns it with a deadline, and the handler records a
 * result; each step is checked on the backend's stored event object. The helpers open the event
 * list with a list type, tap a view and then flush the main looper, confirm a bottom-sheet choice
 * or a picker dialog, and find the newest stored event by id. The second test checks that the
 * manager's list shows exactly the events whose status matches the chosen filter.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.dravevel.AppDriver;
import com.dravevel.Gps;
import com.dravevel.activity.ChooseSignInMemberNewActivity;
import com.dravevel.activity.elemanager.EleTodayCollectXqActivity;
import com.dravevel.entity.SignMember;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Base64;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

/** J16: an event reported on patrol is listed with its photo, assigned with a deadline and handled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EventTest {
    /**
     * Started in setUp and stopped in tearDown, so each test begins from the seeded store
     * contents.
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

    /** The event list as the manager dashboard (J15) or the patrol screen opens it. */
    private static Activity eventList(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectronManageListActivity.class);
        Bundle bundle = new Bundle();
        // The list screen reads which listing to show from this extra; the tests pass ELEMANAGER
        // for the manager's listing and ELEANBAO for the handler's own.
        bundle.putString(Consts.ELELISTTYPE, type);
        intent.putExtras(bundle);
        return AppDriver.start(intent);
    }

    /** Taps a view the way AppDriver.click does (its handler may ignore taps until the looper runs). */
    private static void tap(View view) {
        view.performClick();
        // Idling runs everything the click posted to the main looper, so on return the handler and
        // any UI updates it queued have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a label in the bottom sheet that is showing and confirms it. */
    private static void choose(String label) {
        // The sheet is a popup window, not a dialog, so the newest popup is searched; it must have
        // been opened by the click just before.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.find(sheet, label).performClick();
        // Selecting a label only marks it; the choice takes effect on the confirm button, tapped
        // through tap so its result is processed.
        tap(sheet.findViewById(R.id.pop_anbao_confirm));
    }

    /** Confirms the picker dialog that is showing, after turning its first wheel on by steps. */
    private static void pick(int steps) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstWheel(dialog.getWindow().getDecorView());
        // What turning the wheel does: its value changes and its listener is told.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, wheel.getValue() + steps),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // pick(0) confirms the wheel's current value unchanged.
        tap(AppDriver.find(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first, children in order; returns the first NumberPicker met, or null when the tree
     * holds none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Keeps the event with the largest id; returns null for an empty list, and on equal ids the
     * earlier one stays because only a strictly larger id replaces it.
     */
    private Store.Event newest() {
        Store.Event last = null;
        for (Store.Event e : backend.store().events) {
            if (last == null || e.id > last.id) last = e;
        }
        return last;
    }

    @Test
    public void reportedEventIsListedAssignedAndHandled() throws Exception {
        // Report: from the patrol screen, at the current place, with a photo.
        Activity main = AppDriver.login("admin", "123456");
        Gps.on();
        // Granting these up front keeps the runtime permission checks from stopping the picture
        // and report paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The result is not asserted here; the click that follows depends on the label having
        // appeared.
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("电子巡更"), 10000);
        AppDriver.click(main, "电子巡更");
        Activity patrol = AppDriver.next(10000);
        AppDriver.click(patrol, "事件上报");
        final Activity report = AppDriver.next(10000);
        assertTrue(report instanceof EleColoctActivity);
        Gps.fixAt(36.6196, 101.7721);

        ((GridView) report.findViewById(R.id.grid_upload_pictures)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        // Writes the embedded Base64 bytes to the temp file so the upload has file content to
        // send.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        ((EditText) report.findViewById(R.id.tv_content_yan)).setText("长椅损坏");
        ((EditText) report.findViewById(R.id.y_et_content_collect)).setText("观景台西侧长椅断裂");
        AppDriver.click(report, "请选择事件类型");
        choose("公共设施");
        // Taken before submitting so the wait can require exactly one new event.
        int before = backend.store().events.size();
        AppDriver.click(report, "提交");
        // Both conditions are needed: the event is stored and the report screen has finished.
        assertTrue(AppDriver.waitFor(() -> backend.store().events.size() == before + 1 && report.isFinishing(), 10000));
        final Store.Event event = newest();
        assertEquals("长椅损坏", event.eventName);
        assertEquals("1001", event.walkId);
        // The label chosen in the sheet is stored as a type code; status 0 is the unassigned state
        // that the detail screen later shows as 未分配.
        assertEquals("protalEvent_1", event.eventType);
        assertEquals(0, event.status);
        assertTrue(event.eventAccessory.startsWith("http://files.example/uploadfile/"));
        // The part of the accessory URL after the upload prefix is the key the backend filed the
        // upload under, which shows the photo itself reached the store.
        assertTrue(backend.store().files.containsKey(event.eventAccessory.substring("http://files.example/uploadfile/".length())));

        // The manager lists it with its photo, and assigns it to the reporter with a deadline.
        AppDriver.login("wangfang", "654321");
        final Activity list = eventList(Consts.ELEMANAGER);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(event.eventName), 10000));
        View row = AppDriver.find(list.findViewById(R.id.recyclerView), event.eventName);
        while (row.findViewById(R.id.recycle_yyy) == null) row = (View) row.getParent();
        // One item: the single photo attached at report time.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recycle_yyy)).getAdapter().getItemCount());
        AppDriver.click(list, event.eventName);
        final Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof EleTodayCollectXqActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains("未分配"), 10000));
        ((EditText) detail.findViewById(R.id.ac_ele_total_collect_xq_et)).setText("今天内修好");
        // This view opens the member chooser for a result; the test answers it with result code 1
        // and one member under "signMembers".
        tap(detail.findViewById(R.id.ac_ele_total_collect_xq_tv8));
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ChooseSignInMemberNewActivity.class.getName(), chooser.getComponent().getClassName());
        SignMember member = new SignMember();
        // Id 1001 matches the event's walkId, so the event is assigned to its reporter.
        member.setId(1001);
        member.setName("张伟");
        member.setPhone("13800000001");
        ArrayList<SignMember> members = new ArrayList<>();
        members.add(member);
        shadowOf(detail).receiveResult(chooser, 1, new Intent().putParcelableArrayListExtra("signMembers", members));
        // Each of these two views opens a picker dialog; the first has its wheel turned one step,
        // the second is confirmed as shown.
        tap(detail.findViewById(R.id.ac_ele_total_collect_xq_tv10));
        pick(1);
        tap(detail.findViewById(R.id.ac_ele_total_collect_xq_tv11));
        pick(0);
        AppDriver.click(detail, "提交");
        // event is the store's own object, so the wait sees its fields change in place; -1 is the
        // status after assignment.
        assertTrue(AppDriver.waitFor(() -> event.status == -1, 10000));
        assertEquals("1001", event.handlerId);
        assertEquals("今天内修好", event.taskContent);
        // Both sides are zero-padded yyyy-MM-dd HH:mm:ss strings, so string order equals time
        // order; the deadline is the failure message.
        assertTrue(event.deadline, event.deadline.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) > 0);

        // The handler finds it among the unhandled and handles it.
        AppDriver.login("admin", "123456");
        // The handler's own listing, opened after logging back in as the reporter.
        final Activity own = eventList(Consts.ELEANBAO);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(own).contains(event.eventName), 10000));
        AppDriver.click(own, event.eventName);
        final Activity handle = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(handle).contains("处理结果"), 10000));
        ((EditText) handle.findViewById(R.id.ac_ele_total_collect_xq_et)).setText("已更换长椅");
        AppDriver.click(handle, "提交");
        // Status 1 is the handled state, the same one the status filter below calls 已处理.
        assertTrue(AppDriver.waitFor(() -> event.status == 1, 10000));
        assertEquals("已更换长椅", event.result);
    }

    @Test
    public void eventListFiltersByStatus() throws Exception {
        AppDriver.login("wangfang", "654321");
        final Activity list = eventList(Consts.ELEMANAGER);
        List<Store.Event> events = backend.store().events;
        // Waiting for seeded event 2 shows the list has loaded before the filter is used.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(events.get(2).eventName), 10000));
        // The status filter is hidden in this build; its handler is what a tap would run.
        tap(list.findViewById(R.id.advice_filter_none));
        choose("已处理");
        // Seeded event 2 is handled and event 0 is not, so this wait shows the filter has been
        // applied.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(events.get(2).eventName)
                && !AppDriver.texts(list).contains(events.get(0).eventName), 10000));
        for (Store.Event e : events) {
            // Every stored event must appear exactly when its status is 1; the event name
            // identifies any mismatch.
            assertEquals(e.eventName, e.status == 1, AppDriver.texts(list).contains(e.eventName));
        }
        tap(list.findViewById(R.id.advice_filter_none));
        choose("未分配");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(events.get(0).eventName)
                && !AppDriver.texts(list).contains(events.get(2).eventName), 10000));
        for (Store.Event e : events) {
            // Under 未分配, every stored event must appear exactly when its status is 0.
            assertEquals(e.eventName, e.status == 0, AppDriver.texts(list).contains(e.eventName));
        }
    }
}
