/*
 * Binds each FileBean of the APK picker to a row whose only content is the file name, taken from
 * the end of the stored path.
 */
package com.talvebex.lock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.lock.R;
import com.talvebex.lock.bean.FileBean;

import java.io.File;
import java.util.List;

/**
 * Rows of the APK picker: the file's name.
 */
public class ApksAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    public ApksAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // getName keeps only the part after the last separator, so a path such as
        // /sdcard/Download/a.apk shows as a.apk.
        helper.setText(R.id.tv_name, new File(item.getPath()).getName());
    }
}
