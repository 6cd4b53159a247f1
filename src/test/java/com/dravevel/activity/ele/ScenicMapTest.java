/*
 * Opens the scenic map from the home menu and checks that each resource kind in the stub store is
 * shown next to the number of stored resources of that kind. It then taps the map image and checks
 * that the full-size viewer receives the map image URL as the first entry of its list.
 */
package com.dravevel.activity.ele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravevel.AppDriver;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ScenicMapTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void mapMenuShowsTheResourceCountsAndOpensTheMap() throws Exception {
        Activity main = AppDriver.login("admin", "123456");
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("景区地图"), 10000);
        AppDriver.click(main, "景区地图");
        Activity map = AppDriver.next(10000);
        assertTrue(map instanceof ScenicMapActivity);
        AppDriver.waitFor(() -> AppDriver.texts(map).contains("停车场"), 10000);
        List<String> texts = AppDriver.texts(map);
        for (Store.ResourceKind kind : backend.store().resourceKinds) {
            int num = 0;
            // Counts the stored resources whose kind string equals this kind's name; a kind with
            // none is expected to show "0".
            for (Store.Resource r : backend.store().resources) if (kind.name.equals(r.kind)) num++;
            int at = texts.indexOf(kind.name);
            assertTrue(kind.name, at > 0);
            // The count text comes immediately before its kind name in the screen's text order,
            // which is why the name must not be first and the entry before it is compared.
            assertEquals(kind.name, String.valueOf(num), texts.get(at - 1));
        }
        // The map image opens the full-size viewer with the image URLs in the "imgList" extra.
        map.findViewById(R.id.iv_scenic_plgz).performClick();
        Activity big = AppDriver.next(10000);
        assertTrue(big instanceof BigImgActivity);
        assertEquals("http://files.example/uploadfile/test/ic_map_zjy.png", big.getIntent().getStringArrayListExtra("imgList").get(0));
    }
}
