/*
 * Shows a user's daily three-meal diet plan and keeps it current. Each time the screen resumes it
 * fetches the day's scientific diet from ServerApi, fills the target text and remaining energy,
 * and fills each meal's recommended and eaten energy. It also gives each meal list a
 * SelectedFoodAdapter and sizes the list to its full content. The daily target, surplus, eaten
 * total, record flag and per-meal eaten values from that fetch are kept in fields, so
 * onViewClicked and the two public update methods can work from them later without fetching again.
 * onViewClicked sends a tap, based on the view and the record flag, to food adding (dietTime 1, 2
 * or 3), target calculation, the health plan, risk screening or the history chart.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.ScientificDiet;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.SelectedFoodAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 一日三餐饮食计划
 */
public class FoodActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_heat_result)
    TextView tvHeatResult;
    @BindView(R.id.tvControlTarget)
    TextView tvControlTarget;
    @BindView(R.id.tvBreakFastRecommendEnergy)
    TextView tvBreakFastRecommendEnergy;
    @BindView(R.id.tvBreakFastEatedEnergy)
    TextView tvBreakFastEatedEnergy;
    @BindView(R.id.tvLunchRecommendEnergy)
    TextView tvLunchRecommendEnergy;
    @BindView(R.id.tvLunchEatedEnergy)
    TextView tvLunchEatedEnergy;
    @BindView(R.id.tvDinnerRecommendEnergy)
    TextView tvDinnerRecommendEnergy;
    @BindView(R.id.tvDinnerEatedEnergy)
    TextView tvDinnerEatedEnergy;
    @BindView(R.id.lvBreakfast)
    ListView lvBreakfast;
    @BindView(R.id.lvLunch)
    ListView lvLunch;
    @BindView(R.id.lvDinner)
    ListView lvDinner;
    @BindView(R.id.llRiskScreeningHintLayout)
    LinearLayout llRiskScreeningHintLayout;
    @BindView(R.id.recommend_layout) RelativeLayout RecommendLayout;

    /**
     * Replaced from the launch intent in initData; getStringExtra yields null for an extra that
     * was not put, overwriting these empty defaults.
     */
    private String taskKey = "";
    private String taskScore = "";
    /**
     * Values from the last response with code 1 in onResume: daily target, remaining amount, eaten
     * total and record flag. They stay null until such a response arrives.
     */
    private String dailyIntake;
    private String surplus;
    private String currentDayKcal;
    private String isRecord;

    private SharedPreferences dailyTaskPrefs;

    //各个餐次已经摄入的能量值
    private String breakfastKcal, lunchKcal, dinnerKcal;
    /**
     * Forwarded with showTaskTip to AddLibraryFoodActivity by each meal button; start puts neither
     * extra, so a launch through it leaves them null and false.
     */
    private String taskId;
    private boolean showTaskTip;
    private String userIden;

    /**
     * Launches with request code 0 and passes only taskKey and taskScore as extras.
     */
    public static void start (Activity activity, String taskKey, String taskScore) {
        Intent intent = new Intent(activity, FoodActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId () {
        return R.layout.activity_food;
    }

    @Override
    protected void initData () {
        // Reads the launch extras and the stored iden, which onResume sends to getScientificDiet;
        // an empty string is used when no iden is stored.
        dailyTaskPrefs = getSharedPreferences("daily_task", MODE_PRIVATE);
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskId = getIntent().getStringExtra("taskId");
        showTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        userIden = mUserInfo.getString("iden", "");
    }

    @Override
    protected void bindView (Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick( {R.id.btnAddBreakfast, R.id.btnAddDinner, R.id.recommend_layout, R.id.llRiskScreeningHintLayout, R.id.btnAddLunch, R.id.back, R.id.record_layout,
        R.id.indcator_layout, R.id.tvControlTarget,})
    public void onViewClicked (View view) {
        // Built up front for the three meal buttons; the other cases replace it with their own
        // intent or do not use it.
        Intent intent = new Intent(this, AddLibraryFoodActivity.class);
        switch (view.getId()) {
            case R.id.llRiskScreeningHintLayout:
                //跳转至风险筛查页面
                intent = new Intent(this, RiskScreeningActivity.class);
                startActivity(intent);
                break;
            case R.id.btnAddBreakfast: //早餐
                // Codes 1, 2 and 3 stand for breakfast, lunch and dinner here, the same codes
                // matched against getDietTime in onResume and passed to each SelectedFoodAdapter.
                intent.putExtra("dietTime", "1");
                intent.putExtra("taskId", taskId);
                intent.putExtra("showTaskTip", showTaskTip);
                startActivity(intent);
                break;
            case R.id.btnAddLunch: //午餐
                intent.putExtra("dietTime", "2");
                intent.putExtra("taskId", taskId);
                intent.putExtra("showTaskTip", showTaskTip);
                startActivity(intent);
                break;
            case R.id.btnAddDinner: //晚餐
                intent.putExtra("dietTime", "3");
                intent.putExtra("taskId", taskId);
                intent.putExtra("showTaskTip", showTaskTip);
                startActivity(intent);
                break;
            case R.id.recommend_layout:
                intent = new Intent(this, FoodPlanActivity.class);
                // Passes the last fetched daily target, which is still null if no response with
                // code 1 has arrived.
                intent.putExtra("mDailyIntake", dailyIntake);
                startActivity(intent);
                break;
            case R.id.record_layout:
                //检测曲线图
                MeasureHisActivity.start(this, 4);
                break;
            case R.id.back :
                finish();
                break;
            case R.id.tvControlTarget :
                //控制目标
                switch (isRecord == null ? "" : isRecord) {
                    case "0" :
                        intent = new Intent(this, CalcDietTargetActivity.class);
                        startActivity(intent);
                        break;
                    case "1" :
                        //跳转健康方案页面
                        intent = new Intent(this, HealthPlanActivity.class);
                        intent.putExtra("isJumpToFood", true);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Runs on every resume, so coming back from adding food or computing a target redraws the
        // whole screen. Code 0 shows the server's message, code 1 fills the views, and any other
        // code changes nothing.
        ServerApi.getScientificDiet(userIden).compose(
            SchedulerTransformer.transformer()).subscribe(
            new SimpleObserver<NewResponseData<ScientificDiet>>() {
                @Override
                public void onSuccess (NewResponseData<ScientificDiet> result) {
                    switch (result.getCode()) {
                        case 0 :
                            showMsg(result.getMsg());
                            break;
                        case 1 :
                            ScientificDiet scientificDiet = result.getResultData();
                            dailyIntake = scientificDiet.getDailyIntake(); //控制目标
                            surplus = scientificDiet.getSurplus(); //剩余量
                            currentDayKcal = scientificDiet.getCurrentDayKcal(); //已经摄入量
                            isRecord = scientificDiet.getIsRecord(); // 1已完成,0未完成

                            // Flag "0" shows the risk screening hint and hides the recommendation
                            // entry; "1" hides the hint, shows the entry and writes the eaten
                            // total and the target.
                            switch (isRecord) {
                                case "0" :
                                    tvControlTarget.setText("点击计算每日饮食目标");
                                    // ORs in the underline flag so that paint flags already set on
                                    // the view are kept.
                                    tvControlTarget.getPaint().setFlags(tvControlTarget.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    tvHeatResult.setText("0.0");
                                    llRiskScreeningHintLayout.setVisibility(View.VISIBLE);
                                    RecommendLayout.setVisibility(View.GONE);
                                    break;
                                case "1" :
                                    tvControlTarget.setText("已经摄入：" + currentDayKcal + "千卡" + "   " + "控制目标：" + dailyIntake + "千卡");
                                    tvControlTarget.getPaint().setFlags(tvControlTarget.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    llRiskScreeningHintLayout.setVisibility(View.GONE);
                                    RecommendLayout.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Runs whatever the flag is, showing the server's surplus as the
                            // remaining energy.
                            tvHeatResult.setText(surplus);

                            List<ScientificDiet.CurrentListBean> list = scientificDiet.getCurrentList();

                            // With no meal list, the meal views and the stored meal energies keep
                            // what they held before.
                            if (list == null) {
                                return;
                            }

                            // Each of the three loops takes the first entry whose dietTime matches
                            // and stops. Later entries with the same code are ignored, and a meal
                            // with no entry leaves its views and stored value untouched.
                            for (int i = 0; i < list.size(); i++) {
                                ScientificDiet.CurrentListBean currentListBean = list.get(i);
                                if (currentListBean.getDietTime().equals("1")) {
                                    //推荐能量
                                    tvBreakFastRecommendEnergy.setText("推荐" + currentListBean.getRecomKcal() + "千卡");

                                    String totalKcal = currentListBean.getTotalKcal();
                                    // A null or empty total becomes "0" so the label shows a
                                    // number and updateIntakeSummary can parse the stored value.
                                    if (TextUtils.isEmpty(totalKcal)) {
                                        totalKcal = "0";
                                    }

                                    //已经吃掉的能量
                                    breakfastKcal = totalKcal;
                                    tvBreakFastEatedEnergy.setText("共" + totalKcal + "千卡");

                                    List<ScientificDiet.CurrentListBean.ListBean> breakfastList =
                                        currentListBean.getList();

                                    // A new adapter is built on every fetch, and the list height
                                    // is then recomputed from the new rows.
                                    SelectedFoodAdapter breakfastAdapter =
                                        new SelectedFoodAdapter(FoodActivity.this, breakfastList, "1");
                                    lvBreakfast.setAdapter(breakfastAdapter);
                                    setListHeightByChildren(lvBreakfast);
                                    break;
                                }
                            }

                            // Same lookup for lunch, code "2".
                            for (int i = 0; i < list.size(); i++) {
                                ScientificDiet.CurrentListBean currentListBean = list.get(i);
                                if (currentListBean.getDietTime().equals("2")) {
                                    //推荐能量
                                    tvLunchRecommendEnergy.setText("推荐" + currentListBean.getRecomKcal() + "千卡");

                                    String totalKcal = currentListBean.getTotalKcal();
                                    if (TextUtils.isEmpty(totalKcal)) {
                                        totalKcal = "0";
                                    }

                                    //已经吃掉的能量
                                    lunchKcal = totalKcal;
                                    tvLunchEatedEnergy.setText("共" + totalKcal + "千卡");

                                    List<ScientificDiet.CurrentListBean.ListBean> lunchList =
                                        currentListBean.getList();

                                    SelectedFoodAdapter lunchAdapter =
                                        new SelectedFoodAdapter(FoodActivity.this, lunchList, "2");
                                    lvLunch.setAdapter(lunchAdapter);
                                    setListHeightByChildren(lvLunch);
                                    break;
                                }
                            }

                            // Same lookup for dinner, code "3".
                            for (int i = 0; i < list.size(); i++) {
                                ScientificDiet.CurrentListBean currentListBean = list.get(i);
                                if (currentListBean.getDietTime().equals("3")) {
                                    //推荐能量
                                    tvDinnerRecommendEnergy.setText("推荐" + currentListBean.getRecomKcal() + "千卡");

                                    String totalKcal = currentListBean.getTotalKcal();
                                    if (TextUtils.isEmpty(totalKcal)) {
                                        totalKcal = "0";
                                    }

                                    //已经吃掉的能量
                                    dinnerKcal = totalKcal;
                                    tvDinnerEatedEnergy.setText("共" + totalKcal + "千卡");

                                    List<ScientificDiet.CurrentListBean.ListBean> dinnerList =
                                        currentListBean.getList();

                                    SelectedFoodAdapter dinnerAdapter =
                                        new SelectedFoodAdapter(FoodActivity.this, dinnerList, "3");
                                    lvDinner.setAdapter(dinnerAdapter);
                                    setListHeightByChildren(lvDinner);
                                    break;
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onFailure (String msg) {
                    // Shows the error text and hides the loading dialog opened in onStart.
                    showMsg(msg);
                    hideLoadingDialog();
                }

                @Override
                public void onStart (Disposable d) {
                    super.onStart(d);
                    // Each fetch opens the loading dialog as its subscription starts.
                    showLoadingDialog();
                }

                @Override
                public void onFinish () {
                    super.onFinish();
                    hideLoadingDialog();
                }

            });
    }

    /**
     * 根据餐次动态更新TextView的能量值
     */
    public void updateEatedEnergy (String dietTime, String kCal) {
        // Rewrites only the meal's eaten-energy label; the stored meal value and the day totals
        // change in updateIntakeSummary. An unknown code changes nothing.
        switch (dietTime) {
            case "1" : //早餐
                tvBreakFastEatedEnergy.setText("共" + kCal + "千卡");
                break;
            case "2" : //中餐
                tvLunchEatedEnergy.setText("共" + kCal + "千卡");
                break;
            case "3" : //晚餐
                tvDinnerEatedEnergy.setText("共" + kCal + "千卡");
                break;
        }
    }

    /**
     * 更新摄入量，并计算剩余摄入量
     */
    public void updateIntakeSummary (String dietTime, String kCal) {
        // Stores the new meal value, then sums all three stored values rounded to two decimals.
        // For example, 300.5 + 450.25 + 0 gives 750.75, and 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004. With a target of 1800 the remaining amount is 1049.25, and a total
        // above the target shows 0.0 instead of a negative. All three meal values and dailyIntake
        // must parse as numbers, because Double.parseDouble throws otherwise.
        double todayEaten; //总摄入量
        double remaining; //剩余摄入量
        switch (dietTime) {
            case "1" : //早餐
                breakfastKcal = kCal;

                todayEaten =
                    Math.round(100 * (Double.parseDouble(breakfastKcal) + Double.parseDouble(lunchKcal)
                        + Double.parseDouble(dinnerKcal))) / 100d;
                remaining = (Double.parseDouble(dailyIntake) - todayEaten) < 0
                    ? 0
                    : (Double.parseDouble(dailyIntake) - todayEaten);

                tvHeatResult.setText(remaining + "");
                // Breakfast uses a switch, so a flag other than "0" or "1" leaves the target text
                // as it was. Lunch and dinner use a ternary, which shows the eaten text for any
                // flag except "0".
                switch (isRecord) {
                    case "0" :
                        tvControlTarget.setText("点击计算每日饮食目标");
                        break;
                    case "1" :
                        tvControlTarget.setText("已经摄入：" + todayEaten + "千卡" + "   " + "控制目标：" + dailyIntake
                            + "千卡");
                        break;
                }

                break;
            case "2" : //中餐
                lunchKcal = kCal;

                todayEaten =
                    Math.round(100 * (Double.parseDouble(breakfastKcal) + Double.parseDouble(lunchKcal)
                        + Double.parseDouble(dinnerKcal))) / 100d;
                remaining = (Double.parseDouble(dailyIntake) - todayEaten) < 0
                    ? 0 : (Double.parseDouble(dailyIntake) - todayEaten);

                tvHeatResult.setText(remaining + "");
                tvControlTarget.setText("0".equals(isRecord) ? "点击计算每日饮食目标"
                    : "已经摄入：" + todayEaten + "千卡" + "   " + "控制目标：" + dailyIntake + "千卡");
                break;
            case "3" : //晚餐
                dinnerKcal = kCal;

                todayEaten =
                    Math.round(100 * (Double.parseDouble(breakfastKcal) + Double.parseDouble(lunchKcal)
                        + Double.parseDouble(dinnerKcal))) / 100d;
                remaining = (Double.parseDouble(dailyIntake) - todayEaten) < 0
                    ? 0 : (Double.parseDouble(dailyIntake) - todayEaten);

                tvHeatResult.setText(remaining + "");
                tvControlTarget.setText("0".equals(isRecord) ? "点击计算每日饮食目标"
                    : "已经摄入：" + todayEaten + "千卡" + "   " + "控制目标：" + dailyIntake + "千卡");
                break;
        }
    }

    /**
     * 设置ListView高度，使其能完全显示出来
     */
    public void setListHeightByChildren (ListView listView) {
        // Without an adapter the list keeps its current height.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // getView with a null convertView builds a fresh row each time, and measure(0, 0) passes
        // UNSPECIFIED for both sides, so each row reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds a divider between each pair of rows. For example, 3 rows of 120px with a 2px
        // divider give 360 + 2 × 2 = 364. With zero rows no divider is counted, so the result is 0. A
        // value of -1 or -2 is read by the layout as MATCH_PARENT or WRAP_CONTENT.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // Setting the params makes the list request a new layout at the fixed height.
        listView.setLayoutParams(params);
    }
}
