/*
 * Lists the .mp4 files under lockVideo in the external cache dir and adds videos chosen in a
 * picker. init creates the adapter over videoList before scanning, because each scan notifies it.
 * A RESULT_OK picker result copies each chosen video into lockVideo, rescans, and then starts a
 * reward video. Every scan writes videoList's size to videoNum, so the stored count follows what
 * is on disk. Playback through MediaHelper is reset on both stop and destroy.
 */
package com.talvebex.lock.module.lockBox;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvebex.lock.R;
import com.talvebex.lock.adapter.VideoSelectAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.VideoListBean;
import com.talvebex.lock.filehelp.FileCopyUtils;
import com.talvebex.lock.filehelp.MediaHelper;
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

public class VideosActivity extends Base1Activity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.img_selectVideo)
    ImageView imgSelectVideo;
    @BindView(R.id.rcl_selectVideo)
    RecyclerView rclSelectVideo;
    /**
     * Holds the paths from the latest picker result and is cleared at the start of each
     * refreshAdapter.
     */
    private List<String> mVideoListPath = new ArrayList<>();
    private VideoSelectAdapter adapter;

    /**
     * Backs the list adapter, so scans add to it in place.
     */
    private List<VideoListBean> videoList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_videos;
    }

    @Override
    protected void init() {
        setTitle.setText("视频");
        // If lockVideo does not exist yet, the scan creates it and the list stays empty.
        File file = new File(this.getExternalCacheDir().getAbsolutePath() + "/lockVideo");
        initRecycle();
        videoList.clear();
        getSDCardFile(file);

        imgSelectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With read permission the picker opens for videos; without it the permission
                // helper runs and the picker does not open on this tap.
                if (ContextCompat.checkSelfPermission(VideosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //视频选择
                    PictureSelectorUtils.initMultiConfig(VideosActivity.this, 30, PictureMimeType.ofVideo());
                } else {
                    Permissionutils.PermissionUtils.isGrantExternalRW(VideosActivity.this, 1);
                }
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FrameLayout frameLayout = findViewById(R.id.videoBanner);
        NativeBanner nativeBanner = new NativeBanner();
        nativeBanner.NativeBanner(this, frameLayout, this);
    }

    private void initRecycle() {
        adapter = new VideoSelectAdapter(R.layout.recycle_select_video_item, videoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rclSelectVideo.setLayoutManager(layoutManager);
        rclSelectVideo.setAdapter(adapter);
    }


    @Override
    protected void initData() {
    }

    //递归获取SDcard上的文件
    private void getSDCardFile(File path) {

        // A missing folder is created and treated as empty, and in that case videoNum is not
        // written.
        if (!path.exists()) {
            path.mkdir();
            return;
        }
        // Adds to videoList, which the caller clears before the scan.
        //获得sd卡下所有文件
        for (int i = 0; i < path.listFiles().length; i++) {
            File f = path.listFiles()[i];
            if (f.isDirectory()) {
                //是文件夹 递归
                getSDCardFile(f);
            } else {  //不是文件夹
                // endsWith is case-sensitive, so only names ending in lowercase .mp4 are listed.
                if (f.toString().endsWith(".mp4")) {//判断查找的后面是否为mp4视频
                    VideoListBean videoListBean = new VideoListBean();
                    videoListBean.setPath(f.getAbsolutePath());
                    videoListBean.setVideoName(f.getName());
                    videoList.add(videoListBean);
                }
            }
        }
        // videoNum is overwritten rather than added to, so it equals the number of files found by
        // the scan.
        SharedPreferencesHelp.putInt(this, "videoNum", videoList.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code CHOOSE_REQUEST copies videos and starts the
        // reward video.
        if (requestCode == PictureSelectorUtils.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            //视频选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Copies and rescans before the reward video is created.
            refreshAdapter(localMediaList);
            //播放广告
            new RewardVideoActivity(this, this);
        }
    }

    private void refreshAdapter(List<LocalMedia> list) {
        mVideoListPath.clear();
        for (LocalMedia localMedia : list) {
            Log.e(TAG, "refreshAdapter: ============>" + localMedia.getPath());
            String path = localMedia.getPath();
            mVideoListPath.add(path);
        }

        File file = new File(this.getExternalCacheDir().getAbsolutePath() + "/lockVideo");
        if (!file.exists()) {
            //文件夹不存在 创建文件夹
            file.mkdir();
        }

        // No count is kept here; videoNum comes from the rescan below.
        for (int i = 0; i < mVideoListPath.size(); i++) {
            FileCopyUtils fileCopyUtils = new FileCopyUtils();
            try {
                // The copy is named by the current time in milliseconds and its index plus ".mp4",
                // so copies made in the same millisecond keep their own names.
                fileCopyUtils.fileCopy(mVideoListPath.get(i), file.getPath() + "/" + System.currentTimeMillis() + "_" + i + ".mp4");
                // The folder path is stored again on every success, with the same value each time.
                SharedPreferencesHelp.putString(this, "videoPath", file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
                showShortToast("视频复制失败：" + mVideoListPath.get(i));
            }
            // The logged name has a fresh timestamp and no index, so it can differ from the file
            // just written.
            Log.e(TAG, "onClick: =========================>" + file.getPath() + "/" + System.currentTimeMillis() + ".mp4");
        }
        // The rescan from disk updates both the list and videoNum.
        videoList.clear();
        getSDCardFile(file);
    }

    @Override
    protected void onStop() {
        // Runs on stop as well as on destroy, so a screen that stops and is then destroyed calls
        // reset twice.
        super.onStop();
        // 关闭播放
        MediaHelper.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭播放
        MediaHelper.reset();
    }
}
