/*
 * Tests the document picker that copies chosen files into the vault. Setup writes a.txt, b.doc and
 * c.png to external Documents and v.txt into lockFile, then expects two rows. Each test ticks rows
 * or uses select-all, taps lock and waits for the copy to finish. It then checks lockFile and
 * copySD/kaobeiFile, the fileNum count starting from 5, and the return to FilesActivity.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FilesListActivityTest {
    private FilesListActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the tick of every attached row named name; unlike click, it does not drain the main
     * looper afterwards.
     */
    private void tick(String name) {
        RecyclerView list = activity.findViewById(R.id.rcl_filesList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.img_itemSelect).performClick();
            }
        }
    }

    /** The copies run on a worker thread: the tap returns at once and the next screen follows. */
    static void lock(Activity a, int id) throws InterruptedException {
        // The lock must not finish the activity during the click itself, because the copy runs in
        // the background.
        a.findViewById(id).performClick();
        assertFalse(a.isFinishing());
        // Polls up to 500 times, 10 ms apart, which is about five seconds, draining the main
        // looper each time so that work the worker posts back can run.
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File vault(Activity a, String name, String dir) {
        return new File(a.getExternalCacheDir(), dir + "/" + name);
    }

    /** Checks which files the lock copied, the count and the vault screen that follows. */
    private void assertLocked(int fileNum, boolean a, boolean b) {
        // Each locked file must appear in both folders under the external cache, and each unlocked
        // one in neither.
        for (String dir : new String[] {"lockFile", "copySD/kaobeiFile"}) {
            assertEquals(a, vault(activity, "a.txt", dir).exists());
            assertEquals(b, vault(activity, "b.doc", dir).exists());
        }
        assertEquals(fileNum, SharedPreferencesHelp.getInt(activity, "fileNum", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Before
    public void setUp() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        docs.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(docs, "b.doc").toPath(), "b".getBytes());
        Files.write(new File(docs, "c.png").toPath(), "c".getBytes());
        // Already in the vault, so not offered again.
        File locked = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "lockFile");
        locked.mkdirs();
        Files.write(new File(locked, "v.txt").toPath(), "v".getBytes());
        activity = Robolectric.setupActivity(FilesListActivity.class);
        // Seeded after setup but before the loading is idled; locks add to this 5.
        SharedPreferencesHelp.putInt(activity, "fileNum", 5);
        // Advances the clock one second, so delayed loading work also runs before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcl_filesList)).getChildCount());
    }

    @Test
    public void lockCopiesJustTheTickedFile() throws InterruptedException {
        // Select-all twice clears every tick; b.doc is ticked and unticked again.
        click(R.id.img_all_or_no_select);
        click(R.id.img_all_or_no_select);
        tick("a.txt");
        tick("b.doc");
        tick("b.doc");
        lock(activity, R.id.img_fileLock);
        // Only a.txt is locked: 5 + 1 = 6.
        assertLocked(6, true, false);
    }

    @Test
    public void selectAllThenLockCopiesAll() throws InterruptedException {
        click(R.id.img_all_or_no_select);
        lock(activity, R.id.img_fileLock);
        // Both listed files are locked: 5 + 2 = 7, while c.png was never offered.
        assertLocked(7, true, true);
    }
}
