/*
 * Binds RiskScreeningActivity3's views: the constructor looks up each id under source, stores the
 * three answer buttons in the activity's fields, and gives all six views a click listener that
 * forwards to target.onClick, where the view id picks the action. Each looked-up view is also kept
 * in a private field so unbind can later remove its listener. unbind may run once; it clears the
 * activity's fields, removes every listener and drops the target, and a second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity3_ViewBinding<T extends RiskScreeningActivity3> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null.
     */
    protected T target;

    private View viewBtnAnswerHave;

    private View viewBtnAnswerNone;

    private View viewBtnAnswerDontKnow;

    private View viewBack;

    private View viewBtnPrevious;

    private View viewBtnNext;

    public RiskScreeningActivity3_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for every lookup; the per-view fields keep the references unbind needs.
        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing from the layout, so a missing view fails at bind time rather than on first
        // click.
        view = Utils.findRequiredView(source, R.id.btnAnswerHave, "field 'btnAnswerHave' and method 'onClick'");
        // castView checks that the found view is a Button before it is assigned to the activity's
        // package-private field.
        target.btnAnswerHave = Utils.castView(view, R.id.btnAnswerHave, "field 'btnAnswerHave'", Button.class);
        viewBtnAnswerHave = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a quick double tap reaches onClick once.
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
        view = Utils.findRequiredView(source, R.id.btnAnswerDontKnow, "field 'btnAnswerDontKnow' and method 'onClick'");
        target.btnAnswerDontKnow = Utils.castView(view, R.id.btnAnswerDontKnow, "field 'btnAnswerDontKnow'", Button.class);
        viewBtnAnswerDontKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back, btnPrevious and btnNext only need click handling, so no activity field is assigned
        // for them.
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
        // Checked first so a repeated unbind fails with a clear message instead of calling
        // setOnClickListener on the already-null view fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnAnswerHave = null;
        target.btnAnswerNone = null;
        target.btnAnswerDontKnow = null;
        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        viewBtnAnswerHave.setOnClickListener(null);
        viewBtnAnswerHave = null;
        viewBtnAnswerNone.setOnClickListener(null);
        viewBtnAnswerNone = null;
        viewBtnAnswerDontKnow.setOnClickListener(null);
        viewBtnAnswerDontKnow = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnPrevious.setOnClickListener(null);
        viewBtnPrevious = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
