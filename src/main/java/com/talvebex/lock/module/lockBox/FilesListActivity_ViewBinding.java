/*
 * Connects FilesListActivity's fields to views in its layout and routes clicks on the select-all
 * and lock buttons to its single onClick. Each lookup is by id inside the given root view, so the
 * constructor must run after the layout is set. unbind reverses every assignment and listener and
 * can run only once.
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

public class FilesListActivity_ViewBinding implements Unbinder {
  private FilesListActivity target;

  private View imgAllOrNoSelectView;

  private View imgFileLockView;

  public FilesListActivity_ViewBinding(FilesListActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FilesListActivity_ViewBinding(final FilesListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup raises an error naming the field when the id is missing or the view has
    // the wrong type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.setTitle = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitle'", TextView.class);
    target.rclFilesList = Utils.findRequiredViewAsType(source, R.id.rcl_filesList, "field 'rclFilesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect' and method 'onClick'");
    target.imgAllOrNoSelect = Utils.castView(view, R.id.img_all_or_no_select, "field 'imgAllOrNoSelect'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    imgAllOrNoSelectView = view;
    // The debounced listener forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fileLock, "field 'imgFileLock' and method 'onClick'");
    target.imgFileLock = Utils.castView(view, R.id.img_fileLock, "field 'imgFileLock'", ImageView.class);
    imgFileLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llyFileMenu is only assigned here; no listener is attached to it.
    target.llyFileMenu = Utils.findRequiredViewAsType(source, R.id.lly_fileMenu, "field 'llyFileMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilesListActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.setTitle = null;
    target.rclFilesList = null;
    target.imgAllOrNoSelect = null;
    target.imgFileLock = null;
    target.llyFileMenu = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    imgAllOrNoSelectView.setOnClickListener(null);
    imgAllOrNoSelectView = null;
    imgFileLockView.setOnClickListener(null);
    imgFileLockView = null;
  }
}
