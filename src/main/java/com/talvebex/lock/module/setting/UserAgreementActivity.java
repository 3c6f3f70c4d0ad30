package com.talvebex.lock.module.setting;

import android.view.View;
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
        boolean privacy = getIntent().getIntExtra("xieyi", 0) == 1;
        ((TextView) findViewById(R.id.set_title)).setText(privacy ? R.string.privacy : R.string.agreement);
        ((TextView) findViewById(R.id.tv_agreement)).setText(privacy ? R.string.privacy_text : R.string.agreement_text);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
