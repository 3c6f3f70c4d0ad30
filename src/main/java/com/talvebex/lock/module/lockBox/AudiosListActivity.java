/*
 * Shows the audio tracks passed in through the launching Intent, lets the user tick tracks one at
 * a time or all at once, and copies each ticked track into two folders under the app's external
 * cache directory. The list from the "audioList" extra is the same object that MusicsAdapter
 * displays. Toggling a Music's select flag here is what the adapter draws after
 * notifyDataSetChanged(). Clicking the lock icon walks that list, copies the selected files and
 * updates counters in shared preferences, then opens AudiosActivity and closes this screen.
 */
package com.talvebex.lock.module.lockBox;

import android.content.Intent;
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
import com.talvebex.lock.adapter.MusicsAdapter;
import com.talvebex.lock.base.Base1Activity;
import com.talvebex.lock.bean.AudiosList;
import com.talvebex.lock.bean.Music;
import com.talvebex.lock.filehelp.FileCopyUtils;
import com.talvebex.lock.utils.SharedPreferencesHelp;
import com.talvebex.sdk.RewardVideoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudiosListActivity extends Base1Activity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.rcl_audioList)
    RecyclerView rclAudioList;
    @BindView(R.id.lly_audioMenu)
    LinearLayout llyAudioMenu;
    @BindView(R.id.img_all_or_no_select)
    ImageView imgAllOrNoSelect;
    @BindView(R.id.img_audioLock)
    ImageView imgAudioLock;

    private MusicsAdapter adapter;
    private final static String FROMPATH = "/lock/sdcard/A/";
    private final static String TOPATH = "/lock/sdcard/B/";

    /**
     * Holds whether the select-all icon is in its all-selected state; each click on
     * img_all_or_no_select flips it and sets every track's select flag to match.
     */
    private boolean quanxuan;

    /**
     * Set once in init() from the Intent extra and passed to the adapter as its backing list, so
     * flag changes on its items show after a refresh.
     */
    private List<Music> musicList;

    /**
     * Filled only by the select-all branch of onClick, one entry per track built from its name,
     * duration, artist, path and size; the copy step reads musicList, not this list.
     */
    private List<AudiosList> audiosLists =new ArrayList<>();
    /**
     * Holds the Intent to AudiosActivity built in onClick; init() declares a local with the same
     * name for reading the launch extras.
     */
    private Intent intent;

    @Override
    protected int setLayout() {
        return R.layout.activity_audios_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        setTitle.setText("音频库");

        // The cast to List<Music> is unchecked, so the sender must store a serializable list of
        // Music objects under the "audioList" key.
        Intent intent = getIntent();
        if (intent!=null){
            musicList = (List<Music>) intent.getSerializableExtra("audioList");
            Log.e(TAG, "init: -------------------->"+musicList.toString() );
        }

        // Must run after musicList is set, because the adapter is created with that list
        // reference.
        initRecycle();

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudiosListActivity.this.finish();
            }
        });

    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MusicsAdapter( R.layout.recycle_selector_music_item, musicList);
        rclAudioList.setLayoutManager(manager);
        rclAudioList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Tapping a row only shows a toast with the track name; selection is changed by the
        // child-click listener below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                showShortToast(musicList.get(i).getName());
            }
        });
        // A click on a child view flips that track's select flag; this listener calls no adapter
        // refresh itself.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (musicList.get(i).isSelect()){
                    musicList.get(i).setSelect(false);
                }else {
                    musicList.get(i).setSelect(true);
                }
            }
        });
    }

    @OnClick({R.id.img_all_or_no_select, R.id.img_audioLock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_all_or_no_select:
                if (!quanxuan){
                    quanxuan = true;
                    imgAllOrNoSelect.setImageResource(R.mipmap.all_select);
                    // Marks each track selected and also appends a copy of its details to
                    // audiosLists, so with 3 tracks one select-all click adds 3 entries.
                    for (int i = 0; i < musicList.size(); i++) {
                        musicList.get(i).setSelect(true);
                        AudiosList audiosList = new AudiosList();
                        audiosList.setAudioName(musicList.get(i).getName());
                        audiosList.setAudioTime(musicList.get(i).getDuration());
                        audiosList.setArtist(musicList.get(i).getArtist());
                        audiosList.setPath(musicList.get(i).getPath());
                        audiosList.setSize(musicList.get(i).getSize());
                        audiosLists.add(audiosList);
                    }
                    Log.e(TAG, "onItemChildClick: ===================>"+audiosLists.size()+"\n"+audiosLists.toString() );
                }else {
                    quanxuan = false;
                    imgAllOrNoSelect.setImageResource(R.mipmap.all_no_select);
                    // Deselecting only resets the select flags; entries already added to
                    // audiosLists stay.
                    for (int i = 0; i < musicList.size(); i++) {
                        musicList.get(i).setSelect(false);
                    }
                }
                // A full refresh redraws every row so the new select flags show.
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_audioLock:
                // lockAudio sits one level under the cache dir, so mkdir is enough.
                // copySd/kaobeiAudio is two levels deep and needs mkdirs.
                File lockAudio = new File(getExternalCacheDir().getAbsolutePath() + "/lockAudio");
                File kaobeiAudio = new File(getExternalCacheDir().getAbsolutePath() + "/copySd/kaobeiAudio");
                if (!lockAudio.exists()){
                    lockAudio.mkdir();
                }
                if (!kaobeiAudio.exists()){
                    kaobeiAudio.mkdirs();
                }
                // Each selected track is copied twice, first to the backup folder and then to the
                // lock folder. Both targets are folder + "/" + track name, so two tracks with the
                // same name map to the same target path in each folder.
                for (int i = 0; i < musicList.size(); i++) {
                    FileCopyUtils utils = new FileCopyUtils();
                    try {
                        Log.v("DDD",musicList.get(i).isSelect()+musicList.get(i).getPath());
                        if (musicList.get(i).isSelect()){
                            //复制原文件到备份目录
                            utils.CopySdcardFile(musicList.get(i).getPath(), kaobeiAudio.getPath() + "/" + musicList.get(i).getName());
                            //复制到加锁目录
                            utils.fileCopy(musicList.get(i).getPath(), lockAudio.getPath() + "/" + musicList.get(i).getName());

                            // These preferences are written only after both copies return. An
                            // IOException skips them for that track, is shown, and the loop moves
                            // on to the next track. audioNum rises by one per track copied.
                            SharedPreferencesHelp.putString(this,"audioPath",lockAudio.getPath());
                            SharedPreferencesHelp.putString(AudiosListActivity.this,"audioPathSD",kaobeiAudio.getPath());
                            SharedPreferencesHelp.putInt(AudiosListActivity.this,"audioNum", SharedPreferencesHelp.getInt(AudiosListActivity.this,"audioNum",0)+1);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        showShortToast("音频复制失败：" + musicList.get(i).getName());
                    }
                    Log.e(TAG, "onClick: =========================>"+lockAudio.getPath());
                }

                // Runs after the loop even when some copies failed, so the user moves on to
                // AudiosActivity in every case.
                intent = new Intent(this, AudiosActivity.class);
                startActivity(intent);
                finish();
                new RewardVideoActivity(AudiosListActivity.this, AudiosListActivity.this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
