/*
 * Renders each blood sugar history entry as a test time label, one reading in mmol/L and its date.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class BloodSugarHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Measure.BldSugarHis.ListBean, BaseViewHolder> {
    public BloodSugarHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Measure.BldSugarHis.ListBean listBean) {
        holder.setText(R.id.tv_type, listBean.getTesTim());
        // getBldFst is used when it is non-empty, and getBldPst otherwise; for example, an empty
        // first value with 7.8 as the second shows 7.8mmol/L.
        holder.setText(R.id.tv_result, (TextUtils.isEmpty(listBean.getBldFst()) ? String.valueOf(listBean.getBldPst()) : String.valueOf(listBean.getBldFst())) + "mmol/L");
        holder.setText(R.id.tv_time, listBean.getTesDat());
    }
}
