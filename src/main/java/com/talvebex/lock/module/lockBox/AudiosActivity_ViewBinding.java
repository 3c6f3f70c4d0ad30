/*
 * Connects AudiosActivity to its layout: each bound field is looked up by id in the given root
 * view and assigned. The previous, play/pause and next buttons are routed to the activity's
 * onClick. The three button views are kept so unbind() can remove their listeners after nulling
 * every bound field. unbind() may run only once per binding.
 */
package com.talvebex.lock.module.lockBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

public class AudiosActivity_ViewBinding implements Unbinder {
  private AudiosActivity target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View shangyiquClickView;
  private View pushOrStartClickView;
  private View xiayiquClickView;

  @UiThread
  public AudiosActivity_ViewBinding(AudiosActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudiosActivity_ViewBinding(final AudiosActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the id is missing or the
    // view has a different type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.imgSelectAudio = Utils.findRequiredViewAsType(source, R.id.img_selectAudio, "field 'imgSelectAudio'", ImageView.class);
    target.rclSelectAudio = Utils.findRequiredViewAsType(source, R.id.rcl_selectAudio, "field 'rclSelectAudio'", RecyclerView.class);
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audioName, "field 'tvAudioName'", TextView.class);
    target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audioTime, "field 'tvAudioTime'", TextView.class);
    // One lookup serves both the field, via castView, and the click listener.
    view = Utils.findRequiredView(source, R.id.img_shangyiqu, "field 'imgShangyiqu' and method 'onClick'");
    target.imgShangyiqu = Utils.castView(view, R.id.img_shangyiqu, "field 'imgShangyiqu'", ImageView.class);
    shangyiquClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pushOrStart, "field 'imgPushOrStart' and method 'onClick'");
    target.imgPushOrStart = Utils.castView(view, R.id.img_pushOrStart, "field 'imgPushOrStart'", ImageView.class);
    pushOrStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xiayiqu, "field 'imgXiayiqu' and method 'onClick'");
    target.imgXiayiqu = Utils.castView(view, R.id.img_xiayiqu, "field 'imgXiayiqu'", ImageView.class);
    xiayiquClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llyAudioProgress = Utils.findRequiredViewAsType(source, R.id.lly_audio_progress, "field 'llyAudioProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudiosActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.imgSelectAudio = null;
    target.rclSelectAudio = null;
    target.tvAudioName = null;
    target.tvAudioTime = null;
    target.imgShangyiqu = null;
    target.imgPushOrStart = null;
    target.imgXiayiqu = null;
    target.llyAudioProgress = null;

    // Listeners are cleared so the views no longer call into the activity.
    shangyiquClickView.setOnClickListener(null);
    shangyiquClickView = null;
    pushOrStartClickView.setOnClickListener(null);
    pushOrStartClickView = null;
    xiayiquClickView.setOnClickListener(null);
    xiayiquClickView = null;
  }
}
