/*
 * Renders one row per daily health task. convert reads the task's type code, picks a display name
 * and builds a one-line summary from whichever measurement fields the task carries, falling back
 * to a prompt when they are empty. Codes "1" to "8" fill tv_name and tv_result, and the add_layout
 * tap goes to the library's item-child-click listener, so the screen owning this adapter handles
 * it there.
 */
package com.health.diabetes.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.R;
import com.health.diabetes.entity.DailyTask;

public class DailyTaskAdapter
  extends BaseQuickAdapter<DailyTask.Task, BaseViewHolder>
{
  public DailyTaskAdapter(int layoutResId)
  {
    super(layoutResId);
  }
  
  @Override
  protected void convert(BaseViewHolder helper, DailyTask.Task task)
  {
    // The value from getIconUrl is used as a drawable resource id, not loaded as a remote image.
    helper.setImageResource(R.id.iv_icon, task.getIconUrl());     //icon
    String tasTyp = task.getTasTyp();
    TextUtils.isEmpty(task.getPlaCod());
    CharSequence name = "";
    CharSequence typeName = "";
    // A String switch calls hashCode on tasTyp, so a task with a null type throws
    // NullPointerException here before any text is bound.
    switch (tasTyp)
    {
      case "1":
        //血糖
        name = "血糖";
        String fasting = task.getBldFst();
        String postprandial = task.getBldPst();
        // Four branches cover both, either or neither value; for example fasting "5.6" with an
        // empty postprandial value gives "空腹:5.6mmol/L".
        if (!TextUtils.isEmpty(fasting) && !TextUtils.isEmpty(postprandial))   //空腹血糖和餐后血糖都有值
        {
          typeName = "空腹:" + fasting + "mmol/L;餐后:" + postprandial + "mmol/L";
        }
        else if (!TextUtils.isEmpty(fasting) && TextUtils.isEmpty(postprandial)) //空腹血糖有值，餐后为空
        {
          typeName = "空腹:" + fasting + "mmol/L";
        }
        else if (TextUtils.isEmpty(fasting) && !TextUtils.isEmpty(postprandial)) //空腹血糖为空，餐后有值
        {
          typeName = "餐后:" + postprandial + "mmol/L";
        }
        else //同时为空
        {
          typeName = "今天还没有测量血糖哦~";
        }
        break;
        
      case "2":
        //血压
        name = "血压";
        String bldDia = task.getBldDia();
        String bldSys = task.getBldSys();
        // Systolic is shown before diastolic even though diastolic is read first; 120 and 80 give
        // "收缩压:120mmHg;舒张压:80mmHg".
        if (!TextUtils.isEmpty(bldSys) && !TextUtils.isEmpty(bldDia))
        {
          typeName = "收缩压:" + bldSys + "mmHg;舒张压:" + bldDia + "mmHg";
        }
        else if (!TextUtils.isEmpty(bldSys) && TextUtils.isEmpty(bldDia))
        {
          typeName = "收缩压:" + bldSys + "mmHg";
        }
        else if (TextUtils.isEmpty(bldSys) && !TextUtils.isEmpty(bldDia))
        {
          typeName = "舒张压:" + bldDia + "mmHg";
        }
        else //同时为空
        {
          typeName = "今天还没有测量血压哦~";
        }
        break;
      case "3":
        //身高体重
        name = "身高体重";
        String diaHei = task.getDiaHei();
        String diaWei = task.getDiaWei();
        if (!TextUtils.isEmpty(diaHei) && !TextUtils.isEmpty(diaWei))
        {
          typeName = "您身高:" + diaHei + "cm;体重:" + diaWei + "kg";
        }
        else if (!TextUtils.isEmpty(diaHei) && TextUtils.isEmpty(diaWei))
        {
          typeName = "您身高:" + diaHei + "cm";
        }
        else if (TextUtils.isEmpty(diaHei) && !TextUtils.isEmpty(diaWei))
        {
          typeName = "您体重:" + diaWei + "kg";
        }
        else //同时为空
        {
          typeName = "记录体重变化";
        }
        break;
      case "4":
        //运动
        name = "运动";
        String sportName = task.getSportName();
        String sportTime = task.getSportTime();
        // Only the sport name decides the branch; the duration is appended as returned, so name
        // "快走" with time "30" reads "快走    30min".
        if (!TextUtils.isEmpty(sportName))
        {
          typeName = sportName + "    " + sportTime +"min";
        }else {
          typeName = "记录运动，保持良好的健康习惯";
        }
        break;
      case "5":
        //用药
        name = "用药";
        String medicineName = task.getMedicineName();
        String medicineSpc = task.getMedicineSpc();
        if (!TextUtils.isEmpty(medicineName))
        {
          typeName = medicineName + "    " + medicineSpc;
        }else {
          typeName = "还没有用药记录哦~";
        }
        break;
      case "6":
        //随访
        name = "随访";
        typeName = "按医嘱记录用药~";
        break;
      case "7":
        //问卷
        name = "问卷";
        typeName = task.getTasDes();
        break;
      case "8":
        //饮食
        name = "饮食";
        String currentDayKcal = task.getCurrentDayKcal();
        // Only the exact string "0.0" counts as no intake and shows the diet prompt; any other
        // text, such as "0" or "350.5", is shown with kcal appended.
        if (!TextUtils.isEmpty(currentDayKcal) && !(currentDayKcal.equals("0.0")))
        {
          typeName = currentDayKcal + "kcal";
        }else {
          typeName = "查看食谱，制定饮食计划";
        }
        break;
      default:
        // Returning here skips both setText calls, so for an unrecognised code tv_name and
        // tv_result keep whatever text the layout or a recycled row holds.
        helper.addOnClickListener(R.id.add_layout);
        return;
    }
    helper.setText(R.id.tv_name, name);
    helper.setText(R.id.tv_result, typeName);
    // addOnClickListener(R.id.add_layout) runs for every type, known or not.
    helper.addOnClickListener(R.id.add_layout);
  }
}
