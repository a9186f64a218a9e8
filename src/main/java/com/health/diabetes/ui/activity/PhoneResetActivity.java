/*
 * Changes the phone number bound to the account. initData reads the current number from mUserInfo,
 * fills it in and locks the field. The get-code button asks the presenter to send a code to that
 * old number. The complete button checks the new number and the code, then asks the presenter to
 * rebind. The presenter answers through sendSuccess/sendFail and resetSuccess/resetFail; on
 * success the new number is written to mUserInfo and the screen closes.
 */
package com.health.diabetes.ui.activity;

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
import com.health.diabetes.baseframework.presenter.ResetPasswordPresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.util.VerifyCodeTimer;

/**
 * 手机改绑
 */

@CreatePresenter(ResetPasswordPresenter.class)
public class PhoneResetActivity extends BaseActivity<AccountViews.ResetPasswordView,ResetPasswordPresenter> implements AccountViews.ResetPasswordView {

    /**
     * The account identifier read from mUserInfo; it is sent unchanged with the rebind request.
     */
    private String iden;
    /**
     * Set from stored prefs in initData and overwritten on each get-code click; the complete
     * handler uses this value, not the current text of etPhone.
     */
    private String oldPhonenum;
    private String newPhoneNum;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.etNewPhone)
    EditText etNewPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phonereset;
    }

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        iden = mUserInfo.getString("iden", "");
        oldPhonenum = mUserInfo.getString("phone", "");
        // When a number is stored, the field is made non-clickable and non-focusable, so the code
        // goes to the number on file; when none is stored, the user types it.
        if (!TextUtils.isEmpty(oldPhonenum)) {
            etPhone.setText(oldPhonenum);
            etPhone.setClickable(false);
            etPhone.setFocusable(false);
        }

    }

    @OnClick({R.id.back, R.id.tv_get_code, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Clicks do nothing unless the label reads exactly the get_code string, so any
                // other label on the button blocks another send.
                if (!tvGetCode.getText().toString().trim().equals(getString(R.string.get_code))) {
                    return;
                }

                oldPhonenum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(oldPhonenum)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                // Only the length is checked: "13800001111" passes, while "1380000" and "abc"
                // fail; the characters are not checked for digits.
                if (oldPhonenum.length() != 11) {
                    ToastUtil.showToast("请输入有效手机号码");
                    return;
                }

                getMvpPresenter().sendCode(oldPhonenum);

                break;
            case R.id.complete:
                newPhoneNum = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhoneNum)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (newPhoneNum.length() != 11) {
                    ToastUtil.showToast("请输入有效手机号码");
                    return;
                }
                String code = etVerifyCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // trim has already removed spaces at the ends, so this only rejects inner spaces,
                // as in "12 34".
                if (code.contains(" ")) {
                    ToastUtil.showToast("请输入合法字符");
                    return;
                }

                // oldPhonenum can be the stored number even if no code was requested in this
                // session.
                getMvpPresenter().resetPassword(iden, oldPhonenum, newPhoneNum, code);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void sendSuccess() {
        if (!TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
            etVerifyCode.setText("");
        }
        // Clears any old code, then starts a countdown on tvGetCode of 60 × 1000 = 60000 ms,
        // ticking every 1000 ms.
        new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000).start();

    }

    @Override
    public void sendFail() {
        // Both failure callbacks show the same network-error text and leave the inputs as they
        // are.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void resetSuccess(NewResponseData newResponseData) {
        // Code 1 is the only success value; any other code shows the server's message and keeps
        // the screen open.
        if (newResponseData.getCode() == 1) {
            ToastUtil.showToast(newResponseData.getMsg());
            // The stored number is replaced only after a confirmed success, so a failed rebind
            // keeps the old number for the next visit.
            mUserInfo.edit().putString("phone", newPhoneNum).apply();
            finish();
        } else {
            ToastUtil.showToast(newResponseData.getMsg());
        }
    }

    @Override
    public void resetFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

}
