/*
 * Shows the safe-box screen: five rows for pictures, files, audio, video and APKs, each with a
 * stored item count, and a click on a row opens its matching activity. The counts live in
 * SharedPreferences under picNum, fileNum, audioNum, videoNum and aokNum, default to 0, and are
 * read again in init, onHiddenChanged and onResume, so the numbers are refreshed whenever the
 * screen comes back. init must run first, because it looks up the TextViews and sets
 * isInitialized, which onResume checks before writing to them.
 */
package com.talvebex.lock.module.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvebex.lock.R;
import com.talvebex.lock.base.BaseFragment;
import com.talvebex.lock.module.lockBox.ApksActivity;
import com.talvebex.lock.module.lockBox.AudiosActivity;
import com.talvebex.lock.module.lockBox.FilesActivity;
import com.talvebex.lock.module.lockBox.ImagesActivity;
import com.talvebex.lock.module.lockBox.VideosActivity;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.sdk.FullandInsert;
import com.talvebex.utils.CsjId;

public class BoxLockFragment extends BaseFragment implements View.OnClickListener {

    private TextView setTitle;
    private LinearLayout llyPic;
    private LinearLayout llyFile;
    private LinearLayout llyMusic;
    private LinearLayout llyVideo;
    private LinearLayout llyApk;
    private TextView     tvPicNum;
    private TextView     tvFileNum;
    private TextView     tvMusicNum;
    private TextView     tvVideoNum;
    private TextView     tvApkNum;
    /**
     * Shared by every click branch; each click replaces it with a new Intent.
     */
    private Intent       intent;
    /**
     * Set at the end of the view lookup in init. onResume writes the count TextViews only once
     * this is true, because those fields are null before init runs.
     */
    boolean isInitialized = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_box_lock;
    }


    @Override
    protected void init(View rootView) {
        setTitle = (TextView) findViewById(R.id.set_title);
        setTitle.setText("保险箱");

        Integer picNum = SharedPreferencesHelp.getInt(getContext(), "picNum", 0);
        Integer fileNum = SharedPreferencesHelp.getInt(getContext(), "fileNum", 0);
        Integer audioNum = SharedPreferencesHelp.getInt(getContext(), "audioNum", 0);
        Integer videoNum = SharedPreferencesHelp.getInt(getContext(), "videoNum", 0);
        // Key aokNum holds the APK count that is shown in tvApkNum.
        Integer aokNum = SharedPreferencesHelp.getInt(getContext(), "aokNum", 0);

        llyPic = (LinearLayout) findViewById(R.id.lly_pic);
        llyFile = (LinearLayout) findViewById(R.id.lly_file);
        llyMusic = (LinearLayout) findViewById(R.id.lly_music);
        llyVideo = (LinearLayout) findViewById(R.id.lly_video);
        llyApk = (LinearLayout) findViewById(R.id.lly_apk);

        tvPicNum = (TextView) findViewById(R.id.tv_picNum);
        // Appending "" turns the count into text. An int passed to setText would be read as a
        // string resource id instead.
        tvPicNum.setText(picNum + "");

        tvFileNum = (TextView) findViewById(R.id.tv_fileNum);
        tvFileNum.setText(fileNum + "");

        tvMusicNum = (TextView) findViewById(R.id.tv_musicNum);
        tvMusicNum.setText(audioNum + "");

        tvVideoNum = (TextView) findViewById(R.id.tv_videoNum);
        tvVideoNum.setText(videoNum + "");

        tvApkNum = (TextView) findViewById(R.id.tv_apkNum);
        tvApkNum.setText(aokNum + "");

        isInitialized = true;

        llyPic.setOnClickListener(this);
        llyFile.setOnClickListener(this);
        llyMusic.setOnClickListener(this);
        llyVideo.setOnClickListener(this);
        llyApk.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every branch first constructs a FullandInsert from the context,
        // CsjId.newCsjId().getNewIns() and the activity, keeping no reference to it, and then
        // starts the activity for the clicked row. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.lly_pic:
                new FullandInsert(getContext(), CsjId.newCsjId().getNewIns(), getActivity());
                intent = new Intent(getContext(), ImagesActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_file:
                new FullandInsert(getContext(), CsjId.newCsjId().getNewIns(), getActivity());
                intent = new Intent(getContext(), FilesActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_music:
                new FullandInsert(getContext(), CsjId.newCsjId().getNewIns(), getActivity());
                intent = new Intent(getContext(), AudiosActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_video:
                new FullandInsert(getContext(), CsjId.newCsjId().getNewIns(), getActivity());
                intent = new Intent(getContext(), VideosActivity.class);
                startActivity(intent);
                break;
            case R.id.lly_apk:
                new FullandInsert(getContext(), CsjId.newCsjId().getNewIns(), getActivity());
                intent = new Intent(getContext(), ApksActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Integer picNum = SharedPreferencesHelp.getInt(getContext(), "picNum", 0);
        Integer fileNum = SharedPreferencesHelp.getInt(getContext(), "fileNum", 0);
        Integer audioNum = SharedPreferencesHelp.getInt(getContext(), "audioNum", 0);
        Integer videoNum = SharedPreferencesHelp.getInt(getContext(), "videoNum", 0);
        Integer aokNum = SharedPreferencesHelp.getInt(getContext(), "aokNum", 0);

        tvPicNum.setText(picNum + "");
        tvFileNum.setText(fileNum + "");
        tvMusicNum.setText(audioNum + "");
        tvVideoNum.setText(videoNum + "");
        tvApkNum.setText(aokNum + "");

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("DDD", "onResume");

        Integer picNum = SharedPreferencesHelp.getInt(getContext(), "picNum", 0);
        Integer fileNum = SharedPreferencesHelp.getInt(getContext(), "fileNum", 0);
        Integer audioNum = SharedPreferencesHelp.getInt(getContext(), "audioNum", 0);
        Integer videoNum = SharedPreferencesHelp.getInt(getContext(), "videoNum", 0);
        Integer aokNum = SharedPreferencesHelp.getInt(getContext(), "aokNum", 0);

        if (isInitialized) {
            tvPicNum.setText(picNum + "");
            tvFileNum.setText(fileNum + "");
            tvMusicNum.setText(audioNum + "");
            tvVideoNum.setText(videoNum + "");
            tvApkNum.setText(aokNum + "");
        }
    }

}
