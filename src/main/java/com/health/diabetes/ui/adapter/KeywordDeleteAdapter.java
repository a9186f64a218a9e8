/*
 * Binds each keyword string to a row's name text and registers the delete icon and the name text
 * as child click targets, so one adapter-level listener handles both taps.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;

public class KeywordDeleteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KeywordDeleteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_name);
    }
}
