/*
 * Entry screen of the APK section: it titles itself and waits for a tap on the select image. On a
 * tap it opens ApksListActivity if read access to external storage is already granted. Otherwise
 * it asks for storage permission through Permissionutils with request code 1. The back button
 * closes the screen. init uses views that ApksActivity_ViewBinding fills in, so it must run after
 * binding.
 */
package com.talvebex.lock.module.lockBox;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talvebex.lock.R;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.utils.Permissionutils;

public class ApksActivity extends Base1Activity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;

    @BindView(R.id.img_selectApk)
    ImageView imgSelectApk;

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        setTitle.setText("APK");

        imgSelectApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查读取权限，未授权则申请读写权限
                if (ContextCompat.checkSelfPermission(ApksActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ApksActivity.this, ApksListActivity.class);
                    startActivity(intent);
                } else {
                    // No permission result is handled in this class, so after granting, the user
                    // has to tap the image again to reach the list.
                    Permissionutils.PermissionUtils.isGrantExternalRW(ApksActivity.this, 1);
                }

            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_apks;
    }

}
