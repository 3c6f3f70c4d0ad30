/*
 * Looks up ApksListActivity's five views under a root view and sends clicks on the select and lock
 * images to the activity's single onClick, which switches on the view id. The two clickable views
 * are also kept here so unbind can take their listeners off. Otherwise those views would still
 * reach the activity through the listeners. unbind nulls the target first, so calling it twice
 * throws.
 */
package com.talvebex.lock.module.lockBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

public class ApksListActivity_ViewBinding implements Unbinder {
  private ApksListActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View imgAllOrNoSelectView;

  private View imgApkLockView;

  @UiThread
  public ApksListActivity_ViewBinding(ApksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApksListActivity_ViewBinding(final ApksListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.rclApkList = Utils.findRequiredViewAsType(source, R.id.rcl_apkList, "field 'rclApkList'", RecyclerView.class);
    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // untyped view is also needed for the listener. The message names both the field and the
    // method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect' and method 'onClick'");
    target.imgAllOrNoSelect = Utils.castView(view, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect'", ImageView.class);
    imgAllOrNoSelectView = view;
    // A debounced listener, so a rapid repeat click is ignored until the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_apkLock, "field 'imgApkLock' and method 'onClick'");
    target.imgApkLock = Utils.castView(view, R.id.img_apkLock, "field 'imgApkLock'", ImageView.class);
    imgApkLockView = view;
    // Goes to the same onClick as the select image, and that method tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.rclApkList = null;
    target.imgAllOrNoSelect = null;
    target.imgApkLock = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through them.
    imgAllOrNoSelectView.setOnClickListener(null);
    imgAllOrNoSelectView = null;
    imgApkLockView.setOnClickListener(null);
    imgApkLockView = null;
  }
}
