/*
 * Tests the version screen's update check against the backend's app-version records. setUp starts
 * a backend and logs in, and versionScreen clears the recorded dialogs and logs before starting
 * SlmhVersionActivity, so only that screen's own check is seen. With the installed version name
 * left at 1.3.1, the screen must log that it is up to date and open no dialog. With the name
 * lowered to 1.3.0, it must offer the first stored version in a dialog and, once the offer is
 * confirmed, download the file, fill the progress bar and start an installer intent.
 */
package com.dravevel.slm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Every test starts already logged in, so the main shell's own check at login has already
        // happened before versionScreen resets the records.
        AppDriver.login("admin", "123456");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity versionScreen() throws Exception {
        // Only what the version screen's own check says counts (the main shell checked at login).
        ShadowDialog.reset();
        ShadowLog.clear();
        return AppDriver.start(new Intent(app, SlmhVersionActivity.class));
    }

    @Test
    public void theNewestVersionIsToldItIsUpToDate() throws Exception {
        Activity screen = versionScreen();
        // The screen shows the package's versionName after a fixed label.
        assertTrue(AppDriver.texts(screen).contains("当前版本：1.3.1"));
        // The up-to-date case leaves no dialog, only a log line under the "scenic" tag. It is
        // polled from ShadowLog for up to 10 seconds.
        assertTrue(AppDriver.waitFor(() -> ShadowLog.getLogsForTag("scenic").stream().anyMatch(l -> "已是最新版本".equals(l.msg)), 10000));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOlderVersionIsOfferedTheNewerOneAndDownloadsIt() throws Exception {
        // Lowers the version name in Robolectric's package manager before the screen starts, so
        // that both the label and the check read 1.3.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.3.0";
        // The test takes the first app record in the store as the version that will be offered.
        Store.AppVersion latest = backend.store().apps.get(0);
        Activity screen = versionScreen();
        assertTrue(AppDriver.texts(screen).contains("当前版本：1.3.0"));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content text must match the record's update notes exactly.
        assertEquals(latest.updateInfo, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_query).performClick();
        // Confirming the offer starts the download. The dialog closing is taken as the end of the
        // download.
        assertTrue(AppDriver.waitFor(() -> !dialog.isShowing(), 10000));
        ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressBar);
        // Both max and progress equal the size in bytes, which means the bar counts bytes and
        // reached the end.
        assertEquals(latest.apkSize, bar.getMax());
        assertEquals(latest.apkSize, bar.getProgress());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "qhls-1.3.1.apk");
        // The saved file's length must equal the record's size. For example, an apkSize of 2048
        // needs a file of 2048 bytes.
        assertEquals(latest.apkSize, apk.length());
        // Takes the next activity intent that Robolectric recorded, which must be the installer.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the file through the app's provider, as a file:// address throws.
        assertEquals("content", install.getData().getScheme());
        // Resolving the content address through the app's resolver must find the saved file, with
        // a SIZE column equal to the size in bytes. try-with-resources closes the cursor.
        try (Cursor saved = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals(latest.apkSize, saved.getLong(saved.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
