package com.talvebex.lock.bean;

/**
 * A file found on external storage, with the pickers' select flag.
 */
public class FileBean {
    public String path;
    private boolean select;

    public FileBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
