package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class BloodSugarHistoryAdapter extends com.b.a.a.a.b_2<Measure.BldSugarHis.ListBean, c_2> {
    public BloodSugarHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Measure.BldSugarHis.ListBean listBean) {
        holder.a(R.id.tv_type, listBean.getTesTim());
        // getBldFst is shown when it is non-empty, otherwise getBldPst. For example, "6.1" shows
        // as "6.1mmol/L".
        holder.a(R.id.tv_result, (TextUtils.isEmpty(listBean.getBldFst()) ? String.valueOf(listBean.getBldPst()) : String.valueOf(listBean.getBldFst())) + "mmol/L");
        holder.a(R.id.tv_time, listBean.getTesDat());
    }
}
