package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.UserInfoPresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.User;
import com.health.diabetes.ui.activity.FlupRecordActivity;
import com.health.diabetes.ui.activity.HealthRecordActivity;
import com.health.diabetes.ui.activity.MyAppointmentActivity;
import com.health.diabetes.ui.activity.QuestionnaireRecordActivity;
import com.health.diabetes.ui.activity.ScreeningReportActivity;
import com.health.diabetes.ui.activity.SettingActivity;
import com.health.diabetes.util.ToastUtil;

/**
 * 我的: the user's profile from getPatientCenter and the entries to the user's own records and
 * settings.
 */
@CreatePresenter(UserInfoPresenter.class)
public class MeFragment extends BaseMvpFragment<HomeViews.SelfInfoView, UserInfoPresenter>
        implements HomeViews.SelfInfoView, View.OnClickListener {

    /**
     * Entry rows and the screens they open, index for index.
     */
    private static final int[] ENTRY_IDS = {R.id.health_record_layout, R.id.my_appointment_layout,
            R.id.questionnaire_record_layout, R.id.screening_report_layout, R.id.flup_record_layout,
            R.id.setting_layout};
    private static final Class[] ENTRY_SCREENS = {HealthRecordActivity.class, MyAppointmentActivity.class,
            QuestionnaireRecordActivity.class, ScreeningReportActivity.class, FlupRecordActivity.class,
            SettingActivity.class};

    private TextView tvName;
    private TextView tvAccount;
    private TextView tvPhone;
    private TextView tvSex;
    private TextView tvHospital;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        tvName = (TextView) mRootView.findViewById(R.id.tv_name);
        tvAccount = (TextView) mRootView.findViewById(R.id.tv_account);
        tvPhone = (TextView) mRootView.findViewById(R.id.tv_phone);
        tvSex = (TextView) mRootView.findViewById(R.id.tv_sex);
        tvHospital = (TextView) mRootView.findViewById(R.id.tv_hospital);
        for (int id : ENTRY_IDS) {
            mRootView.findViewById(id).setOnClickListener(this);
        }
    }

    // Loaded on every resume, so a nickname or hospital changed in the settings shows on return.
    @Override
    public void onResume() {
        super.onResume();
        getMvpPresenter().updateUserInfo(mUserInfo.getString("iden", ""));
    }

    @Override
    public void updateSelf(User.Basic userInfo) {
        tvName.setText(userInfo.getPplNam());
        tvAccount.setText(userInfo.getPplAli());
        tvPhone.setText(userInfo.getPplMob());
        tvSex.setText(userInfo.getPplSex());
        tvHospital.setText(userInfo.getHosNam());
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(R.string.net_error_msg);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            if (view.getId() == ENTRY_IDS[i]) {
                startActivity(new Intent(getActivity(), ENTRY_SCREENS[i]));
            }
        }
    }
}
