/*
 * Edits the user's region, street detail and hospital, kept in the mUserInfo preferences. initData
 * fills the three fields from stored values. Tapping the address field opens AddressPopupWindow,
 * whose returnProvDataCode callback records four region codes. Tapping the hospital field resolves
 * a district code and asks the presenter for hospitals; a successful reply shows them in a
 * HospitalPopupWindow anchored to that field. Save checks the address and hospital text and calls
 * saveProfile; a reply with code 1 writes the values back to the preferences and closes the
 * screen.
 */
package com.health.diabetes.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.HospitalPresenter;
import com.health.diabetes.baseframework.view.HospitalViews;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.ui.adapter.HospitalPopupListAdapter;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.AddressPopupWindow;
import com.health.diabetes.view.widget.HospitalPopupWindow;

import java.util.ArrayList;

@CreatePresenter(HospitalPresenter.class)
public class UpdateAddressActivity extends BaseActivity<HospitalViews.HospitalView, HospitalPresenter> implements HospitalViews.HospitalView,
        AddressPopupWindow.AddressSelectedListener {
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.et_street)
    EditText etStreet;

    private String mAccount;
    private String mProvince;
    private String mDetailAddress;
    private String mHospital;
    private String iden;
    /**
     * District code from the latest hospital-field tap in this session; saveSucceed falls back to
     * the stored "aid" when it is empty.
     */
    private String mDistrictCode;
    /**
     * These four codes stay empty strings unless returnProvDataCode runs, and saveProfile receives
     * whatever they hold.
     */
    private String provCode = "";
    private String cityCode = "";
    private String areaCode = "";
    private String streetCode = "";
    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_address;
    }

    @Override
    protected void initData() {
        // mUserInfo is read with getString and written with edit().putString().apply(), so a
        // missing key reads as an empty string.
        super.initData();
        mAccount = mUserInfo.getString("account_name","");
        iden = mUserInfo.getString("iden","");
        mProvince = mUserInfo.getString("province","");
        mDetailAddress = mUserInfo.getString("detail_address","");
        mHospital = mUserInfo.getString("hospital","");

        etAddress.setText(mProvince);
        etStreet.setText(mDetailAddress);
        etHospital.setText(mHospital);
    }

    @OnClick({R.id.back, R.id.et_address, R.id.et_hospital, R.id.btnSave})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every handled click, using the address field's window token
        // for the activity's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etAddress.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.et_address:
                // A new popup is built on each tap, and its selection comes back through
                // returnProvDataCode because this activity is its listener.
                AddressPopupWindow popupWindow = new AddressPopupWindow(this);
                popupWindow.setAddressSelectedListener(this);
                popupWindow.toggle(view);
                break;
            case R.id.et_hospital:
                // The address field's tag wins and is written to "aid" at once, before any save.
                // With no tag the stored "aid" is used, and if both are empty only a toast
                // appears. Example: tag "X" stores aid "X" and loads hospitals for "X".
                mDistrictCode = (String) etAddress.getTag();
                if (TextUtils.isEmpty(mDistrictCode)) {
                    mDistrictCode = mUserInfo.getString("aid", "");
                } else {
                    mUserInfo.edit().putString("aid", mDistrictCode).apply();
                }
                if (!TextUtils.isEmpty(mDistrictCode)) {
                    getMvpPresenter().loadHospitals(mDistrictCode);
                } else {
                    ToastUtil.showToast("请先选择省市区");
                }
                break;
            case R.id.btnSave:
                // Address and hospital text are required, while the street is only trimmed and may
                // be empty.
                String address = etAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请选择省市区");
                    return;
                }
                String street = etStreet.getText().toString().trim();

                String hospital = etHospital.getText().toString().trim();
                if (TextUtils.isEmpty(hospital)) {
                    ToastUtil.showToast("请选择医院");
                    return;
                }
                // The hospital code comes from the field's tag. When that is empty it falls back
                // to the stored "hosCode" and writes it into the tag, so saveSucceed reads the
                // same value.
                String hospitalCode = (String) etHospital.getTag();

                if (TextUtils.isEmpty(hospitalCode)) {
                    hospitalCode = mUserInfo.getString("hosCode", "");
                    etHospital.setTag(hospitalCode);
                }
                // iden comes from initData, and the four region codes may still be empty if no
                // address was picked this session.
                getMvpPresenter().saveProfile(iden,address,street,hospitalCode,provCode,cityCode,areaCode,streetCode);
                break;
        }
    }

    @Override
    public void getHospitalSucceed(NewResponseData<ArrayList<Hospital>> newResponseData) {
        // Only code 1 opens the hospital list, but the server message is shown for every code,
        // success included.
        int code = newResponseData.getCode();
        String msg = newResponseData.getMsg();
        switch (code) {
            case 1:
                ArrayList<Hospital> hospitals = newResponseData.getResultData();
                HospitalPopupListAdapter adapter = new HospitalPopupListAdapter(this, hospitals);
                HospitalPopupWindow popupWindow = new HospitalPopupWindow(this, adapter);
                popupWindow.toggle(etHospital);
                break;
        }
        showMsg(msg);

    }

    /**
     * Failure callback with an empty body; a failed hospital load changes nothing on screen.
     */
    public void getHospitalFailed() {

    }

    @Override
    public void returnProvDataCode(String province, String city, String area, String street) {
        provCode = province;
        cityCode = city;
        areaCode = area;
        streetCode = street;
    }

    @Override
    public void saveSucceed(NewResponseData<Object> newResponseData) {
        // Code 1 saves and closes, code 0 shows the server message, and any other code is ignored,
        // leaving the screen open.
        int code = newResponseData.getCode();
        String msg = newResponseData.getMsg();
        switch (code) {
            case 1:
                String province = etAddress.getText().toString();
                String detailedAddress = etStreet.getText().toString();
                // aid comes from the last hospital tap in this session, or the stored aid when
                // there was none, not from the current address text.
                String aid = TextUtils.isEmpty(mDistrictCode) ? mUserInfo.getString("aid", "") : mDistrictCode;
                String hospital = etHospital.getText().toString();
                // Not empty whenever the save went through btnSave with a stored code, because the
                // click handler filled the tag as a fallback.
                String hospitalCode = (String)etHospital.getTag();
                // Each key is written through its own edit and apply, so the five values are
                // stored separately.
                mUserInfo.edit().putString("province", province).apply();
                mUserInfo.edit().putString("detail_address", detailedAddress).apply();
                mUserInfo.edit().putString("aid", aid).apply();
                mUserInfo.edit().putString("hospital",hospital).apply();
                mUserInfo.edit().putString("hosCode", hospitalCode).apply();
                ToastUtil.showToast("修改成功");
                // The screen closes only after a successful save.
                finish();
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    /**
     * Failure callback with an empty body; the form stays as entered so the user can retry.
     */
    public void saveFailed() {

    }
}
