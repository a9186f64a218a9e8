package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class FoodHistoryAdapter extends com.b.a.a.a.b_2<Measure.FoodHis.ListBean, c_2> {
    public FoodHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Measure.FoodHis.ListBean listBean) {
        holder.a(R.id.tv_name, listBean.getFodNam());
        // Empty energy leaves the field blank, not a bare "kcal". For example, "120" shows as
        // "120kcal".
        holder.a(R.id.tv_result, TextUtils.isEmpty(listBean.getFodHea()) ? "" : listBean.getFodHea() + "kcal");
        holder.a(R.id.tv_time, listBean.getTesDat());
    }
}
