/*
 * Stand-in for PictureSelector (not served in the API that the app calls): it hands the choice on
 * to the system's content picker and turns the Uris it returns into LocalMedia paths.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /**
     * The app's context, kept from create() so that results handed in later can be read.
     */
    private static Context appContext;

    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

    private PictureSelector(Activity activity) {
        this.activity = activity;
        intent.addCategory(Intent.CATEGORY_OPENABLE);
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked files: a file Uri gives its path; any other Uri is read into a copy in the
     * cache dir, whose path is given.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
                continue;
            }
            File copy = new File(appContext.getCacheDir(), "picked" + i);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                result.add(new LocalMedia(copy.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
