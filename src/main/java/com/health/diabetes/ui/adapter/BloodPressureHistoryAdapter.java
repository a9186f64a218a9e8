package com.health.diabetes.ui.adapter;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class BloodPressureHistoryAdapter extends com.b.a.a.a.b_2<Measure.BldPressureHis.ListBean, c_2> {
    public BloodPressureHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Measure.BldPressureHis.ListBean listBean) {
        // The getBldSys value comes first, then getBldDia. For example, 120 and 80 show as
        // "120/80mmHg".
        holder.a(R.id.tv_result, listBean.getBldSys() + "/" + listBean.getBldDia() + "mmHg");
        holder.a(R.id.tv_time, listBean.getTesDat());
    }
}
