package com.health.diabetes.ui.adapter;

import com.b.a.a.a.c_2;
import com.health.diabetes.R;
import com.health.diabetes.entity.Flup;

public class FlupHistoryAdapter extends com.b.a.a.a.b_2<Flup.His.ListBean, c_2> {
    public FlupHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 holder, Flup.His.ListBean listBean) {
        // Only "1" shows the doctor follow-up label. Any other value, null included, shows the
        // other label, because "1".equals is null-safe.
        holder.a(R.id.tv_name, "1".equals(listBean.getWdsflx()) ? "医生随访" : "智能随访");
        holder.a(R.id.tv_time, listBean.getFolTim());
        // getRemind "1" takes the satisfaction branch, and any other value, null included, takes
        // the dissatisfaction branch.
        if ("1".equals(listBean.getRemind())) {
            holder.c(R.id.tvControlSatisfaction, true);
            holder.b(R.id.tvControlDissatisfaction, false);
        } else {
            holder.c(R.id.tvControlDissatisfaction, true);
            holder.b(R.id.tvControlSatisfaction, false);
        }
        holder.a(R.id.tvBloodGlucoseValue, listBean.getBldFst() + "mmol/L");
    }
}
