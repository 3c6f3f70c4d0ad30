/*
 * Binds each VideoListBean of the video vault to a row that shows only the stored video name.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.VideoListBean;

import java.util.List;

/**
 * Rows of the video vault: the video's name.
 */
public class VideoSelectAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoSelectAdapter(int layoutResId, List<VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        // The stored path is not used here; the name shown is whatever videoName was set to.
        helper.setText(R.id.tv_name, item.getVideoName());
    }
}
