/*
 * Binds each AudiosList to an audio-vault row that shows the stored track name and reports taps on
 * the row's menu image.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.AudiosList;

import java.util.List;

/**
 * Rows of the audio vault: the track's name and its menu image.
 */
public class AudioSelectAdapter extends BaseQuickAdapter<AudiosList, BaseViewHolder> {

    public AudioSelectAdapter(int layoutResId, List<AudiosList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudiosList item) {
        // Registering the menu image as a child click sends its taps to the owning screen's
        // item-child-click listener, apart from taps on the row itself.
        helper.setText(R.id.tv_name, item.getAudioName())
                .addOnClickListener(R.id.img_selectAudioMenu);
    }
}
