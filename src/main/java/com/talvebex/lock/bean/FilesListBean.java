/*
 * Holds one file-vault document as a path and a display name.
 */
package com.talvebex.lock.bean;

/**
 * A document kept in the file vault.
 */
public class FilesListBean {
    /**
     * filePath and fileName are set apart; fileName is not derived from the path.
     */
    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
