/*
 * Collects a phone number, new password, its confirmation and an SMS code, checks them locally,
 * then hands them to RegisterPresenter. The get-code view works as a gate: sendSms is requested
 * only while its text equals the get_code string. On sendSuccess, a VerifyCodeTimer is started on
 * that view. Submission calls register with the iden read from mUserInfo in initData. resetSuccess
 * opens the login screen, and both failure callbacks show the network error message.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.RegisterPresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.util.VerifyCodeTimer;

@CreatePresenter(RegisterPresenter.class)
public class PasswordResetActivity extends BaseActivity<AccountViews.SendCodeView, RegisterPresenter> implements AccountViews.SendCodeView {
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Filled in initData from mUserInfo, defaulting to the empty string, and passed as the first
     * argument of register.
     */
    private String iden;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_comfirm_pwd)
    EditText etComfirmPwd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @OnClick({R.id.back, R.id.tv_get_code, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks run in a fixed order and stop at the first failure with a single toast, so
            // the user sees one problem at a time.
            case R.id.complete:
                String phone = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // Only the length is checked: any 11 trimmed characters pass, while 10 or 12
                    // are rejected.
                    if (phone.length() != 11) {
                        ToastUtil.showToast("请输入有效手机号码");
                        return;
                    }
                } else {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast("请输入密码");
                    return;
                } else if (pwd.length() < 6 || pwd.length() > 16) {
                    ToastUtil.showToast("请输入6-16位字母或数字");
                    return;
                }
                String comfirmPwd = etComfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(comfirmPwd)) {
                    ToastUtil.showToast("请确认密码");
                    return;
                }
                // Both values are trimmed before comparing, so a trailing space on either side
                // does not cause a mismatch.
                if (!TextUtils.equals(pwd, comfirmPwd)) {
                    ToastUtil.showToast("两次密码输入不一致");
                    return;
                }
                String verifyCode = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // Inner spaces survive trim, so a code like "12 34" is rejected here.
                if (verifyCode.contains(" ")) {
                    ToastUtil.showToast("请输入合法字符");
                    return;
                }
                // All four values are trimmed strings that have passed the checks above.
                getMvpPresenter().register(iden, phone, pwd, verifyCode);
                break;
            case R.id.tv_get_code:
                String code = tvGetCode.getText().toString().trim();
                // Unless the label shows exactly the get_code string, the tap is ignored, so any
                // other text in that view blocks a new request.
                if (!code.equals(getString(R.string.get_code))) {
                    return;
                }
                String phone1 = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone1)) {
                    if (phone1.length() != 11) {
                        ToastUtil.showToast("请输入有效手机号码");
                        return;
                    }
                } else {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                // Only the phone is required to request a code; the password fields are not
                // checked on this path.
                getMvpPresenter().sendSms(phone1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwdreset;
    }

    @Override
    protected void initData() {
        // A missing iden key yields the empty string, which register then receives.
        iden = mUserInfo.getString("iden", "");
    }

    @Override
    public void sendSuccess() {
        // Clears any previously typed code so it is not submitted alongside the newly sent one.
        if (!TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            etVerifyCode.setText("");
        }
        // A new timer is created on each success and given tvGetCode, the same view whose text
        // gates new requests, with 60000L and 1000L.
        VerifyCodeTimer codeTimer = new VerifyCodeTimer(tvGetCode, 60000L, 1000L);
        codeTimer.start();
    }

    @Override
    public void sendFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    public void resetFail() {
        // Shows the same network error message as sendFail.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void resetSuccess() {
        Intent intent = new Intent(PasswordResetActivity.this, LoginActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps the login activity off the history stack once the user
        // leaves it; this activity is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
