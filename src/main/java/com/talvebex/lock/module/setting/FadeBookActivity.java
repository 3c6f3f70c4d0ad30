/*
 * Lets the user type feedback and hands the trimmed text to any app that takes a plain-text share,
 * chosen through the system chooser; empty input only shows a toast.
 */
package com.talvebex.lock.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvebex.lock.R;
import com.talvebex.lock.base.Base1Activity;

/**
 * Feedback: the text typed in goes out through a plain-text share.
 */
public class FadeBookActivity extends Base1Activity {
    private EditText etFeedback;

    @Override
    protected int setLayout() {
        return R.layout.activity_fade_book;
    }

    @Override
    protected void init() {
        initTitleBar(R.string.feedback);
        etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimmed first, so input of only spaces or newlines counts as empty.
        String text = etFeedback.getText().toString().trim();
        // On empty input the screen stays open and nothing is sent.
        if (TextUtils.isEmpty(text)) {
            showShortToast(getString(R.string.feedback_empty));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the list of share targets each time instead of going straight to a
        // default app.
        startActivity(Intent.createChooser(intent, getString(R.string.feedback)));
        // The screen closes once the chooser is started, whether or not the user then sends the
        // text.
        finish();
    }

    @Override
    protected void initData() {
    }
}
