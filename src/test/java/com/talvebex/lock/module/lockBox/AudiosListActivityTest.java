/*
 * Tests the audio picker that locks chosen tracks. start builds three Music entries for t0..t2.mp3
 * under external Music, passes them as the audioList extra and seeds audioNum with 4. Locking must
 * place each chosen track, with its original bytes, in both lockAudio and copySd/kaobeiAudio under
 * the external cache. It must also raise audioNum by the number locked and return to
 * AudiosActivity.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.bean.Music;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudiosListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File lock = new File(app.getExternalCacheDir(), "lockAudio");
    /**
     * The second destination; its parent folder copySd does not exist before a lock.
     */
    private final File copy = new File(app.getExternalCacheDir(), "copySd/kaobeiAudio");

    /** Tracks t0..t2 under Music/; those in missing are listed but have no file. */
    private AudiosListActivity start(String... missing) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        ArrayList<Music> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = new File(dir, "t" + i + ".mp3");
            if (!Arrays.asList(missing).contains(f.getName())) Files.write(f.toPath(), ("song" + i).getBytes());
            // For a missing file, f.length() is 0, so the entry still gets a size.
            list.add(new Music(f.getName(), 1000, "artist", f.getAbsolutePath(), f.length()));
        }
        SharedPreferencesHelp.putInt(app, "audioNum", 4);
        Intent in = new Intent(app, AudiosListActivity.class).putExtra("audioList", list);
        AudiosListActivity a = Robolectric.buildActivity(AudiosListActivity.class, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(AudiosListActivity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.rcl_audioList)).getChildAt(i);
    }

    private void assertLocked(AudiosListActivity a, int added, String... names) throws Exception {
        for (File dir : new File[]{lock, copy}) {
            String[] files = dir.list();
            Arrays.sort(files);
            assertArrayEquals(names, files);
            // Content check: charAt(1) is the digit in tN.mp3, so t1.mp3 must hold song1.
            for (String n : names) assertEquals("song" + n.charAt(1), new String(Files.readAllBytes(new File(dir, n).toPath())));
        }
        // Counts start from the seeded 4; for example, three locked tracks give 7.
        assertEquals(4 + added, SharedPreferencesHelp.getInt(app, "audioNum", 0));
        assertEquals(AudiosActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectAllThenLockCopiesEveryTrack() throws Exception {
        AudiosListActivity a = start();
        // The copy tree is absent before locking, so the lock itself must create it.
        assertFalse(copy.getParentFile().exists());
        click(a.findViewById(R.id.img_all_or_no_select));
        click(a.findViewById(R.id.img_audioLock));
        assertLocked(a, 3, "t0.mp3", "t1.mp3", "t2.mp3");
    }

    @Test
    public void onlyRowsTickedAfterClearingSelectAllAndReadableAreLocked() throws Exception {
        // t0.mp3 is listed but has no file on disk, so ticking it must not lock anything.
        AudiosListActivity a = start("t0.mp3");
        click(row(a, 2));
        // A row tap shows a toast with its name; the two select-all taps that follow select every
        // row and then clear them all.
        assertEquals("t2.mp3", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.img_all_or_no_select));
        click(a.findViewById(R.id.img_all_or_no_select));
        // Ticks t0, which is missing, and t1; only t1 can be read, so the count rises by 1.
        click(row(a, 0).findViewById(R.id.img_itemSelect));
        click(row(a, 1).findViewById(R.id.img_itemSelect));
        click(a.findViewById(R.id.img_audioLock));
        assertLocked(a, 1, "t1.mp3");
    }
}
