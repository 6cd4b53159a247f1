/*
 * Robolectric tests cover the emergency-alarm flow: raising a one-key alarm, listing events,
 * updating an event with a video, the voice chat with the command centre, and switching the live
 * stream. Each result is checked against Store.policeEvents of a backend started for that test.
 * The position comes from ShadowAMapLocationClient, whose fix() also supplies the address and ad
 * code a new event must carry. Voice recording goes through RecordingMediaRecorder. The helpers
 * chain together: policeMain opens the screen from the home menu, alarm and eventList start from
 * that screen, and clickInRow presses a button inside a single list row.
 */
package com.dravevel.activity.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.backend.Backend;
import stub.backend.Store;

/** A tall screen, so that every row of the lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", shadows = {ShadowAMapLocationClient.class, RecordingMediaRecorder.class})
public class PoliceTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // Granted before any screen opens, so camera, recording and file access go ahead without
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reports external storage as mounted, so code that checks it before writing captures goes
        // on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Store.PoliceEvent event(int id) {
        // Linear search by id. It returns null when no event has that id, and the callers
        // dereference the result straight away.
        for (Store.PoliceEvent e : backend.store().policeEvents) if (e.id == id) return e;
        return null;
    }

    /** The emergency alarm screen, from the home menu. */
    private static Activity policeMain() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("应急报警"), 10000);
        AppDriver.click(main, "应急报警");
        return AppDriver.next(10000);
    }

    /** The one-key alarm screen with its location fix, the phone typed and the alarm button pressed. */
    private static Activity alarm(Activity policeMain, String phone) throws Exception {
        AppDriver.click(policeMain, "一键报警");
        Activity one = AppDriver.next(10000);
        // Runs the main looper so that the location fix, which the location shadow posts when
        // startLocation is called, reaches the screen before the phone number is typed and the
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) one.findViewById(R.id.userNameET)).setText(phone);
        AppDriver.click(one, "点击报警");
        return one;
    }

    private static Activity eventList(Activity policeMain, String shown) throws Exception {
        AppDriver.click(policeMain, "事件列表");
        Activity list = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains(shown), 10000));
        return list;
    }

    /** Clicks the action with the text in the list row that shows the text of the row. */
    private static void clickInRow(Activity list, String rowText, String action) {
        // Finds the text anywhere in the recycler, then climbs to the recycler's direct child, the
        // row. The action is then searched only inside that row, so an identical button in another
        // row is never pressed.
        View row = AppDriver.find(list.findViewById(R.id.police_list_rv), rowText);
        while (row.getParent() != list.findViewById(R.id.police_list_rv)) row = (View) row.getParent();
        View button = AppDriver.find(row, action);
        while (!button.isClickable()) button = (View) button.getParent();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the voice button for the seconds given, then lets go. */
    private static void holdToTalk(Activity chat, int seconds) {
        View button = chat.findViewById(R.id.btn_voice);
        // Both touch events share the downTime t, so the button sees them as one press-and-release
        // gesture.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the looper's clock while the button is held. For 3 seconds that is 3300 ms, so
        // the recording timer has passed 3 whole seconds before release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 300));
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void oneKeyAlarmIsListedWithItsPlace() throws Exception {
        Activity police = policeMain();
        assertTrue(police instanceof PoliceMainActivity);
        Activity one = alarm(police, "13800000001");
        assertTrue(AppDriver.waitFor(one::isFinishing, 10000));
        assertEquals("报警成功!", ShadowToast.getTextOfLatestToast());
        // The new alarm is expected to get id 4, after the three events the store starts with. The
        // refusal test asserts that count of 3.
        Store.PoliceEvent created = event(4);
        assertEquals(ShadowAMapLocationClient.fix().getAddress(), created.address);
        // "632521" is the ad code the location fix reports.
        assertEquals("632521", created.region);

        // In the list the label has no space after the colon, whereas the update screen adds one.
        Activity list = eventList(police, "事件地点:" + created.address);
        assertTrue(AppDriver.texts(list).contains("发生时间: " + created.time));
    }

    @Test
    public void alarmWithEmptyOrMalformedPhoneIsRefused() throws Exception {
        Activity police = policeMain();
        Activity one = alarm(police, "");
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.userNameET)).setText("1380000");
        AppDriver.click(one, "点击报警");
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this simply lets 500 ms pass for any request to land;
        // the false result is ignored on purpose.
        AppDriver.waitFor(() -> false, 500);
        // Still the three starting events, so neither refused alarm reached the backend.
        assertEquals(3, backend.store().policeEvents.size());
        assertTrue(!one.isFinishing());
    }

    @Test
    public void updateWithVideoCompletesTheEvent() throws Exception {
        Activity list = eventList(policeMain(), "事件地点:" + event(1).address);
        clickInRow(list, "事件地点:" + event(1).address, "事件更新");
        // The intent the list started for a result is kept now, because the test has to deliver
        // the update screen's result back to the list itself later on.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity update = AppDriver.next(10000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(update).contains("事件地点: " + event(1).address), 10000));

        // The camera records into the file it was handed; its first frame is the preview.
        update.findViewById(R.id.fiv_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the capture intent the preview cell started. Its EXTRA_OUTPUT names the file the
        // video is expected in.
        Intent camera = shadowOf(update).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri video = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a few bytes where the camera was told to record, so that an upload has a file to
        // send.
        try (FileOutputStream out = new FileOutputStream(video.getPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Registers a frame at time 0 for that path, so the app's thumbnail lookup returns a
        // bitmap for the preview.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(video));
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("视频上传成功"), 10000));

        ((EditText) update.findViewById(R.id.y_et_content_collect)).setText("游客已送医，现场处理完毕");
        AppDriver.click(update, "处理完成");
        AppDriver.click(update, "提交");
        assertTrue(AppDriver.waitFor(update::isFinishing, 10000));
        Store.EventUpdate saved = event(1).updates.get(0);
        assertEquals("游客已送医，现场处理完毕", saved.content);
        // The key is the part of the URL after "/uploadfile/", which is 12 characters long. For
        // example, ".../uploadfile/a/b.mp4" gives the key "a/b.mp4".
        assertTrue(backend.store().files.containsKey(saved.video.substring(saved.video.indexOf("/uploadfile/") + 12)));
        // This update was submitted with "处理完成" clicked, and the event ends in status 5. The chat
        // test, which submits without it, expects 4.
        assertEquals(5, event(1).status);

        ShadowActivity returning = shadowOf(update);
        // Hands the update screen's own result code and intent to the list, answering the request
        // captured earlier.
        shadowOf(list).receiveResult(started, returning.getResultCode(), returning.getResultIntent());
        // The list reloads on receiving the result, and the old status text disappears only after
        // that reload.
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(list).contains("处理中"), 10000));
        assertTrue(AppDriver.texts(list).contains("已完成"));
    }

    @Test
    public void alarmEventKeepsItsChatInOrderAndItsUpdates() throws Exception {
        Activity police = policeMain();
        Activity one = alarm(police, "13800000001");
        assertTrue(AppDriver.waitFor(one::isFinishing, 10000));
        Activity list = eventList(police, "事件地点:" + ShadowAMapLocationClient.fix().getAddress());
        clickInRow(list, "事件地点:" + ShadowAMapLocationClient.fix().getAddress(), "指挥中心");
        // The chat's window is shown, so that its recording timer ticks.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        Activity chat = AppDriver.next(10000);
        // Cleared as soon as the chat has started, so windows opened later keep the default
        // setting.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        assertTrue(chat instanceof CommandCentreActivity);

        holdToTalk(chat, 3);
        // Each voice message is labelled with its whole seconds and the "″" mark, so a 3-second
        // hold shows "3″".
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(chat).contains("3″"), 10000));
        holdToTalk(chat, 7);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(chat).contains("7″"), 10000));
        Store.PoliceEvent created = event(4);
        assertEquals(2, created.messages.size());
        // The backend stores each duration as a string, kept in the order the messages were sent.
        assertEquals("3", created.messages.get(0).timelong);
        assertEquals("7", created.messages.get(1).timelong);
        assertEquals("1001", created.messages.get(1).send);
        // On screen, the earlier message comes before the later one.
        assertTrue(AppDriver.texts(chat).indexOf("3″") < AppDriver.texts(chat).indexOf("7″"));

        // Finishing the chat returns to the list kept from before, which is still usable for the
        // next click.
        chat.finish();
        clickInRow(list, "事件地点:" + created.address, "事件更新");
        Activity update = AppDriver.next(10000);
        ((EditText) update.findViewById(R.id.y_et_content_collect)).setText("已到达现场");
        AppDriver.click(update, "提交");
        assertTrue(AppDriver.waitFor(update::isFinishing, 10000));
        assertEquals("已到达现场", created.updates.get(0).content);
        // Without "处理完成" the event ends in status 4, and the chat messages are left as they were.
        assertEquals(4, created.status);
        assertEquals(2, created.messages.size());
    }

    @Test
    public void liveStreamSwitchedOnAndOffIsRecorded() throws Exception {
        Activity list = eventList(policeMain(), "事件地点:" + event(1).address);
        clickInRow(list, "事件地点:" + event(1).address, "指挥中心");
        Activity chat = AppDriver.next(10000);
        chat.findViewById(R.id.img_sp).performClick();
        Activity live = AppDriver.next(10000);
        assertTrue(live instanceof RtmpLiveActivity);
        // Both the on-screen state and the store's streaming flag must turn on, so the start
        // request has reached the backend.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(live).contains("已连接") && event(1).streaming, 10000));

        live.findViewById(R.id.img_play).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(live).contains("未连接") && !event(1).streaming, 10000));
        // Each switch is recorded in order: "0" when the stream started, then "1" when it was
        // stopped.
        assertEquals(java.util.Arrays.asList("0", "1"), event(1).switches);
        // No toast at all was shown during the flow.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
