/*
 * Robolectric tests for ImagesActivity, which lists the .jpg files of a lockImage folder under the
 * app's external cache dir. Each test seeds that folder, starts the activity, then drives it by
 * clicks and by results fed back through the shadow activity, idling the main looper after each
 * step so posted work has run before the asserts. Once READ_EXTERNAL_STORAGE is granted, the add
 * button must open an image content picker with request code 188; without it, the button asks for
 * permissions with request code 1. An OK result stores the pick as a new .jpg, adds a row and
 * raises picNum, while a canceled one changes none of these.
 */
package com.talvebex.lock.module.lockBox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvebex.lock.R;
import com.talvebex.lock.utils.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the activity lists from and stores picks into; files written here before
     * setupActivity are the ones it shows at launch.
     */
    private final File vault = new File(app.getExternalCacheDir(), "lockImage");

    /**
     * Tests here control only the file names, since the three bytes are not a decodable image;
     * that is why the sampling test writes a real JPEG instead.
     */
    static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {1, 2, 3});
        }
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null when the tap started nothing for result, which the permission test uses to show
     * that the picker never opened.
     */
    private IntentForResult tapAdd(Activity a) {
        a.findViewById(R.id.img_selectImg).performClick();
        idle();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private int cells(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rcl_selectImg)).getChildCount();
    }

    private int jpgs() {
        return vault.list((d, n) -> n.endsWith(".jpg")).length;
    }

    @Test
    public void listsJpgsAddsPickedOneAndShowsItLarge() throws IOException {
        write(vault, "a.jpg");
        write(vault, "b.jpg");
        write(vault, "c.png");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagesActivity a = Robolectric.setupActivity(ImagesActivity.class);
        idle();
        // Two rows for three seeded files, because the .png is left out of the list.
        assertEquals(2, cells(a));

        IntentForResult picker = tapAdd(a);
        assertEquals(188, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // The pick lives in the app's internal cache, outside the vault, and comes back as a file:
        // Uri, whose path the PictureSelector stub passes on unchanged.
        Uri picked = Uri.fromFile(write(a.getCacheDir(), "p.jpg"));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals(3, jpgs());
        assertEquals(3, cells(a));
        // picNum goes from its default 0 to 1, not to the three .jpg files now present, so it is
        // not set from a count of the folder.
        assertEquals(1, SharedPreferencesHelp.getInt(a, "picNum", 0));

        ((RecyclerView) a.findViewById(R.id.rcl_selectImg)).getChildAt(0).performClick();
        idle();
        Dialog big = ShadowDialog.getLatestDialog();
        assertTrue(big.isShowing());
        big.findViewById(R.id.img_bigPic).performClick();
        idle();
        assertFalse(big.isShowing());
    }

    @Test
    public void largePictureIsShownSampledDown() throws IOException {
        vault.mkdirs();
        // A real 4000 by 3000 JPEG, since the dialog must decode it; no permission is granted, yet
        // the row still appears for the click.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", new File(vault, "big.jpg"));
        ImagesActivity a = Robolectric.setupActivity(ImagesActivity.class);
        idle();
        ((RecyclerView) a.findViewById(R.id.rcl_selectImg)).getChildAt(0).performClick();
        idle();
        ImageView big = ShadowDialog.getLatestDialog().findViewById(R.id.img_bigPic);
        // The test pins no sampling factor, only that the shown bitmap's width falls below the
        // file's 4000.
        assertTrue(((BitmapDrawable) big.getDrawable()).getBitmap().getWidth() < 4000);
    }

    @Test
    public void withoutPermissionAsksAndNonOkResultChangesNothing() throws IOException {
        // Set before launch, so the last assert shows that neither launching nor a canceled pick
        // rewrites picNum.
        SharedPreferencesHelp.putInt(app, "picNum", 4);
        ImagesActivity a = Robolectric.setupActivity(ImagesActivity.class);
        idle();
        // Without the permission, the tap starts something other than the picker and nothing after
        // it, and records a request with code 1 for read and write storage.
        assertNotEquals(Intent.ACTION_GET_CONTENT, tapAdd(a).intent.getAction());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IntentForResult picker = tapAdd(a);
        Uri picked = Uri.fromFile(write(a.getCacheDir(), "p.jpg"));
        // The canceled result carries a valid Uri, yet it must copy nothing into the vault.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, new Intent().setData(picked));
        idle();
        assertEquals(0, jpgs());
        assertEquals(0, cells(a));
        assertEquals(4, SharedPreferencesHelp.getInt(a, "picNum", 0));
    }
}
