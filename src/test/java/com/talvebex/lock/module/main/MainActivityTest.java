/*
 * Launches MainActivity and switches among its three bottom tabs, finding each tab's fragment by
 * the tags tab0 to tab2 and telling them apart by their set_title text. Switching tabs hides the
 * previous fragment instead of removing it, and going back shows the very instance seen at launch.
 */
package com.talvebex.lock.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvebex.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String title(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.set_title)).getText().toString();
    }

    @Test
    public void startsOnAppLockAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling runs what the activity posted to the main looper, so the fragment exists before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment appLock = activity.getSupportFragmentManager().findFragmentByTag("tab0");
        assertEquals("应用锁", title(appLock));

        activity.findViewById(R.id.tv_tabBoxLock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment box = activity.getSupportFragmentManager().findFragmentByTag("tab1");
        assertEquals("保险箱", title(box));
        assertTrue(appLock.isHidden());

        activity.findViewById(R.id.tv_tabSetLock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置", title(activity.getSupportFragmentManager().findFragmentByTag("tab2")));
        assertTrue(box.isHidden());

        activity.findViewById(R.id.tv_tabAppLock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reference kept from launch is visible again, so the first tab's fragment was reused
        // rather than rebuilt.
        assertFalse(appLock.isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab2").isHidden());
    }
}
