/*
 * Shows the user's screening suggestions in a list, with a button for booking a screening.
 * newInstance stores the suggestion list in the fragment arguments under "params", and initData
 * reads it back and gives it to a ScreenSuggestAdapter. When the presenter delivers the health
 * plan, getHealthPlanSuccess reveals the suggestion layout if the plan's manSli value is "3". Only
 * getFail among the alarm callbacks does anything, and pending presenter-tagged requests are
 * cancelled in onDestroy.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.AlarmPresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.entity.ScreenSuggest;
import com.health.diabetes.ui.activity.OnlineRegistrationActivity;
import com.health.diabetes.ui.adapter.ScreenSuggestAdapter;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.List;

@CreatePresenter(AlarmPresenter.class)
public class HealthPlanScreeningFragment
        extends BaseMvpFragment<HealthPlanViews.HealthPlanView, AlarmPresenter>
        implements HealthPlanViews.HealthPlanView {


    @BindView(R.id.lvScreenSuggest)
    ListView lvScreenSuggest;

    @BindView(R.id.suggestion_layout)
    LinearLayout suggestionLayout;

    /**
     * The list passed to newInstance for this instance.
     */
    List<ScreenSuggest> mHtalthplantwo;

    /**
     * Set only by newInstance as a plain field; getType returns it.
     */
    HealthPlan.HealthPlanType type;

    public static HealthPlanScreeningFragment newInstance(HealthPlan.HealthPlanType type, List<ScreenSuggest> mHtalthplantwo) {
        HealthPlanScreeningFragment fragment = new HealthPlanScreeningFragment();
        fragment.type = type;
        // Kept in the arguments, which the system hands back when it re-creates the page.
        Bundle args = new Bundle();
        // The cast requires the list's runtime class to be Serializable, or newInstance throws
        // ClassCastException; a null list is stored as null.
        args.putSerializable("params", (Serializable) mHtalthplantwo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_plan_screening;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        String iden = mUserInfo.getString("iden", "");
        // This relies on newInstance having set the arguments; if "params" is absent, the adapter
        // receives null.
        mHtalthplantwo = (List<ScreenSuggest>) getArguments().getSerializable("params");

        // The adapter uses the list newInstance stored for this instance.
        ScreenSuggestAdapter adapter = new ScreenSuggestAdapter(getActivity(), mHtalthplantwo);
        lvScreenSuggest.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(AlarmPresenter.class);
    }


    @OnClick(R.id.btnAppointScreen)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAppointScreen:
                Intent intent = new Intent(getActivity(), OnlineRegistrationActivity.class);
                startActivity(intent);
                // The host activity is finished after the booking screen opens, so back does not
                // return here.
                getActivity().finish();
                break;
        }
    }


    @Override
    public void getFail() {
        com.health.diabetes.util.ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void updateFail() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void deleteFail() {

    }

    @Override
    public void updateAlarmHis(List<Alarm.His.ListBean> data) {

    }

    public HealthPlan.HealthPlanType getType() {
        return type;
    }

    @Override
    public void getHealthPlanSuccess(HealthPlan.QueryResult data) {

        // A response without a bean leaves the layout unchanged.
        HealthPlan.Bean planList = data.getBean();
        if (planList != null) {
            String suggestionOne = planList.getManSli();

            // The layout is only ever shown here, never hidden. For example, manSli "3" makes it
            // visible, while "2" or null leaves it in whatever state it already has.
            if (!TextUtils.isEmpty(suggestionOne) && "3".equals(suggestionOne)) {
                suggestionLayout.setVisibility(View.VISIBLE);
            }
        }
    }


}
