/*
 * Robolectric tests of how the app handles JPush broadcasts. Each test sends the broadcast the
 * push service would send, with a JSON extra, then checks the effect. Effects checked include
 * EventBus MessageEvents, entries in SmartApplication.mMsgList and the home ticker, an alert
 * dialog, or the screen started when a notification is opened. setUp replaces EventBus's default
 * instance by reflection and registers the test, so onEvent collects only the events posted during
 * that test. onTop fakes the activity manager's task list so the receiver sees a chosen screen on
 * top. Pushes that load data are answered by the stub backend.
 */
package com.dravevel.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.activity.EnvironmentalMonitoringActivity;
import com.dravevel.activity.DetailReviewActivity;
import com.dravevel.activity.NotifyDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.ElectronManageListActivity;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.police.bean.MessageEvent;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.entity.Message;
import com.dravevel.internetreview.InternetDetailDqrActivity;
import com.dravevel.scenic.qhls.R;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

/** J31: JPush broadcasts, as the push service sends them to the app, handled by MyReceiver and PageUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PushTest {
    /**
     * This is the action of the push service's broadcast for a notification that arrived.
     */
    private static final String RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /**
     * This is the action of the push service's broadcast for a notification the user opened.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private Backend backend;
    /**
     * Events are appended in the order they are posted, and the tests index into the list by that
     * order.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // A new process starts with an empty bus; the screens of earlier tests in this sandbox were never destroyed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Registration must come after the reset, otherwise the test would sit on the bus that was
        // discarded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events posted by later tests on the
        // same bus.
        EventBus.getDefault().unregister(this);
        backend.stop();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** The push service's broadcast of a notification and its extra. */
    private static void push(String action, String extra) {
        Context app = RuntimeEnvironment.getApplication();
        // The category is the app's package name. The extras carry notification id 1 and the JSON
        // string that the receiver parses.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling the main looper runs the receiver, and anything it posts, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top screen of the app's task as the activity manager reports it (Robolectric keeps no task list). */
    private static void onTop(Class<?> screen) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        // setTasks replaces the whole list with this single task.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static Intent started() {
        // This takes the next intent from the application's queue of started activities, which is
        // null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> ticker(Activity main) {
        ViewGroup flipper = main.findViewById(R.id.noticeVF);
        List<String> out = new ArrayList<>();
        // Each child of noticeVF is cast to TextView, so any other child type would throw.
        for (int i = 0; i < flipper.getChildCount(); i++) out.add(((TextView) flipper.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void commandAndStreamPushesReachOnlyTheScreenOnTop() {
        onTop(CommandCentreActivity.class);
        // With the command centre on top, the commandCenter push posts an event and the rtmpUrl
        // push does not, which leaves one event.
        push(RECEIVED, "{\"type\":\"commandCenter\",\"eventId\":\"7\",\"rtmpUrl\":\"rtmp://live/7\"}");
        push(RECEIVED, "{\"type\":\"rtmpUrl\",\"eventId\":\"7\",\"rtmpUrl\":\"rtmp://live/7\",\"onoff\":\"1\"}");
        assertEquals(1, events.size());
        assertEquals("7", events.get(0).getEventid());
        assertEquals("rtmp://live/7", events.get(0).getRtmpUrl());

        onTop(RtmpLiveActivity.class);
        // With the live screen on top, both rtmpUrl pushes post events, bringing the total to 3.
        push(RECEIVED, "{\"type\":\"rtmpUrl\",\"eventId\":\"8\",\"rtmpUrl\":\"rtmp://live/8\",\"onoff\":\"1\"}");
        push(RECEIVED, "{\"type\":\"rtmpUrl\",\"eventId\":\"8\",\"rtmpUrl\":\"rtmp://live/8\",\"onoff\":\"0\"}");
        assertEquals(3, events.size());
        assertEquals("8", events.get(1).getEventid());
        assertEquals("1", events.get(1).getStatus());
        // The pinned texts are these: onoff "1" gives status "1" with the close request text, and
        // onoff "0" gives the open request text.
        assertEquals("领导发来消息,请求关闭推流功能!", events.get(1).getStatusStr());
        assertEquals("领导发来消息,请求开启推流功能!", events.get(2).getStatusStr());
    }

    @Test
    public void messageJoinsTheHomeTickerAndAMeetingReminderAsksToJoin() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        // The home's own notices have loaded into the ticker.
        assertTrue(AppDriver.waitFor(() -> ticker(main).size() > 0 && !ticker(main).contains("暂时没有未读的新通知"), 10000));
        push(RECEIVED, "{\"type\":\"messageNotification\",\"message\":\"请到东门集合\"}");
        // The push is appended to the end of the shared mMsgList, and its id is -11.
        Message pushed = SmartApplication.mMsgList.get(SmartApplication.mMsgList.size() - 1);
        assertEquals(-11, pushed.getId());
        assertTrue(ticker(main).toString(), ticker(main).contains("来自客户端的消息:请到东门集合"));

        push(RECEIVED, "{\"type\":\"meetingReminder\"}");
        // A meetingReminder push brings up a confirm dialog with this message.
        assertEquals("即将进入视频会议。确认进入?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // In the background a received push is only logged.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(main.getPackageName(), 1, null);
        // IMPORTANCE_CACHED marks the app's process as background for the receiver's check.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        int count = SmartApplication.mMsgList.size();
        push(RECEIVED, "{\"type\":\"messageNotification\",\"message\":\"后台消息\"}");
        // An unchanged list size shows that the background push added nothing.
        assertEquals(count, SmartApplication.mMsgList.size());
    }

    @Test
    public void openedPushesStartTheirScreensWithTheIds() {
        // No login is needed for these opened pushes. The JSON's eventId arrives as the extra
        // "eventid", and onoff arrives as "status".
        push(OPENED, "{\"type\":\"commandCenter\",\"eventId\":\"7\",\"rtmpUrl\":\"rtmp://live/7\"}");
        Intent command = started();
        assertEquals(CommandCentreActivity.class.getName(), command.getComponent().getClassName());
        assertEquals("7", command.getStringExtra("eventid"));
        assertEquals("rtmp://live/7", command.getStringExtra("rtmpUrl"));

        push(OPENED, "{\"type\":\"rtmpUrl\",\"eventId\":\"8\",\"rtmpUrl\":\"rtmp://live/8\",\"onoff\":\"0\"}");
        Intent live = started();
        assertEquals(RtmpLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("8", live.getStringExtra("eventid"));
        assertEquals("rtmp://live/8", live.getStringExtra("rtmpUrl"));
        assertEquals("0", live.getStringExtra("status"));

        push(OPENED, "{\"type\":\"eventList\"}");
        // In this flat form, the eventList push opens PoliceListActivity.
        assertEquals(PoliceListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void openedEventListAndStationAlarmGoByTheUsersType() throws Exception {
        AppDriver.login("admin", "123456");
        // In the nested form the type sits under extend, and which screen eventList opens follows
        // from the logged-in user.
        push(OPENED, "{\"data\":{},\"extend\":{\"type\":\"eventList\"}}");
        assertEquals(PoliceListActivity.class.getName(), started().getComponent().getClassName());

        // The second login in the same test changes the user the receiver sees.
        AppDriver.login("wangfang", "654321");
        push(OPENED, "{\"data\":{},\"extend\":{\"type\":\"eventList\"}}");
        assertTrue(AppDriver.next(10000) instanceof ElectronManageListActivity);

        // An environment push with processType hjjc_bj and stationId 2 opens monitoring, which
        // then loads that station's name from the backend.
        push(OPENED, "{\"data\":{\"processType\":\"hjjc_bj\",\"stationType\":\"0\",\"stationId\":\"2\"},\"extend\":{\"type\":\"environment\"}}");
        Activity monitoring = AppDriver.next(10000);
        assertTrue(monitoring instanceof EnvironmentalMonitoringActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(monitoring).contains("湖心岛气象站"), 10000));
    }

    @Test
    public void openedInfoPushShowsTheNoticeAndMarksItRead() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        Store.Message notice = backend.store().message(7);
        // The data fields are copied from seeded message 7, and the author goes under the key
        // "autho".
        push(OPENED, "{\"data\":{\"id\":7,\"title\":\"" + notice.title + "\",\"content\":\"" + notice.content + "\",\"publishTime\":\""
                + notice.publishTime + "\",\"autho\":\"" + notice.author + "\",\"infoType\":\"0\"},\"extend\":{\"type\":\"info\"}}");
        Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof NotifyDetailActivity);
        assertTrue(AppDriver.texts(detail).containsAll(Arrays.asList(notice.title, "发布人:" + notice.author, "发布日期：" + notice.publishTime)));
        // The layout's view is the Tencent SDK WebView. Its getView result is cast to the platform
        // WebView so that Robolectric's shadow can report the last loadDataWithBaseURL call.
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) detail.findViewById(R.id.web_view)).getView();
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(notice.content));
        // The Store's message 7 is marked read through the backend after the detail screen opens.
        assertTrue(AppDriver.waitFor(() -> notice.read, 10000));
    }

    @Test
    public void openedProcessTypesOpenTheReviewAndTheTask() throws Exception {
        AppDriver.login("admin", "123456");
        Store.Review review = backend.store().reviews.get(0);
        // A comment push with processType wpgldzp opens the confirm screen for the first seeded
        // review's commentId.
        push(OPENED, "{\"data\":{\"processType\":\"wpgldzp\",\"commentId\":\"" + review.commentId + "\"},\"extend\":{\"type\":\"comment\"}}");
        Activity confirm = AppDriver.next(10000);
        assertTrue(confirm instanceof InternetDetailDqrActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(confirm).contains(review.comment), 10000));

        // A task detail push asks for the task first and opens the page of its status (3: under review).
        push(OPENED, "{\"data\":{\"processType\":\"hjjc_xq\",\"taskId\":3},\"extend\":{\"type\":\"environment\"}}");
        Activity task = AppDriver.next(10000);
        assertTrue(task instanceof DetailReviewActivity);
        // The task's name appears once the detail request to the backend has been answered.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(task).contains("东门扬尘治理"), 10000));
    }
}
