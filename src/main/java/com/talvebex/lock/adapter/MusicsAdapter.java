/*
 * Binds each Music found on the device to a picker row showing its name and artist, with a check
 * image that mirrors the item's select flag.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.Music;

import java.util.List;

/**
 * Rows of the audio picker: name, artist and the select image.
 */
public class MusicsAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public MusicsAdapter(int layoutResId, List<Music> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        // artist may be null when the file has no artist tag, and the view then shows no artist
        // text; taps on the check image go to the screen's child-click listener.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_artist, item.getArtist())
                .setImageResource(R.id.img_itemSelect, item.isSelect() ? R.mipmap.all_select : R.mipmap.all_no_select)
                .addOnClickListener(R.id.img_itemSelect);
    }
}
