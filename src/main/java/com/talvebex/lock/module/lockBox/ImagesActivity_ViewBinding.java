/*
 * Assigns ImagesActivity's four view fields by id from its layout and clears them in unbind. No
 * click listeners are set here, because ImagesActivity attaches its own in init.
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

public class ImagesActivity_ViewBinding implements Unbinder {
  private ImagesActivity target;

  public ImagesActivity_ViewBinding(ImagesActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ImagesActivity_ViewBinding(ImagesActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the field if the id is missing or the view has
    // the wrong type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.imgSelectImg = Utils.findRequiredViewAsType(source, R.id.img_selectImg, "field 'imgSelectImg'", ImageView.class);
    target.rclSelectImg = Utils.findRequiredViewAsType(source, R.id.rcl_selectImg, "field 'rclSelectImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImagesActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.imgSelectImg = null;
    target.rclSelectImg = null;
  }
}
