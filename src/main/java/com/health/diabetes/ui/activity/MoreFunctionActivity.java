/*
 * Builds a screen with two function grids: every function the app offers, and the user's shortlist
 * followed by an add cell. initData fills the full grid once from three parallel arrays. onResume
 * rebuilds the shortlist each time the screen comes to the front, using the integer types stored
 * under the "functionType" key and falling back to the first seven functions when none are stored.
 * A tap in either grid is routed by the item's function type to the matching activity. Type 11
 * exists only in the shortlist and opens the function editor, and the back view closes the screen.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.HomeFunctionBean;
import com.health.diabetes.ui.adapter.HomeFunctionAdapter;
import com.health.diabetes.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionActivity extends BaseActivity {


    /**
     * Full catalogue grid; its adapter and tap handling are both set up in initData.
     */
    @BindView(R.id.gvAllFunction)
    GridView gvAllFunction;
    /**
     * Shortlist grid; its tap listener is attached once in bindView, but its adapter is replaced
     * on every onResume.
     */
    @BindView(R.id.gvMyFunction)
    GridView gvMyFunction;
    /**
     * Icons, names and types are parallel arrays: index i in each describes the same function, so
     * all three must keep the same length and order.
     */
    private int[] functionIcons = {
            R.drawable.ic_home_function_risk_screening,
            R.drawable.ic_home_function_health_plan,
            R.drawable.ic_home_function_science_diet,
            R.drawable.ic_home_function_intelligent_consulting,
            R.drawable.ic_home_function_path_tracking,
            R.drawable.ic_home_function_psychology,
            R.drawable.ic_home_function_medication_remind,
            R.drawable.ic_home_function_record_blood_sugar,
            R.drawable.ic_home_function_food_library,
            R.drawable.ic_home_function_online_registration,
            R.drawable.ic_home_function_health_analysis,
    };
    private String[] functionNames = {
            "风险筛查", "健康计划", "科学饮食", "智能咨询", "路径跟踪", "心理健康", "用药提醒", "记录血糖", "食物库", "预约挂号", "健康分析",
    };
    /**
     * Each type equals its own index, which lets onResume use a stored type directly as an index
     * into the icon and name arrays; 0 to 10 are the only values those arrays can resolve.
     */
    private int[] functionTypes = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
    };
    /**
     * One bean per catalogue entry, filled once in initData and never cleared.
     */
    private List<HomeFunctionBean> allFunctions = new ArrayList<>();
    /**
     * Shortlist backing gvMyFunction; onResume clears and refills it, with the add entry always
     * last.
     */
    private List<HomeFunctionBean> myFunctions = new ArrayList<>();

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binds both grids and the back click; every later use of gvMyFunction or gvAllFunction
        // depends on this having run.
        ButterKnife.bind(this);
        gvMyFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one-to-one onto myFunctions because the same list backs the
                // adapter set in onResume.
                HomeFunctionBean item = myFunctions.get(position);
                // Dispatch is by function type, not by position, so a reordered shortlist still
                // opens the right screen; a type with no matching case does nothing.
                switch (item.getFunctionType()) {
                    case 0: {
                        startActivity(new Intent(MoreFunctionActivity.this, RiskScreeningActivity1.class));
                    }
                    break;
                    case 1: {
                        startActivity(new Intent(MoreFunctionActivity.this, HealthPlanActivity.class));
                    }
                    break;
                    case 2: {//科学饮食

                        startActivity(new Intent(MoreFunctionActivity.this, FoodActivity.class));
                    }
                    break;
                    case 3: //智能咨询
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, ConsultActivity.class));
                    }
                    break;
                    case 4: { //路径跟踪
                        startActivity(new Intent(MoreFunctionActivity.this, HealthPathActivity.class));

                    }
                    break;
                    case 5: //心理健康
                        startActivity(new Intent(MoreFunctionActivity.this, PsychologyActivity.class));
                        break;
                    case 6: //用药提醒
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, MedicineActivity.class));
                    }
                    break;
                    case 7: //记录血糖
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, BloodSugarActivity.class));
                    }
                    break;
                    case 8: { //食物库
                        startActivity(new Intent(MoreFunctionActivity.this, FoodLibraryActivity.class));
                    }
                    break;
                    case 9: { //预约
                        startActivity(new Intent(MoreFunctionActivity.this, OnlineRegistrationActivity.class));

                    }
                    break;
                    case 10: {
                        startActivity(new Intent(MoreFunctionActivity.this, HealthAnalysisActivity.class));
                    }
                    break;
                    // Only the add cell that onResume appends carries type 11, so this branch is
                    // reachable from the shortlist grid alone.
                    case 11: { //添加
                        startActivity(new Intent(MoreFunctionActivity.this, EditFunctionActivity.class));
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_function;
    }

    @Override
    protected void initData() {
        // Reads gvAllFunction, so it relies on bindView having bound the views first.
        super.initData();
        // The loop bound is the icon array length, so the name and type arrays must be at least as
        // long.
        for (int i = 0; i < functionIcons.length; i++) {
            HomeFunctionBean item = new HomeFunctionBean();
            item.setFunctionIcon(functionIcons[i]);
            item.setFunctionName(functionNames[i]);
            item.setFunctionType(functionTypes[i]);
            allFunctions.add(item);
        }
        HomeFunctionAdapter allFunctionAdapter = new HomeFunctionAdapter(this, allFunctions);
        gvAllFunction.setAdapter(allFunctionAdapter);
        gvAllFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (allFunctions.isEmpty()) {
                    return;
                }
                HomeFunctionBean item = allFunctions.get(position);
                // Same routing as the shortlist grid but without case 11, since the catalogue
                // never holds the add entry.
                switch (item.getFunctionType()) {
                    case 0: {
                        startActivity(new Intent(MoreFunctionActivity.this, RiskScreeningActivity1.class));
                    }
                    break;
                    case 1: {
                        startActivity(new Intent(MoreFunctionActivity.this, HealthPlanActivity.class));
                    }
                    break;
                    case 2: {//科学饮食

                        startActivity(new Intent(MoreFunctionActivity.this, FoodActivity.class));
                    }
                    break;
                    case 3: //智能咨询
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, ConsultActivity.class));
                    }
                    break;
                    case 4: { //路径跟踪
                        startActivity(new Intent(MoreFunctionActivity.this, HealthPathActivity.class));

                    }
                    break;
                    case 5: //心理健康
                        startActivity(new Intent(MoreFunctionActivity.this, PsychologyActivity.class));
                        break;
                    case 6: //用药提醒
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, MedicineActivity.class));
                    }
                    break;
                    case 7: //记录血糖
                    {
                        startActivity(new Intent(MoreFunctionActivity.this, BloodSugarActivity.class));
                    }
                    break;
                    case 8: { //食物库
                        startActivity(new Intent(MoreFunctionActivity.this, FoodLibraryActivity.class));
                    }
                    break;
                    case 9: { //预约
                        startActivity(new Intent(MoreFunctionActivity.this, OnlineRegistrationActivity.class));
                    }
                    break;
                    case 10: {
                        startActivity(new Intent(MoreFunctionActivity.this, HealthAnalysisActivity.class));
                    }
                    break;

                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpUtils.getPrefs(this);
        // Reads the saved shortlist; for example a stored 4.0 becomes index 4 and yields the
        // path-tracking icon and name, which in turn opens HealthPathActivity when tapped.
        List list = SpUtils.getList("functionType");
        // Clearing first keeps repeated resumes from stacking duplicate entries and a second add
        // cell.
        myFunctions.clear();
        if (list.isEmpty()) {
            // 没有保存过常用功能时默认取前7项
            for (int i = 0; i < 7; i++) {
                HomeFunctionBean item = new HomeFunctionBean();
                item.setFunctionIcon(functionIcons[i]);
                item.setFunctionName(functionNames[i]);
                item.setFunctionType(functionTypes[i]);
                // These defaults go into the list just read; this method does not write them back
                // to storage.
                list.add(functionTypes[i]);
                myFunctions.add(item);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                HomeFunctionBean item = new HomeFunctionBean();
                // Elements are cast to Double and truncated with intValue, so the stored list must
                // hold Double values in the 0 to 10 range for the array lookups below.
                int type = ((Double) list.get(i)).intValue();
                item.setFunctionIcon(functionIcons[type]);
                item.setFunctionName(functionNames[type]);
                item.setFunctionType(functionTypes[type]);
                myFunctions.add(item);

            }

        }
        // The add cell comes after the saved or default entries; with the seven defaults it sits
        // at position 7.
        HomeFunctionBean addBean = new HomeFunctionBean();
        addBean.setFunctionIcon(R.drawable.ic_home_function_add);
        addBean.setFunctionName("添加");
        addBean.setFunctionType(11);
        myFunctions.add(addBean);
        // A fresh adapter on each resume makes the grid show the list just rebuilt.
        HomeFunctionAdapter myFunctionAdapter = new HomeFunctionAdapter(this, myFunctions);
        gvMyFunction.setAdapter(myFunctionAdapter);
    }


}
