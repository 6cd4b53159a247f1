/*
 * Tests the "我的" tab against the stub backend for admin, person 1001: avatar upload, changing the
 * phone with a server-issued code, changing the password, and logout. setUp resets the
 * location-upload flag, logs in and opens the tab; userInfo waits for the user's name there and
 * opens the profile screen from it. Each check reads the backend's store to see what the app
 * actually sent.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravevel.AppDriver;
import com.dravevel.activity.mine.ModifyPwdActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;
    /**
     * The logged-in main screen, already switched to the 我的 tab by setUp.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // A new process starts with location upload off; shells of earlier tests were never destroyed.
        SmartApplication.isFirstLocation = true;
        main = AppDriver.login("admin", "123456");
        AppDriver.click(main, "我的");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity userInfo() throws Exception {
        // The name is taken from the store, so the test follows whatever name is seeded for 1001.
        final Store.Person me = backend.store().person("1001");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains(me.name), 10000));
        AppDriver.click(main, me.name);
        return AppDriver.next(10000);
    }

    @Test
    public void pickedAvatarIsUploadedAndStoredAsTheHeadPortrait() throws Exception {
        UserInfoActivity info = (UserInfoActivity) userInfo();
        // A small file in the app's cache directory serves as the picked picture.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Granted before changePhoto so it goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.changePhoto();
        // The picker is not run; the test answers its request with RESULT_OK and the file path
        // under "select_result".
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        final Store.Person me = backend.store().person("1001");
        assertTrue(AppDriver.waitFor(() -> me.headImg != null && me.headImg.contains("uploadfile/"), 10000));
        // The key after "uploadfile/" names the stored upload; for example, ".../uploadfile/a.png"
        // gives "a.png".
        String stored = me.headImg.substring(me.headImg.indexOf("uploadfile/") + "uploadfile/".length());
        // The app re-encodes the picture before sending it; the stand-in keeps what arrived.
        assertTrue(backend.store().files.get(stored).length > 0);
    }

    @Test
    public void phoneChangeNeedsTheCodeTheServerIssued() throws Exception {
        UserInfoActivity info = (UserInfoActivity) userInfo();
        final Store.Person me = backend.store().person("1001");
        String old = me.phone;
        info.findViewById(R.id.changePhoneLL).performClick();
        // Lets the phone dialog open before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldPhoneET)).setText(old);
        ((EditText) dialog.findViewById(R.id.newPhoneET)).setText("13911112222");
        dialog.findViewById(R.id.getCodeTV).performClick();
        // The code the backend issued for 1001 is read from the store.
        assertTrue(AppDriver.waitFor(() -> backend.store().codes.get("1001") != null, 10000));

        ((EditText) dialog.findViewById(R.id.codeET)).setText("000000".equals(backend.store().codes.get("1001").code) ? "111111" : "000000");
        dialog.findViewById(R.id.okTV).performClick();
        assertTrue(AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A wrong code must leave the stored phone as it was.
        assertEquals(old, me.phone);

        ((EditText) dialog.findViewById(R.id.codeET)).setText(backend.store().codes.get("1001").code);
        dialog.findViewById(R.id.okTV).performClick();
        assertTrue(AppDriver.waitFor(() -> "13911112222".equals(me.phone), 10000));
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNextLoginUsesTheNewOne() throws Exception {
        // Opened directly rather than through the tab.
        Activity modify = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class));
        ((EditText) modify.findViewById(R.id.modify_pwd_et_pwd)).setText("wrong1");
        ((EditText) modify.findViewById(R.id.modify_pwd_et_new_pwd)).setText("abc123");
        ((EditText) modify.findViewById(R.id.modify_pwd_et_renew_pwd)).setText("abc123");
        modify.findViewById(R.id.modify_pwd_btn_submit).performClick();
        assertTrue(AppDriver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The wrong old password is refused and the stored password is unchanged.
        assertEquals("123456", backend.store().user("admin").password);

        ((EditText) modify.findViewById(R.id.modify_pwd_et_pwd)).setText("123456");
        modify.findViewById(R.id.modify_pwd_btn_submit).performClick();
        // A successful change sends the user back to LoginActivity.
        assertTrue(AppDriver.next(10000) instanceof LoginActivity);
        // The old password no longer logs in.
        assertNull(AppDriver.login("admin", "123456"));
        assertTrue(AppDriver.login("admin", "abc123") instanceof MainActivity);
    }

    @Test
    public void logoutClearsThePasswordAndReturnsToLogin() throws Exception {
        AppDriver.click(main, "设置");
        Activity setting = AppDriver.next(10000);
        assertTrue(setting instanceof SettingActivity);
        setting.findViewById(R.id.logoutTV).performClick();
        assertTrue(AppDriver.next(10000) instanceof LoginActivity);
        // Logout empties the saved password but keeps the account name.
        assertEquals("", SPUtil.getString("pd"));
        assertEquals("admin", SPUtil.getString("acc"));
    }
}
