/*
 * Renders each weight history entry as its weight in kg, its BMI and its date.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class WeightHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Measure.WeightHis.ListBean, BaseViewHolder> {
    public WeightHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Measure.WeightHis.ListBean listBean) {
        // An empty weight shows nothing, and an empty BMI shows 一一 after the BMI: prefix; values
        // 65 and 22.5 show as 65kg and BMI:22.5.
        holder.setText(R.id.tv_weight, TextUtils.isEmpty(listBean.getDiaWei()) ? "" : listBean.getDiaWei() + "kg");
        holder.setText(R.id.tv_bmi, "BMI:" + (TextUtils.isEmpty(listBean.getDiaBmi()) ? "一一" : listBean.getDiaBmi()));
        holder.setText(R.id.tv_time, listBean.getTesDat());
    }
}
