/*
 * Provides the account-and-password login screen. Text watchers show each field's clear icon while
 * the field holds text. One click handler clears a field, opens password reset, the agreement or
 * the privacy page, or swaps to phone login; it can also validate input and ask the presenter to
 * log in. The presenter answers through loginFail or loginSuccess. On success the user profile is
 * written to the inherited mUserInfo store and the app moves to the home screen.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.manager.ActivityCollector;
import com.health.diabetes.baseframework.presenter.LoginPresenter;
import com.health.diabetes.baseframework.view.AccountViews.LoginResultView;
import com.health.diabetes.entity.UserLogin;
import com.health.diabetes.ui.activity.AgreementPrivacyActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.ui.activity.PasswordResetActivity;
import com.health.diabetes.util.ToastUtil;

@CreatePresenter(LoginPresenter.class)
public class AccountLoginFragment extends BaseMvpFragment<LoginResultView, LoginPresenter> implements LoginResultView {
    @BindView(R.id.login_logo)
    ImageView loginLogo;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ivPhoneClear)
    ImageView ivPhoneClear;
    @BindView(R.id.ivPwdClear)
    ImageView ivPwdClear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fills the fields annotated with BindView from mRootView; initData dereferences etUser
        // and etPwd, so it relies on this having run first.
        ButterKnife.bind(this, mRootView);
    }
    @Override
    protected void initData() {
        super.initData();
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the account field is non-empty; spaces count, since
            // the text is not trimmed here.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0){
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }else {
                    ivPhoneClear.setVisibility(View.GONE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The same rule applies to the password field and its clear icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0){
                    ivPwdClear.setVisibility(View.VISIBLE);
                }else {
                    ivPwdClear.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Receives clicks from all seven listed views through the generated binding and branches on
     * the view id.
     */
    @OnClick({R.id.ivPhoneClear, R.id.ivPwdClear, R.id.forgot, R.id.login_btn, R.id.login_by_phone,R.id.agreement,R.id.tvPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPhoneClear:
                etUser.setText("");
                break;
            case R.id.ivPwdClear:
                etPwd.setText("");
                break;
            case R.id.forgot:
                getContext().startActivity(new Intent(getContext(), PasswordResetActivity.class));
                break;
            case R.id.login_btn:
                // Both inputs are trimmed, so input made only of spaces counts as empty; the
                // account is checked first, so with both empty only the account hint appears.
                String user = etUser.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.showToast(getString(R.string.login_acount_hint));
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(getString(R.string.login_pwd_hint));
                } else {
                    // The trimmed account text fills both the second and third parameters and the
                    // first is empty; the outcome comes back through loginSuccess or loginFail.
                    UserLogin.QueryParam loginParam = new UserLogin.QueryParam("", user, user, pwd);
                    getMvpPresenter().login(loginParam);
                }
                break;
            case R.id.login_by_phone:
                ((LoginActivity) getActivity()).showFragment(new PhoneLoginFragment());
                break;
            case R.id.agreement:
                Intent intent = new Intent(getContext(), AgreementPrivacyActivity.class);
                // The type extra selects the page: 0 from the agreement view, 1 from tvPrivacy.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tvPrivacy:
                Intent intent2 = new Intent(getContext(), AgreementPrivacyActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void loginFail() {
        // Shown whenever the presenter reports failure; the entered text is left in place for a
        // retry.
        ToastUtil.showToast("登录失败,请重试");
    }

    @Override
    public void loginSuccess(final UserLogin.QueryResult result) {
        UserLogin.QueryResult.UserInfoBean userInfo = result.getUserInfo();
        String iden = userInfo.getPplIdn();
        String name = userInfo.getPplNam();
        String token = userInfo.getTknVal();
        String phone = userInfo.getPplMob();
        String updateFlag = userInfo.getUpdateFlag();
        String mAliName = userInfo.getPplAli();
        String loginToken = userInfo.getToken();
        String province = userInfo.getProvince();
        String detail_address = userInfo.getDetailAddr();
        String aid = userInfo.getAid();
        String imgPat = userInfo.getHosNam();
        String hosCode = userInfo.getHosCode();
        String pplSex = userInfo.getPplSex();

        Log.i("mUserInfo", iden + "===" + name + "====" + phone + "====" + updateFlag);

        // Only these four values must be non-empty; phone, address, hospital and the rest are
        // stored even when empty or null, and a failed check keeps the user on this screen.
        if (TextUtils.isEmpty(iden) || TextUtils.isEmpty(name) || TextUtils.isEmpty(token) || TextUtils.isEmpty(updateFlag)) {
            ToastUtil.showToast("用户身份信息存在问题");
        } else {
            mUserInfo.edit().putString("iden", iden).apply();
            mUserInfo.edit().putString("name", name).apply();
            mUserInfo.edit().putString("token", token).apply();
            mUserInfo.edit().putString("phone", phone).apply();
            mUserInfo.edit().putString("account_name", mAliName).apply();
            mUserInfo.edit().putString("token", loginToken).apply();
            mUserInfo.edit().putString("updateFlag", updateFlag).apply();
            mUserInfo.edit().putString("province", province).apply();
            mUserInfo.edit().putString("detail_address", detail_address).apply();
            mUserInfo.edit().putString("aid", aid).apply();
            mUserInfo.edit().putString("sex", pplSex).apply();
            mUserInfo.edit().putString("hospital", imgPat).apply();
            mUserInfo.edit().putString("hosCode",hosCode).apply();

            // Home is started before this activity finishes and ActivityCollector.finishAll runs,
            // and only after that is the application's need-login flag cleared.
            getContext().startActivity(new Intent(getContext(), HomeActivity.class));
            getActivity().finish();
            ActivityCollector.finishAll();
            DiabetesApplication.setNeedLogin(false);
        }
    }

}
