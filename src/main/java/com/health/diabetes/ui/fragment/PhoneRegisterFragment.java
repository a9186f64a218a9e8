/*
 * Runs the first step of registering with a phone number. The user enters a number, requests an
 * SMS code, types it in and taps next, and CheckCodePresenter carries out both the send and the
 * check. Results come back through the VerifyCodeView callbacks. A passing check replaces this
 * fragment with a RegisterInfoFragment that receives the phone number in its arguments. A check
 * box switches the look and clickability of the next button. The ButterKnife fields are valid only
 * after bindView has run.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.CheckCodePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.ui.activity.AgreementPrivacyActivity;
import com.health.diabetes.ui.activity.PhoneRegisterActivity;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.util.VerifyCodeTimer;

/**
 * 验证码注册入口
 */
@CreatePresenter(CheckCodePresenter.class)

public class PhoneRegisterFragment extends BaseMvpFragment<AccountViews.VerifyCodeView, CheckCodePresenter> implements AccountViews.VerifyCodeView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.check_box)
    AppCompatCheckBox checkBox;
    @BindView(R.id.next)
    Button nextBtn;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phoneregister;
    }

    @OnClick({R.id.get_code, R.id.agreement, R.id.tvPrivacy, R.id.check_box, R.id.next, R.id.login})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The tap arrives on get_code, but the gate reads the text of the separate tv_get_code
            // label. TextUtils.equals is true only when that label matches the get_code string
            // exactly; otherwise the tap does nothing.
            case R.id.get_code:// 获取验证码
                String s = tvGetCode.getText().toString().trim();
                if (TextUtils.equals(s, getString(R.string.get_code))) {
                    String phoneNumber = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    // Only the length is checked after trimming, so any 11 characters pass and a
                    // 10-character number is rejected.
                    if (phoneNumber.length() != 11) {
                        ToastUtil.showToast("请输入有效手机号码");
                        return;
                    }

                    getMvpPresenter().sendCheckCode(phoneNumber);
                }
                break;
            case R.id.next:// 下一步
                // The checks stop at the first failure with a toast. checkCode is called only with
                // an 11-character mobile and a non-empty code with no inner spaces, so " 1234 " is
                // sent as "1234" while "12 34" is rejected.
                String mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtil.showToast("请输入有效手机号码");
                    return;
                }

                String code = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }

                if (code.contains(" ")) {
                    ToastUtil.showToast("请输入合法字符");
                    return;
                }

                getMvpPresenter().checkCode(mobile, code);
                break;
            case R.id.login:// 登录
                // Going to login only finishes the hosting activity; no new screen is started
                // here.
                getActivity().finish();
                break;
            case R.id.agreement:
                intent = new Intent(getContext(), AgreementPrivacyActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tvPrivacy:
                intent = new Intent(getContext(), AgreementPrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.check_box:
                // The box is read after the click has toggled it. Checking it gives nextBtn the
                // shape_login_btn background and makes it clickable; unchecking it switches to the
                // light background and makes it non-clickable.
                if (checkBox.isChecked()) {
                    nextBtn.setBackgroundResource(R.drawable.shape_login_btn);
                    nextBtn.setClickable(true);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.shape_login_btn_light);
                    nextBtn.setClickable(false);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Shows the generic net_error_msg string; nothing about the failure is passed in.
     */
    public void sendFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void sendSuccess() {
        // Clears any code left in the field, then starts a new VerifyCodeTimer on tvGetCode with
        // 60000 and 1000 as its timing arguments.
        if (!TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            etVerifyCode.setText("");
        }

        VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000);
        verifyCodeTimer.start();
    }

    /**
     * Unlike sendFail, this shows the message that is passed in, unchanged.
     */
    public void checkCodeFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void checkCodeSuccess(String phone) {
        // The cast requires this fragment to be hosted by PhoneRegisterActivity. The checked phone
        // reaches RegisterInfoFragment under the "phone" argument key.
        PhoneRegisterActivity activity = (PhoneRegisterActivity) getActivity();
        RegisterInfoFragment registerInfoFragment = new RegisterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        registerInfoFragment.setArguments(bundle);
        activity.showFragment(registerInfoFragment);

    }
}
