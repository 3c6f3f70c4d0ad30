/*
 * Tests the apk vault screens under Robolectric. The picker button must ask for storage read
 * permission before it opens the apk list. The list must show the apk files from the Download
 * folder, and tapping one must start an install-view intent. Locking must copy the files into the
 * lockApk cache folder, add to the stored count and return to the vault screen. With no apk files,
 * the list shows a single empty-state row.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApksListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears FileProvider's static path cache, left over from earlier tests, by calling the
        // other test class's setup method directly.
        new FilesActivityTest().resetFileProvider();
    }

    private static ApksListActivity open() {
        ApksListActivity activity = Robolectric.setupActivity(ApksListActivity.class);
        // Advances the main looper's clock by one second, so that work posted with a delay of up
        // to a second also runs before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void selectOpensListOnlyWithPermission() {
        ApksActivity activity = Robolectric.setupActivity(ApksActivity.class);
        activity.findViewById(R.id.img_selectApk).performClick();
        // Without the grant, the only thing started is the permission request, whose intent has no
        // component, so a null component means no screen was opened.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_selectApk).performClick();
        assertEquals(ApksListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsApksOpensOneAndLocksAll() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        Files.write(new File(dir, "a.apk").toPath(), "a".getBytes());
        Files.write(new File(dir, "b.apk").toPath(), "b".getBytes());
        ApksListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rcl_apkList);
        // Two files give two rows, so neither an empty view nor an extra row is present here.
        assertEquals(2, list.getChildCount());

        // Only the action and the apk MIME type are checked, so it does not matter which file ends
        // up in the first row.
        list.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());

        // A second select-all queues each file once again, not twice.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.img_all_or_no_select).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Uses the shared lock helper, which keeps draining the looper until the activity finishes
        // after the background copy.
        FilesListActivityTest.lock(activity, R.id.img_apkLock);
        File vault = new File(activity.getExternalCacheDir(), "lockApk");
        assertTrue(new File(vault, "a.apk").exists());
        assertTrue(new File(vault, "b.apk").exists());
        // With the count unset at the start of the test, locking the two files must leave it at 2.
        assertEquals(2, SharedPreferencesHelp.getInt(activity, "aokNum", 0));
        assertEquals(ApksActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noApksShowsTheEmptyView() {
        RecyclerView list = open().findViewById(R.id.rcl_apkList);
        // With no apk files, the adapter shows a single TextView row holding the empty_apk string.
        assertEquals(1, list.getChildCount());
        TextView empty = (TextView) list.getChildAt(0);
        assertEquals(empty.getContext().getString(R.string.empty_apk), empty.getText().toString());
    }
}
