/*
 * Connects AudiosListActivity's @BindView fields to views found under a given root view. Clicks on
 * the select-all and lock icons are routed to its onClick method through listeners that ignore
 * rapid repeat taps. findRequiredView fails when an id is missing from the layout, so the layout
 * must hold all six ids. unbind() clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.talvebex.lock.module.lockBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

public class AudiosListActivity_ViewBinding implements Unbinder {
  private AudiosListActivity target;

  /**
   * Keeps the clicked view so unbind() can detach its listener.
   */
  private View view2131296421;

  private View view2131296424;

  public AudiosListActivity_ViewBinding(AudiosListActivity target) {
    // Uses the window's decor view as the root, so the ids may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AudiosListActivity_ViewBinding(final AudiosListActivity target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.rclAudioList = Utils.findRequiredViewAsType(source, R.id.rcl_audioList, "field 'rclAudioList'", RecyclerView.class);
    target.llyAudioMenu = Utils.findRequiredViewAsType(source, R.id.lly_audioMenu, "field 'llyAudioMenu'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference serves the cast field, the listener
    // and the unbind step.
    view = Utils.findRequiredView(source, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect' and method 'onClick'");
    target.imgAllOrNoSelect = Utils.castView(view, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audioLock, "field 'imgAudioLock' and method 'onClick'");
    target.imgAudioLock = Utils.castView(view, R.id.img_audioLock, "field 'imgAudioLock'", ImageView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudiosListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.rclAudioList = null;
    target.llyAudioMenu = null;
    target.imgAllOrNoSelect = null;
    target.imgAudioLock = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
