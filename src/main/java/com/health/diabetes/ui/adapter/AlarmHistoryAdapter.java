/*
 * Binds each alarm history entry to a row that shows its name, a day label and its time, with
 * clickable content and delete areas.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Alarm;

public class AlarmHistoryAdapter extends BaseQuickAdapter<Alarm.His.ListBean, BaseViewHolder> {
    public AlarmHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Alarm.His.ListBean listBean) {
        holder.setText(R.id.tv_name, listBean.getTskNam());
        String tskWek = listBean.getTskWek();
        // An empty or null getTskWek value shows 今天 instead, so the day label is never left blank.
        holder.setText(R.id.tv_type, TextUtils.isEmpty(tskWek) ? "今天" : tskWek);
        holder.setText(R.id.tv_time, listBean.getTskTim());
        // Both registered views report taps as child clicks to the adapter's child-click listener,
        // which tells them apart by view id.
        holder.addOnClickListener(R.id.content_layout);
        holder.addOnClickListener(R.id.tv_delete);
    }
}
