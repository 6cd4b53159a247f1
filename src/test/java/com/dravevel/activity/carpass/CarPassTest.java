/*
 * Tests the vehicle pass form against the backend store. A helper logs in, opens the form from the
 * home menu, picks the second checkpoint from a popup list and checks that the button now shows
 * that checkpoint's name. One test fills plate and reason, attaches a temporary image through a
 * faked picker result and saves. It then follows the list to the detail screen and compares the
 * uploaded bytes with the file. The other test leaves out the plate and expects a toast with no
 * new pass stored.
 */
package com.dravevel.activity.carpass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;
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
import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CarPassTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens 车辆放行 from the home menu and picks the second checkpoint in the bottom list. */
    private Activity openFormAtSecondCheckpoint() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("车辆放行"), 10000);
        AppDriver.click(main, "车辆放行");
        Activity add = AppDriver.next(10000);
        assertTrue(add instanceof CarPassAddActivity);
        add.findViewById(R.id.btn_fangxingkou).performClick();
        // The popup appears only after the checkpoint list is fetched, so the test waits for it.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        popup.getContentView().findViewById(R.id.pop_electron_tv_queding2An).performClick();
        assertEquals(backend.store().checkPoints.get(1).name, ((Button) add.findViewById(R.id.btn_fangxingkou)).getText().toString());
        return add;
    }

    @Test
    public void savedPassWithPhotoIsListedFirstAndOpensWithItsPhoto() throws Exception {
        Activity add = openFormAtSecondCheckpoint();
        ((EditText) add.findViewById(R.id.et_chepaihao)).setText("青B67890");
        ((EditText) add.findViewById(R.id.et_content)).setText("送货");
        File photo = File.createTempFile("car", ".png");
        // A few bytes are enough, because the test only compares them byte for byte with what the
        // backend stored.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Granted before the tap, whose next started activity must be the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((GridView) add.findViewById(R.id.grid_upload_pictures)).performItemClick(null, 0, 0);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageSelector.PickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Hands the form the picker's result as if the picker had returned, with the chosen path
        // list under select_result.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        add.findViewById(R.id.tv_add).performClick();

        Activity list = AppDriver.next(10000);
        assertTrue(list instanceof CarPassListActivity);
        AppDriver.waitFor(() -> AppDriver.texts(list).contains("青B67890"), 10000);
        List<String> texts = AppDriver.texts(list);
        // The new pass is listed ahead of the existing pass with plate 青A12345.
        assertTrue(texts.indexOf("青B67890") < texts.indexOf("青A12345"));
        // The last pass in the store is the one just saved.
        Store.CarPass saved = backend.store().carPasses.get(backend.store().carPasses.size() - 1);
        // The image URL is the file base followed by the stored file's key, so stripping the base
        // gives the key into store.files.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), backend.store().files.get(saved.image.substring("http://files.example/uploadfile/".length())));

        AppDriver.click(list, "青B67890");
        Activity info = AppDriver.next(10000);
        assertTrue(info instanceof CarPassInfoActivity);
        assertTrue(AppDriver.texts(info).containsAll(List.of("青B67890", "送货", backend.store().checkPoints.get(1).name)));
        // The detail screen receives the image URL as its image extra.
        assertEquals(saved.image, info.getIntent().getStringExtra("image"));
    }

    @Test
    public void passWithoutPlateIsRefused() throws Exception {
        Activity add = openFormAtSecondCheckpoint();
        ((EditText) add.findViewById(R.id.et_content)).setText("送货");
        add.findViewById(R.id.tv_add).performClick();
        AppDriver.waitFor(() -> "请输入车牌号！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());
        // The store still holds only the one pass it started with.
        assertEquals(1, backend.store().carPasses.size());
    }
}
