/*
 * Lists document-type files kept under a lockFile folder in the app's external cache directory and
 * offers per-file actions from a popup menu: open, show details, move to the public Documents
 * folder, or delete. init() and onResume() both clear selectFileList and rescan the folder, so the
 * list is rebuilt whenever the screen comes back. The list object is the one FileSelectAdapter
 * shows, so scan results appear once the adapter is notified. Move and delete each lower the
 * "fileNum" counter in shared preferences. The add icon opens FilesListActivity once storage read
 * permission is held.
 */
package com.talvebex.lock.module.lockBox;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.lock.R;
import com.talvebex.lock.adapter.FileSelectAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.FilesListBean;
import com.talvebex.lock.utils.OpenFileUtil;
import com.talvebex.lock.utils.Permissionutils;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.lock.utils.TimeUtils;
import com.talvebex.sdk.NativeBanner;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FilesActivity extends Base1Activity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.img_selectFile)
    ImageView imgSelectFile;
    @BindView(R.id.rcl_selectFileList)
    RecyclerView rclSelectFileList;


    /**
     * Created in initRecycle() over selectFileList; it must exist before getSDCardFile runs, since
     * each scan ends with a notify on it.
     */
    private FileSelectAdapter fileSelectAdapter;

    /**
     * Replaced on each menu open; the click handlers dismiss the one most recently shown.
     */
    private PopupWindow popupWindow;
    private AlertDialog fileMsgDialog;
    private TextView tvSelectFileName;
    private TextView tvSelectFileSize;
    private TextView tvSelectFileTime;
    private TextView tvSelectFileCreateTime;
    private Button btnSelectFileSure;

    /**
     * Backing list for the adapter; each scan refills it, and the menu actions index into it by
     * row position.
     */
    List<FilesListBean> selectFileList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_files;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        setTitle.setText("文件");
        // initRecycle() runs first so the adapter exists when getSDCardFile notifies it.
        initRecycle();
        selectFileList.clear();
        getSDCardFile(new File(getExternalCacheDir().getAbsolutePath() + "/lockFile"));
        imgSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With read permission, the picker screen opens and this one closes. Without it,
                // the permission helper is called with the argument 1, and nothing else happens on
                // this click.
                if (ContextCompat.checkSelfPermission(FilesActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(FilesActivity.this, FilesListActivity.class));
                    FilesActivity.this.finish();
                } else {
                    Permissionutils.PermissionUtils.isGrantExternalRW(FilesActivity.this, 1);
                }

            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilesActivity.this.finish();
            }
        });
        //                  广告
        FrameLayout frameLayout = findViewById(R.id.fileBanner);

        new NativeBanner().NativeBanner(this,frameLayout,FilesActivity.this);
    }
    /*获取文件*/
    private void getSDCardFile(File file) {
        // Walks the folder and its subfolders, adding to the list that the caller clears first. A
        // file is kept only if its name ends in one of the listed extensions, and the match is
        // case-sensitive, so "A.TXT" is left out.
        if (!file.exists()) {
            // A missing folder is created and nothing is listed, so the list stays empty and no
            // notify is sent.
            file.mkdir();
        } else {
            // Subfolders are scanned depth-first, so a subfolder's files are added at the point
            // where that subfolder appears in its parent's listing.
            for (int i = 0; i < file.listFiles().length; i++) {
                File currentFile = file.listFiles()[i];
                if (currentFile.isDirectory()) {
                    getSDCardFile(currentFile);
                } else {
                    // Matches on the full path string, but each test is a suffix, so this works
                    // the same as testing the file name.
                    if (currentFile.toString().endsWith(".doc") || currentFile.toString().endsWith(".docx") || currentFile.toString().endsWith(".xls") || currentFile.toString().endsWith(".xlsx") || currentFile.toString().endsWith(".ppt") || currentFile.toString().endsWith(".pptx") || currentFile.toString().endsWith(".txt") || currentFile.toString().endsWith(".xml") || currentFile.toString().endsWith(".htm") || currentFile.toString().endsWith(".html")) {
                        FilesListBean filesListBean = new FilesListBean();
                        filesListBean.setFilePath(currentFile.getAbsolutePath());
                        filesListBean.setFileName(currentFile.getName());
                        selectFileList.add(filesListBean);
                    }
                }
            }
            // Runs once per folder visited, including each subfolder reached through the
            // recursion.
            fileSelectAdapter.notifyDataSetChanged();
        }
    }

    private void initRecycle() {
        fileSelectAdapter = new FileSelectAdapter(R.layout.recycle_files_item,selectFileList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rclSelectFileList.setLayoutManager(manager);
        rclSelectFileList.setAdapter(fileSelectAdapter);

        // Only the row's menu icon reacts; other child ids fall through the switch.
        fileSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.img_selectFileMenu:
                        /*文件操作菜单*/
                        showFileMenu(view,i);
                        break;

                }
            }
        });
    }

    /*文件操作菜单*/

    private void showFileMenu(View view, final int position) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.select_popup_bg, null);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The popup is rebuilt on each menu open with a fixed 200-pixel width, and is shown 200
        // pixels left of and 50 pixels above the icon's drop-down spot.
        popupWindow.setWidth(200);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//设置能否点击弹窗外部来关闭弹窗，默认不是true
        popupWindow.showAsDropDown(view, -200, -50, Gravity.LEFT);

        LinearLayout llySelectOpen = popupView.findViewById(R.id.lly_selectOpen);
        LinearLayout llySelectMsg = popupView.findViewById(R.id.lly_selectMsg);
        LinearLayout llySelectMove = popupView.findViewById(R.id.lly_selectMove);
        LinearLayout llySelectDelete = popupView.findViewById(R.id.lly_selectDelete);
        //打开
        llySelectOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the row index captured when the menu opened; each handler reads the
                // entry from selectFileList when clicked.
                OpenFileUtil.openFileByPath(FilesActivity.this, selectFileList.get(position).getFilePath());
                popupWindow.dismiss();

            }
        });

        //文件信息
        llySelectMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                //文件信息对话框
                showFileMsg(position);

            }
        });

        //移出保险柜，到手机的 Documents 文件夹
        llySelectMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(selectFileList.get(position).getFilePath());
                // The move is a renameTo into the shared Documents folder that keeps the file
                // name; mkdirs() first creates the folder when it is absent.
                File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                documents.mkdirs();
                file.renameTo(new File(documents, file.getName()));
                // The row is removed without checking renameTo's result; if the file stayed in
                // lockFile, the next rescan in onResume lists it again.
                fileSelectAdapter.remove(position);
                popupWindow.dismiss();
                // fileNum drops by one for each removed entry, whatever renameTo() returned.
                int num = SharedPreferencesHelp.getInt(FilesActivity.this,"fileNum",0)-1;
                SharedPreferencesHelp.putInt(FilesActivity.this,"fileNum",num);
            }
        });

        //删除
        llySelectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(selectFileList.get(position).getFilePath());
                // As with the move, the row and the fileNum count are updated without checking
                // what delete() returned.
                file.delete();
                fileSelectAdapter.remove(position);
                popupWindow.dismiss();
                int num = SharedPreferencesHelp.getInt(FilesActivity.this,"fileNum",0)-1;
                SharedPreferencesHelp.putInt(FilesActivity.this,"fileNum",num);
            }
        });

    }
    /*获取文件信息*/
    private void showFileMsg(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.files_msg_dialog, null);
        builder.setView(v);
        fileMsgDialog = builder.create();
        fileMsgDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        fileMsgDialog.show();
        tvSelectFileName = v.findViewById(R.id.tv_selectFileName);
        tvSelectFileSize = v.findViewById(R.id.tv_selectFileSize);
        tvSelectFileTime = v.findViewById(R.id.tv_selectFileTime);
        tvSelectFileCreateTime = v.findViewById(R.id.tv_selectFileCreateTime);
        btnSelectFileSure = v.findViewById(R.id.btn_selectFileSure);

        // The dialog fills in the name, the size and the last-modified time.
        tvSelectFileName.setText(selectFileList.get(position).getFileName());
        File file = new File(selectFileList.get(position).getFilePath());
        String fileSize;
        // If reading the size throws, the size line keeps its layout text and the dialog still
        // shows.
        try {
            fileSize = formatFileSize(getFileSize(file));
            Log.e(TAG, "showMsg: ---------------------->" + fileSize);
            tvSelectFileSize.setText("文件大小：" + fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The creation-time line is filled from lastModified(), because java.io.File offers no
        // creation time.
        tvSelectFileCreateTime.setText("创建时间：" + TimeUtils.dateToString1(file.lastModified()));
        btnSelectFileSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileMsgDialog.dismiss();
            }
        });
    }


/************************************添加获取文件大小的方法************************************/

    private static long getFileSize(File file)    throws Exception
    {
        // Size comes from available() on a freshly opened stream, which try-with-resources closes.
        // A missing file is created empty and reported as 0, which formatFileSize turns into "0B".
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        }
        else{
            file.createNewFile();
            Log.e("获取文件大小","文件不存在!");
        }
        return size;
    }


/************************************转换文件大小单位方法************************************/

    private static String formatFileSize(long fileS) {
        // The pattern "#.00" always prints two decimals, with a separator that follows the default
        // locale. For example, 1536 bytes falls in the KB branch: 1536 / 1024 = 1.5, shown as
        // "1.50KB". 2621440 bytes gives 2.5 MB, shown as "2.50MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns early because "#.00" would format 0 as ".00", which would print as ".00B".
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs right after init(), so the folder is scanned twice; clearing
        // first keeps entries from doubling, because getSDCardFile only appends. On later resumes
        // it picks up changes made while the screen was away.
        selectFileList.clear();
        getSDCardFile(new File(getExternalCacheDir().getAbsolutePath() + "/lockFile"));
    }

}
