package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Alarm;

public class AlarmHistoryAdapter extends com.b.a.a.a.b_2<Alarm.His.ListBean, c_2> {
    public AlarmHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Alarm.His.ListBean listBean) {
        holder.a(R.id.tv_name, listBean.getTskNam());
        String tskWek = listBean.getTskWek();
        // An empty or null weekday value shows the text for today.
        holder.a(R.id.tv_type, TextUtils.isEmpty(tskWek) ? "今天" : tskWek);
        holder.a(R.id.tv_time, listBean.getTskTim());
        holder.c(R.id.content_layout);
        holder.c(R.id.tv_delete);
    }
}
