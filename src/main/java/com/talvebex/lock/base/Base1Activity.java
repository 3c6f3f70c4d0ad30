package com.talvebex.lock.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
