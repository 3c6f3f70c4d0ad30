/*
 * Robolectric tests for the settings tab and the screens it opens. From MainActivity, each
 * settings entry must start its screen, with an xieyi extra for the agreement screen, while the
 * update entry only shows a toast. The remaining tests drive LockSettingActivity's back button,
 * FadeBookActivity's send button and UserAgreementActivity's choice of title and text by xieyi.
 */
package com.talvebex.lock.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talvebex.lock.R;
import com.talvebex.lock.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so that tab switches and started activities are recorded before the
     * caller checks them.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsTabEntriesOpenTheirScreensOrToast() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tap(activity, R.id.tv_tabSetLock);
        // The three arrays are read by the same index. -1 is also the default given to
        // getIntExtra, so the first two entries pass whether the extra is missing or set to -1;
        // lly_zhengce must send xieyi 1 and lly_xieyi 0.
        int[] entries = {R.id.lly_set, R.id.lly_fankui, R.id.lly_zhengce, R.id.lly_xieyi};
        Class<?>[] screens = {LockSettingActivity.class, FadeBookActivity.class,
                UserAgreementActivity.class, UserAgreementActivity.class};
        int[] xieyi = {-1, -1, 1, 0};
        for (int i = 0; i < entries.length; i++) {
            tap(activity, entries[i]);
            // Each call takes the oldest intent not yet taken, so every iteration checks the one
            // its own tap started; a tap that started nothing would leave null here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(xieyi[i], started.getIntExtra("xieyi", -1));
        }
        tap(activity, R.id.lly_update);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // Null means the update tap started nothing, and that the loop left no started intent
        // unread.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockSettingBackFinishes() {
        Activity activity = Robolectric.setupActivity(LockSettingActivity.class);
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackToastsWhenEmptyElseSharesTextAndCloses() {
        Activity activity = Robolectric.setupActivity(FadeBookActivity.class);
        activity.findViewById(R.id.btn_send).performClick();
        // Empty feedback only shows a toast, with no chooser and no finish.
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("more colours");
        activity.findViewById(R.id.btn_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, which is where the typed
        // text must arrive.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("more colours", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementShowsTheTextChosenByXieyi() {
        String[] titles = {"用户协议", "隐私政策"};
        int[] texts = {R.string.agreement_text, R.string.privacy_text};
        for (int x = 0; x < 2; x++) {
            // Each pass builds a fresh activity with xieyi set to 0 or 1. Index 0 expects the
            // agreement_text string, and 1 expects privacy_text.
            Activity activity = Robolectric.buildActivity(UserAgreementActivity.class,
                    new Intent().putExtra("xieyi", x)).setup().get();
            assertEquals(titles[x], text(activity, R.id.set_title));
            assertEquals(activity.getString(texts[x]), text(activity, R.id.tv_agreement));
        }
    }
}
