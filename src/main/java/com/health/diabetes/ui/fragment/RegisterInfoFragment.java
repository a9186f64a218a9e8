/*
 * Runs the registration-details step: it collects identity number, password, name, sex, birth
 * date, region, street and hospital, checks them in a fixed order, and sends them to the
 * presenter's register call. When the identity field reaches 15 or 18 characters, a lookup is
 * scheduled 2 seconds later, and its result can pre-fill and lock the name and fill phone, sex and
 * birth. Choosing a region opens an address popup that reports codes back through
 * returnProvDataCode. Tapping the hospital field reads the address field's tag as the area id and
 * asks the presenter for hospitals, shown in a popup. On successful registration the entered and
 * returned values are saved to mUserInfo, HomeActivity is started and the host activity is
 * finished.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.UserRegisterPresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.callback.MessageCallback;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.PickerData;
import com.health.diabetes.entity.UserBean;
import com.health.diabetes.entity.UserRegister;
import com.health.diabetes.ui.activity.HomeActivity;
import com.health.diabetes.ui.adapter.HospitalPopupListAdapter;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.AddressPopupWindow;
import com.health.diabetes.view.widget.HospitalPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册信息
 */
@CreatePresenter(UserRegisterPresenter.class)
public class RegisterInfoFragment extends BaseMvpFragment<AccountViews.RegisterView, UserRegisterPresenter>
        implements AccountViews.RegisterView, AddressPopupWindow.AddressSelectedListener {

    /**
     * ButterKnife fills these view fields in bindView, so they are null until bindView has run.
     */
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.ivIdenClear)
    ImageView ivIdenClear;
    @BindView(R.id.select_sex)
    TextView tvSex;
    @BindView(R.id.select_birth)
    TextView tvBirth;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ivPwdClear)
    ImageView ivPwdClear;
    @BindView(R.id.et_pwdConfirm)
    EditText etConfirmPwd;
    @BindView(R.id.ivPwdConfirmClear)
    ImageView ivPwdConfirmClear;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ivNameClear)
    ImageView ivNameClear;
    @BindView(R.id.et_street)
    EditText etStreet;
    @BindView(R.id.ivStreetClear)
    ImageView ivStreetClear;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ivAddressClear)
    ImageView ivAddressClear;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.ivHospitalClear)
    ImageView ivHospitalClear;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Holds exactly two options, male and female, built in initData and shown by the sex picker.
     */
    private List<PickerData> sexList;
    /**
     * Phone number taken from the fragment arguments under "phone"; it is sent with the register
     * request, not read from etPhone.
     */
    private String phoneNum;
    /**
     * Debounce handler for the identity lookup, bound to the thread that creates the fragment;
     * only message what 0 is handled, and its obj must be the identity string. Pending messages
     * are dropped in onDestroyView so a lookup cannot fire after the views are gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String idCode = (String) msg.obj;
                    CheckIdCode(idCode);
                    break;
            }
        }
    };

    /**
     * Skips empty input; the watcher only posts 15- or 18-character strings, so in practice the
     * presenter always gets a non-empty code.
     */
    private void CheckIdCode(String idCode) {
        if (!TextUtils.isEmpty(idCode)) {
            getMvpPresenter().checkIdentity(idCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registerinfo;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments for this line to run.
        phoneNum = getArguments().getString("phone");
        sexList = new ArrayList<>();
        sexList.add(new PickerData("男"));
        sexList.add(new PickerData("女"));
        // Debounce: each time the trimmed text is exactly 15 or 18 characters, any pending lookup
        // is removed and a new one posted 2000 ms later. Lengths other than 15 and 18 do not
        // cancel a pending lookup, so typing 15 characters and then a 16th within 2 s still checks
        // the 15-character value.
        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String idCode = editable.toString().trim();
                int len = idCode.length();
                if (len == 15 || len == 18) {
                    handler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = idCode;
                    handler.sendMessageDelayed(message, 2000);
                }
            }
        });
        // Adds a second watcher to etIdentity; both watchers run on every change.
        initEditTextListenter();
    }

    /**
     * Each watcher shows its clear icon when the field holds at least one character and hides it
     * when empty. The length is taken before trimming, so a field holding only spaces still shows
     * the icon. Setting "" from a clear icon fires the watcher again and hides the icon.
     */
    private void initEditTextListenter() {
        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivIdenClear.setVisibility(View.VISIBLE);
                } else {
                    ivIdenClear.setVisibility(View.GONE);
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

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivPwdClear.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.GONE);
                }
            }
        });

        etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivPwdConfirmClear.setVisibility(View.VISIBLE);
                } else {
                    ivPwdConfirmClear.setVisibility(View.GONE);
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivNameClear.setVisibility(View.VISIBLE);
                } else {
                    ivNameClear.setVisibility(View.GONE);
                }
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivAddressClear.setVisibility(View.VISIBLE);
                } else {
                    ivAddressClear.setVisibility(View.GONE);
                }
            }
        });

        etStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivStreetClear.setVisibility(View.VISIBLE);
                } else {
                    ivStreetClear.setVisibility(View.GONE);
                }
            }
        });

        etHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivHospitalClear.setVisibility(View.VISIBLE);
                } else {
                    ivHospitalClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler for the pickers, the clear icons, the popups and the submit button, dispatched
     * by view id.
     */
    @OnClick({R.id.select_sex, R.id.select_birth, R.id.complete, R.id.et_address, R.id.et_hospital,
            R.id.ivIdenClear, R.id.ivPwdClear, R.id.ivPwdConfirmClear,
            R.id.ivNameClear, R.id.ivHospitalClear, R.id.ivAddressClear,
            R.id.ivStreetClear})
    public void onViewClicked(final View view) {
        String msg;
        switch (view.getId()) {
            case R.id.select_sex:
                // Opens the option picker on sexList with an empty title and index 0 preselected;
                // the callback writes the chosen text into tvSex, which is later read at submit.
                PickerUtil.getInstance().showOptionsPicker(getContext(), sexList, "", 0, new MessageCallback() {
                    @Override
                    public void onMessage(String content) {
                        tvSex.setText(content);
                    }
                });
                break;
            case R.id.select_birth:
                // Passes tvBirth itself to the date picker; at submit the birth date is read back
                // from tvBirth's text.
                PickerUtil.getInstance().showDatePicker(getContext(), tvBirth);
                break;
            case R.id.ivIdenClear:
                etIdentity.setText("");
                break;
            case R.id.ivPwdClear:
                etPwd.setText("");
                break;
            case R.id.ivPwdConfirmClear:
                etConfirmPwd.setText("");
                break;
            case R.id.ivNameClear:
                etName.setText("");
                break;
            case R.id.ivAddressClear:
                etAddress.setText("");
                break;
            case R.id.ivHospitalClear:
                etHospital.setText("");
                break;
            case R.id.ivStreetClear:
                etStreet.setText("");
                break;
            // Checks run in this order and stop at the first failure: password present, password
            // length 6 to 16, confirmation present, confirmation equal, identity present, name
            // present. The failing case's message is shown at the toast below. Example: password
            // "abc12" has length 5, so the second message is shown and nothing else is checked.
            // Only length is tested, not which characters are used.
            case R.id.complete:
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    msg = "请输入密码";
                } else if (pwd.length() < 6 || pwd.length() > 16) {
                    msg = "请输入6-16位字母或数字";
                } else {
                    String pwdConfirm = etConfirmPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwdConfirm)) {
                        msg = "请确认密码";
                    } else if (!TextUtils.equals(pwd, pwdConfirm)) {
                        msg = "两次密码输入不一致";
                    } else {
                        String iden = etIdentity.getText().toString().trim();
                        if (TextUtils.isEmpty(iden)) {
                            msg = "请输入身份证号";
                        } else {
                            String name = etName.getText().toString().trim();
                            if (TextUtils.isEmpty(name)) {
                                msg = "请输入姓名";
                            } else {
                                // Sex, birth, address, street and hospital have no emptiness check
                                // here; empty strings are passed to the request as they are.
                                String sex = tvSex.getText().toString().trim();
                                String birth = tvBirth.getText().toString().trim();
                                String address = etAddress.getText().toString().trim();
                                String detailAddress = etStreet.getText().toString().trim();
                                String hospital = etHospital.getText().toString().trim();
                                // The hospital code comes from the hospital field's tag, so it is
                                // null if no tag was set. Storing it in the field lets
                                // registerSuccess save the same value.
                                hosCod = (String) etHospital.getTag();
                                // Identity length is checked only after the other checks pass,
                                // with its own toast. Example: a 17-character number shows this
                                // toast and sends no request.
                                if (iden.length() != 15 && iden.length() != 18) {
                                    ToastUtil.showToast("身份证号位数有问题,请重试");
                                    return;
                                }
                                // The area id is whatever the last hospital tap stored, and the
                                // region codes are those from the last returnProvDataCode call, or
                                // "" if neither has happened.
                                UserRegister.QueryParam param = new UserRegister.QueryParam(account, pwd, name,
                                        iden, phoneNum, sex, birth, "", address, detailAddress,
                                        hosCod, aid, provCode, cityCode, areaCode, streetCode);
                                getMvpPresenter().register(param);
                                // Returning here skips the shared toast, which is reached only
                                // when msg was set by a failed check.
                                return;
                            }
                        }
                    }
                }
                ToastUtil.showToast(msg);
                break;
            case R.id.et_address:
                // A new popup is created on each tap, with this fragment as its listener so the
                // selected codes arrive in returnProvDataCode.
                AddressPopupWindow addressPopupWindow = new AddressPopupWindow(getContext());
                addressPopupWindow.setAddressSelectedListener(this);
                addressPopupWindow.toggle(view);
                break;
            case R.id.et_hospital:
                // The area id is read from the address field's tag and stored even when empty, so
                // a later submit uses the latest value. With no id, only a toast is shown and no
                // hospital list is requested.
                String aid = (String) etAddress.getTag();
                this.aid = aid;
                if (!TextUtils.isEmpty(aid)) {
                    getMvpPresenter().loadHospitals(aid);
                } else {
                    ToastUtil.showToast("请先选择省市区");
                }
                break;
        }
    }

    /**
     * Does nothing when userBean is null. Otherwise it saves the account alias, token and sex
     * returned by the server, plus password, identity, name, region text, street, hospital name,
     * hospital code and area id read from the fields now, with updateFlag "0". Each value is
     * written through its own edit().apply(). It then opens HomeActivity and finishes the host
     * activity so back does not return to registration.
     */
    @Override
    public void registerSuccess(UserBean userBean) {
        if (null != userBean) {
            mUserInfo.edit().putString("account_name", userBean.getPplAli()).apply();
            mUserInfo.edit().putString("account_pwd", etPwd.getText().toString().trim()).apply();
            mUserInfo.edit().putString("iden", etIdentity.getText().toString().trim()).apply();
            mUserInfo.edit().putString("name", etName.getText().toString().trim()).apply();
            mUserInfo.edit().putString("sex", userBean.getPplSex()).apply();
            mUserInfo.edit().putString("token", userBean.getToken()).apply();
            mUserInfo.edit().putString("updateFlag", "0").apply();
            String etProv = etAddress.getText().toString();
            mUserInfo.edit().putString("province", etProv).apply();
            String etAdd = etStreet.getText().toString();
            mUserInfo.edit().putString("detail_address", etAdd).apply();
            String etHos = etHospital.getText().toString();
            mUserInfo.edit().putString("hospital", etHos).apply();
            mUserInfo.edit().putString("hosCode", hosCod).apply();
            mUserInfo.edit().putString("aid", aid).apply();
            ToastUtil.showToast("注册成功");
            Intent intent = new Intent(getContext(), HomeActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Shows a generic retry toast; the form keeps its contents for another attempt.
     */
    @Override
    public void registerFail() {
        ToastUtil.showToast("注册失败,请重试");
    }


    /**
     * Code 1 builds the hospital list adapter from resultData and shows the popup anchored to the
     * hospital field. Any other code shows no list. The server message is shown in both cases.
     */
    @Override
    public void getHospitalSucceed(NewResponseData<ArrayList<Hospital>> newResponseData) {
        int code = newResponseData.getCode();
        String msg = newResponseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Hospital> resultData = newResponseData.getResultData();
                HospitalPopupListAdapter hospitalPopupListAdapter = new HospitalPopupListAdapter(getContext(),resultData);
                HospitalPopupWindow hospitalPopupWindow = new HospitalPopupWindow(getContext(), hospitalPopupListAdapter);
                hospitalPopupWindow.toggle(etHospital);
                break;
            default:
                break;
        }
        showMsg(msg);
    }

    public void getHospitalFailed() {

    }

    /**
     * Ignores a null result or a missing pEmpi. When the returned name is non-empty, the name
     * field is filled and locked: disabled, not focusable, and with no key listener, so it can no
     * longer be typed into. Phone, sex and birth are overwritten with the returned values even
     * when the name is empty.
     */
    @Override
    public void checkIden(UserRegister.checkIden checkIden) {
        if (checkIden != null) {
            UserRegister.checkIden.PEmpiBean pEmpi = checkIden.getPEmpi();
            if (pEmpi != null) {
                String pplNam = pEmpi.getPplNam();
                if (!TextUtils.isEmpty(pplNam)) {
                    etName.setText(pplNam);
                    etName.setEnabled(false);
                    etName.setFocusable(false);
                    etName.setKeyListener(null);
                }
                etPhone.setText(pEmpi.getPplMob());
                tvSex.setText( pEmpi.getPplSex());
                tvBirth.setText( pEmpi.getPplBir());

            }
        }
    }

    /**
     * Shows the shared network-error string when the identity lookup fails.
     */
    @Override
    public void checkFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    /**
     * Region codes, area id and hospital code start as "" so the register request gets empty
     * strings rather than nulls until they are set.
     */
    private String provCode = "";
    private String cityCode = "";
    private String areaCode = "";
    private String streetCode = "";
    private String aid = "";
    private String hosCod = "";

    /**
     * Called by AddressPopupWindow with the chosen region; all four codes are replaced together
     * and sent on the next submit.
     */
    @Override
    public void returnProvDataCode(String provCode, String cityCode, String areaCode, String streetCode) {
        this.provCode = provCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.streetCode = streetCode;
        System.out.println("hahahahah"+cityCode);
    }

    @Override
    public void showMsg(Object arg) {
        super.showMsg(arg);
    }

    /**
     * Clears pending handler messages before the superclass tears down the view, so a scheduled
     * identity lookup cannot reach released views.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
