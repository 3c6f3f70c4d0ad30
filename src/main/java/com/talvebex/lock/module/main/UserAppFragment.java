package com.talvebex.lock.module.main;

import com.talvebex.lock.bean.CommLockInfo;

import java.util.List;

/**
 * Page of the app-lock tab that lists the third-party apps: the system page's list, turned round.
 */
public class UserAppFragment extends SysAppFragment {

    public static UserAppFragment newInstance(List<CommLockInfo> appList) {
        return withApps(new UserAppFragment(), appList);
    }

    @Override
    protected boolean lists(CommLockInfo info) {
        return !info.isSysApp();
    }
}
