/*
 * Tests the document vault screen under Robolectric. Files in the lockFile folder of the external
 * cache are listed, subfolders included, and c.png is left out in the case shown. Each row's popup
 * menu can open the file with a MIME type taken from its extension, or show an info dialog with
 * its size and time. It can also delete the file or move it to the public Documents folder, and
 * each removal lowers fileNum by one. The add button must request read permission first and, once
 * permission is granted, open the file list and finish.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.lock.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {

    /** FileProvider's static cache keeps an earlier test's dirs (robolectric#8773). */
    @Before
    public void resetFileProvider() throws Exception {
        // sCache is a private static map inside FileProvider; clearing it by reflection makes each
        // test resolve its paths again, and the field name must match the library's.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the menu of the row named name and then the popup entry entry. */
    private static void menu(FilesActivity activity, String name, int entry) {
        RecyclerView list = activity.findViewById(R.id.rcl_selectFileList);
        // Clicks the menu button of every row with a matching name, and the popup used afterwards
        // is the latest one shown, so names need to be unique.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.tv_name))) {
                row.findViewById(R.id.img_selectFileMenu).performClick();
            }
        }
        idle();
        // The popup is taken from the application shadow, and the entry inside its content view is
        // clicked.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        idle();
    }

    @Test
    public void listsDocumentsAndRowMenuOpensShowsAndDeletes() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "lockFile");
        dir.mkdirs();
        // 1536 bytes make the dialog show 1.50KB, because 1536 / 1024 = 1.5.
        Files.write(new File(dir, "a.txt").toPath(), new byte[1536]);
        Files.write(new File(dir, "b.doc").toPath(), new byte[10]);
        // This png is not listed, so three files give two rows.
        Files.write(new File(dir, "c.png").toPath(), new byte[10]);
        // The seeded count of 2 matches the two listed files; the delete and the move each take
        // one off.
        SharedPreferencesHelp.putInt(RuntimeEnvironment.getApplication(), "fileNum", 2);
        FilesActivity activity = Robolectric.setupActivity(FilesActivity.class);
        idle();
        RecyclerView list = activity.findViewById(R.id.rcl_selectFileList);
        assertEquals(2, list.getChildCount());

        menu(activity, "a.txt", R.id.lly_selectOpen);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The type follows the extension: txt gives text/plain and doc gives application/msword.
        assertEquals("text/plain", open.getType());
        menu(activity, "b.doc", R.id.lly_selectOpen);
        assertEquals("application/msword", shadowOf(activity).getNextStartedActivity().getType());

        // Fixes the modification time; the expected dialog text is formatted locally from the same
        // value.
        new File(dir, "a.txt").setLastModified(1500000000000L);
        menu(activity, "a.txt", R.id.lly_selectMsg);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("a.txt", text(info.getWindow().getDecorView(), R.id.tv_selectFileName));
        assertEquals("文件大小：1.50KB", text(info.getWindow().getDecorView(), R.id.tv_selectFileSize));
        assertEquals("创建时间：" + TimeUtils.dateToString1(new File(dir, "a.txt").lastModified()),
                text(info.getWindow().getDecorView(), R.id.tv_selectFileCreateTime));

        // Deleting removes the file and its row, which leaves b.doc as the only row.
        menu(activity, "a.txt", R.id.lly_selectDelete);
        assertFalse(new File(dir, "a.txt").exists());
        assertEquals(1, list.getChildCount());
        assertEquals("b.doc", text(list.getChildAt(0), R.id.tv_name));
        assertEquals(1, SharedPreferencesHelp.getInt(activity, "fileNum", 0));

        menu(activity, "b.doc", R.id.lly_selectMove);
        assertFalse(new File(dir, "b.doc").exists());
        // Move targets the public Documents directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "b.doc").exists());
        assertEquals(0, list.getChildCount());
        assertEquals(0, SharedPreferencesHelp.getInt(activity, "fileNum", 0));
    }

    @Test
    public void listsFilesInSubfolders() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "lockFile");
        // Two of the files sit one level down in separate subfolders, and all three must be
        // listed.
        File[] files = {new File(dir, "a.txt"), new File(dir, "s1/b.txt"), new File(dir, "s2/c.txt")};
        for (File f : files) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        FilesActivity activity = Robolectric.setupActivity(FilesActivity.class);
        idle();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rcl_selectFileList)).getChildCount());
    }

    @Test
    public void addOpensPickerOnlyWithPermission() {
        FilesActivity activity = Robolectric.setupActivity(FilesActivity.class);
        activity.findViewById(R.id.img_selectFile).performClick();
        idle();
        // Only the permission request is started, and the vault stays open.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(activity.isFinishing());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // After the grant, the same tap opens FilesListActivity and finishes the vault screen,
        // unlike the first tap.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_selectFile).performClick();
        idle();
        assertEquals(FilesListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
