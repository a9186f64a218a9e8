/*
 * Binds each medication history entry to one row, copying getMedNam, getMedSpc and getTesDat
 * straight into the name, dosage and time text views, with no formatting or empty checks.
 */
package com.health.diabetes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.Measure;

public class MedicineHistoryAdapter extends BaseQuickAdapter<Measure.MedicineHis.ListBean, BaseViewHolder>
{
  public MedicineHistoryAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  @Override
  protected void convert(BaseViewHolder helper, Measure.MedicineHis.ListBean item)
  {
    helper.setText(R.id.tv_name, item.getMedNam());
    helper.setText(R.id.tv_dosage, item.getMedSpc());
    helper.setText(R.id.tv_time, item.getTesDat());
  }
}
