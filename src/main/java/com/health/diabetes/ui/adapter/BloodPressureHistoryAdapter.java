/*
 * Renders each blood pressure history entry as one reading with its test date.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class BloodPressureHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Measure.BldPressureHis.ListBean, BaseViewHolder> {
    public BloodPressureHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Measure.BldPressureHis.ListBean listBean) {
        // The two getters are joined by a slash and followed by mmHg, so values 120 and 80 show as
        // 120/80mmHg.
        holder.setText(R.id.tv_result, listBean.getBldSys() + "/" + listBean.getBldDia() + "mmHg");
        holder.setText(R.id.tv_time, listBean.getTesDat());
    }
}
