/*
 * Hosts the three bottom tabs in one container. A click on a tab view maps, by its place in
 * TAB_IDS, to an index, and showTab shows that index's fragment and hides the others. A fragment
 * is created and added under the tag "tab" plus its index only when no fragment with that tag
 * exists yet, so a page keeps its state while other tabs are chosen.
 */
package com.talvebex.lock.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvebex.lock.R;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.module.fragment.AppLockFragment;
import com.talvebex.lock.module.fragment.BoxLockFragment;
import com.talvebex.lock.module.fragment.SetLockFragment;

/**
 * The launcher: three tabs at the bottom, app lock first. A tab's fragment is added the first
 * time it is chosen and shown or hidden after that.
 */
public class MainActivity extends Base1Activity implements View.OnClickListener {
    /**
     * Order matters: a tab's index here is both its fragment's tag suffix and newTab's case, so 0
     * is app lock, 1 the box and 2 settings.
     */
    private static final int[] TAB_IDS = {R.id.tv_tabAppLock, R.id.tv_tabBoxLock, R.id.tv_tabSetLock};

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // After a recreation the fragment manager restores fragments under their tags, so showTab
        // finds tab0 and shows it instead of adding a second copy.
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // The loop does not break, but ids in TAB_IDS differ, so one click shows one tab at most;
        // a view not in TAB_IDS does nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // For index 1 the tag looked up is "tab1", the same tag that add gives the fragment
            // below.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                // The tag is what later lookups use to find this fragment and show or hide it
                // rather than create another.
                transaction.add(R.id.fl_content, newTab(i), "tab" + i);
            } else {
                transaction.show(fragment);
            }
            TextView tab = findViewById(TAB_IDS[i]);
            // The chosen tab's text turns to the primary colour and the other two to gray, in the
            // same pass as the show and hide steps.
            tab.setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.textGray));
        }
        // commit runs asynchronously, so a fragment added here is found by findFragmentByTag only
        // once the transaction has executed.
        transaction.commit();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new AppLockFragment();
            case 1:
                return new BoxLockFragment();
            // default covers index 2 and any other value, so an out-of-range index opens the
            // settings page.
            default:
                return new SetLockFragment();
        }
    }
}
