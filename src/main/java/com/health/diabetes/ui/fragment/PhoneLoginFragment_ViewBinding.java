/*
 * Connects the annotated fields and the click handler of PhoneLoginFragment to the views of an
 * inflated layout, using ButterKnife's Utils and listener types. The constructor looks up each
 * required view in source, assigns the five view fields on the target, and gives seven views a
 * debouncing listener that forwards to target.onViewClicked. unbind later undoes both steps. Each
 * clickable view is kept in a private field so that unbind can detach its listener.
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

public class PhoneLoginFragment_ViewBinding<T extends PhoneLoginFragment> implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    private View viewGetCode;
    private View viewPhoneClear;
    private View viewPwdClear;
    private View viewLoginBtn;
    private View viewLoginByAccount;
    private View viewAgreement;
    private View viewPrivacy;

    public PhoneLoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type. The layout must therefore contain all of
        // these views.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View view;
        // A view that is both a field and a click source is found once, cast for the field, and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before its posted reset
        // has run on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoneClear, "field 'ivPhoneClear' and method 'onViewClicked'");
        target.ivPhoneClear = Utils.castView(view, R.id.ivPhoneClear, "field 'ivPhoneClear'", ImageView.class);
        viewPhoneClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPwdClear, "field 'ivPwdClear' and method 'onViewClicked'");
        target.ivPwdClear = Utils.castView(view, R.id.ivPwdClear, "field 'ivPwdClear'", ImageView.class);
        viewPwdClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // login_btn, login_by_account, agreement and tvPrivacy have no field on the target; they
        // are bound only to the shared click handler.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_by_account, "method 'onViewClicked'");
        viewLoginByAccount = view;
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
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here instead of dereferencing view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields drops the fragment's references to the view tree.
        target.etPhone = null;
        target.etPwd = null;
        target.tvGetCode = null;
        target.ivPhoneClear = null;
        target.ivPwdClear = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds an anonymous listener that captures target.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewPhoneClear.setOnClickListener(null);
        viewPhoneClear = null;
        viewPwdClear.setOnClickListener(null);
        viewPwdClear = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewLoginByAccount.setOnClickListener(null);
        viewLoginByAccount = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;

        // Cleared last, which makes the guard above trigger on any later call.
        this.target = null;
    }
}
