/*
 * Stand-in for ZLoadingDialog (not served in a registry): a working loading dialog, a spinning
 * progress circle over a hint, with the builder setters the app calls.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private int loadingColor = Color.BLACK;
    private boolean canceledOnTouchOutside = true;
    private String hintText;
    private float hintTextSize = 14;
    private int hintTextColor = Color.GRAY;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Only the rotating circle is drawn, whatever the type.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sizeSp) {
        hintTextSize = sizeSp;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintTextColor = color;
        return this;
    }

    /**
     * Builds the dialog on the first call; every call returns that same dialog.
     */
    public Dialog create() {
        if (dialog == null) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
            TextView hint = new TextView(context);
            hint.setText(hintText);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
            hint.setTextColor(hintTextColor);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(progress);
            layout.addView(hint);
            dialog = new Dialog(context);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return dialog;
    }

    public void show() {
        create().show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
