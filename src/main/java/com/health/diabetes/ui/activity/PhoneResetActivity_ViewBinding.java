/*
 * Connects a PhoneResetActivity to its layout: the constructor stores the current-phone, code and
 * new-phone inputs and the get-code label on the activity and sends clicks on get-code, back and
 * complete to onViewClicked through debouncing listeners; unbind clears those fields and listeners
 * and may run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PhoneResetActivity_ViewBinding<T extends PhoneResetActivity> implements Unbinder {

    protected T target;

    private View backView;
    private View getCodeView;
    private View completeView;


    public PhoneResetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'",EditText.class);

        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'",EditText.class);

        // Found once as a plain View, so it can be cast into tvGetCode and also given a listener;
        // if the view at this id is not a TextView, castView throws.
        getCodeView = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(getCodeView, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled, so a double tap cannot request two codes.
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // The lookup order only decides which missing view is reported first, because the first
        // failed lookup throws.
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'",EditText.class);


        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        completeView = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, before touching the views that the first call already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields stops the activity from using views after unbinding, and removing the
        // listeners releases the closures that hold the activity.
        target.etPhone = null;
        target.etVerifyCode = null;
        target.tvGetCode = null;
        target.etNewPhone = null;
        backView.setOnClickListener(null);
        backView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        this.target = null;
    }
}
