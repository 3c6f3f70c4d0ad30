/*
 * Looks up ApksActivity's three views under a root view and clears them again. The one-argument
 * constructor uses the activity's decor view as that root. Each lookup fails if its id is missing
 * or the view has the wrong type. unbind nulls the target first, so a second call throws.
 */
package com.talvebex.lock.module.lockBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvebex.lock.R;

public class ApksActivity_ViewBinding implements Unbinder {
  private ApksActivity target;

  @UiThread
  public ApksActivity_ViewBinding(ApksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApksActivity_ViewBinding(ApksActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.imgSelectApk = Utils.findRequiredViewAsType(source, R.id.img_selectApk, "field 'imgSelectApk'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    ApksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.imgSelectApk = null;
  }
}
