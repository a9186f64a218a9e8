/*
 * Shows the user's alarm history for category code "1" in a pull-to-refresh list, and fills three
 * labels with target glucose ranges and a monitoring advice chosen by the plan's DiaTyp value.
 * initData asks the AlarmPresenter for the history. The HealthPlanView callbacks render the list,
 * reload it after a delete and show a toast on failures. A reload also runs on pull-to-refresh and
 * when a local broadcast arrives with msg "refresh_bld_sugar". The broadcast receiver lives from
 * onActivityCreated to onDestroyView, and tagged OkGo requests are cancelled in onDestroy.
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
import android.view.View;
import android.view.ViewGroup;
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
import com.health.diabetes.baseframework.view.HealthPlanViews.HealthPlanView;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.ui.activity.AlarmActivity;
import com.health.diabetes.ui.adapter.AlarmHistoryAdapter;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

/*
 * 我的健康计划 -血糖模块
 * */
@CreatePresenter(AlarmPresenter.class)
public class HealthPlanBldSugarFragment extends BaseMvpFragment<HealthPlanView, AlarmPresenter> implements
        OnRefreshListener, HealthPlanView {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.tv_limosis_result)
    TextView tvLimosisResult;

    @BindView(R.id.tv_unlimosis_result)
    TextView tvUnlimosisResult;

    @BindView(R.id.tv_food_suggestion)
    TextView tvFoodSuggestion;

    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    private View noDataView;

    private BroadcastReceiver replyBroadCast;

    /**
     * Set only by newInstance and not kept in the arguments, so it is null after the system
     * re-creates the fragment.
     */
    HealthPlan.HealthPlanType type;

    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    public static HealthPlanBldSugarFragment newInstance(HealthPlan.HealthPlanType type) {
        HealthPlanBldSugarFragment fragment = new HealthPlanBldSugarFragment();
        fragment.type = type;
        return fragment;
    }

    @OnClick(R.id.set_alarm_btn)
    public void onViewClicked() {
        // Opens the alarm screen for code "1" with empty clock code, time and week.
        AlarmActivity.startFor(getActivity(), "1",
                "", "", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_bld_sugar;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);

        // A vertical list with dividers. Fixed size means item changes never resize the
        // RecyclerView itself.
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Inflated against the list's parent for its layout params, but not attached to it
        // (attachToRoot is false).
        noDataView = getLayoutInflater().inflate(R.layout.view_no_data, (ViewGroup) swipeTarget.getParent(), false);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The user id comes from mUserInfo under "iden", or an empty string when that key is
        // missing.
        String m_id = mUserInfo.getString("iden", "");
        // Uses the same code "1" as the alarm launches in this class, with the remaining four
        // filters empty.
        getMvpPresenter().loadAlarmHis(m_id, "1", "", "", "", "");
    }

    @Override
    public void deleteFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast("删除成功");
        // Reloads the history so the deleted alarm drops out of the list.
        initData();
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }


    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> beanList) {

        BaseQuickAdapter mAdapter = null;
        // A fresh adapter is made per result, replacing the whole list.
        mAdapter = new AlarmHistoryAdapter(R.layout.view_item_alarm);

        // With a null beanList the new adapter is never attached, so the old rows stay on screen.
        if (beanList != null) {
            mAdapter.setNewData((List) beanList);
            swipeTarget.setAdapter(mAdapter);
        }

        //去删除自定义计划
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which is the beanList shown.
                Alarm.His.ListBean bean = (Alarm.His.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping a row opens AlarmActivity filled with that row's clock code, time
                    // and week.
                    case R.id.content_layout: {
                        AlarmActivity.startFor(getActivity(), "1",
                                bean.getCloCod(), bean.getTskTim(), bean.getTskWek());
                    }
                    break;
                    case R.id.tv_delete:
                        // Only pplIdn and cloCod identify the alarm to delete, and the other
                        // fields are empty.
                        Alarm.QueryParam param = new Alarm.QueryParam(bean.getPplIdn(),
                                "", bean.getCloCod(), "", "", "");
                        getMvpPresenter().deleteAlarm(param);
                        break;
                }
            }
        });
    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult result) {

        // DiaTyp values "1" and "2" share one set of ranges, and "3" and "4" share a stricter
        // fasting ceiling with a looser post-meal one. For example, "3" gives 4.4~7.0 and <10.0
        // mmol/L. Any other value leaves the three labels unchanged.
        switch (result.getBean().getDiaTyp()) {
            case "1":
            case "2":
                tvLimosisResult.setText("4.4~6.1 mmol/L");
                tvUnlimosisResult.setText("4.4~7.8 mmol/L");
                tvFoodSuggestion.setText("每年监测1次空腹或餐后2h血糖");
                break;

            case "3":
            case "4":
                tvLimosisResult.setText("4.4~7.0 mmol/L");
                tvUnlimosisResult.setText("<10.0mmol/L");
                tvFoodSuggestion.setText("每周监测2~4次空腹或餐后2h血糖");
                break;
        }

    }

    @Override
    public void onRefresh() {
        initData();
        // The header is stopped right after the request starts, before any result. hideProgress
        // stops it again when the base progress ends.
        refreshComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // All broadcasts with this action arrive here, and the "msg" extra filters which ones
        // reload this fragment.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        replyBroadCast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh_bld_sugar".equals(intent.getStringExtra("msg"))) {
                    initData();
                }
            }
        };

        // Paired with the unregister in onDestroyView, so each created view holds one
        // registration.
        localBroadcastManager.registerReceiver(replyBroadCast, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The reset to null ensures the receiver is unregistered only once.
        if (replyBroadCast != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(replyBroadCast);
            replyBroadCast = null;
        }
        super.onDestroyView();
    }


    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public synchronized void showProgress() {
        // Skips the base progress while the refresh layout is refreshing. The null check
        // covers calls made before bindView has run.
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Hides the pull-to-refresh header whenever the base progress is hidden.
        refreshComplete();
    }

    @Override
    public void getFail() {
        // A failed history or plan load shows the network error toast.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Then every OkGo request tagged with the AlarmPresenter
        // class is cancelled, including requests started by other fragments that use the same tag.
        super.onDestroy();
        //取消请求
        OkGo.getInstance().cancelTag(AlarmPresenter.class);
    }
}
