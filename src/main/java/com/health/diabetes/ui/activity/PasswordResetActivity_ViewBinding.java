/*
 * Wires a PasswordResetActivity to its layout: the constructor finds the phone, code and two
 * password inputs plus the get-code label and stores them on the activity, sends clicks on the
 * get-code, back and complete views to its single onViewClicked method, and unbind releases all of
 * it once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PasswordResetActivity_ViewBinding<T extends PasswordResetActivity> implements Unbinder {

    /**
     * Held until unbind runs; a null value here is what marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener, because the listener's closure holds the
     * activity.
     */
    private View getCodeView;
    private View backView;
    private View completeView;

    public PasswordResetActivity_ViewBinding(final T target, View source) {

        this.target = target;

        // This lookup is required: if R.id.et_phone is missing or is not an EditText, it throws,
        // and the quoted field name appears in the error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,"field 'etPhone'",EditText.class);

        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code,"field 'etVerifyCode'",EditText.class);

        // This one view is both the tvGetCode field and a click source, so it is found once and
        // then cast.
        getCodeView = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(getCodeView,R.id.tv_get_code,"field 'tvGetCode'",TextView.class);
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been handled, so a quick double tap reaches onViewClicked only once.
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'",EditText.class);

        target.etComfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_comfirm_pwd, "field 'etComfirmPwd'",EditText.class);


        // The back and complete views have no field on the activity, so only a listener is bound
        // to them.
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
        // A second call to unbind fails here, before it can touch views that the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the activity's fields and removing the listeners drops every link this binding
        // made between the activity and the view tree.
        target.etPhone = null;
        target.etVerifyCode = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.etComfirmPwd = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        this.target = null;
    }
}
