/*
 * Binds each ImageListBean of the image vault to a grid cell by decoding the file at its path into
 * a bitmap each time the cell is bound.
 */
package com.talvebex.lock.adapter;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.ImageListBean;

import java.util.List;

/**
 * Cells of the image vault: the picture at the item's path.
 */
public class ImageSelectAdapter extends BaseQuickAdapter<ImageListBean, BaseViewHolder> {

    public ImageSelectAdapter(int layoutResId, List<ImageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageListBean item) {
        // decodeFile returns null when the path cannot be read or decoded, and setting a null
        // bitmap leaves the cell with no picture.
        helper.setImageBitmap(R.id.img_pic, BitmapFactory.decodeFile(item.getPath()));
    }
}
