/*
 * Feeds a ListView with daily tasks, one row per task showing an image, description, comment and
 * an action button whose label and colours follow the task's finished flag and code. getView
 * reuses rows through a ViewHolder kept in each view's tag and gives the button a new listener
 * tied to the row's position. A click builds an AspectJ join point and passes it, with the
 * listener and view, to ClickAspect.aroundClick. onClickBody picks an activity from the task code
 * and starts it with the task id and screen-specific extras. setListViewHeight gives a ListView a
 * fixed height from its measured rows.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.DayTask;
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

import java.util.List;

public class DayTaskAdapter extends BaseAdapter {
    /**
     * Shared by reference with the caller; every position the adapter and its click listeners use
     * indexes into this list at the moment of use, so changing it between binding and clicking
     * changes which task a click acts on.
     */
    List<DayTask> tasks;
    Context context;
    private int lastMeasuredHeight;
    /**
     * Passed on only as the height extra when a task with code 9 is clicked.
     */
    String height;

    public DayTaskAdapter(Context context, List<DayTask> tasks,String height) {
        this.context = context;
        this.tasks = tasks;
        this.height = height;
    }

    /**
     * Positions outside 0..size-1 make List.get throw IndexOutOfBoundsException.
     */
    public DayTask getTask(int position) {
        return tasks.get(position);
    }

    /**
     * Sets the ListView height so its rows show without scrolling. With isLoadAll false it
     * measures the first two rows, or the only one.
     */
    public void setListViewHeight(ListView listView, boolean isLoadAll) {
        // Uses whatever adapter the given ListView holds and asks it for fresh rows rather than
        // the ones on screen.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int adapterCount = 0;
        if (isLoadAll) {
            adapterCount = listAdapter.getCount();
        } else {
            // For example, 5 tasks measure 2 rows, 1 task measures 1 and an empty list measures
            // none, ending in a height of 0.
            adapterCount = Math.min(2, listAdapter.getCount());
        }
        for (int size = 0; size < adapterCount; size++) {
            // Passing no convertView asks the adapter for a new row, which for this adapter means
            // a fresh inflate per measurement.
            View listItem = listAdapter.getView(size, null, listView);
            // Both specs of 0 mean UNSPECIFIED with no size, so each row takes the height it wants
            // without a width limit.
            listItem.measure(0, 0);//计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();//统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        // Dividers sit only between the measured rows, so n rows add n-1 dividers. For example, 5
        // rows of 120px with 2px dividers give 600 + 4*2 = 608.
        int newTotalHeight = totalHeight + (listView.getDividerHeight() * Math.max(0, adapterCount - 1));
        // With zero rows the max keeps the divider count at 0, so the height becomes 0 rather than
        // negative.
        params.height = newTotalHeight;
        // Setting the params again is what requests a new layout; changing only the field would
        // leave the old height on screen.
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView != null) {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated below.
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daytask_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }

        mHolder.tvTaskDesc.setText(tasks.get(position).getTaskDesc());
        mHolder.tvTaskComment.setText(tasks.get(position).getComment());
        // Glide loads the task image asynchronously; on a recycled row it replaces any request
        // still pending for the same ImageView.
        Glide.with(context)
                .load(tasks.get(position).getImg())
                .into(mHolder.ivTaskIcon);
        // Text, colour and background are set in both branches, so a recycled row never keeps the
        // look of the task it showed before.
        if (tasks.get(position).isFinish()) {
            mHolder.btnGoToFinish.setText("已完成");
            mHolder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.lightGrey));
            mHolder.btnGoToFinish.setBackgroundResource(R.drawable.shape_btn_cantclick);
            mHolder.btnGoToFinish.setClickable(false);
        } else {
            String taskCode = tasks.get(position).getTaskCode();
            // The task code must be non-null here; code 5 gets a view label instead of the usual
            // finish label.
            if (taskCode.equals("5")) {
                mHolder.btnGoToFinish.setText("去查看");
            } else {
                mHolder.btnGoToFinish.setText("去完成");
            }
            mHolder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.white));
            mHolder.btnGoToFinish.setBackgroundResource(R.drawable.shape_login_btn);
        }

        // A new listener per bind captures the current position, so a recycled row's button refers
        // to the task now shown in it.
        mHolder.btnGoToFinish.setOnClickListener(new GoToFinishClickListener(this, position));
        lastMeasuredHeight = convertView.getMeasuredHeight();
        return convertView;
    }


    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class, so they are usable only after the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.ivTaskIcon)
        ImageView ivTaskIcon;
        @BindView(R.id.tvTaskDesc)
        TextView tvTaskDesc;
        @BindView(R.id.tvTaskComment)
        TextView tvTaskComment;
        @BindView(R.id.btnGoToFinish)
        Button btnGoToFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Remembers the adapter and the row position at bind time; a click reads the task from the
     * adapter's list at that position.
     */
    static class GoToFinishClickListener
        implements View.OnClickListener
    {
        /**
         * Built once by the static block and shared by every instance; each click's join point is
         * made from it.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final DayTaskAdapter adapter;
        final int position;

        static
        {
            initStaticParts();
        }

        GoToFinishClickListener(DayTaskAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        private static void initStaticParts()
        {
            Factory factory = new Factory("DayTaskAdapter.java", GoToFinishClickListener.class);
            // Describes the execution of a one-argument onClick returning void, which makeJP
            // combines with the receiver and clicked view on every click.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.DayTaskAdapter$1", "android.view.View", "v", "", "void"), 146);
        }

        // Click handling that runs once the click aspect lets the call proceed
        static final void onClickBody(GoToFinishClickListener clickListener, View view, JoinPoint joinPoint)
        {
            String taskCode = clickListener.adapter.tasks.get(clickListener.position).getTaskCode();
            String taskId = clickListener.adapter.tasks.get(clickListener.position).getTaskId();

            String questionType = clickListener.adapter.tasks.get(clickListener.position).getQuestionType();
            Log.d("taskCode",taskCode);
            // A null code makes the string switch throw NullPointerException; codes without a case
            // do nothing.
            switch (taskCode) {
                // Codes 1 and 2 both open BloodSugarActivity and differ only in the drinkStatus
                // and isLimosis extras, 0 here and 1 under code 2.
                case "1":
                    //空腹血糖
                    if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
                        // Every case except 11 returns here for a finished task without opening a
                        // screen.
                        return;
                    }
                    Intent intent = new Intent(clickListener.adapter.context, BloodSugarActivity.class);
                    intent.putExtra("taskId", taskId);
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
                    // Only this screen also gets the height string from the adapter's constructor.
                    intent = new Intent(clickListener.adapter.context, DiabetesFlupActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("showTaskTip",true);
                    intent.putExtra("height",clickListener.adapter.height);
                    clickListener.adapter.context.startActivity(intent);
                    break;
                case "10":
                    //其他问卷
                    if (clickListener.adapter.tasks.get(clickListener.position).isFinish()) {
                        return;
                    }
                    // The intent variable is declared in the code 1 case and only in scope here,
                    // so it must be assigned before use; null marks an unmatched question type.
                    intent = null;
                    // Question types 0, 1 and 2 pick one of three questionnaires; any other type
                    // returns below without opening anything, and a null type throws
                    // NullPointerException.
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
                // Unlike the other codes, the report opens whether or not the task is finished.
                case "11":
                    //月度健康报告
                    intent = new Intent(clickListener.adapter.context, HealthyMonthWebReportActivity.class);
                    // The page address carries the task id, SpUtil's token and SpUtil's identity
                    // value as query parameters joined by plain string concatenation.
                    intent.putExtra("url", "https://reports.example:8085/diabetes/hospital/healthMonthReport.html?taskId=" + taskId + "&token=" + SpUtil.getToken() + "&pplIdn=" + SpUtil.getIden());
                    clickListener.adapter.context.startActivity(intent);
                    break;
            }
        }

        /**
         * Wraps the click as a join point with this listener as both this and target and the view
         * as its argument, packs listener, view and join point into the closure state, and hands
         * that closure to the aspect's aroundClick.
         */
        @Override
        public void onClick(View paramView)
        {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, paramView);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] state = { this, paramView, joinPoint };
                aspect.aroundClick(new DayTaskClickHandler(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Passes a checked throwable on without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
