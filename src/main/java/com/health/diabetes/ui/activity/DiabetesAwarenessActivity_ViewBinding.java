/*
 * Binds DiabetesAwarenessActivity's views: ten question RadioGroups, ten answer TextViews, and two
 * Buttons that are both fields and click targets. The back view is a click target only. All three
 * clickable views forward to target.onViewClicked through debouncing listeners. unbind reverses
 * every assignment and removes every listener, then nulls target so that a second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DiabetesAwarenessActivity_ViewBinding<T extends DiabetesAwarenessActivity> implements Unbinder {
    protected T target;
    private View saveView;
    private View btnBackView;
    private View backView;

    public DiabetesAwarenessActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each question field maps to the matching quesN_rg id. A missing id or a non-RadioGroup
        // view throws while binding.
        target.ques1Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
        target.ques2Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
        target.ques3Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
        target.ques4Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
        target.ques5Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
        target.ques6Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
        target.ques7Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
        target.ques8Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques8_rg, "field 'ques8Rg'", RadioGroup.class);
        target.ques9Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques9_rg, "field 'ques9Rg'", RadioGroup.class);
        target.ques10Rg = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.ques10_rg, "field 'ques10Rg'", RadioGroup.class);
        // The ten answer TextViews follow the same required lookup, one per question.
        target.tvFirstAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvFirstAnswer, "field 'tvFirstAnswer'", TextView.class);
        target.tvSecondAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSecondAnswer, "field 'tvSecondAnswer'", TextView.class);
        target.tvThirdAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvThirdAnswer, "field 'tvThirdAnswer'", TextView.class);
        target.tvFourthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvFourthAnswer, "field 'tvFourthAnswer'", TextView.class);
        target.tvFifthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvFifthAnswer, "field 'tvFifthAnswer'", TextView.class);
        target.tvSixthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSixthAnswer, "field 'tvSixthAnswer'", TextView.class);
        target.tvSeventhAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvSeventhAnswer, "field 'tvSeventhAnswer'", TextView.class);
        target.tvEighthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvEighthAnswer, "field 'tvEighthAnswer'", TextView.class);
        target.tvNinthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvNinthAnswer, "field 'tvNinthAnswer'", TextView.class);
        target.tvTenthAnswer = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTenthAnswer, "field 'tvTenthAnswer'", TextView.class);
        // The quoted text names both the field and the method, so a missing id reports both in its
        // error.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        // castView throws if the found view is not a Button. The same view is also stored in
        // saveView for unbind.
        target.save = (Button) Utils.castView(view, R.id.save, "field 'save'", Button.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnBack is bound the same way as save: a typed field plus a forwarded click.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = (Button) Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
        this.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back has no field on the activity, only a listener, so unbind clears backView alone for
        // it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the views below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the activity's references are cleared, which leaves the views themselves untouched.
        target.ques1Rg = null;
        target.ques2Rg = null;
        target.ques3Rg = null;
        target.ques4Rg = null;
        target.ques5Rg = null;
        target.ques6Rg = null;
        target.ques7Rg = null;
        target.ques8Rg = null;
        target.ques9Rg = null;
        target.ques10Rg = null;
        target.tvFirstAnswer = null;
        target.tvSecondAnswer = null;
        target.tvThirdAnswer = null;
        target.tvFourthAnswer = null;
        target.tvFifthAnswer = null;
        target.tvSixthAnswer = null;
        target.tvSeventhAnswer = null;
        target.tvEighthAnswer = null;
        target.tvNinthAnswer = null;
        target.tvTenthAnswer = null;
        // These two clear the Button fields. The stored views are detached from their listeners
        // below.
        target.save = null;
        target.btnBack = null;

        // Listeners are removed so that a click after unbind no longer calls onViewClicked.
        saveView.setOnClickListener(null);
        saveView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        backView.setOnClickListener(null);
        backView = null;

        // target is cleared last, and this null is what the guard at the top checks.
        this.target = null;
    }
}
