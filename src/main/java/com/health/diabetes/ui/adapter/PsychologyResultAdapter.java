/*
 * Lists psychology evaluation results from Gson's untyped LinkedTreeMap rows, one row per map.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.health.diabetes.R;

public class PsychologyResultAdapter extends BaseQuickAdapter<LinkedTreeMap, BaseViewHolder> {
    public PsychologyResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkedTreeMap item) {
        // Each value is shown through toString, so a number Gson parsed as a Double shows as, for
        // example, "3.0"; a missing key returns null and makes toString throw.
        helper.setText(R.id.tv_result, item.get("result").toString());
        helper.setText(R.id.tv_time, item.get("evaluationTime").toString());
        helper.setText(R.id.psychology_result_list, item.get("typeName").toString());
    }
}
