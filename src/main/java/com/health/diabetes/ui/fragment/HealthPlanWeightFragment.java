/*
 * Shows the weight part of a health plan and a list of alarms fetched under the code "3". It shows
 * a target weight worked out from the stored height and the user's sex, and an amount to lose when
 * the BMI is 24 or more. initData asks AlarmPresenter for both the health plan and the alarm
 * history; the answers arrive in getHealthPlanSuccess and updateAlarmHis, and each updates only
 * its own views. Pull-to-refresh, a successful delete and a local broadcast carrying
 * "refresh_weight" all re-run initData. The receiver lives from onActivityCreated to
 * onDestroyView, and OkGo requests tagged with AlarmPresenter are cancelled in onDestroy.
 */
package com.health.diabetes.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.AlarmPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.ui.adapter.AlarmHistoryAdapter;
import com.health.diabetes.ui.activity.AlarmActivity;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import java.text.NumberFormat;
import java.util.List;

/**
 * 体重
 */
@CreatePresenter(AlarmPresenter.class)
public class HealthPlanWeightFragment extends BaseMvpFragment<HealthPlanViews.HealthPlanView, AlarmPresenter> implements OnRefreshListener,HealthPlanViews.HealthPlanView {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.tv_target_weight)
    TextView tvTargetWeight;
    @BindView(R.id.tv_weight_suggestion)
    TextView tvWeightSuggestion;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.rlTargetWeightLayout)
    RelativeLayout rlTargetWeightLayout;
    @BindView(R.id.rlTargetLoseWeightLayout)
    RelativeLayout rlTargetLoseWeightLayout;
    @BindView(R.id.tv_target_lose_weight)
    TextView loseWeight;

    private View noDataView;
    /**
     * Registered in onActivityCreated, then unregistered and cleared in onDestroyView.
     */
    private BroadcastReceiver receiver;
    /**
     * Set only by newInstance and returned by getType.
     */
    HealthPlan.HealthPlanType type;

    public static HealthPlanWeightFragment newInstance(HealthPlan.HealthPlanType type) {
        HealthPlanWeightFragment fragment = new HealthPlanWeightFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding comes first because later steps use the bound views; a pull on the layout then
        // calls onRefresh.
        ButterKnife.bind(this, mRootView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_weight;
    }

    @Override
    protected void initData() {
        // Both requests use the stored identifier, which defaults to empty. "3" is the alarm code
        // shared with AlarmActivity on this page.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadHealthPlan(iden);
        getMvpPresenter().loadAlarmHis(
                iden,
                "3",
                "",
                "",
                "",
                ""
                );
    }

    @Override
    public void onRefresh() {
        // The spinner stops right after the requests are issued; hideProgress stops it again when
        // the presenter finishes.
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public synchronized void showProgress() {
        // While swipeToLoadLayout.isRefreshing() is true, the base progress is not shown. The null check
        // covers calls before binding and after unbind.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        // Also ends any pull-to-refresh together with the base progress.
        super.hideProgress();
        refreshComplete();
    }


    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    @OnClick({R.id.set_alarm_btn})
    public void onViewClicked() {
        // Opens AlarmActivity for a new alarm under code "3", with no clock code, time or weekday.
        AlarmActivity.startFor(getActivity(), "3", "", "", "");
    }

    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> list) {
        // A fresh adapter is built per result and is attached only for a non-null list; a null
        // list leaves the previous rows on screen.
        AlarmHistoryAdapter adapter = new AlarmHistoryAdapter(R.layout.view_item_alarm);
        if (list != null) {
            adapter.setNewData(list);
            swipeTarget.setAdapter(adapter);
        }
        // A tap on the delete view sends a delete by person id and clock code, answered in
        // deleteSuccess or deleteFail. A tap on the content area opens AlarmActivity with that
        // alarm's clock code, time and weekday.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Alarm.His.ListBean listBean = (Alarm.His.ListBean) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        Alarm.QueryParam param = new Alarm.QueryParam(
                                listBean.getPplIdn(),
                                "",
                                listBean.getCloCod(),
                                "",
                                "",
                                ""
                                );
                        getMvpPresenter().deleteAlarm(param);
                        break;
                    case R.id.content_layout:
                        AlarmActivity.startFor(getActivity(), "3", listBean.getCloCod(),
                                listBean.getTskTim(),listBean.getTskWek());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void getFail() {
        // Unlike the sport page, a failed load shows the network-error toast here.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast("删除成功");
        // Reloads the plan and the list so the deleted alarm disappears.
        initData();
    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult result) {
        HealthPlan.Bean bean = result.getBean();
        // Without a bean the method returns before touching any view, so both rows keep their
        // earlier state.
        if (null == bean){
            return;
        }
        String manSli = bean.getManSli();
        String diaWei = bean.getDiaWei();
        String diaBmi = bean.getDiaBmi();
        String diaHei = bean.getDiaHei();
        // The row appears only when both diaWei and diaHei are non-empty; the target itself is
        // computed from diaHei.
        if (!TextUtils.isEmpty(diaWei) && !TextUtils.isEmpty(diaHei)){
            rlTargetWeightLayout.setVisibility(View.VISIBLE);
            // A missing sex value counts as "男"; any other stored value takes the second formula.
            String sex = mUserInfo.getString("sex","男");
            // parseDouble throws NumberFormatException when the height is not numeric.
            double height = Double.parseDouble(diaHei);
            double targetWeight = 0;
            // target weight derived from height, with a different offset and factor per sex
            if (sex.equals("男")){
                // A height of 175 gives (175 - 80) * 0.7 = 66.5, shown as "66.5kg". In the other
                // branch a height of 160 gives (160 - 70) * 0.6 = 54, shown as "54kg". The number
                // uses the default locale's format with at most two decimals.
                targetWeight = (height - 80) * 0.7;
            }else{
                targetWeight = (height - 70)*0.6;
            }
            NumberFormat nf_2 = NumberFormat.getNumberInstance();
            nf_2.setMaximumFractionDigits(2);
            String wei = nf_2.format(targetWeight);
            // A height below the offset gives a negative target, which is shown as "--kg" instead
            // of a number.
            if (targetWeight < 0){
                tvTargetWeight.setText("--kg");
            }else
                tvTargetWeight.setText(wei+"kg");
        }

        // An empty BMI counts as 0, so the lose-weight row stays hidden.
        double diaBmiD = TextUtils.isEmpty(diaBmi) ? 0 : Double.parseDouble(diaBmi);
        // overweight: suggest losing 5% of the current weight
        if (diaBmiD >= 24){
            rlTargetLoseWeightLayout.setVisibility(View.VISIBLE);
            // A weight of 80 gives 80 * 0.05 = 4, shown as "4kg"; up to four decimals are kept.
            double lWeight = Double.parseDouble(diaWei) * 0.05;
            NumberFormat nf_2 = NumberFormat.getNumberInstance();
            nf_2.setMaximumFractionDigits(4);
            String loseW = nf_2.format(lWeight);
            loseWeight.setText(loseW+"kg");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any still-running OkGo requests tagged with the AlarmPresenter class.
        OkGo.getInstance().cancelTag(AlarmPresenter.class);
    }

    @Override
    public void onDestroyView() {
        // Here the base teardown runs first, and the receiver is removed and cleared after it.
        super.onDestroyView();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers a local-broadcast receiver for the CART_BROADCAST action; it reloads only when
        // the "msg" extra equals "refresh_weight".
        super.onActivityCreated(savedInstanceState);

        IntentFilter filter=new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("msg");
                if ("refresh_weight".equals(message)){
                    initData();
                }
            }
        },filter);
    }
}
