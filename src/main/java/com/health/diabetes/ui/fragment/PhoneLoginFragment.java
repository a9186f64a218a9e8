/*
 * Drives the SMS-code sign-in screen. It checks the phone number and code the user types, asks the
 * AccountPresenter (named in the CreatePresenter annotation) to send a code or to log in, and gets
 * the outcome back through the LoginView callbacks. ButterKnife fills the view fields in bindView,
 * so initData and every click handler depend on bindView having run first. A successful login
 * copies the returned user fields into the mUserInfo preferences and moves on to HomeActivity,
 * while failures only show a toast. One onViewClicked method serves all seven clickable views and
 * branches on the view id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.manager.ActivityCollector;
import com.health.diabetes.baseframework.presenter.AccountPresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.UserLogin;
import com.health.diabetes.ui.activity.AgreementPrivacyActivity;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.activity.LoginActivity;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.util.VerifyCodeTimer;

/**
 * 短信验证码登录
 */
@CreatePresenter(AccountPresenter.class)
public class PhoneLoginFragment extends BaseMvpFragment<AccountViews.LoginView, AccountPresenter> implements AccountViews.LoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ivPhoneClear)
    ImageView ivPhoneClear;
    @BindView(R.id.ivPwdClear)
    ImageView ivPwdClear;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        super.initData();

        // Shows the clear icon only while the phone field holds at least one character, and
        // whitespace counts because the length is taken without trimming. Emptying the field sets
        // the icon to GONE, which also removes its layout space.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.GONE);
                }
            }
        });

        // Applies the same visibility rule to the clear icon of the code field. Tapping either
        // icon empties its field, which fires the matching watcher and hides the icon again.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.GONE);
                }
            }
        });


    }

    @OnClick({R.id.ivPhoneClear, R.id.ivPwdClear, R.id.tv_get_code, R.id.agreement, R.id.tvPrivacy, R.id.login_by_account, R.id.login_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivPhoneClear:
                etPhone.setText("");
                break;
            case R.id.ivPwdClear:
                etPwd.setText("");
                break;
            case R.id.tv_get_code:
                // The label text acts as a gate. A request is sent only when tvGetCode reads
                // exactly the get_code string, so while the label shows any other text a tap does
                // nothing.
                String s = tvGetCode.getText().toString().trim();
                if (s.equals(getString(R.string.get_code))) {
                    String phoneNumber = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNumber)) {
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }
                    // Only the length is checked, after the outer spaces are trimmed. "
                    // 13800138000 " passes with 11 characters and "1380013800" fails with 10; the
                    // characters are not checked for digits, so any 11 characters pass.
                    if (phoneNumber.length() != 11) {
                        ToastUtil.showToast("请输入有效手机号码");
                        return;
                    }

                    getMvpPresenter().sendVerifyCode(phoneNumber);
                }
                break;
            // Casts the host to LoginActivity, so this fragment must be hosted there or the cast
            // throws ClassCastException. A new AccountLoginFragment is created on each tap.
            case R.id.login_by_account:
                ((LoginActivity) getActivity()).showFragment(new AccountLoginFragment());

                break;
            case R.id.login_btn:
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast. loginByCode is therefore reached only with an 11-character mobile and a
                // non-empty code.
                String mobile = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtil.showToast("请输入有效手机号码");
                    return;
                }

                String code = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }

                // trim removes only leading and trailing spaces, so an inner space as in "12 34"
                // is still rejected here, while " 1234 " is sent as "1234".
                if (code.contains(" ")) {
                    ToastUtil.showToast("请输入合法字符");
                    return;
                }

                getMvpPresenter().loginByCode(mobile, code);

                break;
            case R.id.agreement:
                // The agreement and privacy links open the same activity and differ only in the
                // int extra "type": 0 here and 1 for tvPrivacy.
                intent = new Intent(getContext(), AgreementPrivacyActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tvPrivacy:
                intent = new Intent(getContext(), AgreementPrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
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
        // Clears any code typed earlier, then starts a VerifyCodeTimer on tvGetCode with 60 * 1000
        // = 60000 and 1000 as its timing arguments. A new timer object is created on each success.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            etPwd.setText("");
        }

        VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000);
        verifyCodeTimer.start();
    }

    @Override
    public void loginFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void loginSuccess(UserLogin.QueryResult queryResult) {
        // queryResult and its user info are dereferenced without null checks, so a null value here
        // throws.
        UserLogin.QueryResult.UserInfoBean userInfo = queryResult.getUserInfo();
        String pplNam = userInfo.getPplNam();
        String pplIdn = userInfo.getPplIdn();
        String tknVal = userInfo.getTknVal();
        String pplMob = userInfo.getPplMob();
        String pplAli = userInfo.getPplAli();
        String token = userInfo.getToken();
        String updateFlag = userInfo.getUpdateFlag();
        String province = userInfo.getProvince();
        String detailAddr = userInfo.getDetailAddr();
        String aid = userInfo.getAid();
        String hosNam = userInfo.getHosNam();
        String hosCode = userInfo.getHosCode();
        String pplSex = userInfo.getPplSex();

        // Logs pplIdn, pplNam and pplMob at info level, joined by "===" and "====".
        Log.i("mUserInfo", pplIdn + "===" + pplNam + "====" + pplMob);

        // Only pplIdn, pplNam and tknVal must be non-empty. Every other field is stored even when
        // it is empty or null. Each put uses its own editor and apply call, and apply writes to
        // disk asynchronously.
        if (!TextUtils.isEmpty(pplIdn) && !TextUtils.isEmpty(pplNam) && !TextUtils.isEmpty(tknVal)) {
            mUserInfo.edit().putString("iden", pplIdn).apply();
            mUserInfo.edit().putString("name", pplNam).apply();
            mUserInfo.edit().putString("token", tknVal).apply();
            mUserInfo.edit().putString("phone", pplMob).apply();
            mUserInfo.edit().putString("account_name", pplAli).apply();
            mUserInfo.edit().putString("token", token).apply();
            mUserInfo.edit().putString("updateFlag", updateFlag).apply();
            mUserInfo.edit().putString("province", province).apply();
            mUserInfo.edit().putString("detail_address", detailAddr).apply();
            mUserInfo.edit().putString("aid", aid).apply();
            mUserInfo.edit().putString("sex", pplSex).apply();
            mUserInfo.edit().putString("hospital", hosNam).apply();
            mUserInfo.edit().putString("hosCode", hosCode).apply();

            // HomeActivity is started and the hosting activity is finished before
            // ActivityCollector.finishAll runs. The login-expired flag is reset last.
            getContext().startActivity(new Intent(getContext(), HomeActivity.class));
            getActivity().finish();

            ActivityCollector.finishAll();
            DiabetesApplication.setLoginExpired(false);

        } else {
            // When any of the three required fields is empty, nothing is stored and the user stays
            // on this screen.
            ToastUtil.showToast("用户身份信息存在问题");
        }

    }
}
