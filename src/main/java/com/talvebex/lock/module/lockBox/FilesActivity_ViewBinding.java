/*
 * Assigns FilesActivity's four @BindView fields from views found under the given root, failing if
 * any id is missing, and sets them back to null in unbind(). No click listeners are registered
 * here, because FilesActivity sets its own in init(). A second unbind() call throws
 * IllegalStateException.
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

public class FilesActivity_ViewBinding implements Unbinder {
  private FilesActivity target;

  public FilesActivity_ViewBinding(FilesActivity target) {
    // Searches from the window's decor view, so the ids may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public FilesActivity_ViewBinding(FilesActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.imgSelectFile = Utils.findRequiredViewAsType(source, R.id.img_selectFile, "field 'imgSelectFile'", ImageView.class);
    target.rclSelectFileList = Utils.findRequiredViewAsType(source, R.id.rcl_selectFileList, "field 'rclSelectFileList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.imgSelectFile = null;
    target.rclSelectFileList = null;
  }
}
