/*
 * Shows the settings menu of five rows and routes each click to a destination: lock settings,
 * feedback, the two agreement pages, or an "up to date" toast for the update row. init finds the
 * rows and registers this fragment as their click listener, and the @OnClick annotation names the
 * same five ids.
 */
package com.talvebex.lock.module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.talvebex.lock.R;
import com.talvebex.lock.base.BaseFragment;
import com.talvebex.lock.module.setting.FadeBookActivity;
import com.talvebex.lock.module.setting.LockSettingActivity;
import com.talvebex.lock.module.setting.UserAgreementActivity;

public class SetLockFragment extends BaseFragment implements View.OnClickListener {

    private TextView setTitle;
    private LinearLayout llySet;
    private LinearLayout llyFankui;
    private LinearLayout llyZhengce;
    private LinearLayout llyXieyi;
    private LinearLayout llyUpdate;

    /**
     * Reused across clicks; each branch that uses it assigns a fresh Intent first.
     */
    private Intent intent;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_set_lock;
    }

    @Override
    protected void init(View rootView) {
        setTitle = (TextView) findViewById(R.id.set_title);
        setTitle.setText("设置");

        llySet = (LinearLayout) findViewById(R.id.lly_set);
        llyFankui = (LinearLayout) findViewById(R.id.lly_fankui);
        llyZhengce = (LinearLayout) findViewById(R.id.lly_zhengce);
        llyXieyi = (LinearLayout) findViewById(R.id.lly_xieyi);
        llyUpdate = (LinearLayout) findViewById(R.id.lly_update);


        llySet.setOnClickListener(this);
        llyFankui.setOnClickListener(this);
        llyZhengce.setOnClickListener(this);
        llyXieyi.setOnClickListener(this);
        llyUpdate.setOnClickListener(this);

    }

    /**
     * Reached both through the listeners set in init and through the binding class for the
     * annotated ids.
     */
    @Override
    @OnClick({R.id.lly_set, R.id.lly_fankui, R.id.lly_zhengce, R.id.lly_xieyi, R.id.lly_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_set:
                startActivity(new Intent(getContext(), LockSettingActivity.class));
                break;
            case R.id.lly_fankui:
                intent = new Intent(getContext(), FadeBookActivity.class);
                startActivity(intent);
                break;
            // Both agreement rows open UserAgreementActivity, and only the "xieyi" extra tells
            // them apart: 1 for lly_zhengce and 0 for lly_xieyi.
            case R.id.lly_zhengce:
                intent = new Intent(getContext(), UserAgreementActivity.class);
                intent.putExtra("xieyi", 1);
                startActivity(intent);
                break;
            case R.id.lly_xieyi:
                intent = new Intent(getContext(), UserAgreementActivity.class);
                intent.putExtra("xieyi", 0);
                startActivity(intent);
                break;
            case R.id.lly_update:
                // No version check is made; the toast text is fixed.
                showShortToast("当前已是最新版本");
                break;
        }
    }
}
