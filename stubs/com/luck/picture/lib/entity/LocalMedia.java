/*
 * Stand-in for PictureSelector's LocalMedia (not served in the API that the app calls): one
 * picked file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This picker compresses nothing, so there is no compressed copy.
     */
    public String getCompressPath() {
        return null;
    }
}
