/*
 * Loads the user's food history straight from ServerApi and shows it in a ListView as month
 * headings, each followed by its food rows, or shows a no-data panel instead. Each initData call
 * subscribes once. The observer shows progress on start and hides it on finish or failure. A
 * code-1 reply rebuilds items and installs a new adapter, a code-0 reply only shows its message,
 * and any other code changes nothing. Both views are bound by ButterKnife in bindView.
 */
package com.health.diabetes.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.entity.FoodHistory;
import com.health.diabetes.entity.FoodHistoryShowBean;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.FoodHistoryShowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食记录。
 */
public class FoodHistoryFragment extends BaseMvpFragment {

    /**
     * Shown when the rebuilt list has rows; the no-data panel is shown instead when it has none.
     */
    @BindView(R.id.lvFoodHistory)
    ListView lvFoodHistory;
    @BindView(R.id.auto_history_treatment_no_data)
    RelativeLayout noDataView;

    /**
     * Rebuilt from the reply on every code-1 load.
     */
    private List<FoodHistoryShowBean> items = new ArrayList<>();

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The base class's bindView runs before this fragment's own fields are bound.
        super.bindView(savedInstanceState);
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_food_history;
    }


    @Override
    protected void initData() {
        // The user id is the stored "iden" value, or empty if none is stored.
        String iden = mUserInfo.getString("iden", "");
        ServerApi.getFoodHistory(iden)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<ArrayList<FoodHistory>>>() {
                    @Override
                    public void onSuccess(NewResponseData<ArrayList<FoodHistory>> data) {
                        switch (data.getCode()) {
                            case 1: {
                                ArrayList<FoodHistory> result = data.getResultData();
                                items.clear();
                                // Holds the last month seen. A heading is inserted whenever an
                                // entry's month differs from it, so entries must arrive grouped by
                                // month. Example: months A, A, B give headings before the first
                                // and third entries only.
                                String month = "";
                                for (int i = 0; i < result.size(); i++) {
                                    FoodHistory foodHistory = result.get(i);
                                    String curMonth = foodHistory.getMonth();
                                    // 月份变化时先插入一个月份标题项
                                    if (!month.equals(curMonth)) {
                                        month = curMonth;
                                        // A heading row has type 0 and carries the month, plus the
                                        // day of the first entry in that month.
                                        FoodHistoryShowBean headItem = new FoodHistoryShowBean();
                                        headItem.setType(0);
                                        headItem.setDate(curMonth);
                                        headItem.setWeekday(foodHistory.getDay());
                                        items.add(headItem);
                                    }
                                    List<FoodHistory.FoodBean> foodBeanList = foodHistory.getList();
                                    for (int j = 0; j < foodBeanList.size(); j++) {
                                        FoodHistory.FoodBean foodBean = foodBeanList.get(j);
                                        // A food row has type 1 and carries the image, name,
                                        // energy and meal time of one food.
                                        FoodHistoryShowBean item = new FoodHistoryShowBean();
                                        item.setType(1);
                                        item.setImgPath(foodBean.getImgPath());
                                        item.setFoodName(foodBean.getDietName());
                                        item.setFoodEnergy(foodBean.getKcal());
                                        item.setDietType(foodBean.getDietTime());
                                        items.add(item);
                                    }
                                }
                                // The list and the no-data panel are toggled so that exactly one
                                // of them is visible.
                                if (items.size() > 0) {
                                    lvFoodHistory.setVisibility(View.VISIBLE);
                                    noDataView.setVisibility(View.GONE);
                                } else {
                                    lvFoodHistory.setVisibility(View.GONE);
                                    noDataView.setVisibility(View.VISIBLE);
                                }
                                // A new adapter is built over the same items list on every code-1
                                // reply.
                                FoodHistoryShowAdapter adapter = new FoodHistoryShowAdapter(getActivity(), items);
                                lvFoodHistory.setAdapter(adapter);
                                break;
                            }
                            case 0:
                                // Shows the server's message; items and the visible views keep
                                // their previous state.
                                showMsg(data.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Shows the failure text and hides the progress indicator that onStart
                        // showed.
                        showMsg(message);
                        hideProgress();
                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable d) {
                        super.onStart(d);
                        // Progress appears as soon as the subscription starts, before any reply
                        // arrives.
                        showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgress();
                    }
                });

    }
}
