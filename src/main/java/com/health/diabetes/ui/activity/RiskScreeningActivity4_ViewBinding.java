/*
 * Binds RiskScreeningActivity4's views: the constructor finds each id under source, stores the two
 * answer buttons in the activity's fields, and gives all five views a click listener that forwards
 * to target.onClick. The looked-up views are kept privately so unbind can remove their listeners.
 * unbind is single-use; it clears fields, listeners and target, and throws if called again.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity4_ViewBinding<T extends RiskScreeningActivity4> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    private View viewBtnAnswerHave;

    private View viewBtnAnswerNone;

    private View viewBack;

    private View viewBtnPrevious;

    private View viewBtnNext;

    public RiskScreeningActivity4_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the layout
        // has no such id.
        view = Utils.findRequiredView(source, R.id.btnAnswerHave, "field 'btnAnswerHave' and method 'onClick'");
        // castView rejects a view that is not a Button before assigning the activity field.
        target.btnAnswerHave = Utils.castView(view, R.id.btnAnswerHave, "field 'btnAnswerHave'", Button.class);
        viewBtnAnswerHave = view;
        // Debounced: a tap arriving before the main thread re-enables clicks after the previous
        // one is dropped, so Next cannot fire twice from one quick double tap.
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
        // Click-only views: no field on the activity, just the listener and a private reference
        // for unbind.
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
        // Guards against a second unbind, which would otherwise dereference the null view fields.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnAnswerHave = null;
        target.btnAnswerNone = null;
        // Removing each listener releases the anonymous class holding target, so the view no
        // longer references the activity.
        viewBtnAnswerHave.setOnClickListener(null);
        viewBtnAnswerHave = null;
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
