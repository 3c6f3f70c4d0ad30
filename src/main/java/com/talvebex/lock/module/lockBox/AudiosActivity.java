/*
 * Lists the audio files kept in the "lockAudio" folder under the app's external cache directory
 * and lets the user play, inspect, move or delete them. The folder is scanned recursively into
 * selectList on init and again on every onResume, and selectList is the same list the RecyclerView
 * adapter shows. The "audioNum" preference is set to the row count after each scan and lowered by
 * one on each move or delete. Tapping a row fills the bottom panel and plays the file through
 * MediaHelper. The row's menu icon opens a popup whose entries act on that row's position. The
 * stop and destroy callbacks reset the players.
 */
package com.talvebex.lock.module.lockBox;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.lock.R;
import com.talvebex.lock.adapter.AudioSelectAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.AudiosList;
import com.talvebex.lock.bean.Music;
import com.talvebex.lock.filehelp.FileManager;
import com.talvebex.lock.filehelp.MediaHelper;
import com.talvebex.lock.utils.Permissionutils;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.lock.utils.TimeUtils;
import com.talvebex.sdk.NativeBanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的文件--音频文件
 */
public class AudiosActivity extends Base1Activity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.img_selectAudio)
    ImageView imgSelectAudio;
    @BindView(R.id.rcl_selectAudio)
    RecyclerView rclSelectAudio;
    @BindView(R.id.tv_audioName)
    TextView tvAudioName;
    @BindView(R.id.tv_audioTime)
    TextView tvAudioTime;
    @BindView(R.id.img_shangyiqu)
    ImageView imgShangyiqu;
    @BindView(R.id.img_pushOrStart)
    ImageView imgPushOrStart;
    @BindView(R.id.img_xiayiqu)
    ImageView imgXiayiqu;
    @BindView(R.id.lly_audio_progress)
    LinearLayout llyAudioProgress;


    private AudioSelectAdapter selectAdapter;
    /**
     * Handed to the adapter in initRecycle. Scans clear and refill this same instance and then
     * notify the adapter, and rows leave it through selectAdapter.remove(pos).
     */
    private List<AudiosList> selectList = new ArrayList<>();
    /**
     * Reset in onStop and onDestroy only when non-null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the popup from the latest menu tap, and the popup's entry handlers dismiss it through
     * this field.
     */
    private PopupWindow popupWindow;
    /**
     * The info dialog built by showMsg, closed by its confirm button.
     */
    private AlertDialog msgDialog;
    private TextView tvSelectFileName, tvSelectFileSize, tvSelectFileTime, tvSelectFileCreateTime;

    private Button btnSelectFileSure;

    @Override
    protected int setLayout() {
        // The layout must hold every id bound in AudiosActivity_ViewBinding.
        return R.layout.activity_audios;
    }

    @Override
    protected void init() {
        // Must run before the scan, because getSDCardFile calls
        // selectAdapter.notifyDataSetChanged(), and selectAdapter is created here.
        initRecycle();
        // getSDCardFile only appends, so clearing first keeps rows from doubling.
        selectList.clear();
        getSDCardFile(new File(getExternalCacheDir().getAbsolutePath() + "/lockAudio"));
        imgSelectAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only read permission is checked before opening the picker. Playback checks write
                // permission instead.
                int permission = ContextCompat.checkSelfPermission(AudiosActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    /**没有读文件的权限，去申请读写文件的权限**/
                    Permissionutils.PermissionUtils.isGrantExternalRW(AudiosActivity.this, 1);
                } else {
                    /**有读取文件的权限，直接来**/
                    List<Music> musicList = FileManager.getInstance(AudiosActivity.this).getMusics();
                    Intent intent = new Intent(AudiosActivity.this, AudiosListActivity.class);
                    intent.putExtra("audioList", (Serializable) musicList);
                    startActivity(intent);
                    // The screen closes after launching the picker, so it is not left beneath it.
                    finish();
                }
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FrameLayout audioBanner = findViewById(R.id.audioBanner);
        NativeBanner nativeBanner = new NativeBanner();
        nativeBanner.NativeBanner(this, audioBanner, this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Adds the .mp3, .wav and .aac files under the given folder and its subfolders to selectList,
     * which the caller clears first. A missing folder is created with mkdir(), one level only, and
     * nothing is listed on that call.
     */
    private void getSDCardFile(File file) {
        if (!file.exists()) {
            file.mkdir();
        } else {
            // The folder is listed again on every pass and for every bound check. Rows appear in
            // the order listFiles returns.
            for (int i = 0; i < file.listFiles().length; i++) {
                File currentFile = file.listFiles()[i];
                if (currentFile.isDirectory()) {
                    getSDCardFile(currentFile);
                } else {
                    // The match is a case-sensitive suffix test on the whole path. "song.mp3" is
                    // listed, and "SONG.MP3" or "song.flac" is not.
                    if (currentFile.toString().endsWith(".mp3") || currentFile.toString().endsWith(".wav") || currentFile.toString().endsWith(".aac")) {
                        AudiosList audiosList = new AudiosList();
                        // This absolute path is later used for playback, duration, info, move and
                        // delete.
                        audiosList.setPath(currentFile.getAbsolutePath());
                        audiosList.setAudioName(currentFile.getName());
                        selectList.add(audiosList);
                    }
                }
            }
            // "audioNum" is rewritten after every scan, 0 included, and ends equal to the list
            // size. The delete handlers lower it by one per removed row.
            SharedPreferencesHelp.putInt(this, "audioNum", selectList.size());
            // Nested calls also write "audioNum" and notify after each subfolder. With one file at
            // the top and two in a subfolder, the inner call stores 2 and the outer call stores 3,
            // which is the final value.
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化recycle
     */
    private void initRecycle() {
        selectAdapter = new AudioSelectAdapter(R.layout.recycle_music_item, selectList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        View footview = getLayoutInflater().inflate(R.layout.adapter_footview, null);
        // The footer height is a fixed 180 pixels, not dp, so its on-screen size depends on the
        // screen's density.
        footview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180));
        // With no header added, the position passed to the click listeners indexes selectList
        // directly. Adding a header would shift every index by one.
        selectAdapter.addFooterView(footview);
        //设置默认为竖直
        rclSelectAudio.setLayoutManager(manager);
        rclSelectAudio.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                llyAudioProgress.setVisibility(View.VISIBLE);
                tvAudioName.setText(selectList.get(position).getAudioName());
                // Opens and prepares a throwaway MediaPlayer on the UI thread to read the
                // duration, each time a row is tapped.
                tvAudioTime.setText(TimeUtils.dateToString(getAudioFileVoiceTime(selectList.get(position).getPath()), "mm:ss"));
                // initMediaPlayer catches its own exceptions, so the permission check and playback
                // below run either way.
                initMediaPlayer(position);
                llyAudioProgress.setVisibility(View.VISIBLE);

                int write = ContextCompat.checkSelfPermission(AudiosActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                /**有写文件的权限就播放，否则去申请读写文件的权限**/
                if (write == PackageManager.PERMISSION_GRANTED) {
                    // When a track ends the player is no longer playing, so the listener calls
                    // start() and the same track plays again. The pause branch runs only if the
                    // player is still playing at that moment.
                    MediaHelper.playSound(selectList.get(position).getPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.start();
                            } else {
                                mediaPlayer.pause();
                            }
                        }
                    });
                } else {
                    // The tapped track does not start after a grant and has to be tapped again.
                    Permissionutils.PermissionUtils.isGrantExternalRW(AudiosActivity.this, 1);
                }
            }
        });
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the menu icon is handled, and child clicks from other ids are ignored.
                if (view.getId() == R.id.img_selectAudioMenu) {
                    showPopupWindow(view, position);
                }
            }
        });


    }

    /**
     * 回到界面时重新扫描音频文件
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh scan here picks up files added while the screen was hidden. It also resets
        // "audioNum" to the real count, whatever the move and delete handlers lowered it to.
        selectList.clear();
        getSDCardFile(new File(getExternalCacheDir().getAbsolutePath() + "/lockAudio"));

    }

    /**
     * @param anchorView pop跟随的控件
     * @param pos        当前监听回调的位置--判断是那一跳数据
     */
    private void showPopupWindow(View anchorView, int pos) {
        View popView = LayoutInflater.from(this).inflate(R.layout.select_popup_bg, null);
        // A new popup is built on each menu tap, and this field is replaced by it.
        popupWindow = new PopupWindow();

        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        // A background is set together with focusable and outside-touchable, so a touch outside
        // the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The width of 200 px matches the x offset of -200 in showAsDropDown. The popup therefore
        // opens just left of the menu icon and 50 px above its bottom edge.
        popupWindow.setWidth(200);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView, -200, -50, Gravity.LEFT);
        LinearLayout selectOpen = popView.findViewById(R.id.lly_selectOpen);
        LinearLayout selectMsg = popView.findViewById(R.id.lly_selectMsg);
        LinearLayout selectMove = popView.findViewById(R.id.lly_selectMove);
        LinearLayout selectDelete = popView.findViewById(R.id.lly_selectDelete);
        selectOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos was captured when the popup opened, and every entry uses it as its index
                // into selectList.
                openAudio(pos);
                popupWindow.dismiss();
            }
        });
        selectMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the dialog opens, so the two are never shown
                // together.
                popupWindow.dismiss();
                showMsg(pos);
            }
        });
        // The move entry moves the file out to the device's Music folder and removes the row,
        // with the same "audioNum" update as delete.
        selectMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read before selectAdapter.remove(pos), because removal shifts the
                // next row into pos. If renameTo returns false the file stays in the folder, but
                // the row is still removed and the count lowered, and the next onResume scan lists
                // the file again.
                File oldFile = new File(selectList.get(pos).getPath());
                // mkdirs creates the public Music folder when it is absent.
                File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
                musicDir.mkdirs();
                oldFile.renameTo(new File(musicDir, oldFile.getName()));
                selectAdapter.remove(pos);
                popupWindow.dismiss();
                // The count drops by one per removed row. For example, 3 becomes 2, and onResume
                // later rewrites it from a scan.
                int audioNum = SharedPreferencesHelp.getInt(AudiosActivity.this, "audioNum", 0);
                audioNum = audioNum - 1;
                SharedPreferencesHelp.putInt(AudiosActivity.this, "audioNum", audioNum);
            }
        });
        selectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The path is read before the row is removed, for the same index-shift reason as
                // the move entry. Scanned paths are files, so this comes down to one
                // file.delete().
                deleteFolderFile(selectList.get(pos).getPath(), true);
                selectAdapter.remove(pos);
                int audioNum = SharedPreferencesHelp.getInt(AudiosActivity.this, "audioNum", 0);
                audioNum = audioNum - 1;
                SharedPreferencesHelp.putInt(AudiosActivity.this, "audioNum", audioNum);
            }
        });
    }


    /**
     * 删除指定文件夹下所有文件
     *
     * @param filePath       文件或文件夹完整绝对路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // Contents are removed depth-first before the checks below. For a/b/c.mp3 with
            // deleteThisPath true, c.mp3 goes first, then b, then a.
            if (file.isDirectory()) {// 如果下面还有文件
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFolderFile(files[i].getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                // The result of delete() is ignored. A file that stays keeps its parent folder
                // non-empty, so the check below keeps that folder too.
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    // A folder is removed only when the recursion has emptied it.
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        }
    }


    /**
     * 显示文件信息的
     * pos为点击的位置
     */
    private void showMsg(int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = getLayoutInflater().inflate(R.layout.files_msg_dialog, null);
        builder.setView(dialog);
        msgDialog = builder.create();
        // A BitmapDrawable with no bitmap draws nothing, so only the inflated dialog layout is
        // visible.
        msgDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        msgDialog.show();
        // The lookups go through the inflated view, so they work after show() as well as before.
        tvSelectFileName = dialog.findViewById(R.id.tv_selectFileName);
        tvSelectFileSize = dialog.findViewById(R.id.tv_selectFileSize);
        tvSelectFileTime = dialog.findViewById(R.id.tv_selectFileTime);
        tvSelectFileCreateTime = dialog.findViewById(R.id.tv_selectFileCreateTime);
        btnSelectFileSure = dialog.findViewById(R.id.btn_selectFileSure);

        tvSelectFileName.setText(selectList.get(pos).getAudioName());
        tvSelectFileTime.setText("持续时长：" + TimeUtils.dateToString(getAudioFileVoiceTime(selectList.get(pos).getPath()), "mm:ss"));

        File file = new File(selectList.get(pos).getPath());
        try {
            // A missing file is created empty by getFileSize and shows as "0B". A 1536-byte file
            // shows as "1.50KB". If an exception is thrown, the size line keeps the text from the
            // layout.
            String fileSize = formatFileSize(getFileSize(file));
            Log.e(TAG, "showMsg: ---------------------->" + fileSize);
            tvSelectFileSize.setText("文件大小：" + fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file's last-modified time, which is when the lock copied it in.
        tvSelectFileCreateTime.setText("创建时间：" + TimeUtils.dateToString1(file.lastModified()));
        btnSelectFileSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
            }
        });
    }

    /**
     * 取得文件大小，文件不存在时创建空文件并返回0
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            // On a freshly opened stream, available() reports the file's byte count.
            // try-with-resources closes the stream.
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            // The missing file is created empty, and the method returns 0.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    private static String formatFileSize(long fileS) {
        // "#.00" always prints two decimals and drops a leading zero. So 512 gives "512.00B", 1536
        // gives "1.50KB" and 5242880 gives "5.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns early, because "#.00" would format it as ".00B".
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

    /**
     * 播放选中文件的
     */
    private void openAudio(int pos) {
        // Repeats the row-tap panel and playback, but without initMediaPlayer.
        llyAudioProgress.setVisibility(View.VISIBLE);
        tvAudioName.setText(selectList.get(pos).getAudioName());
        tvAudioTime.setText(TimeUtils.dateToString(getAudioFileVoiceTime(selectList.get(pos).getPath()), "mm:ss"));
        llyAudioProgress.setVisibility(View.VISIBLE);
        int write = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (write == PackageManager.PERMISSION_GRANTED) {
            /**说明app有写文件的权限**/
            MediaHelper.playSound(selectList.get(pos).getPath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.pause();
                    }
                }
            });

        } else {
            /**没有写文件的权限，去申请读写文件的权限**/
            Permissionutils.PermissionUtils.isGrantExternalRW(this, 1);
        }
    }

    /**
     * Sets the field player to loop the track and prepares it synchronously. setDataSource is
     * accepted only in the idle state, which reset() in onStop and onDestroy returns the player
     * to. Any exception is printed and swallowed, so the caller carries on.
     */
    private void initMediaPlayer(int pos) {
        try {
            //设置数据
            mediaPlayer.setDataSource(selectList.get(pos).getPath());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare(); //加载资源
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取音频文件的播放时长
     *
     * @param filePath 音频文件路径
     */
    public long getAudioFileVoiceTime(String filePath) {
        // Returns 0 when the path is null or empty, or when prepare throws IOException. Other
        // exceptions from setDataSource reach the caller.
        long duration = 0;
        if (filePath != null && !filePath.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                // getDuration reports milliseconds, which the callers format as "mm:ss".
                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                Log.i(TAG, e.getMessage());
            }
            // The temporary player is released after every attempt, so each call frees its own
            // player.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return duration;
    }


    /**
     * These ids are wired in AudiosActivity_ViewBinding, which calls this method through a
     * debouncing listener.
     */
    @OnClick({R.id.img_shangyiqu, R.id.img_pushOrStart, R.id.img_xiayiqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shangyiqu:
                break;
            case R.id.img_pushOrStart:
                // Pauses the player that MediaHelper.playSound started, not the mediaPlayer field.
                MediaHelper.pause();
                break;
            case R.id.img_xiayiqu:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the field player is reset here. The MediaHelper player keeps going until onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        // Stops the shared player, whose completion listener would otherwise replay the track.
        MediaHelper.reset();
    }


}
