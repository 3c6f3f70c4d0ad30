package com.talvebex.lock.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

public class PictureSelectorUtils {

    /**
     * The request code that the vault screens wait for in onActivityResult.
     */
    public static final int CHOOSE_REQUEST = 188;

    /**
     * Opens the picker for up to maxSelectNum items of mimeType (PictureMimeType.ofImage() or
     * ofVideo()).
     */
    public static void initMultiConfig(Activity activity, int maxSelectNum, int mimeType) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectNum)
                .forResult(CHOOSE_REQUEST);
    }
}
