/*
 * Lists the files returned by FileManager.getFilesByType(0) in a checkable list and copies the
 * checked ones into two folders under the external cache dir. init shows a loading dialog. One
 * second later, on the main thread, it fills filesByType and builds the adapter over that same
 * list. From then on, row taps, the select-all toggle and the copy step all read and write the
 * select flag on the shared FileBean objects. onClick relies on that delayed task having already
 * set filesByType and filesListAdapter.
 */
package com.talvebex.lock.module.lockBox;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.talvebex.lock.adapter.FilesListAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.FileBean;
import com.talvebex.lock.bean.FilesListBean;
import com.talvebex.lock.filehelp.FileCopyUtils;
import com.talvebex.lock.filehelp.FileManager;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilesListActivity extends Base1Activity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.rcl_filesList)
    RecyclerView rclFilesList;
    @BindView(R.id.img_all_or_no_select)
    ImageView imgAllOrNoSelect;
    @BindView(R.id.img_fileLock)
    ImageView imgFileLock;
    @BindView(R.id.lly_fileMenu)
    LinearLayout llyFileMenu;
    /**
     * Built and shown in init, dismissed by initRecycle, and handed to copyThenOpen again for the
     * copy step.
     */
    private ZLoadingDialog dialog;
    private FilesListAdapter filesListAdapter;
    /**
     * Select-all state for the img_all_or_no_select button; it starts false, so the first tap
     * selects everything.
     */
    private boolean quanxuan;
    /**
     * The same list object backs the adapter, so changing an element's select flag changes what
     * the rows show after the next notify.
     */
    private List<FileBean> filesByType;
    /**
     * Gets a name-and-path entry for every file each time select-all is turned on.
     */
    private List<FilesListBean> filesList = new ArrayList<>();
    /**
     * Created during field initialization on the main thread, so posted tasks run there and may
     * touch views.
     */
    Handler handler = new Handler();

    @Override
    protected int setLayout() {
        return R.layout.activity_files_list;
    }

    @Override
    protected void init() {
        setTitle.setText("文件库");

        //弹出等待框
        dialog = new ZLoadingDialog(this);
        // Touching outside does not cancel it, so it stays up until initRecycle dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("文件加载中,请稍后...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY)
                .create();
        dialog.show();

        // getFileList must run before initRecycle, because the adapter is built from the
        // filesByType that getFileList assigns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFileList();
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

    /**
     * Assigns filesByType from FileManager and logs each entry's name and paths; building a File
     * here only parses the path and does not touch the disk.
     */
    private void getFileList() {
        FileManager fileManager = FileManager.getInstance(this);
        filesByType = fileManager.getFilesByType(0);
        for (int i = 0; i < filesByType.size(); i++) {
            File file = new File(filesByType.get(i).path);
            Log.e(TAG, "init: =====================>" + file.getName() + "\t\t" + file.getPath() + "\t\t" + file.getAbsolutePath());
        }
    }

    /**
     * Binds filesByType to a vertical list and then dismisses the loading dialog, which has been
     * up since init.
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        filesListAdapter = new FilesListAdapter(R.layout.recycle_files_select_item, filesByType);
        rclFilesList.setLayoutManager(layoutManager);
        rclFilesList.setAdapter(filesListAdapter);
        filesListAdapter.notifyDataSetChanged();
        dialog.dismiss();

        // A tap on a child view of a row flips that row's select flag in filesByType, which is the
        // flag the copy step checks.
        filesListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (filesByType.get(position).isSelect()) {
                    filesByType.get(position).setSelect(false);
                } else {
                    filesByType.get(position).setSelect(true);
                }
            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * Handles both bottom buttons; the binding class routes their clicks here.
     */
    @OnClick({R.id.img_all_or_no_select, R.id.img_fileLock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_all_or_no_select:
                // When quanxuan is false, every flag is set and each file is recorded in
                // filesList; otherwise every flag is cleared. For example, with 3 files, turning
                // select-all on sets 3 flags and adds 3 entries.
                if (!quanxuan) {
                    quanxuan = true;
                    imgAllOrNoSelect.setImageResource(R.mipmap.all_select);
                    for (int i = 0; i < filesByType.size(); i++) {
                        //set all file select
                        filesByType.get(i).setSelect(true);
                        File file = new File(filesByType.get(i).path);
                        FilesListBean filesListBean = new FilesListBean();
                        filesListBean.setFileName(file.getName());
                        filesListBean.setFilePath(file.getPath());

                        filesList.add(filesListBean);
                    }
                    Log.e(TAG, "onItemChildClick: ===================>" + filesList.size() + "\n" + filesList.toString());
                } else {
                    quanxuan = false;
                    imgAllOrNoSelect.setImageResource(R.mipmap.all_no_select);
                    //set all file not select
                    for (int i = 0; i < filesByType.size(); i++) {
                        filesByType.get(i).setSelect(false);
                    }
                }
                // Redraws every row so the changed flags show.
                filesListAdapter.notifyDataSetChanged();
                break;

            case R.id.img_fileLock:
                // Both targets sit under the external cache dir. mkdir is enough for lockFile
                // because its parent exists, while copySD needs mkdirs to create its copySD parent
                // as well.
                final File file = new File(getExternalCacheDir().getAbsolutePath() + "/lockFile");
                final File copySD = new File(getExternalCacheDir().getAbsolutePath() + "/copySD" + "/kaobeiFile");
                if (!file.exists()) {
                    //文件夹不存在 创建文件夹
                    file.mkdir();
                }
                if (!copySD.exists()) {
                    //文件夹不存在 创建文件夹
                    copySD.mkdirs();
                }
                // The copies run on a worker thread behind the loading dialog; FilesActivity opens
                // once they are done, and the reward video is created after this screen finishes.
                copyThenOpen(dialog, new Runnable() {
                    @Override
                    public void run() {
                        //遍历选中的文件，复制到指定文件夹
                        for (int i = 0; i < filesByType.size(); i++) {
                            try {
                                FileCopyUtils fileCopyUtils = new FileCopyUtils();
                                if (filesByType.get(i).isSelect()) {
                                    fileCopyUtils.CopySdcardFile(filesByType.get(i).getPath(), copySD.getPath() + "/" + new File(filesByType.get(i).getPath()).getName());
                                    fileCopyUtils.fileCopy(filesByType.get(i).getPath(), file.getPath() + "/" + new File(filesByType.get(i).getPath()).getName());
                                    // Both folder paths are stored again for each selected file,
                                    // with the same values every time.
                                    SharedPreferencesHelp.putString(FilesListActivity.this, "filePath", file.getPath());
                                    SharedPreferencesHelp.putString(FilesListActivity.this, "filePathSD", copySD.getPath());

                                    // fileNum grows by one for each selected file whose two copies
                                    // both returned; if either copy throws, that file is not
                                    // counted. For example, a stored value of 2 plus 3 such files
                                    // gives 5.
                                    int fileNum = SharedPreferencesHelp.getInt(FilesListActivity.this, "fileNum", 0);
                                    SharedPreferencesHelp.putInt(FilesListActivity.this, "fileNum", fileNum + 1);
                                }
                            } catch (IOException e) {
                                // A failed copy is reported and the loop moves on to the next
                                // file.
                                e.printStackTrace();
                                showShortToast("文件复制失败：" + filesByType.get(i).getPath());
                            }
                            Log.e(TAG, "onClick: =========================>" + file.getPath());
                        }
                    }
                }, FilesActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, not only the load task.
        handler.removeCallbacksAndMessages(null);
    }
}
