/*
 * Application subclass that sets up process-wide services in onCreate: push, screen size, a crash
 * handler, a preferences file, a greenDAO session, the OkHttp client, the LocationService intent
 * and the X5 environment. Activities then reach it through getInstance() and its static fields.
 * They share flags, the message list, the user, role permissions and the activity list that exit()
 * finishes. showDialog uses the activity field to ask for confirmation before entering a video
 * meeting.
 */
package com.dravevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.android.daqsoft.videocall.openvcall.AGApplication;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.dravevel.entity.Message;
import com.dravevel.entity.RolePermission;
import com.dravevel.entity.User;
import com.dravevel.scenic.qhls.R;
import com.dravevel.services.LocationService;
import com.dravevel.smartscenicmanager.db.DaoMaster;
import com.dravevel.smartscenicmanager.db.DaoSession;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.ErrorLog;
import com.dravevel.util.Utils;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;

public class SmartApplication extends AGApplication {

    /**
     * Set in onCreate only after initJPush and initScreen have run, so getInstance() returns null
     * before that point.
     */
    private static SmartApplication instance;
    private DaoSession daoSession;
    public int screenWidth;
    public int screenHeight;
    private User user;
    /**
     * exit() finishes each activity in this list; getActivities returns the list itself, so adding
     * and removing entries is left to callers.
     */
    private List<Activity> activities = new ArrayList<Activity>();
    private Map<String, List<RolePermission>> roleMap = new HashMap<String, List<RolePermission>>();
    public ExecutorService fixedThreadPool = Executors.newFixedThreadPool(20);
    /**
     * showDialog dereferences this field for the dialog and for string lookups, so it must hold a
     * live activity before that call.
     */
    public Activity activity;
    //判断是否捕获到异常
    public static boolean isCatch = true;
    //是否是首次定位
    public static boolean isFirstLocation = true;
    //所有同步消息的集合，集合会一直保存数据，保证数据的同步性
    public static final List<Message> mMsgList = new ArrayList<>();
    //判断是否正在直播   //true 没有在直播-----/false 正在直播
    public static boolean rtmpIdle = true;
    public static final int TIME_MAX = 60;
    public static int countDown = TIME_MAX;
    //是否可以点击,true可以点击，false:不可以点击
    public static boolean canSignIn = true;
    //登录后打开的主页面：启动入口决定（GuideActivity）
    public Class<?> shell = MainActivity.class;
    public MainActivity mainActivity;
    private Message message;
    /**
     * Created in onCreate and aimed at LocationService, so it is null until then; SlmhMainActivity
     * checks it before exit and passes it to stopService.
     */
    public static Intent intent;

    public static Intent getIntent() {
        return intent;
    }

    public static List<Message> getmMsgList() {
        return mMsgList;
    }

    /**
     * Appends rather than replaces, so entries build up for the life of the process.
     */
    public static void setmMsgList(Message entity) {
        SmartApplication.mMsgList.add(entity);
    }

    public static boolean isRtmpIdle() {
        return rtmpIdle;
    }

    public static void setRtmpIdle(boolean rtmpIdle) {
        SmartApplication.rtmpIdle = rtmpIdle;
    }

    public static boolean isIsCatch() {
        return isCatch;
    }

    public static void setIsCatch(boolean isCatch) {
        SmartApplication.isCatch = isCatch;
    }

    public static boolean isIsFirstLocation() {
        return isFirstLocation;
    }

    public static void setIsFirstLocation(boolean isFirstLocation) {
        SmartApplication.isFirstLocation = isFirstLocation;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load on devices older than Lollipop.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initJPush();
        initScreen();
        instance = this;
        // The handler is set only for the current (main) thread, not as the default for other
        // threads.
        Thread.currentThread().setUncaughtExceptionHandler(new ErrorLog());
        Utils.init(this);
        //缓存所有用到的数据的文件名
        SpFile.initSpFile(this, "scenic_sharedPreferences");
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so stored rows are lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "user-point-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        initHttpUtils();
        intent = new Intent(this, LocationService.class);
        // Started with no callback, so nothing is told when X5 initialisation finishes.
        QbSdk.initX5Environment(this,null);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private void initScreen() {
        // These sizes match the orientation at startup, and this class never refreshes them.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void initHttpUtils() {
        // Every OkHttpUtils request gets a logging interceptor plus 60000 ms connect and read
        // timeouts.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new LoggerInterceptor("yanb"))
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS).build());
    }

    public static SmartApplication getInstance() {
        return instance;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setUser(User user){
        this.user = user;
    }

    public User getUser_2(){
        return user;
    }

    public Map<String,List<RolePermission>> getRoleMap(){
        return roleMap;
    }

    /**
     * 关闭所有activity
     */
    public void exit() {
        // The activities are only finished; the list is not cleared and the process keeps running.
        for(Activity activity : activities){
            activity.finish();
        }
    }

    public static void showDialog() {
        // The activity field is read at call time, so the dialog and the meeting strings use
        // whatever activity is stored then; declining does nothing.
        DialogUtil.showDialog(SmartApplication.getInstance().activity, "", "即将进入视频会议。确认进入?", new DialogUtil.CallBack() {
            @Override
            public void dialogCallBack(boolean confirmed) {
                if (confirmed) {
                    // The name, id and host name come from string resources, while agoraType and
                    // operation are fixed codes passed unchanged to EnterMeetingDialog.
                    Meeting meeting = new Meeting();
                    meeting.setName(SmartApplication.getInstance().activity.getString(R.string.meeting_title));
                    meeting.setAgoraType("1");
                    meeting.setOperation("2");
                    meeting.setId(SmartApplication.getInstance().activity.getString(R.string.meeting_id));
                    meeting.setHostName(SmartApplication.getInstance().activity.getString(R.string.meeting_name));
                    new ShowDialog().EnterMeetingDialog(SmartApplication.getInstance().activity, meeting);

                }
            }
        });
    }

}
