package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class WeightHistoryAdapter extends com.b.a.a.a.b_2<Measure.WeightHis.ListBean, c_2> {
    public WeightHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Measure.WeightHis.ListBean listBean) {
        // An empty weight leaves the field blank, not a bare "kg". For example, "65.5" shows as
        // "65.5kg".
        holder.a(R.id.tv_weight, TextUtils.isEmpty(listBean.getDiaWei()) ? "" : listBean.getDiaWei() + "kg");
        // The "BMI:" label is always shown. An empty value shows a placeholder after it, and
        // "22.5" shows as "BMI:22.5".
        holder.a(R.id.tv_bmi, "BMI:" + (TextUtils.isEmpty(listBean.getDiaBmi()) ? "一一" : listBean.getDiaBmi()));
        holder.a(R.id.tv_time, listBean.getTesDat());
    }
}
