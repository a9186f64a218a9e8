/*
 * Wires the ButterKnife fields and the onViewClicked handler of PhoneRegisterFragment to a given
 * view tree. The constructor finds each required view in source and assigns the six view fields.
 * Six views, check_box, next, get_code, agreement, tvPrivacy and login, get a debouncing listener
 * that forwards to the same handler. unbind clears both the fields and the listeners, and it can
 * run only once.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PhoneRegisterFragment_ViewBinding<T extends PhoneRegisterFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    protected T target;

    private View viewCheckBox;
    private View viewNext;
    private View viewGetCode;
    private View viewAgreement;
    private View viewPrivacy;
    private View viewLogin;

    public PhoneRegisterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the layout lacks
        // the id or the view has another type. Binding therefore fails at once instead of leaving
        // a null field.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // tv_get_code is bound only as a field whose text is read. The code request is triggered
        // by the separate get_code view bound below.
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        View view;
        // check_box and next are both fields and click sources, so each is found once, cast for
        // its field and then given the listener.
        view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", AppCompatCheckBox.class);
        viewCheckBox = view;
        // The debouncing listener lets one click through and ignores repeats until a posted reset
        // has run, so a fast double tap on next sends one check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next, "field 'nextBtn'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // get_code, agreement, tvPrivacy and login are bound for clicks only and have no field on
        // the target.
        view = Utils.findRequiredView(source, R.id.get_code, "method 'onViewClicked'");
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second call, when every field below is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etVerifyCode = null;
        target.tvGetCode = null;
        target.ivPwd = null;
        target.checkBox = null;
        target.nextBtn = null;

        // Each listener is detached before its stored view is dropped, so the views stop
        // referencing anonymous listeners that capture target.
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        // Clearing target last is what makes a later unbind call trigger the guard above.
        this.target = null;
    }
}
