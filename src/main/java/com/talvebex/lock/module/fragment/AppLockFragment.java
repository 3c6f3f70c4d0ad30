/*
 * Shows the installed-app list as two tabs, system apps and third-party apps, each titled with its
 * count. init finds the tab and pager views and asks LockMainPresenter to load the app info. The
 * list comes back through loadAppInfoSuccess, the LockMainContract.View callback, which counts the
 * two kinds, builds the two page fragments and connects the inner CommentPagerAdapter to the
 * ViewPager and TabLayout. Until that callback runs, the pager has no adapter and no tabs show.
 */
package com.talvebex.lock.module.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvebex.lock.R;
import com.talvebex.lock.base.BaseFragment;
import com.talvebex.lock.bean.CommLockInfo;
import com.talvebex.lock.module.main.SysAppFragment;
import com.talvebex.lock.module.main.UserAppFragment;
import com.talvebex.lock.mvp.contract.LockMainContract;
import com.talvebex.lock.mvp.p.LockMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class AppLockFragment extends BaseFragment implements LockMainContract.View {
    private TextView                   setTitle;
    private Button                     btnPermissionWindow;
    private AlertDialog                permissionDialog;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CommentPagerAdapter mPagerAdapter;
    private List<String> titles;
    private List<Fragment> fragmentList;
    //M和V的桥梁
    private LockMainPresenter mLockMainPresenter;

    @Override
    protected void init(View rootView) {
        setTitle = (TextView) findViewById(R.id.set_title);
        setTitle.setText("应用锁");

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        //p层
        mLockMainPresenter = new LockMainPresenter(this, getContext());
        // The presenter gets this view and the context. Loading starts only after mTabLayout and
        // mViewPager have been found, because loadAppInfoSuccess writes to both.
        mLockMainPresenter.loadAppInfo(getContext());

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_app_lock;
    }


    @Override
    public void loadAppInfoSuccess(List<CommLockInfo> appList) {
        //分两类，系统应用和第三方应用
        int sysCount = 0;
        int userCount = 0;
        // Each entry counts toward exactly one tab, chosen by isSysApp. For example, 3 system apps
        // and 5 other apps give the titles "系统应用 (3)" and "第三方应用 (5)", and an empty list gives two
        // tabs that both show (0).
        for (CommLockInfo info : appList) {
            if (info.isSysApp()) {
                sysCount++;
            } else {
                userCount++;
            }
        }


        titles = new ArrayList<>();
        titles.add("系统应用 (" + sysCount +")");
        titles.add("第三方应用 (" + userCount +")");

        // Both fragments receive the same full list; the system/third-party split is reflected
        // only in the titles built above.
        SysAppFragment sys = SysAppFragment.newInstance(appList);
        UserAppFragment user = UserAppFragment.newInstance(appList);

        fragmentList = new ArrayList<>();
        fragmentList.add(sys);
        fragmentList.add(user);

        // The child fragment manager is used because the pages are nested inside this fragment.
        // The tabs take their labels from the adapter's getPageTitle values.
        mPagerAdapter = new CommentPagerAdapter(getChildFragmentManager(),fragmentList ,titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    public class CommentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public CommentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
            //这里要注意:使用的是 FragmentStatePagerAdapter 的 getItem()和getCount();
            super(fm);
            this.fragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        /**
         * The page count comes from titles, so getItem reads fragmentList at positions 0 to
         * titles.size()-1. The two lists must therefore have the same length, which is two here.
         */
        @Override
        public int getCount() {
            return titles.size();
        }
    }



}
