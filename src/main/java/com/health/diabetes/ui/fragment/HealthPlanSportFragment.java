/*
 * Shows the sport part of a health plan and a list of alarms fetched under the code "5". If sport
 * is allowed, it shows the frequency, duration, heart rate, first recommended sport and suggestion
 * from the SportParams kept in the arguments; otherwise it shows the forbidden layout. initData
 * does both jobs: it asks AlarmPresenter for the alarm history, which comes back in
 * updateAlarmHis, then fills the layouts from the params. Pull-to-refresh, a successful alarm
 * delete and a local broadcast carrying "refresh_sport" all re-run initData. The receiver lives
 * from onActivityCreated to onDestroyView, and OkGo requests tagged with AlarmPresenter are
 * cancelled in onDestroy.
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
import android.widget.LinearLayout;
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
import com.health.diabetes.entity.SportParams;
import com.health.diabetes.ui.adapter.AlarmHistoryAdapter;
import com.health.diabetes.ui.activity.AlarmActivity;
import com.health.diabetes.ui.activity.SportsActivity;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 运动
 */
@CreatePresenter(AlarmPresenter.class)
public class HealthPlanSportFragment extends BaseMvpFragment<HealthPlanViews.HealthPlanView, AlarmPresenter> implements OnRefreshListener, HealthPlanViews.HealthPlanView {

    @BindView(R.id.tv_sport_frequency)
    TextView tvSportFrequency;
    @BindView(R.id.tv_sport_duration)
    TextView tvSportDuration;
    @BindView(R.id.tv_sport_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_sport_recommend)
    TextView tvSportRecommend;
    @BindView(R.id.tv_food_suggestion)
    TextView tvFoodSuggestion;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.llForbidSportLayout)
    LinearLayout llForbidSportLayout;

    @BindView(R.id.llNormalLayout)
    LinearLayout llNormalLayout;

    private View noDataView;
    /**
     * Registered in onActivityCreated and kept here so onDestroyView can unregister it; clearing
     * it afterwards stops a second unregister.
     */
    private BroadcastReceiver mRefreshReceiver;
    /**
     * Set only by newInstance, outside the arguments, and returned by getType.
     */
    HealthPlan.HealthPlanType type;
    /**
     * Filled from the arguments on each initData call, not in newInstance.
     */
    SportParams mSportParams;

    /**
     * The type is set directly here; the params go in the arguments, which initData reads back, so
     * a page the system re-creates shows the same values.
     */
    public static HealthPlanSportFragment newInstance(HealthPlan.HealthPlanType type, SportParams mSportParams) {
        HealthPlanSportFragment fragment = new HealthPlanSportFragment();
        fragment.type = type;
        // Kept in the arguments, which the system hands back when it re-creates the page.
        Bundle args = new Bundle();
        args.putSerializable("params", mSportParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        noDataView = View.inflate(getContext(), R.layout.view_no_data, null);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_sport;
    }

    @Override
    protected void initData() {
        // The user identifier comes from mUserInfo and defaults to empty. "5" is the alarm code
        // this page uses, the same value it passes to AlarmActivity; the other filters are left
        // empty.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().loadAlarmHis(
                iden,
                "5",
                "",
                "",
                "",
                ""
        );

        mSportParams = (SportParams) getArguments().getSerializable("params");
        // an empty flag means sport is allowed
        String isSport = mSportParams.getIsSport();
        if (TextUtils.isEmpty(isSport)) {
            isSport = "1";
        }
        // Only "0" and "1" change the page. "0" shows the forbidden layout and hides the normal
        // one, and "1" (or an empty flag) does the reverse. Any other value leaves both layouts as
        // they were.
        switch (isSport) {
            case "0":
                llForbidSportLayout.setVisibility(View.VISIBLE);
                llNormalLayout.setVisibility(View.GONE);
                break;
            case "1":
                String recommendSports = mSportParams.getRecommendSports();
                // Only the first comma-separated entry is shown: "walking,cycling" yields
                // "walking", and a string with no comma is shown whole.
                String[] split = recommendSports.split(",");
                llForbidSportLayout.setVisibility(View.GONE);
                llNormalLayout.setVisibility(View.VISIBLE);
                tvSportFrequency.setText(mSportParams.getSportFrequency());
                tvSportDuration.setText(mSportParams.getSportDuration());
                tvHeartRate.setText(mSportParams.getSportHeartRate());
                tvSportRecommend.setText(split[0]);
                // The suggestion is replaced only when it is non-empty, so an empty value keeps
                // whatever the view already shows.
                if (!TextUtils.isEmpty(mSportParams.getSportSuggestion()))
                    tvFoodSuggestion.setText(mSportParams.getSportSuggestion());
                break;
            default:
                break;

        }


    }

    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    @Override
    public void onRefresh() {
        initData();
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public synchronized void showProgress() {
        if (swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()) {
            return;
        }
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        // Also ends any pull-to-refresh, so the spinner stops together with the base progress.
        super.hideProgress();
        refreshComplete();
    }

    @Override
    public void getFail() {
    }

    @Override
    public void updateFail() {
        // Update and delete failures both show the shared network-error message, while getFail
        // shows nothing on this page.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast("删除成功");
        // Reloads through initData so the deleted alarm drops out of the list.
        initData();
    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult result) {

    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the base teardown, and the field is cleared so a later
        // call does not unregister it twice.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any still-running OkGo requests tagged with the AlarmPresenter class once the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag(AlarmPresenter.class);
    }

    @OnClick({R.id.set_alarm_btn})
    public void onViewClicked() {
        // Opens AlarmActivity for a new alarm: code "5", with no clock code, time or weekday.
        AlarmActivity.startFor(getActivity(), "5", "", "", "");
    }

    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> list) {
        // A new adapter is built for each result. When the list is null that adapter is never
        // attached, so the previous adapter and its rows stay on screen.
        AlarmHistoryAdapter adapter = new AlarmHistoryAdapter(R.layout.view_item_alarm);
        if (list != null) {
            adapter.setNewData(list);
            swipeTarget.setAdapter(adapter);
        }
        // A tap on the delete view sends a delete keyed by the alarm's person id and clock code;
        // the result arrives in deleteSuccess or deleteFail. A tap on the content area opens
        // AlarmActivity prefilled with that alarm's clock code, time and weekday.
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
                        AlarmActivity.startFor(getActivity(), "5", listBean.getCloCod(),
                                listBean.getTskTim(), listBean.getTskWek());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btnRecordSport, R.id.tvGotoSports})
    public void onClick(View view) {
        // Both buttons do the same thing: they open SportsActivity and finish the host activity,
        // so going back does not return to this page.
        int id = view.getId();
        if (id == R.id.btnRecordSport) {
            startActivity(new Intent(getActivity(), SportsActivity.class));
            getActivity().finish();
        } else if (id == R.id.tvGotoSports) {
            startActivity(new Intent(getActivity(), SportsActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The receiver is registered here and removed in onDestroyView. It listens only on the
        // local broadcast manager, for the CART_BROADCAST action, and reloads only when the "msg"
        // extra equals "refresh_sport".
        super.onActivityCreated(savedInstanceState);

        IntentFilter filter=new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("msg");
                if ("refresh_sport".equals(message)){
                    initData();
                }
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mRefreshReceiver, filter);
    }
}
