package com.talvebex.lock.bean;

import java.io.Serializable;

/**
 * One installed app as the app-lock lists show it.
 */
public class CommLockInfo implements Serializable {
    private final String appName;
    private final boolean sysApp;

    public CommLockInfo(String appName, boolean sysApp) {
        this.appName = appName;
        this.sysApp = sysApp;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isSysApp() {
        return sysApp;
    }
}
