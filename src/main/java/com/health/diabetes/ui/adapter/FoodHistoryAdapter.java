/*
 * Renders each food history entry as its food name, energy in kcal and date.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class FoodHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Measure.FoodHis.ListBean, BaseViewHolder> {
    public FoodHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Measure.FoodHis.ListBean listBean) {
        holder.setText(R.id.tv_name, listBean.getFodNam());
        // An empty energy value shows nothing rather than a bare unit; 300 shows as 300kcal.
        holder.setText(R.id.tv_result, TextUtils.isEmpty(listBean.getFodHea()) ? "" : listBean.getFodHea() + "kcal");
        holder.setText(R.id.tv_time, listBean.getTesDat());
    }
}
