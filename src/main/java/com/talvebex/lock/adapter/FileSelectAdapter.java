/*
 * Binds each FilesListBean to a file-vault row that shows the stored file name and reports taps on
 * the row's menu image.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.FilesListBean;

import java.util.List;

/**
 * Rows of the file vault: the file's name and its menu image.
 */
public class FileSelectAdapter extends BaseQuickAdapter<FilesListBean, BaseViewHolder> {

    public FileSelectAdapter(int layoutResId, List<FilesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilesListBean item) {
        // The name shown is the stored fileName, not one derived from filePath, so the two can
        // differ if set apart.
        helper.setText(R.id.tv_name, item.getFileName())
                .addOnClickListener(R.id.img_selectFileMenu);
    }
}
