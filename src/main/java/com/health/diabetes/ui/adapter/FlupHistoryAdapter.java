/*
 * Renders each follow-up history entry with its kind, time, a satisfaction label and a blood
 * glucose value.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Flup;

public class FlupHistoryAdapter extends BaseQuickAdapter<Flup.His.ListBean, BaseViewHolder> {
    public FlupHistoryAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder holder, Flup.His.ListBean listBean) {
        // Only getWdsflx equal to "1" shows 医生随访; any other value, including null, shows 智能随访.
        holder.setText(R.id.tv_name, "1".equals(listBean.getWdsflx()) ? "医生随访" : "智能随访");
        holder.setText(R.id.tv_time, listBean.getFolTim());
        // getRemind equal to "1" sets the satisfaction label visible; any other value sets the
        // dissatisfaction label visible, and each branch calls setGone with false on the other
        // label.
        if ("1".equals(listBean.getRemind())) {
            holder.setVisible(R.id.tvControlSatisfaction, true);
            holder.setGone(R.id.tvControlDissatisfaction, false);
        } else {
            holder.setVisible(R.id.tvControlDissatisfaction, true);
            holder.setGone(R.id.tvControlSatisfaction, false);
        }
        holder.setText(R.id.tvBloodGlucoseValue, listBean.getBldFst() + "mmol/L");
    }
}
