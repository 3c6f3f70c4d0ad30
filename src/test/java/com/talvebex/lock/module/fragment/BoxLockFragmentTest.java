/*
 * Drives MainActivity's vault tab under Robolectric. The five count labels must show the integers
 * stored in preferences, and each tile must start its own vault activity. The first test writes
 * counts at three points: before setup, before a pause and resume, and while another tab is
 * showing. This checks that each of these paths reads the preferences again.
 */
package com.talvebex.lock.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.talvebex.lock.R;
import com.talvebex.lock.module.lockBox.ApksActivity;
import com.talvebex.lock.module.lockBox.AudiosActivity;
import com.talvebex.lock.module.lockBox.FilesActivity;
import com.talvebex.lock.module.lockBox.ImagesActivity;
import com.talvebex.lock.module.lockBox.VideosActivity;
import com.talvebex.lock.module.main.MainActivity;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BoxLockFragmentTest {

    /**
     * Clicks the view, then drains the main looper so that any work the click posted has run.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the five labels in picture, file, audio, video, apk order, separated by spaces; for
     * example 3 2 0 0 0 means pictures 3, files 2, and the rest unset.
     */
    private static String counts(Activity activity) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.tv_picNum, R.id.tv_fileNum, R.id.tv_musicNum, R.id.tv_videoNum, R.id.tv_apkNum}) {
            s.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void countsComeFromPrefsAndRefreshOnResumeAndReshow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        // Stored before setup, so the very first display must already pick them up; keys that were
        // never set show 0.
        SharedPreferencesHelp.putInt(activity, "picNum", 3);
        SharedPreferencesHelp.putInt(activity, "fileNum", 2);
        controller.setup();
        tap(activity, R.id.tv_tabBoxLock);
        assertEquals("3 2 0 0 0", counts(activity));

        SharedPreferencesHelp.putInt(activity, "audioNum", 4);
        // A pause and resume alone must reread the audio count.
        controller.pause().resume();
        assertEquals("3 2 4 0 0", counts(activity));

        // Switching to another tab and back, with no activity resume, must also refresh the
        // counts.
        tap(activity, R.id.tv_tabSetLock);
        SharedPreferencesHelp.putInt(activity, "videoNum", 5);
        // The apk count lives under aokNum, the same key the apk lock test reads.
        SharedPreferencesHelp.putInt(activity, "aokNum", 6);
        tap(activity, R.id.tv_tabBoxLock);
        assertEquals("3 2 4 5 6", counts(activity));
    }

    @Test
    public void eachTileOpensItsVault() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap(activity, R.id.tv_tabBoxLock);
        // tiles and screens are parallel arrays; getNextStartedActivity consumes each intent, so
        // every pass sees only the one its own tap started.
        int[] tiles = {R.id.lly_pic, R.id.lly_file, R.id.lly_music, R.id.lly_video, R.id.lly_apk};
        Class<?>[] screens = {ImagesActivity.class, FilesActivity.class, AudiosActivity.class,
                VideosActivity.class, ApksActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(activity, tiles[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
