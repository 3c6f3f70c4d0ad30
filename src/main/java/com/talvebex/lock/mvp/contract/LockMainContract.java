package com.talvebex.lock.mvp.contract;

import android.content.Context;

import com.talvebex.lock.bean.CommLockInfo;

import java.util.List;

/**
 * The app-lock tab: the presenter loads the installed apps and hands them to the view.
 */
public interface LockMainContract {

    interface View {
        void loadAppInfoSuccess(List<CommLockInfo> appList);
    }

    interface Presenter {
        void loadAppInfo(Context context);
    }
}
