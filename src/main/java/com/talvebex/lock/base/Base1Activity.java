package com.talvebex.lock.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvebex.lock.R;
import com.talvebex.sdk.RewardVideoActivity;
import com.zyao89.view.zloading.ZLoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from setLayout(), binds its views through the screen's
 * _ViewBinding where it has one, then runs init() and initData().
 */
public abstract class Base1Activity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        ButterKnife.bind(this);
        init();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void init();

    protected abstract void initData();

    /**
     * For screens that look up their title bar themselves: sets its title, and back closes the
     * screen.
     */
    protected void initTitleBar(int titleId) {
        ((TextView) findViewById(R.id.set_title)).setText(titleId);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs copies on a worker thread behind dialog. Back on the UI thread it then opens next,
     * finishes this screen and creates the reward video. A screen destroyed meanwhile, as by a
     * rotation, has lost the dialog's window and stops there.
     */
    protected void copyThenOpen(final ZLoadingDialog dialog, final Runnable copies, final Class<?> next) {
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                copies.run();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        dialog.dismiss();
                        startActivity(new Intent(Base1Activity.this, next));
                        finish();
                        new RewardVideoActivity(Base1Activity.this, Base1Activity.this);
                    }
                });
            }
        }).start();
    }

    /**
     * May be called from any thread; the toast is shown on the UI thread.
     */
    public void showShortToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Base1Activity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
