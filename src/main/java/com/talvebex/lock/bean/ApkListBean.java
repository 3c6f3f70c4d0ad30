/*
 * Holds an APK's display name and path for the vault queue as two separately set values.
 */
package com.talvebex.lock.bean;

/**
 * An APK file queued for the vault.
 */
public class ApkListBean {
    /**
     * Nothing keeps apkName in step with apkPath; callers set both.
     */
    private String apkName;
    private String apkPath;

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
