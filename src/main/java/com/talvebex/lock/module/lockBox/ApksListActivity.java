/*
 * Lists the APK files found on the device and can copy them into a lockApk folder under the app's
 * external cache. init shows a loading dialog and, one second later, initRecycle asks FileManager
 * for type-1 files, fills the RecyclerView through ApksAdapter and dismisses the dialog. Tapping a
 * row opens that file. The select button rebuilds apkList from filesByType, and the lock button
 * copies whatever apkList holds through copyThenOpen. The lock button therefore copies nothing
 * unless select was pressed after the list loaded.
 */
package com.talvebex.lock.module.lockBox;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.lock.R;
import com.talvebex.lock.adapter.ApksAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.ApkListBean;
import com.talvebex.lock.bean.FileBean;
import com.talvebex.lock.filehelp.FileCopyUtils;
import com.talvebex.lock.filehelp.FileManager;
import com.talvebex.lock.utils.OpenFileUtil;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApksListActivity extends Base1Activity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;

    @BindView(R.id.rcl_apkList)
    RecyclerView rclApkList;

    @BindView(R.id.img_all_or_no_select)
    ImageView imgAllOrNoSelect;
    @BindView(R.id.img_apkLock)
    ImageView imgApkLock;

    /**
     * Null until initRecycle runs, then the same list the adapter shows, so an adapter position
     * indexes it directly.
     */
    private List<FileBean> filesByType;
    private ApksAdapter adapter;
    private ZLoadingDialog dialog;
    private View emptyView;
    /**
     * Built while the activity is constructed on the main thread, so posted tasks such as
     * initRecycle run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Files queued for copying. Only the select button fills it, anew on each press.
     */
    List<ApkListBean> apkList= new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        setTitle.setText("APK库");
        dialog = new ZLoadingDialog(this);
        dialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("apk加载中,请稍后...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .create();

        dialog.create().show();
        // The delay lets the dialog appear before the file scan, which runs synchronously on the
        // main thread inside initRecycle.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initRecycle();
            }
        }, 1000);
        // onDestroy removes this task if the screen closes within that second.


        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_apks_list;
    }

    //打印手机内的apk文件信息
    private void getApkList() {
        // The local shadows the field, so this scan only logs each file's name and paths and
        // changes no state.
        List<FileBean> filesByType = FileManager.getInstance(this).getFilesByType(1);
        for (int i = 0; i < filesByType.size(); i++) {
            File file = new File(filesByType.get(i).path);
            Log.e(TAG, "init: =====================>" + file.getName() + "\t\t" + file.getPath()+ "\t\t" + file.getAbsolutePath());
        }


    }

    //获取手机内的apk文件列表
    private void initRecycle() {

        // Kept in the field so the row click and the select button read the list the adapter was
        // built on.
        filesByType = FileManager.getInstance(this).getFilesByType(1);
        Log.e(TAG, "initRecycle: ---------------->" + filesByType.toString());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ApksAdapter(R.layout.recycle_apk_item, filesByType);

        //设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_bg, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);


        rclApkList.setLayoutManager(layoutManager);
        rclApkList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into filesByType because the adapter was created with
                // that list.
                OpenFileUtil.openFileByPath(ApksListActivity.this, filesByType.get(position).getPath());
            }
        });


        // Closing here, after the list is set up, ends the loading dialog that init showed.
        dialog.dismiss();
    }

    //根据apk文件完整路径获取应用图标
    private Drawable getApkIcon(String filePath) {
        PackageManager pm = getPackageManager();
        // Reads the package metadata from the archive file itself, and null is returned when the
        // file cannot be parsed as a package.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // 下面两个是比较关键的地方
            appInfo.sourceDir = filePath;
            appInfo.publicSourceDir = filePath;
            return pm.getApplicationIcon(appInfo);
        }
        return null;
    }

    @OnClick({R.id.img_all_or_no_select, R.id.img_apkLock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_all_or_no_select:

                // Each press queues every listed file once. Before initRecycle has run there is no
                // list yet, and the press does nothing.
                if (filesByType == null) {
                    break;
                }
                // Cleared first so repeated presses never queue the same file twice: three listed
                // files give three entries however often the button is pressed.
                apkList.clear();
                for (int i = 0; i < filesByType.size(); i++) {
                    File file = new File(filesByType.get(i).path);
                    ApkListBean listBean =new ApkListBean();
                    listBean.setApkName(file.getName());
                    listBean.setApkPath(file.getPath());
                    apkList.add(listBean);
                }


                break;
            case R.id.img_apkLock:

                // Every copy keeps its original file name inside this one folder.
                final File file = new File( getExternalCacheDir().getAbsolutePath()+"/lockApk");
                if (!file.exists()) {
                    file.mkdir();
                }

                // The copies run on a worker thread behind the loading dialog; ApksActivity opens
                // once they are done.
                copyThenOpen(dialog, new Runnable() {
                    @Override
                    public void run() {
                        for ( int i = 0; i < apkList.size(); i++) {
                            FileCopyUtils fileCopyUtils = new FileCopyUtils();
                            try {
                                fileCopyUtils.fileCopy(apkList.get(i).getApkPath(), file.getPath() + "/" + apkList.get(i).getApkName());
                                // Saved after each successful copy, and "aokNum" raised by one. A
                                // failed copy is logged, shown, and the loop moves on.
                                SharedPreferencesHelp.putString(ApksListActivity.this,"filePath",file.getPath());
                                // apkList is not cleared after copying, so the count keeps
                                // growing: from 0, copying three queued files gives 3, and
                                // pressing lock again without reselecting gives 6.
                                SharedPreferencesHelp.putInt(ApksListActivity.this, "aokNum", SharedPreferencesHelp.getInt(ApksListActivity.this, "aokNum", 0) + 1);
                            } catch (IOException e) {
                                e.printStackTrace();
                                showShortToast("APK复制失败：" + apkList.get(i).getApkName());
                            }
                            Log.e(TAG, "onClick: =========================>" + file.getPath());
                        }
                    }
                }, ApksActivity.class);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message queued on this handler, not only the
        // delayed initRecycle.
        handler.removeCallbacksAndMessages(null);
    }
}
