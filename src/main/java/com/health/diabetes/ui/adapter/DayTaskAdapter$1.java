package com.health.diabetes.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.ui.activity.BasicQuestionnaireActivity;
import com.health.diabetes.ui.activity.BloodSugarActivity;
import com.health.diabetes.ui.activity.DiabetesAwarenessActivity;
import com.health.diabetes.ui.activity.DiabetesFlupActivity;
import com.health.diabetes.ui.activity.DiabetesKnowledgeActivity;
import com.health.diabetes.ui.activity.FoodActivity;
import com.health.diabetes.ui.activity.FoodPlanActivity;
import com.health.diabetes.ui.activity.HealthyMonthWebReportActivity;
import com.health.diabetes.ui.activity.MedicationActivity;
import com.health.diabetes.ui.activity.PressureActivity;
import com.health.diabetes.ui.activity.SportsActivity;
import com.health.diabetes.ui.activity.WeightActivity;
import com.health.diabetes.util.SpUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a row's action button. It keeps the adapter and the position captured at bind
 * time, and opens a screen chosen by the task's code.
 */
class DayTaskAdapter$1
  implements View.OnClickListener
{
  /**
   * Built once in the static initializer. Every click's join point is created from it.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final DayTaskAdapter adapter;
  final int position;

  static
  {
    initStaticParts();
  }

  DayTaskAdapter$1(DayTaskAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("DayTaskAdapter.java", DayTaskAdapter$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.DayTaskAdapter$1", "android.view.View", "v", "", "void"), 146);
  }

  // Click handling that runs once the click aspect lets the call proceed
  static final void onClickBody(DayTaskAdapter$1 clickListener, View view, JoinPoint joinPoint)
  {
    // The task is read from the adapter's list at click time, not at bind time, so the captured
    // position must still be in range when the click happens.
    String taskCode = clickListener.adapter.tasks.get(clickListener.position).getTaskCode();
    String taskId = clickListener.adapter.tasks.get(clickListener.position).getTaskId();

    String questionType = clickListener.adapter.tasks.get(clickListener.position).getQuestionType();
    Log.d("taskCode",taskCode);
    // A null taskCode throws NullPointerException at this switch. Codes with no matching case do
    // nothing.
    switch (taskCode) {
      // Codes 1 to 10 return early for a finished task, so a finished row opens nothing even if
      // its button still takes clicks. Code 11 has no such check.
      case "1":
        //空腹血糖
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        Intent intent = new Intent(clickListener.adapter.context, BloodSugarActivity.class);
        intent.putExtra("taskId", taskId);
        // Codes 1 and 2 both open BloodSugarActivity. They differ only in the drinkStatus and
        // isLimosis extras: "0" here, "1" for code 2.
        intent.putExtra("drinkStatus","0");
        intent.putExtra("isLimosis","0");
        clickListener.adapter.context.startActivity(intent);
        break;
      case "3":
        //血压
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, PressureActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "4":
        //体重
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, WeightActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "5":
        //饮食情况
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, FoodPlanActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "6":
        //运动记录
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, SportsActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "7":
        //正餐管理
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, FoodActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "8":
        //用药情况
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, MedicationActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "9":
        //糖尿病F/U
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, DiabetesFlupActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        // Only this path forwards the adapter's height string.
        intent.putExtra("height",clickListener.adapter.height);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "10":
        //其他问卷
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        // questionType picks the questionnaire. Values other than "0", "1" and "2" open nothing. A
        // null questionType throws at equals.
        intent = null;
        if (questionType.equals("0")) {
          intent = new Intent(clickListener.adapter.context, BasicQuestionnaireActivity.class);
        } else if (questionType.equals("1")) {
          intent = new Intent(clickListener.adapter.context, DiabetesAwarenessActivity.class);
        } else if (questionType.equals("2")) {
          intent = new Intent(clickListener.adapter.context, DiabetesKnowledgeActivity.class);
        }
        if (intent == null) return;
        intent.putExtra("taskId", taskId);
        intent.putExtra("showTaskTip",true);
        clickListener.adapter.context.startActivity(intent);
        break;
      case "2":
        //餐后血糖
        if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
          return;
        }
        intent = new Intent(clickListener.adapter.context, BloodSugarActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("drinkStatus","1");
        intent.putExtra("isLimosis","1");
        clickListener.adapter.context.startActivity(intent);
        break;
      case "11":
        //月度健康报告
        intent = new Intent(clickListener.adapter.context, HealthyMonthWebReportActivity.class);
        intent.putExtra("url", "https://reports.example:8085/diabetes/hospital/healthMonthReport.html?taskId=" + taskId + "&token=" + SpUtil.getToken() + "&pplIdn=" + SpUtil.getIden());
        clickListener.adapter.context.startActivity(intent);
        break;
    }
  }

  @Override
  public void onClick(View paramView)
  {
    // The listener, the view and the join point are packed into the closure's state array in that
    // order. The aspect decides whether the click body runs.
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, paramView);
      ClickAspect aspect = ClickAspect.aspectOf();
      Object[] state = { this, paramView, joinPoint };
      aspect.aroundClick(new DayTaskClickHandler(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves this method unchanged rather than wrapped.
      throw rethrow(thrown);
    }
  }

  // Passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast is erased, so the original throwable is thrown as is. The return type
    // only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
