package com.talvebex.lock.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the tab pages: inflates getContentViewId(), binds it through the page's _ViewBinding
 * where it has one, then runs init(view).
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        init(rootView);
        return rootView;
    }

    protected abstract int getContentViewId();

    protected abstract void init(View rootView);

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showShortToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
