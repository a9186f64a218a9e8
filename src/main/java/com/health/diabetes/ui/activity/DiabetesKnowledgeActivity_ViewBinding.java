/*
 * Binds views from a layout to the fields of a DiabetesKnowledgeActivity, or a subclass of it, and
 * routes clicks on three views to that activity's onViewClicked method. The constructor does all
 * the lookups, and unbind reverses them. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time with an exception that names the field. The binding keeps the
 * target and the three clickable views until unbind runs, and unbind may succeed only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding and still get its own
 * fields assigned.
 */
public class DiabetesKnowledgeActivity_ViewBinding<T extends DiabetesKnowledgeActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and unbind uses null here to detect a second
     * call.
     */
    protected T target;
    /**
     * These three views are held here so unbind can detach their listeners. Two of them also sit
     * in fields on target, but those fields are nulled first, and the back view has no field on
     * target at all.
     */
    private View btnBackView;
    private View saveView;
    private View backView;

    public DiabetesKnowledgeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted description only appears in the exception message when the id is absent or
        // the view is not a CheckBox.
        target.ques1Cb1 = Utils.findRequiredViewAsType(source, R.id.ques1_cb1, "field 'ques1Cb1'", CheckBox.class);
        target.ques1Cb2 = Utils.findRequiredViewAsType(source, R.id.ques1_cb2, "field 'ques1Cb2'", CheckBox.class);
        target.ques1Cb3 = Utils.findRequiredViewAsType(source, R.id.ques1_cb3, "field 'ques1Cb3'", CheckBox.class);
        target.ques2Cb1 = Utils.findRequiredViewAsType(source, R.id.ques2_cb1, "field 'ques2Cb1'", CheckBox.class);
        target.ques2Cb2 = Utils.findRequiredViewAsType(source, R.id.ques2_cb2, "field 'ques2Cb2'", CheckBox.class);
        target.ques2Cb3 = Utils.findRequiredViewAsType(source, R.id.ques2_cb3, "field 'ques2Cb3'", CheckBox.class);
        target.ques2Cb4 = Utils.findRequiredViewAsType(source, R.id.ques2_cb4, "field 'ques2Cb4'", CheckBox.class);
        target.ques3Cb1 = Utils.findRequiredViewAsType(source, R.id.ques3_cb1, "field 'ques3Cb1'", CheckBox.class);
        target.ques3Cb2 = Utils.findRequiredViewAsType(source, R.id.ques3_cb2, "field 'ques3Cb2'", CheckBox.class);
        target.ques3Cb3 = Utils.findRequiredViewAsType(source, R.id.ques3_cb3, "field 'ques3Cb3'", CheckBox.class);
        target.ques4Rg = Utils.findRequiredViewAsType(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
        target.ques5Cb1 = Utils.findRequiredViewAsType(source, R.id.ques5_cb1, "field 'ques5Cb1'", CheckBox.class);
        target.ques5Cb2 = Utils.findRequiredViewAsType(source, R.id.ques5_cb2, "field 'ques5Cb2'", CheckBox.class);
        target.ques5Cb3 = Utils.findRequiredViewAsType(source, R.id.ques5_cb3, "field 'ques5Cb3'", CheckBox.class);
        target.ques5Cb4 = Utils.findRequiredViewAsType(source, R.id.ques5_cb4, "field 'ques5Cb4'", CheckBox.class);
        target.ques6Cb1 = Utils.findRequiredViewAsType(source, R.id.ques6_cb1, "field 'ques6Cb1'", CheckBox.class);
        target.ques6Cb2 = Utils.findRequiredViewAsType(source, R.id.ques6_cb2, "field 'ques6Cb2'", CheckBox.class);
        target.ques6Cb3 = Utils.findRequiredViewAsType(source, R.id.ques6_cb3, "field 'ques6Cb3'", CheckBox.class);
        target.ques6Cb4 = Utils.findRequiredViewAsType(source, R.id.ques6_cb4, "field 'ques6Cb4'", CheckBox.class);
        target.ques6Cb5 = Utils.findRequiredViewAsType(source, R.id.ques6_cb5, "field 'ques6Cb5'", CheckBox.class);
        target.ques6Cb6 = Utils.findRequiredViewAsType(source, R.id.ques6_cb6, "field 'ques6Cb6'", CheckBox.class);
        target.ques7Cb1 = Utils.findRequiredViewAsType(source, R.id.ques7_cb1, "field 'ques7Cb1'", CheckBox.class);
        target.ques7Cb2 = Utils.findRequiredViewAsType(source, R.id.ques7_cb2, "field 'ques7Cb2'", CheckBox.class);
        target.ques7Cb3 = Utils.findRequiredViewAsType(source, R.id.ques7_cb3, "field 'ques7Cb3'", CheckBox.class);
        target.ques7Cb4 = Utils.findRequiredViewAsType(source, R.id.ques7_cb4, "field 'ques7Cb4'", CheckBox.class);
        target.ques7Cb5 = Utils.findRequiredViewAsType(source, R.id.ques7_cb5, "field 'ques7Cb5'", CheckBox.class);
        target.ques7Cb6 = Utils.findRequiredViewAsType(source, R.id.ques7_cb6, "field 'ques7Cb6'", CheckBox.class);
        target.ques7Cb7 = Utils.findRequiredViewAsType(source, R.id.ques7_cb7, "field 'ques7Cb7'", CheckBox.class);
        target.ques8Cb1 = Utils.findRequiredViewAsType(source, R.id.ques8_cb1, "field 'ques8Cb1'", CheckBox.class);
        target.ques8Cb2 = Utils.findRequiredViewAsType(source, R.id.ques8_cb2, "field 'ques8Cb2'", CheckBox.class);
        target.ques8Cb3 = Utils.findRequiredViewAsType(source, R.id.ques8_cb3, "field 'ques8Cb3'", CheckBox.class);
        target.ques8Cb4 = Utils.findRequiredViewAsType(source, R.id.ques8_cb4, "field 'ques8Cb4'", CheckBox.class);
        target.ques8Cb5 = Utils.findRequiredViewAsType(source, R.id.ques8_cb5, "field 'ques8Cb5'", CheckBox.class);
        target.ques9Rg = Utils.findRequiredViewAsType(source, R.id.ques9_rg, "field 'ques9Rg'", RadioGroup.class);
        // Reused for each clickable view, so the same instance gets the field assignment, is
        // stored for unbind and gets the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
        btnBackView = view;
        // A debouncing listener ignores a repeat click that arrives before the previous one has
        // been processed, which keeps a fast double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // The same pattern as btnBack. The save button is both assigned to a field and wired to
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Text views for the first, second, third and fifth answers are bound. No fourth-answer
        // view is looked up here.
        target.tvFirstAnswer = Utils.findRequiredViewAsType(source, R.id.tvFirstAnswer, "field 'tvFirstAnswer'", TextView.class);
        target.tvSecondAnswer = Utils.findRequiredViewAsType(source, R.id.tvSecondAnswer, "field 'tvSecondAnswer'", TextView.class);
        target.tvThirdAnswer = Utils.findRequiredViewAsType(source, R.id.tvThirdAnswer, "field 'tvThirdAnswer'", TextView.class);
        target.tvFifthAnswer = Utils.findRequiredViewAsType(source, R.id.tvFifthAnswer, "field 'tvFifthAnswer'", TextView.class);
        // Only a listener is attached to the view with id back, and no field on target receives
        // it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local once, so the null check and the nulling below act on the
        // same object.
        T target = this.target;
        // A second call to unbind reaches this point with target already null and throws instead
        // of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling each bound field drops the activity's references to the views. As a result, the
        // activity no longer holds on to the old layout's view tree after unbinding.
        target.ques1Cb1 = null;
        target.ques1Cb2 = null;
        target.ques1Cb3 = null;
        target.ques2Cb1 = null;
        target.ques2Cb2 = null;
        target.ques2Cb3 = null;
        target.ques2Cb4 = null;
        target.ques3Cb1 = null;
        target.ques3Cb2 = null;
        target.ques3Cb3 = null;
        target.ques4Rg = null;
        target.ques5Cb1 = null;
        target.ques5Cb2 = null;
        target.ques5Cb3 = null;
        target.ques5Cb4 = null;
        target.ques6Cb1 = null;
        target.ques6Cb2 = null;
        target.ques6Cb3 = null;
        target.ques6Cb4 = null;
        target.ques6Cb5 = null;
        target.ques6Cb6 = null;
        target.ques7Cb1 = null;
        target.ques7Cb2 = null;
        target.ques7Cb3 = null;
        target.ques7Cb4 = null;
        target.ques7Cb5 = null;
        target.ques7Cb6 = null;
        target.ques7Cb7 = null;
        target.ques8Cb1 = null;
        target.ques8Cb2 = null;
        target.ques8Cb3 = null;
        target.ques8Cb4 = null;
        target.ques8Cb5 = null;
        target.ques9Rg = null;
        target.btnBack = null;
        target.save = null;
        target.tvFirstAnswer = null;
        target.tvSecondAnswer = null;
        target.tvThirdAnswer = null;
        target.tvFifthAnswer = null;

        // Each listener is an anonymous class that captures target. Clearing the listener before
        // dropping the view reference means these views no longer keep the activity reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last, after all the work above has completed, so the guard at the top only trips
        // after a full unbind.
        this.target = null;
    }
}
