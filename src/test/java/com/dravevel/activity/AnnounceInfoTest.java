/*
 * Drives the notice-composing screen against a backend started fresh for each test. The first test
 * fills in title and content, picks one recipient through the person picker, attaches a generated
 * PNG through the image selector, and publishes. It then checks the stored messages, the uploaded
 * file and both users' notice lists. The second test checks that publishing without a title is
 * refused before anything is stored. Results from the picker and the image selector are fed back
 * into the compose screen by hand with receiveResult.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.imgselect.MultiImageSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stub.backend.Backend;
import stub.backend.Store;

/** J11: a notice with a picture pushed to chosen staff, from the notice list's publish entry. */
@RunWith(RobolectricTestRunner.class)
public class AnnounceInfoTest {
    /**
     * Holds the running backend for one test; its store() is where the assertions read seeded and
     * recorded messages and files.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // A new backend per test keeps messages and uploads from one test out of the next.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next setUp starts against a newly started backend.
        backend.stop();
    }

    /** The notice screen, then its publish entry. */
    private static Activity compose() throws Exception {
        // Compose is reached only through the notice list's publish entry, as a user reaches it.
        // AppDriver.next waits up to 10 s for the started activity, and the instanceof check fails
        // at once if that entry opened another screen.
        Activity notices = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class));
        AppDriver.click(notices, "发布通知");
        Activity compose = AppDriver.next(10000);
        assertTrue(compose instanceof AnnounceInfoActivity);
        return compose;
    }

    /**
     * Linear search for the first stored message with this recipient and title. It returns null
     * when none matches, which the first test relies on to show that an unpicked person got no
     * copy.
     */
    private Store.Message notice(String personId, String title) {
        for (Store.Message m : backend.store().messages) {
            if (personId.equals(m.personId) && title.equals(m.title)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void noticePushedToOnePersonIsInTheirNoticeListOnly() throws Exception {
        AppDriver.login("admin", "123456");
        final Activity compose = compose();
        ((EditText) compose.findViewById(R.id.title_view)).setText("消防演练通知");
        ((EditText) compose.findViewById(R.id.content_view)).setText("本周四下午三点在游客中心举行消防演练，请准时参加。");

        // Selects the designated-persons target and then opens the person picker through its add
        // entry.
        AppDriver.click(compose, "指定人员");
        AppDriver.click(compose, "添加人员 >");
        final Activity picker = AppDriver.next(10000);
        assertTrue(picker instanceof AppointedPersActivity);
        // A picker row's text is the name and department joined by a newline, so this whole string
        // is what texts() and click() must match.
        final String wangfang = "王芳\n游客服务中心";
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(picker).contains(wangfang), 10000));
        AppDriver.click(picker, wangfang);
        AppDriver.click(picker, "确定");
        assertTrue(picker.isFinishing());
        // The finished picker's result intent is handed back to compose here. Without this step
        // compose never receives the chosen person, and the wait below times out.
        shadowOf(compose).receiveResult(new Intent(compose, AppointedPersActivity.class), Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(compose).contains("王芳"), 10000));

        // Granted before the tap so the picture slot can start the image selector, whose
        // start-for-result is read on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pictures = compose.findViewById(R.id.pic_list_view);
        pictures.getChildAt(0).findViewById(R.id.pic_view).performClick();
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        // A real 4x4 PNG is written so the app has decodable image data to scale and upload. Its
        // path is returned under MultiImageSelector.EXTRA_RESULT.
        File photo = File.createTempFile("drill", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));

        AppDriver.click(compose, "发布");
        // The picture is scaled and uploaded before the notice is pushed: slow on a loaded machine.
        final Activity adminNotices = AppDriver.next(30000);
        // The activity is put into the failure message so a wrong screen is named if publishing
        // did not return to a notice list.
        assertTrue(String.valueOf(adminNotices), adminNotices instanceof NotifyActivity);
        assertTrue(compose.isFinishing());
        // Person 1002 is the recipient picked above. Exactly one image URL must be stored, and the
        // part after the upload prefix must be a key of the stored files, which shows the upload
        // reached the backend.
        Store.Message sent = notice("1002", "消防演练通知");
        assertEquals(1, sent.imageList.size());
        assertTrue(backend.store().files.containsKey(sent.imageList.get(0).substring("http://files.example/uploadfile/".length())));
        // Person 1001 was not picked, so no copy of the notice may exist for that person.
        assertEquals(null, notice("1001", "消防演练通知"));
        // The sender's list loads its seeded notice but not the new one, since the new notice was
        // pushed only to the chosen person.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(adminNotices).contains("系统升级公告"), 10000));
        assertFalse(AppDriver.texts(adminNotices).contains("消防演练通知"));

        // After logging in as the recipient, a newly started notice list must show the notice.
        AppDriver.login("wangfang", "654321");
        final Activity hers = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(hers).contains("消防演练通知"), 10000));
    }

    @Test
    public void noticeWithoutTitleIsRefused() throws Exception {
        AppDriver.login("admin", "123456");
        Activity compose = compose();
        // The message count is taken before publishing, so any message sent despite the refusal
        // shows up as a change in size.
        int messages = backend.store().messages.size();
        ((EditText) compose.findViewById(R.id.content_view)).setText("本周四下午三点在游客中心举行消防演练，请准时参加。");
        AppDriver.click(compose, "发布");
        // The condition is never true, so this call only lets 500 ms pass while the click is
        // handled and its toast is shown.
        AppDriver.waitFor(() -> false, 500);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals(messages, backend.store().messages.size());
        assertFalse(compose.isFinishing());
    }
}
