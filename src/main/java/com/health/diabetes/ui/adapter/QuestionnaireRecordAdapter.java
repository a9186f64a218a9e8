/*
 * Lists questionnaire records in a single-layout list, each row showing the record's getName text
 * and its getCraTim time string as given, with no formatting.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.QuestionnaireRecords;

public class QuestionnaireRecordAdapter extends BaseQuickAdapter<QuestionnaireRecords, BaseViewHolder> {

    public QuestionnaireRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireRecords item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getCraTim());
    }
}
