/*
 * Shows one of two fixed texts under a matching title, chosen by an int extra in the starting
 * intent.
 */
package com.talvebex.lock.module.setting;

import android.widget.TextView;

import com.talvebex.lock.R;
import com.talvebex.lock.base.Base1Activity;

/**
 * Shows the privacy policy when the "xieyi" extra is 1, else the user agreement.
 */
public class UserAgreementActivity extends Base1Activity {

    @Override
    protected int setLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void init() {
        // A missing extra reads as 0, so any value other than 1, including no extra, shows the
        // agreement.
        boolean privacy = getIntent().getIntExtra("xieyi", 0) == 1;
        initTitleBar(privacy ? R.string.privacy : R.string.agreement);
        ((TextView) findViewById(R.id.tv_agreement)).setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }

    @Override
    protected void initData() {
    }
}
