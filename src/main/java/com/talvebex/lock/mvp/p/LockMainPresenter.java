/*
 * Builds the app-lock tab's list: it asks the package manager for the installed apps, turns each
 * into a name and a system flag, and passes the whole list to the view in one call on the caller's
 * thread.
 */
package com.talvebex.lock.mvp.p;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talvebex.lock.bean.CommLockInfo;
import com.talvebex.lock.mvp.contract.LockMainContract;

import java.util.ArrayList;
import java.util.List;

public class LockMainPresenter implements LockMainContract.Presenter {
    private final LockMainContract.View view;

    /**
     * Only the view is kept; the context for loading is passed to loadAppInfo on each call.
     */
    public LockMainPresenter(LockMainContract.View view, Context context) {
        this.view = view;
    }

    /**
     * Reads every installed app, marks the system ones, and calls the view back with the list.
     */
    @Override
    public void loadAppInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<CommLockInfo> appList = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // An app counts as a system app when FLAG_SYSTEM is set in its flags, so the system
            // and third-party pages split the list with no overlap.
            boolean sysApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            appList.add(new CommLockInfo(info.loadLabel(packageManager).toString(), sysApp));
        }
        // Called synchronously on the caller's thread, once per loadAppInfo call, with a list that
        // may be empty.
        view.loadAppInfoSuccess(appList);
    }
}
