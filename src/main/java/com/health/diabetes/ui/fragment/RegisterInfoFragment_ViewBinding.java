/*
 * Binds the registration-info layout to a RegisterInfoFragment. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also wires twelve clickable views
 * to the fragment's single onViewClicked handler through debouncing listeners. The binding keeps
 * its own reference to each clicked view so unbind can detach the listeners. unbind then nulls the
 * fragment's view fields and those references. The constructor runs once on an inflated view, and
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RegisterInfoFragment_ViewBinding<T extends RegisterInfoFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which marks this binding as
     * spent so a second unbind throws.
     */
    protected T target;
    /**
     * These twelve references exist only so unbind can remove their click listeners. select_sex,
     * select_birth and complete have no field in the fragment, so these are their only references.
     */
    private View viewIvIdenClear;
    private View viewIvPwdClear;
    private View viewIvPwdConfirmClear;
    private View viewIvNameClear;
    private View viewEtAddress;
    private View viewIvAddressClear;
    private View viewIvStreetClear;
    private View viewEtHospital;
    private View viewIvHospitalClear;
    private View viewSelectSex;
    private View viewSelectBirth;
    private View viewComplete;

    /**
     * source is the root view searched for every id. Butter Knife's findRequiredView throws
     * IllegalStateException, quoting the description string, when an id is missing. A layout
     * lacking any of these views therefore fails here rather than with a null field later.
     */
    public RegisterInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
        // Views that are both a field and a click target are looked up once as a plain View, then
        // cast for the field. The same object gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ivIdenClear, "field 'ivIdenClear' and method 'onViewClicked'");
        target.ivIdenClear = Utils.castView(view, R.id.ivIdenClear, "field 'ivIdenClear'", ImageView.class);
        this.viewIvIdenClear = view;
        // Every listener forwards to the same onViewClicked, so the fragment has to tell the views
        // apart by v.getId(). The debouncing base drops further clicks on any debounced view until
        // its posted re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.ivPwdClear, "field 'ivPwdClear' and method 'onViewClicked'");
        target.ivPwdClear = Utils.castView(view2, R.id.ivPwdClear, "field 'ivPwdClear'", ImageView.class);
        this.viewIvPwdClear = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.ivPwdConfirmClear,
                "field 'ivPwdConfirmClear' and method 'onViewClicked'");
        target.ivPwdConfirmClear = Utils.castView(view3, R.id.ivPwdConfirmClear, "field 'ivPwdConfirmClear'", ImageView.class);
        this.viewIvPwdConfirmClear = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.ivNameClear, "field 'ivNameClear' and method 'onViewClicked'");
        target.ivNameClear = Utils.castView(view4, R.id.ivNameClear, "field 'ivNameClear'", ImageView.class);
        this.viewIvNameClear = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        // The address field is an EditText that also takes clicks, so tapping the field itself
        // reaches onViewClicked, not only its clear icon.
        View view5 = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
        target.etAddress = Utils.castView(view5, R.id.et_address, "field 'etAddress'", EditText.class);
        this.viewEtAddress = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ivAddressClear, "field 'ivAddressClear' and method 'onViewClicked'");
        target.ivAddressClear = Utils.castView(view6, R.id.ivAddressClear, "field 'ivAddressClear'", ImageView.class);
        this.viewIvAddressClear = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
        View view7 = Utils.findRequiredView(source, R.id.ivStreetClear, "field 'ivStreetClear' and method 'onViewClicked'");
        target.ivStreetClear = Utils.castView(view7, R.id.ivStreetClear, "field 'ivStreetClear'", ImageView.class);
        this.viewIvStreetClear = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the address field, the hospital EditText is both a stored field and a click target.
        View view8 = Utils.findRequiredView(source, R.id.et_hospital, "field 'etHospital' and method 'onViewClicked'");
        target.etHospital = Utils.castView(view8, R.id.et_hospital, "field 'etHospital'", EditText.class);
        this.viewEtHospital = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ivHospitalClear,
                "field 'ivHospitalClear' and method 'onViewClicked'");
        target.ivHospitalClear = Utils.castView(view9, R.id.ivHospitalClear, "field 'ivHospitalClear'", ImageView.class);
        this.viewIvHospitalClear = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // select_sex, select_birth and complete are click-only. The description names only the
        // method, and nothing is written into the fragment.
        View view10 = Utils.findRequiredView(source, R.id.select_sex, "method 'onViewClicked'");
        this.viewSelectSex = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.select_birth, "method 'onViewClicked'");
        this.viewSelectBirth = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
        this.viewComplete = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is null-checked first, so calling unbind twice throws instead of failing
        // with a NullPointerException halfway through.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fragment's view fields drops its hold on the destroyed view tree. Fragment
        // code that reads these fields after unbind sees null.
        target.etAccount = null;
        target.etIdentity = null;
        target.ivIdenClear = null;
        target.etPwd = null;
        target.ivPwdClear = null;
        target.etConfirmPwd = null;
        target.ivPwdConfirmClear = null;
        target.etPhone = null;
        target.etName = null;
        target.ivNameClear = null;
        target.tvSex = null;
        target.tvBirth = null;
        target.etAddress = null;
        target.ivAddressClear = null;
        target.etStreet = null;
        target.ivStreetClear = null;
        target.etHospital = null;
        target.ivHospitalClear = null;
        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so a view left with its listener would still reach the fragment.
        this.viewIvIdenClear.setOnClickListener(null);
        this.viewIvIdenClear = null;
        this.viewIvPwdClear.setOnClickListener(null);
        this.viewIvPwdClear = null;
        this.viewIvPwdConfirmClear.setOnClickListener(null);
        this.viewIvPwdConfirmClear = null;
        this.viewIvNameClear.setOnClickListener(null);
        this.viewIvNameClear = null;
        this.viewEtAddress.setOnClickListener(null);
        this.viewEtAddress = null;
        this.viewIvAddressClear.setOnClickListener(null);
        this.viewIvAddressClear = null;
        this.viewIvStreetClear.setOnClickListener(null);
        this.viewIvStreetClear = null;
        this.viewEtHospital.setOnClickListener(null);
        this.viewEtHospital = null;
        this.viewIvHospitalClear.setOnClickListener(null);
        this.viewIvHospitalClear = null;
        this.viewSelectSex.setOnClickListener(null);
        this.viewSelectSex = null;
        this.viewSelectBirth.setOnClickListener(null);
        this.viewSelectBirth = null;
        this.viewComplete.setOnClickListener(null);
        this.viewComplete = null;
        this.target = null;
    }
}
