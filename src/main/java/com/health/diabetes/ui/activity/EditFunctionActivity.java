/*
 * Lets the user choose which home-screen functions appear in "my functions", shown in one grid, by
 * adding from or removing to a second grid that lists every function. initData builds the
 * selection from the type list stored under "functionType" (or seeds it with the first seven
 * functions), then builds the full list with each entry's add tip hidden when that function is
 * already selected. The two adapters' listeners move entries between the shared lists and refresh
 * both grids. The saved list is written back only when the save button is pressed; the back button
 * closes the screen without writing anything.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.HomeFunctionBean;
import com.health.diabetes.ui.adapter.FunctionEditAdapter;
import com.health.diabetes.util.SpUtils;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑我的功能
 */
public class EditFunctionActivity extends BaseActivity {


    @BindView(R.id.gvMyFunction)
    GridView gvMyFunction;
    @BindView(R.id.gvAllFunction)
    GridView gvAllFunction;

    /**
     * The three arrays are parallel: index i in each gives one function's icon, name and type.
     * Because funcsType[i] equals i, a stored type also works as an index into funs1 and funs2;
     * type 3, for example, selects the fourth icon and the name 智能咨询.
     */
    private int[] funs1 = {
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
    private String[] funs2 = {
            "风险筛查",
            "健康计划",
            "科学饮食",
            "智能咨询",
            "路径跟踪",
            "心理健康",
            "用药提醒",
            "记录血糖",
            "食物库",
            "预约挂号",
            "健康分析",
    };

    private int[] funcsType={
            0, 1, 2, 3, 4, 5, 6, 7,8,9,10
    };
    /**
     * allFunctionList holds one bean per array entry in array order. myFunctionList holds the
     * user's selection in display order, and the click handlers keep its size between 1 and 7.
     */
    private List<HomeFunctionBean> allFunctionList=new ArrayList<>();
    private List<HomeFunctionBean> myFunctionList= new ArrayList<>();
    private FunctionEditAdapter myFunctionAdapter;
    private FunctionEditAdapter allFunctionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_function;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored list holds the selected function types, in display order.
        List list = SpUtils.getList("functionType");
        // On a first visit nothing is stored, so the first seven functions (types 0 to 6) become
        // the selection and are saved at once.
        if (list.isEmpty()) {
            for (int i = 0; i < 7; i++) {
                HomeFunctionBean functionBean=new HomeFunctionBean();
                functionBean.setFunctionIcon(funs1[i]);
                functionBean.setFunctionName(funs2[i]);
                functionBean.setFunctionType(funcsType[i]);
                functionBean.setShowAddOrRemoveTip(true);
                functionBean.setTipType(1);
                list.add(funcsType[i]);
                myFunctionList.add(functionBean);
            }
            SpUtils.putList("functionType", list);
        }else{
            for (int i = 0; i < list.size(); i++) {
                HomeFunctionBean functionBean=new HomeFunctionBean();
                // Stored numbers come back as Double, so each one is truncated to an int index. A
                // stored 7.0, for example, gives index 7, the 记录血糖 entry.
                int j=((Double)list.get(i)).intValue();
                functionBean.setFunctionIcon(funs1[j]);
                functionBean.setFunctionName(funs2[j]);
                functionBean.setFunctionType(funcsType[j]);
                functionBean.setShowAddOrRemoveTip(true);
                functionBean.setTipType(1);
                myFunctionList.add(functionBean);
            }
        }

        myFunctionAdapter = new FunctionEditAdapter(EditFunctionActivity.this,myFunctionList);
        // Removing a function keeps at least one in the selection. It also turns the tip back on,
        // with type 0, for the matching entry in the full list, so that function can be added
        // again.
        myFunctionAdapter.setListener(new FunctionEditAdapter.OnAddOrRemoveListener() {
            @Override
            public void onAddOrRemoveClick(int position) {
                int functionType = myFunctionList.get(position).getFunctionType();
                if (myFunctionList.size()>1) {
                    myFunctionList.remove(position);
                    myFunctionAdapter.notifyDataSetChanged();
                    for (int i = 0; i < allFunctionList.size(); i++) {
                        HomeFunctionBean homeFunctionBean = allFunctionList.get(i);
                        if (homeFunctionBean.getFunctionType()==functionType) {
                            homeFunctionBean.setShowAddOrRemoveTip(true);
                            homeFunctionBean.setTipType(0);
                        }
                    }
                    // allFunctionAdapter is only assigned further down in initData. This listener
                    // runs only on a user click after initData has returned, so by then the field
                    // is set.
                    allFunctionAdapter.notifyDataSetChanged();
                }else
                {
                    ToastUtil.showToast("至少保留一个功能！");
                }
            }
        });
        gvMyFunction.setAdapter(myFunctionAdapter);

        // The full list is built after the selection so that each entry's tip can be hidden when
        // its type is already selected.
        for(int i=0;i<funs1.length;i++){
            HomeFunctionBean functionBean=new HomeFunctionBean();
            functionBean.setFunctionIcon(funs1[i]);
            functionBean.setFunctionName(funs2[i]);
            functionBean.setFunctionType(funcsType[i]);
            functionBean.setShowAddOrRemoveTip(true);
            functionBean.setTipType(0);
            for(int j=0;j<myFunctionList.size();j++){
                if(myFunctionList.get(j).getFunctionType()==functionBean.getFunctionType()){
                    functionBean.setShowAddOrRemoveTip(false);
                }
            }
            allFunctionList.add(functionBean);
        }
        allFunctionAdapter = new FunctionEditAdapter(EditFunctionActivity.this,allFunctionList);
        allFunctionAdapter.setListener(new FunctionEditAdapter.OnAddOrRemoveListener() {
            @Override
            public void onAddOrRemoveClick(int position) {
                HomeFunctionBean homeFunctionBean = allFunctionList.get(position);
                int functionType = homeFunctionBean.getFunctionType();
                // The limit of seven matches the size of the default selection. When the list is
                // full, a toast is shown and nothing changes.
                if (myFunctionList.size()<7) {
                    homeFunctionBean.setShowAddOrRemoveTip(false);
                    allFunctionAdapter.notifyDataSetChanged();
                    // A new bean is created instead of sharing the full-list instance, so the tip
                    // flags of the two lists stay independent. The new bean gets tip type 1, like
                    // the other selected entries.
                    HomeFunctionBean functionBean = new HomeFunctionBean();
                    functionBean.setFunctionName(homeFunctionBean.getFunctionName());
                    functionBean.setFunctionType(homeFunctionBean.getFunctionType());
                    functionBean.setFunctionIcon(homeFunctionBean.getFunctionIcon());
                    functionBean.setShowAddOrRemoveTip(true);
                    functionBean.setTipType(1);
                    myFunctionList.add(functionBean);
                    myFunctionAdapter.notifyDataSetChanged();
                }else
                {
                    ToastUtil.showToast("最多只能添加7个功能！");
                }
            }
        });
        gvAllFunction.setAdapter(allFunctionAdapter);
    }

    /**
     * Back and save both end with finish(); any other id returns early and leaves the screen open.
     */
    @OnClick({R.id.back, R.id.tvSave})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.tvSave:
                // Types are collected in display order, so the next initData rebuilds the grid in
                // that same order.
                List list = new ArrayList<>();
                for(int i=0;i<myFunctionList.size();i++){
                    list.add(myFunctionList.get(i).getFunctionType());
                }
                SpUtils.getPrefs(EditFunctionActivity.this);
                SpUtils.putList("functionType",list);
                ToastUtil.showToast("保存成功！");
                break;
            default:
                return;
        }
        finish();
    }
}
