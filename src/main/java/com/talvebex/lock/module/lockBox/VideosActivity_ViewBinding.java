/*
 * Base1Activity's onCreate calls ButterKnife.bind(this) right after setContentView, which builds
 * this binding and writes the four views into VideosActivity's fields. unbind nulls those fields
 * again, and may be called only once.
 */
package com.talvebex.lock.module.lockBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

/**
 * Binds VideosActivity's four views by id. unbind clears them again.
 */
public class VideosActivity_ViewBinding implements Unbinder {
  private VideosActivity target;

  public VideosActivity_ViewBinding(VideosActivity target) {
    // The decor view holds the content given to setContentView, so this constructor finds the
    // views only after that call.
    this(target, target.getWindow().getDecorView());
  }

  public VideosActivity_ViewBinding(VideosActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout, or its view has another class, this fails with the
    // quoted field name in its message.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.imgSelectVideo = Utils.findRequiredViewAsType(source, R.id.img_selectVideo, "field 'imgSelectVideo'", ImageView.class);
    target.rclSelectVideo = Utils.findRequiredViewAsType(source, R.id.rcl_selectVideo, "field 'rclSelectVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.imgSelectVideo = null;
    target.rclSelectVideo = null;
  }
}
