/*
 * Keeps a grid of the .jpg files found under lockImage and adds images chosen in a picker. init
 * builds the adapter over imgList before scanning, because the scan ends by notifying that
 * adapter. The scan and the copy step both fill that same imgList. A RESULT_OK picker result
 * copies each chosen image in under a new name, rescans, adds the count to picNum and then starts
 * a reward video. Tapping a cell opens the image in a dialog.
 */
package com.talvebex.lock.module.lockBox;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.lock.R;
import com.talvebex.lock.adapter.ImageSelectAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.ImageListBean;
import com.talvebex.lock.filehelp.FileCopyUtils;
import com.talvebex.lock.utils.Permissionutils;
import com.talvebex.lock.utils.PictureSelectorUtils;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.sdk.NativeBanner;
import com.talvebex.sdk.RewardVideoActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the .jpg files under lockImage in the external cache dir as a three-column grid. Images
 * the user picks are copied in, and "picNum" grows by the number copied.
 */
public class ImagesActivity extends Base1Activity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.img_selectImg)
    ImageView imgSelectImg;
    @BindView(R.id.rcl_selectImg)
    RecyclerView rclSelectImg;
    /**
     * Holds the paths from the latest picker result and is cleared at the start of each
     * refreshAdapter.
     */
    private ArrayList<String> mPicListPath = new ArrayList<>();
    private ImageView imgBigPic;
    /**
     * Replaced on every showBigImg call, and the image's dismiss listener closes whichever dialog
     * is current.
     */
    private AlertDialog bigDialog;
    private ImageSelectAdapter adapter;

    /**
     * Backs the grid adapter, so scans add to it in place and then notify.
     */
    private List<ImageListBean> imgList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_images;
    }

    @Override
    protected void init() {
        setTitle.setText("图片");
        // If lockImage does not exist yet, the scan creates it and the grid stays empty.
        File file = new File(this.getExternalCacheDir().getAbsolutePath() + "/lockImage");
        // The adapter must exist before getSDCardFile runs, because the scan calls
        // notifyDataSetChanged on it.
        initRecycle();
        imgList.clear();
        getSDCardFile(file);

        imgSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With read permission the picker opens for images; without it the permission
                // helper runs and nothing is picked on this tap.
                if (ContextCompat.checkSelfPermission(ImagesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //图片选择
                    PictureSelectorUtils.initMultiConfig(ImagesActivity.this, 30, PictureMimeType.ofImage());
                } else {
                    Permissionutils.PermissionUtils.isGrantExternalRW(ImagesActivity.this, 1);
                }
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FrameLayout frameLayout = findViewById(R.id.imgBanner);
        NativeBanner nativeBanner = new NativeBanner();
        nativeBanner.NativeBanner(this, frameLayout, this);
    }

    private void initRecycle() {
        adapter = new ImageSelectAdapter(R.layout.recycle_select_img_list, imgList);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rclSelectImg.setLayoutManager(layoutManager);
        rclSelectImg.setAdapter(adapter);
        // Tapping a cell opens the image at that position in a dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showBigImg(position);
            }
        });
    }

    private void showBigImg(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Each tap inflates and shows a new dialog.
        final View allDialog = getLayoutInflater().inflate(R.layout.activity_images_big, null);
        builder.setView(allDialog);
        bigDialog = builder.create();
        bigDialog.show();

        //显示点击的图片
        imgBigPic = allDialog.findViewById(R.id.img_bigPic);
        // Reads the size first, then decodes sampled down to about the screen's size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(imgList.get(position).getPath(), options);
        // Uses the larger integer ratio of image size to screen size. For example, a 4000x3000
        // image on a 1080x2340 screen gives max(3, 1) = 3, which BitmapFactory rounds down to a
        // power of two, 2. An image smaller than the screen gives 0 and is decoded at full size.
        options.inSampleSize = Math.max(options.outWidth / getResources().getDisplayMetrics().widthPixels,
                options.outHeight / getResources().getDisplayMetrics().heightPixels);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgList.get(position).getPath(), options);
        imgBigPic.setImageBitmap(bitmap);

        imgBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
    }

    //递归获取SDcard上的文件
    private void getSDCardFile(File path) {

        if (!path.exists()) {
            // A missing folder is created and treated as empty.
            path.mkdir();
            return;
        }
        // Adds to imgList, which the caller clears before the scan.
        //获得sd卡下所有文件
        for (int i = 0; i < path.listFiles().length; i++) {
            // Nested folders are searched too, and each level notifies the adapter after its own
            // loop.
            File f = path.listFiles()[i];
            if (f.isDirectory()) {
                //是文件夹 递归
                getSDCardFile(f);
            } else {  //不是文件夹
                // endsWith is case-sensitive, so only names ending in lowercase .jpg are listed,
                // and .JPG or .jpeg files are not.
                if (f.toString().endsWith(".jpg")) {//判断查找的后面是否为jpg图片
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setPath(f.getAbsolutePath());
                    imageListBean.setImg(f.getName());
                    imgList.add(imageListBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the request code this screen treats as the picker result. Nothing is
        // done unless the result is RESULT_OK.
        if (requestCode == PictureSelectorUtils.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            //图片选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Copies and rescans before the reward video is created.
            refreshAdapter(localMediaList);
            //播放广告
            new RewardVideoActivity(this, this);
        }
    }

    /**
     * Copies each picked image into lockImage, rescans the folder so the grid shows the new files,
     * then adds the number copied to "picNum".
     */
    private void refreshAdapter(List<LocalMedia> list) {
        mPicListPath.clear();
        for (LocalMedia localMedia : list) {
            Log.e(TAG, "refreshAdapter: ============>" + localMedia.getCompressPath() + "\t\t\t\t" + localMedia.getPath());
            // Only the original path is copied; the compressed path is only logged.
            String path = localMedia.getPath();
            mPicListPath.add(path);
        }

        File file = new File(this.getExternalCacheDir().getAbsolutePath() + "/lockImage");
        if (!file.exists()) {
            //文件夹不存在 创建文件夹
            file.mkdir();
        }

        // Counts successful copies only, so failed ones do not raise picNum.
        int copied = 0;
        for (int i = 0; i < mPicListPath.size(); i++) {
            FileCopyUtils fileCopyUtils = new FileCopyUtils();
            try {
                //把选择到的图片复制到指定文件夹里面，名字加上序号，同一毫秒里的复制不会互相覆盖
                fileCopyUtils.fileCopy(mPicListPath.get(i), file.getPath() + "/" + System.currentTimeMillis() + "_" + i + ".jpg");
                // The folder path is stored on every success, and the value never changes between
                // images.
                SharedPreferencesHelp.putString(ImagesActivity.this, "imgPath", file.getPath());
                copied++;
            } catch (IOException e) {
                e.printStackTrace();
                showShortToast("图片复制失败：" + mPicListPath.get(i));
            }
            // The logged name uses a fresh timestamp and no index, so it can differ from the file
            // just written.
            Log.e(TAG, "onClick: =========================>" + file.getPath() + "/" + System.currentTimeMillis() + ".jpg");
        }

        // Rebuilding from disk means the grid shows every .jpg in the folder, including older
        // ones.
        imgList.clear();
        getSDCardFile(file);

        // Adds the number copied. For example, 4 stored plus 3 copied gives 7.
        int picNum = SharedPreferencesHelp.getInt(this, "picNum", 0);
        SharedPreferencesHelp.putInt(this, "picNum", picNum + copied);
    }


}
