/*
 * Binds each FileBean of the file picker to a row with the path's last part as its name and a
 * check image that mirrors the item's select flag.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.FileBean;

import java.io.File;
import java.util.List;

/**
 * Rows of the file picker: the file's name and the select image.
 */
public class FilesListAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public FilesListAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The adapter only reads the flag; for the image to change, the screen must flip setSelect
        // on the item and have that row bound again.
        helper.setText(R.id.tv_name, new File(item.getPath()).getName())
                .setImageResource(R.id.img_itemSelect, item.isSelect() ? R.mipmap.all_select : R.mipmap.all_no_select)
                .addOnClickListener(R.id.img_itemSelect);
    }
}
