package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class MeasureSportsHistoryAdapter extends com.b.a.a.a.b_2<Measure.SportsHis.ListBean, c_2> {
    public MeasureSportsHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Measure.SportsHis.ListBean listBean) {
        holder.a(R.id.tv_type, listBean.getSptNam());
        // Minutes get a "min" suffix, so 30 shows as "30min".
        holder.a(R.id.tv_result, TextUtils.isEmpty(String.valueOf(listBean.getSptMin())) ? "" : listBean.getSptMin() + "min");
        holder.a(R.id.tv_time, listBean.getTesDat());
    }
}
