package com.talvebex.lock.bean;

/**
 * A picture kept in the image vault: its path and file name.
 */
public class ImageListBean {
    private String path;
    private String img;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
