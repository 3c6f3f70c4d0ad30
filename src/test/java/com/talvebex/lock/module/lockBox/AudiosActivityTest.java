/*
 * Exercises the audio vault screen under Robolectric using fake tracks. Each track is a 2048-byte
 * file whose duration is registered with ShadowMediaPlayer, so playing it and reading its duration
 * work without real audio. The tests list the lockAudio cache folder and its subfolders, and play
 * and pause through the player that MediaHelper keeps in a static field. They also read the info
 * dialog, delete or move rows through the row popup, and open the picker with the tracks found
 * under external Music. The last test checks that, without storage permission, taps only request
 * it.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.bean.Music;
import com.talvebex.lock.filehelp.MediaHelper;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.lock.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudiosActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates name inside dir, making dir first, filled with 2048 zero bytes, and registers its
     * duration under the absolute-path data source, so it matches what the player is given.
     */
    private static File track(File dir, String name, int durationMs) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return f;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the attached row whose tv_name equals name, or null if there is none; rows without
     * that view, such as the footer, are skipped.
     */
    private static View row(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.rcl_selectAudio);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(android.view.Window w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    /**
     * Reads MediaHelper's private static mediaPlayer by reflection; the field name must match, and
     * the value may be null before anything has played.
     */
    private static MediaPlayer helperPlayer() throws Exception {
        Field f = MediaHelper.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(null);
    }

    /**
     * Opens the row's menu, then clicks entry in the latest popup window the application shadow
     * recorded; each click drains the looper.
     */
    private void menu(Activity a, String name, int entry) {
        click(row(a, name).findViewById(R.id.img_selectAudioMenu));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    private AudiosActivity start() {
        AudiosActivity a = Robolectric.setupActivity(AudiosActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void listsPlaysPausesShowsInfoRemovesAndOpensPicker() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File vault = new File(app.getExternalCacheDir(), "lockAudio");
        File a = track(vault, "a.mp3", 65000);
        File b = track(vault, "b.wav", 125000);
        // A non-audio file inside the vault, which must not become a row.
        new File(vault, "notes.txt").createNewFile();
        // A track outside the vault, which is expected to appear in the picker's list later.
        File song = track(new File(Environment.getExternalStorageDirectory(), "Music"), "song.aac", 1000);
        AudiosActivity act = start();
        assertEquals(3, ((RecyclerView) act.findViewById(R.id.rcl_selectAudio)).getAdapter().getItemCount()); // 2 rows + footer
        assertNotNull(row(act, "a.mp3"));

        click(row(act, "b.wav"));
        assertEquals("b.wav", text(act.getWindow(), R.id.tv_audioName));
        // 125000 ms is two minutes five seconds, so the duration shows as 02:05.
        assertEquals("02:05", text(act.getWindow(), R.id.tv_audioTime));
        MediaPlayer p = helperPlayer();
        assertTrue(p.isPlaying());
        assertEquals(DataSource.toDataSource(b.getAbsolutePath()), shadowOf(p).getDataSource());
        // The play/pause button must pause the same player object that started playing.
        click(act.findViewById(R.id.img_pushOrStart));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(p).getState());

        menu(act, "a.mp3", R.id.lly_selectOpen);
        assertEquals("a.mp3", text(act.getWindow(), R.id.tv_audioName));
        assertTrue(helperPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(a.getAbsolutePath()), shadowOf(helperPlayer()).getDataSource());

        // Fixes the modification time; the expected creation-time text is formatted with the
        // local-time helper from that same value.
        a.setLastModified(1500000000000L);
        menu(act, "a.mp3", R.id.lly_selectMsg);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("a.mp3", text(d.getWindow(), R.id.tv_selectFileName));
        // 65000 ms is one minute five seconds, so 01:05.
        assertEquals("持续时长：01:05", text(d.getWindow(), R.id.tv_selectFileTime));
        // 2048 bytes divided by 1024 is 2, printed with two decimals as 2.00KB.
        assertEquals("文件大小：2.00KB", text(d.getWindow(), R.id.tv_selectFileSize));
        assertEquals("创建时间：" + TimeUtils.dateToString1(a.lastModified()),
                text(d.getWindow(), R.id.tv_selectFileCreateTime));

        // -9 stands in for an unset count; only the change is checked, one down for each track
        // deleted or moved.
        int before = SharedPreferencesHelp.getInt(act, "audioNum", -9);
        menu(act, "a.mp3", R.id.lly_selectDelete);
        assertFalse(a.exists());
        assertNull(row(act, "a.mp3"));
        assertEquals(before - 1, SharedPreferencesHelp.getInt(act, "audioNum", -9));
        menu(act, "b.wav", R.id.lly_selectMove);
        assertFalse(b.exists());
        // Move must put the file in the public Music directory and take it out of the vault.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "b.wav").exists());
        assertNull(row(act, "b.wav"));
        assertEquals(before - 2, SharedPreferencesHelp.getInt(act, "audioNum", -9));

        click(act.findViewById(R.id.img_selectAudio));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AudiosListActivity.class.getName(), next.getComponent().getClassName());
        List<Music> musics = (List<Music>) next.getSerializableExtra("audioList");
        // Exactly one picker entry, song.aac, is expected.
        assertEquals(1, musics.size());
        assertEquals(song.getAbsolutePath(), musics.get(0).getPath());
    }

    @Test
    public void listsSubfoldersAndStopsPlayingOnDestroy() throws Exception {
        // Only write permission is granted here, and that must be enough for a row tap to start
        // playback.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File vault = new File(app.getExternalCacheDir(), "lockAudio");
        File[] tracks = {track(vault, "a.mp3", 1000), track(new File(vault, "s1"), "b.mp3", 1000),
                track(new File(vault, "s2"), "c.mp3", 1000)};
        ActivityController<AudiosActivity> c = Robolectric.buildActivity(AudiosActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (File t : tracks) {
            assertNotNull(row(c.get(), t.getName()));
        }
        click(row(c.get(), "a.mp3"));
        assertTrue(helperPlayer().isPlaying());
        // Tearing the activity down must stop the static player.
        c.pause().stop().destroy();
        assertFalse(helperPlayer().isPlaying());
    }

    @Test
    public void withoutPermissionTapsAskForItInsteadOfPlayingOrOpening() throws Exception {
        // No permission is granted anywhere in this test.
        File c = track(new File(app.getExternalCacheDir(), "lockAudio"), "c.mp3", 3000);
        AudiosActivity act = start();
        click(row(act, "c.mp3"));
        assertEquals("c.mp3", text(act.getWindow(), R.id.tv_audioName));
        // The row tap still shows the track's name, but it asks for permission with request code
        // 1.
        assertEquals(1, shadowOf(act).getLastRequestedPermission().requestCode);
        MediaPlayer p = helperPlayer();
        // The player is either absent or holds some other source, so c.mp3 was never loaded.
        assertTrue(p == null || !DataSource.toDataSource(c.getAbsolutePath()).equals(shadowOf(p).getDataSource()));

        // Clears intents started earlier, such as the permission request, so the next check sees
        // only what the picker button starts.
        shadowOf(act).clearNextStartedActivities();
        click(act.findViewById(R.id.img_selectAudio));
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }
}
