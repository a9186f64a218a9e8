/*
 * Renders each sport history entry as its sport name, a duration in minutes and its date.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class MeasureSportsHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Measure.SportsHis.ListBean, BaseViewHolder> {
    public MeasureSportsHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Measure.SportsHis.ListBean listBean) {
        holder.setText(R.id.tv_type, listBean.getSptNam());
        // The duration gets a min suffix, so 30 shows as 30min.
        holder.setText(R.id.tv_result, TextUtils.isEmpty(String.valueOf(listBean.getSptMin())) ? "" : listBean.getSptMin() + "min");
        // The date is shown exactly as getTesDat returns it, with no formatting here.
        holder.setText(R.id.tv_time, listBean.getTesDat());
    }
}
