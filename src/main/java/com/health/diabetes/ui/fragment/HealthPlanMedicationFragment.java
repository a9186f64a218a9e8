/*
 * Shows the user's medication alarm history in a pull-to-refresh list and lets the user set an
 * alarm, record medication, and edit or delete entries. initData reads the stored "iden" value and
 * asks the AlarmPresenter for the history of alarm type "6". The presenter answers through the
 * HealthPlanView callbacks, where updateAlarmHis builds the list. A reload is triggered by a pull,
 * by a successful delete, or by a local broadcast whose msg is "refresh_medicine". The receiver
 * for that broadcast is registered in onActivityCreated and removed in onDestroyView.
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
import com.health.diabetes.ui.activity.AddMedicineRemindActivity;
import com.health.diabetes.ui.activity.AlarmActivity;
import com.health.diabetes.ui.adapter.AlarmHistoryAdapter;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

@CreatePresenter(AlarmPresenter.class)
public class HealthPlanMedicationFragment extends BaseMvpFragment<HealthPlanViews.HealthPlanView, AlarmPresenter> implements OnRefreshListener, HealthPlanViews.HealthPlanView {


    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;

    private View noDataView;

    /**
     * Held so that onDestroyView can unregister the same instance; it is null before
     * onActivityCreated and after onDestroyView.
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * Set only by newInstance as a plain field, not through the arguments; getType returns it.
     */
    HealthPlan.HealthPlanType type;

    public static HealthPlanMedicationFragment newInstance(HealthPlan.HealthPlanType type) {
        HealthPlanMedicationFragment fragment = new HealthPlanMedicationFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_medication;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding must come first, because the RecyclerView and swipe layout fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, mRootView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no identity has been stored, and the request is still
        // sent with it.
        String iden  = mUserInfo.getString("iden","");
        // The type "6" with four empty filters asks for this user's whole medication alarm
        // history; the presenter replies through the callbacks below.
        getMvpPresenter().loadAlarmHis(iden,"6","","","","");
    }

    /**
     * 设置闹钟或记录服药
     */
    @OnClick({R.id.set_alarm_btn, R.id.btnRecordMedicine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_alarm_btn:
                AlarmActivity.startFor(getActivity(), "6", "", "", "");
                break;
            case R.id.btnRecordMedicine:
                Intent intent = new Intent(getActivity(), AddMedicineRemindActivity.class);
                startActivity(intent);
                // The host activity is closed after the recorder opens, so pressing back from the
                // recorder does not return to this page.
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelTag stops every pending OkGo request tagged with the presenter class, including
        // requests started by other screens that use the same tag.
        OkGo.getInstance().cancelTag(AlarmPresenter.class);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped as soon as the request is sent, without waiting for the response;
        // hideProgress stops it again later.
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }


    /**
     * Load failures are silent here; the previous list stays on screen.
     */
    @Override
    public void getFail() {
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast("删除成功");
        // Reloading after a delete rebuilds the list, so the deleted row disappears.
        initData();
    }

    @Override
    public void deleteFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> data) {

        // A new adapter is built for every response. When data is null it is never attached, so
        // the list already on screen stays as it was.
        final AlarmHistoryAdapter alarmHistoryAdapter = new AlarmHistoryAdapter(R.layout.view_item_alarm);

        if (data != null) {
            alarmHistoryAdapter.setNewData(data);
            swipeTarget.setAdapter(alarmHistoryAdapter);
        }


        alarmHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // The row is looked up from the adapter's current data at the clicked position.
                final Alarm.His.ListBean item = (Alarm.His.ListBean)adapter.getData().get(position );
                switch (view.getId()) {
                    case R.id.tv_delete:

                        // Only the person id and the alarm code identify the alarm to delete; the
                        // remaining fields are sent empty.
                        Alarm.QueryParam param = new Alarm.QueryParam(item.getPplIdn(), "",item.getCloCod(),
                                "","","");
                        getMvpPresenter().deleteAlarm(param);
                        break;

                    case R.id.content_layout:
                        // Editing passes this list's type "6" together with the existing alarm's
                        // code, time and week. Creating a new alarm uses "6" with empty values.
                        AlarmActivity.startFor(getActivity(), "6",item.getCloCod(),
                                item.getTskTim(),item.getTskWek());
                        break;

                    default:
                        break;
                }
            }
        });

    }

    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult data) {
    }

    @Override
    public synchronized void showProgress() {
        // The base progress is shown only when the swipe layout is unbound or not refreshing.
        // This avoids two indicators during a pull refresh.
        if (null == swipeToLoadLayout || !swipeToLoadLayout.isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stopping the refresh here ends the pull spinner whenever the base class hides its
        // progress.
        refreshComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LocalBroadcastManager delivers only within this app's process, so only in-app senders
        // can trigger a reload.
        LocalBroadcastManager localBroadcastManager=LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter=new IntentFilter();
        // Every broadcast with this action reaches the receiver, and only a msg of
        // "refresh_medicine" causes a reload.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg=intent.getStringExtra("msg");
                if("refresh_medicine".equals(msg)){
                    initData();
                }
            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView skip unregistering; unregistering
        // happens before super tears the view down.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroyView();
    }
}
