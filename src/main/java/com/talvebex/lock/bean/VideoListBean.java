/*
 * Holds one video-vault entry as a path and a display name.
 */
package com.talvebex.lock.bean;

/**
 * A video kept in the video vault.
 */
public class VideoListBean {
    /**
     * path has a setter but no getter here, so only videoName can be read back.
     */
    private String path;
    private String videoName;

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
