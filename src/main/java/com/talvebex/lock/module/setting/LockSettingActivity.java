package com.talvebex.lock.module.setting;

import com.talvebex.lock.R;
import com.talvebex.lock.base.Base1Activity;

/**
 * The lock settings screen: its title bar and back. Nothing in the app reads a lock setting yet,
 * so it holds no option.
 */
public class LockSettingActivity extends Base1Activity {

    @Override
    protected int setLayout() {
        return R.layout.activity_lock_setting;
    }

    @Override
    protected void init() {
        initTitleBar(R.string.lock_setting);
    }

    @Override
    protected void initData() {
    }
}
