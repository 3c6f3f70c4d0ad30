/*
 * Robolectric tests for VideosActivity in the same style as ImagesActivityTest, whose write and
 * idle helpers they reuse, against a lockVideo folder of .mp4 files. Unlike picNum, videoNum is
 * overwritten on launch and after an add with the number of .mp4 files found. Without the
 * permission, the add button asks first for READ_EXTERNAL_STORAGE with request code 1 instead of
 * opening the video picker.
 */
package com.talvebex.lock.module.lockBox;

import static com.talvebex.lock.module.lockBox.ImagesActivityTest.idle;
import static com.talvebex.lock.module.lockBox.ImagesActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File vault = new File(app.getExternalCacheDir(), "lockVideo");

    private IntentForResult tapAdd(Activity a) {
        a.findViewById(R.id.img_selectVideo).performClick();
        idle();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private RecyclerView rows(Activity a) {
        return a.findViewById(R.id.rcl_selectVideo);
    }

    private int mp4s() {
        return vault.list((d, n) -> n.endsWith(".mp4")).length;
    }

    /**
     * Writes p.mp4 into the internal cache, hands it back as a file: Uri with the given result
     * code, and idles so the activity has handled the result before the asserts.
     */
    private void answer(Activity a, IntentForResult picker, int result) throws IOException {
        Uri picked = Uri.fromFile(write(a.getCacheDir(), "p.mp4"));
        shadowOf(a).receiveResult(picker.intent, result, new Intent().setData(picked));
        idle();
    }

    @Test
    public void listsMp4sAndAddsPickedOneWithScannedCount() throws IOException {
        write(vault, "a.mp4");
        write(vault, "b.mp4");
        write(vault, "c.avi");
        // Preset to 9, so the assert after launch shows the value replaced by the scanned count of
        // 2 rather than kept or incremented.
        SharedPreferencesHelp.putInt(app, "videoNum", 9);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideosActivity a = Robolectric.setupActivity(VideosActivity.class);
        idle();
        assertEquals(2, rows(a).getChildCount());
        // Each row is itself a TextView, cast directly, whose text ends in .mp4; the .avi gives no
        // row.
        assertTrue(((TextView) rows(a).getChildAt(0)).getText().toString().endsWith(".mp4"));
        assertEquals(2, SharedPreferencesHelp.getInt(a, "videoNum", 0));

        IntentForResult picker = tapAdd(a);
        assertEquals(188, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        answer(a, picker, Activity.RESULT_OK);
        assertEquals(3, mp4s());
        assertEquals(3, rows(a).getChildCount());
        // Two seeded files plus the pick give three, and videoNum again equals that file count.
        assertEquals(3, SharedPreferencesHelp.getInt(a, "videoNum", 0));
    }

    @Test
    public void withoutPermissionAsksAndNonOkResultChangesNothing() throws IOException {
        write(vault, "a.mp4");
        VideosActivity a = Robolectric.setupActivity(VideosActivity.class);
        idle();
        assertNotEquals(Intent.ACTION_GET_CONTENT, tapAdd(a).intent.getAction());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        // Only the first requested permission is checked, so others may follow it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(a, tapAdd(a), Activity.RESULT_CANCELED);
        // One seeded file and no added row or file. videoNum is 1, so the launch count was stored
        // even before the permission was granted.
        assertEquals(1, mp4s());
        assertEquals(1, rows(a).getChildCount());
        assertEquals(1, SharedPreferencesHelp.getInt(a, "videoNum", 0));
    }
}
