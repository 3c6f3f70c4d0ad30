/*
 * Binds the five SetLockFragment menu rows by id to DebouncingOnClickListener instances that
 * forward each click to target.onClick. Each row is kept so that unbind can detach it. The
 * constructor does all the binding against the source view, and unbind may be called at most once,
 * after which the class holds no references.
 */
package com.talvebex.lock.module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

public class SetLockFragment_ViewBinding implements Unbinder {
  private SetLockFragment target;

  private View setView;
  private View fankuiView;
  private View zhengceView;
  private View xieyiView;
  private View updateView;

  public SetLockFragment_ViewBinding(final SetLockFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the 'onClick' method if the id is absent from
    // source, so a layout that lacks any of these rows breaks binding.
    view = Utils.findRequiredView(source, R.id.lly_set, "method 'onClick'");
    setView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_fankui, "method 'onClick'");
    fankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_zhengce, "method 'onClick'");
    zhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_xieyi, "method 'onClick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    setView.setOnClickListener(null);
    setView = null;
    fankuiView.setOnClickListener(null);
    fankuiView = null;
    zhengceView.setOnClickListener(null);
    zhengceView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
