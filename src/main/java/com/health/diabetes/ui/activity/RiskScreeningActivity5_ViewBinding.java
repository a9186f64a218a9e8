/*
 * Binds RiskScreeningActivity5's views: the constructor finds each id under source, stores the
 * three answer buttons in the activity's fields, and gives all six views a listener that forwards
 * clicks to target.onClick, whose switch on the view id decides the action. Every looked-up view
 * is also kept privately so unbind can detach its listener. unbind may run once: it clears the
 * activity's fields, detaches each listener and drops the target, and a repeat call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity5_ViewBinding<T extends RiskScreeningActivity5> implements Unbinder {
    /**
     * Live target while bound; null after unbind.
     */
    protected T target;

    private View viewBtnAnswerHaveWithA;

    private View viewBtnAnswerHaveWithGD;

    private View viewBtnAnswerNone;

    private View viewBack;

    private View viewBtnPrevious;

    private View viewBtnNext;

    public RiskScreeningActivity5_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each lookup; the private fields hold what unbind needs later.
        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing, so a layout mismatch surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithA, "field 'btnAnswerHaveWithA' and method 'onClick'");
        // castView verifies the view is a Button before it is written into the activity's
        // package-private field.
        target.btnAnswerHaveWithA = Utils.castView(view, R.id.btnAnswerHaveWithA, "field 'btnAnswerHaveWithA'", Button.class);
        viewBtnAnswerHaveWithA = view;
        // DebouncingOnClickListener ignores a click delivered before the main thread re-enables
        // clicks after the previous one, so a fast double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAnswerHaveWithGD, "field 'btnAnswerHaveWithGD' and method 'onClick'");
        target.btnAnswerHaveWithGD = Utils.castView(view, R.id.btnAnswerHaveWithGD, "field 'btnAnswerHaveWithGD'", Button.class);
        viewBtnAnswerHaveWithGD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAnswerNone, "field 'btnAnswerNone' and method 'onClick'");
        target.btnAnswerNone = Utils.castView(view, R.id.btnAnswerNone, "field 'btnAnswerNone'", Button.class);
        viewBtnAnswerNone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back, btnPrevious and btnNext are bound for clicks only, so nothing is assigned on the
        // activity for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'onClick'");
        viewBtnPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind instead of dereferencing view fields that were already
        // nulled.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnAnswerHaveWithA = null;
        target.btnAnswerHaveWithGD = null;
        target.btnAnswerNone = null;
        // Detaching listeners releases the anonymous classes that capture target, so the views no
        // longer reference the activity.
        viewBtnAnswerHaveWithA.setOnClickListener(null);
        viewBtnAnswerHaveWithA = null;
        viewBtnAnswerHaveWithGD.setOnClickListener(null);
        viewBtnAnswerHaveWithGD = null;
        viewBtnAnswerNone.setOnClickListener(null);
        viewBtnAnswerNone = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnPrevious.setOnClickListener(null);
        viewBtnPrevious = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
