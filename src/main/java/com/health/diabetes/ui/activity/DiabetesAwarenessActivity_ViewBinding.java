package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Binds ten question radio groups, ten answer text views and three clickable views of
 * DiabetesAwarenessActivity. All three clicks go to the same onViewClicked, which tells them apart
 * by view id.
 */
public class DiabetesAwarenessActivity_ViewBinding<T extends DiabetesAwarenessActivity> implements Unbinder {
    protected T target;
    private View saveView;
    private View btnBackView;
    private View backView;

    public DiabetesAwarenessActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Field names use camel case while the layout ids use underscores. Renaming either side
        // needs the matching change here.
        target.ques1Rg = (RadioGroup) Utils.a(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
        target.ques2Rg = (RadioGroup) Utils.a(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
        target.ques3Rg = (RadioGroup) Utils.a(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
        target.ques4Rg = (RadioGroup) Utils.a(source, R.id.ques4_rg, "field 'ques4Rg'", RadioGroup.class);
        target.ques5Rg = (RadioGroup) Utils.a(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
        target.ques6Rg = (RadioGroup) Utils.a(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
        target.ques7Rg = (RadioGroup) Utils.a(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
        target.ques8Rg = (RadioGroup) Utils.a(source, R.id.ques8_rg, "field 'ques8Rg'", RadioGroup.class);
        target.ques9Rg = (RadioGroup) Utils.a(source, R.id.ques9_rg, "field 'ques9Rg'", RadioGroup.class);
        target.ques10Rg = (RadioGroup) Utils.a(source, R.id.ques10_rg, "field 'ques10Rg'", RadioGroup.class);
        target.tvFirstAnswer = (TextView) Utils.a(source, R.id.tvFirstAnswer, "field 'tvFirstAnswer'", TextView.class);
        target.tvSecondAnswer = (TextView) Utils.a(source, R.id.tvSecondAnswer, "field 'tvSecondAnswer'", TextView.class);
        target.tvThirdAnswer = (TextView) Utils.a(source, R.id.tvThirdAnswer, "field 'tvThirdAnswer'", TextView.class);
        target.tvFourthAnswer = (TextView) Utils.a(source, R.id.tvFourthAnswer, "field 'tvFourthAnswer'", TextView.class);
        target.tvFifthAnswer = (TextView) Utils.a(source, R.id.tvFifthAnswer, "field 'tvFifthAnswer'", TextView.class);
        target.tvSixthAnswer = (TextView) Utils.a(source, R.id.tvSixthAnswer, "field 'tvSixthAnswer'", TextView.class);
        target.tvSeventhAnswer = (TextView) Utils.a(source, R.id.tvSeventhAnswer, "field 'tvSeventhAnswer'", TextView.class);
        target.tvEighthAnswer = (TextView) Utils.a(source, R.id.tvEighthAnswer, "field 'tvEighthAnswer'", TextView.class);
        target.tvNinthAnswer = (TextView) Utils.a(source, R.id.tvNinthAnswer, "field 'tvNinthAnswer'", TextView.class);
        target.tvTenthAnswer = (TextView) Utils.a(source, R.id.tvTenthAnswer, "field 'tvTenthAnswer'", TextView.class);
        // save and btnBack are both fields and click targets, so one lookup serves both: the view
        // found is cast to Button and also given the listener.
        View view = Utils.a(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = (Button) Utils.b(view, R.id.save, "field 'save'", Button.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.a(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = (Button) Utils.b(view, R.id.btnBack, "field 'btnBack'", Button.class);
        this.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back is only a click target and is not stored in an activity field.
        view = Utils.a(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
