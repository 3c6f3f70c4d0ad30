/*
 * Lists by name the apps it is given that pass lists(), which here keeps the system apps; a
 * subclass can override lists() to show a different subset. The whole list is stored in the
 * fragment's arguments, so it survives recreation, and it is filtered each time the view is built.
 */
package com.talvebex.lock.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.base.BaseFragment;
import com.talvebex.lock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of the app-lock tab that lists the system apps out of the whole list it is given.
 */
public class SysAppFragment extends BaseFragment {
    /**
     * Key of the app list in the arguments bundle.
     */
    private static final String APP_LIST = "appList";

    public static SysAppFragment newInstance(List<CommLockInfo> appList) {
        return withApps(new SysAppFragment(), appList);
    }

    /**
     * Generic so that a subclass's newInstance shares the arguments setup and gets its own type
     * back.
     */
    static <T extends SysAppFragment> T withApps(T fragment, List<CommLockInfo> appList) {
        Bundle args = new Bundle();
        // Copying into an ArrayList gives putSerializable a Serializable list whatever List type
        // the caller passed; each CommLockInfo is Serializable as well.
        args.putSerializable(APP_LIST, new ArrayList<>(appList));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Whether this page lists the app.
     */
    protected boolean lists(CommLockInfo info) {
        // CommLockInfo carries the system flag that LockMainPresenter read from the app's
        // ApplicationInfo.
        return info.isSysApp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_app_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(View rootView) {
        List<CommLockInfo> shown = new ArrayList<>();
        // Precondition: the fragment was built through newInstance or withApps, so the arguments
        // and the list under APP_LIST are present.
        for (CommLockInfo info : (List<CommLockInfo>) getArguments().getSerializable(APP_LIST)) {
            if (lists(info)) {
                shown.add(info);
            }
        }
        RecyclerView rclAppList = (RecyclerView) findViewById(R.id.rcl_appList);
        rclAppList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built from the filtered copy, so a list of 10 apps with 3 system ones shows 3 rows on
        // this page.
        rclAppList.setAdapter(new BaseQuickAdapter<CommLockInfo, BaseViewHolder>(R.layout.recycle_app_item, shown) {
            @Override
            protected void convert(BaseViewHolder helper, CommLockInfo item) {
                helper.setText(R.id.tv_name, item.getAppName());
            }
        });
    }
}
