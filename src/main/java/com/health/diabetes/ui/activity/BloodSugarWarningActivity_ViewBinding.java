/*
 * Binds BloodSugarWarningActivity's three views by id, each required and type-checked, so a
 * missing or wrongly typed view throws at bind time. unbind nulls them and then target, after
 * which a second call throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class BloodSugarWarningActivity_ViewBinding<T extends BloodSugarWarningActivity> implements Unbinder {
    protected T target;

    public BloodSugarWarningActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.btnConfirmOrShare = Utils.findRequiredViewAsType(source, R.id.btnConfirmOrShare, "field 'btnConfirmOrShare'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // No listeners are set in the constructor, so unbind has only fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvContent = null;
        target.btnConfirmOrShare = null;

        this.target = null;
    }
}
