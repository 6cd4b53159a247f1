/*
 * Drives the SLMH shell end to end under Robolectric. Each test starts the local backend, launches
 * the SLMH guide entry with no stored login, logs in as admin and lands on SlmhMainActivity. It
 * then clicks home-tab, my-tab and contacts entries by their visible text. A screen a click asks
 * for is not really opened. It is read back from the shadow application's queue of started
 * intents, so each click is checked by the class name and extras it requested. The third test
 * relaunches the entry and shows that the account stored during setUp is reused.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.activity.trajectory.TrajectoryListActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.SlmhVersionActivity;
import com.dravevel.slm.constant.Constants;
import com.dravevel.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SlmhMainTest {
    /**
     * Passed to AppDriver.launch as a class-name string, not a class literal.
     */
    private static final String SLMH_ENTRY = "com.dravevel.activity.SlmhGuideActivity";
    private Backend backend;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Started before the launch, since the guide and login screens send requests as soon as
        // they open.
        backend = Backend.start();
        // A new process starts with location upload off; shells of earlier tests were never destroyed.
        SmartApplication.isFirstLocation = true;
        // The SLMH launcher entry with no stored login: the guide hands over to the login screen.
        assertTrue(AppDriver.launch(SLMH_ENTRY) instanceof GuideActivity);
        // next waits up to 10000 ms for the activity the guide starts, which is the login screen
        // that login fills in and submits.
        main = AppDriver.login(AppDriver.next(10000), "admin", "123456");
        assertTrue(main instanceof SlmhMainActivity);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen the app asked Android to start, not started itself. */
    private static String startedScreen() {
        // Takes the oldest queued intent and removes it. Each click must be matched by one read,
        // in order, or later asserts compare against a leftover intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabIsBuiltFromTheConfigAndItsEntriesOpenTheirScreens() throws Exception {
        final TextView homeTab = (TextView) main.findViewById(R.id.tabview2);
        // The menu entries arrive with the config, so two of them are awaited before any icon or
        // click is checked.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("应急预案") && AppDriver.texts(main).contains("游客画像"), 10000));
        // The layout's icon gives way to the one the config names (downloaded from the stand-in).
        assertTrue(AppDriver.waitFor(() -> shadowOf(homeTab.getCompoundDrawables()[1]).getCreatedFromResId() != R.drawable.slmh_tab_home_selected, 10000));
        // The label and its icon share one item view, so the icon is looked up from the label's
        // parent.
        ImageView icon = (ImageView) ((View) AppDriver.find(main.getWindow().getDecorView(), "应急预案").getParent()).findViewById(R.id.menuIV);
        assertEquals(R.drawable.home_menu_yjya, shadowOf(icon.getDrawable()).getCreatedFromResId());

        AppDriver.click(main, "应急预案");
        assertEquals(EmerPlanActivity.class.getName(), startedScreen());
        AppDriver.click(main, "资源统计");
        assertEquals(com.dravevel.slm.ResouStatisActivity.class.getName(), startedScreen());
        AppDriver.click(main, "景区流量");
        // Read directly rather than through startedScreen, because its extras are checked too.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("jqll", web.getStringExtra("code"));
        // The url is ANALYSES followed by analysis/<code>.html, so for code jqll it ends in
        // analysis/jqll.html.
        assertEquals(Constants.ANALYSES + "analysis/jqll.html", web.getStringExtra("url"));

        AppDriver.click(main, "我的");
        // Switching tabs swaps the content. The my tab shows the user's phone, and the home
        // entries are no longer among the texts.
        assertTrue(AppDriver.texts(main).contains("13800000001"));
        assertFalse(AppDriver.texts(main).contains("应急预案"));
        AppDriver.click(main, "首页");
        assertTrue(AppDriver.texts(main).contains("应急预案"));
    }

    @Test
    public void myTabEntriesOpenTheirScreensAndLogoutReturnsToLogin() throws Exception {
        AppDriver.click(main, "我的");
        // The store record with id 1001 belongs to the logged-in user. The same id is later
        // expected as the trajectory extra.
        Store.Person me = backend.store().person("1001");
        assertTrue(AppDriver.texts(main).contains(me.name));
        // Each pair is a visible label and the class it must start. ">" is the row whose visible
        // text is that character.
        String[][] entries = {{"值班情况", DutyActivity.class.getName()}, {"任务管理", TaskManagementActivity.class.getName()},
                {"通知", NotifyActivity.class.getName()}, {"版本", SlmhVersionActivity.class.getName()}, {">", UserInfoActivity.class.getName()}};
        for (String[] entry : entries) {
            AppDriver.click(main, entry[0]);
            // The label is the assertion message, so a failure names the entry that started the
            // wrong screen.
            assertEquals(entry[0], entry[1], startedScreen());
        }
        AppDriver.click(main, "巡检轨迹");
        Intent track = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrajectoryListActivity.class.getName(), track.getComponent().getClassName());
        // The key is spelled persionid, as the app writes it. The default 0 would show up if the
        // extra were absent.
        assertEquals(1001, track.getIntExtra("persionid", 0));

        AppDriver.click(main, "退出登录");
        assertTrue(AppDriver.next(10000) instanceof LoginActivity);
        // Logout empties the stored pd value, so a later launch has no saved login to reuse.
        assertEquals("", SPUtil.getString("pd"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedLoginOpensTheShellAndContactsAreSearchedByName() throws Exception {
        // Launched again, the entry logs in with the stored account.
        assertTrue(AppDriver.launch(SLMH_ENTRY) instanceof GuideActivity);
        // No login call here. The account stored by setUp's login lets the guide go straight to
        // the shell.
        main = AppDriver.next(10000);
        assertTrue(main instanceof SlmhMainActivity);

        AppDriver.click(main, "通讯录");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).containsAll(Arrays.asList("综合办公室", "安保部", "周杰", "13800000008")), 10000));
        // The contacts tab is fragment index 1 in the activity's fragment manager.
        View contacts = ((SlmhMainActivity) main).getSupportFragmentManager().getFragments().get(1).getView();
        // Tapping the header's right view brings up the search field.
        contacts.findViewById(R.id.headerRightTV).performClick();
        EditText search = (EditText) contacts.findViewById(R.id.edit_view);
        search.setText("李强");
        // Enter is sent as a key down and then a key up, the pair a real key press produces.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Results come back asynchronously, so the test waits for a name that doesn't match to
        // disappear before checking the rest.
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(main).contains("周杰"), 10000));
        assertTrue(AppDriver.texts(main).containsAll(Arrays.asList("安保部", "李强", "13800000003")));
        // A department with no matching person is dropped from the results entirely.
        assertFalse(AppDriver.texts(main).contains("综合办公室"));
    }
}
