/*
 * Wires RiskScreeningActivity to a single long form layout. The constructor stores 21 views on the
 * activity: radio groups, the height and weight inputs, tvBmi, ques6Btn3, etLimosis, etUnlimosis
 * and five ques9 TextViews. It sends clicks from seven views (the five ques9 views plus back and
 * screening) to the activity's onViewClicked. The binding keeps its own reference to each of those
 * seven views, which unbind uses to detach the listeners after nulling every activity field. A
 * second unbind throws because target is already null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class RiskScreeningActivity_ViewBinding<T extends RiskScreeningActivity> implements Unbinder {
  protected T target;

  private View ques9Btn1View;

  private View ques9Btn2View;

  private View ques9Btn3View;

  private View ques9Btn4View;

  private View ques9Btn5View;

  private View backView;

  private View screeningView;

  /**
   * Views are resolved in order from the source view. The first missing id or wrong widget type
   * throws immediately, and the quoted string in that error names the field or method involved.
   */
  public RiskScreeningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These twelve lookups only assign fields and attach no listener, so the activity must read
    // their state itself, for example the checked radio button of each group.
    target.ques1Rg = Utils.findRequiredViewAsType(source, R.id.ques1_rg, "field 'ques1Rg'", RadioGroup.class);
    target.ques2Rg = Utils.findRequiredViewAsType(source, R.id.ques2_rg, "field 'ques2Rg'", RadioGroup.class);
    target.ques3Rg = Utils.findRequiredViewAsType(source, R.id.ques3_rg, "field 'ques3Rg'", RadioGroup.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.ques5Rg = Utils.findRequiredViewAsType(source, R.id.ques5_rg, "field 'ques5Rg'", RadioGroup.class);
    // ques6Btn3 is bound separately from its group ques6Rg, so the activity can reach that single
    // RadioButton directly.
    target.ques6Btn3 = Utils.findRequiredViewAsType(source, R.id.ques6_btn3, "field 'ques6Btn3'", RadioButton.class);
    target.ques6Rg = Utils.findRequiredViewAsType(source, R.id.ques6_rg, "field 'ques6Rg'", RadioGroup.class);
    target.ques7Rg = Utils.findRequiredViewAsType(source, R.id.ques7_rg, "field 'ques7Rg'", RadioGroup.class);
    target.etLimosis = Utils.findRequiredViewAsType(source, R.id.et_limosis, "field 'etLimosis'", EditText.class);
    target.etUnlimosis = Utils.findRequiredViewAsType(source, R.id.et_unlimosis, "field 'etUnlimosis'", EditText.class);
    // Each ques9 view is both stored as a TextView field and given a click listener.
    // findRequiredView followed by castView lets one lookup serve both purposes.
    view = Utils.findRequiredView(source, R.id.ques9_btn1, "field 'ques9Btn1' and method 'onViewClicked'");
    target.ques9Btn1 = Utils.castView(view, R.id.ques9_btn1, "field 'ques9Btn1'", TextView.class);
    ques9Btn1View = view;
    // DebouncingOnClickListener passes one click and ignores further clicks until it re-enables
    // itself on the main thread. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques9_btn2, "field 'ques9Btn2' and method 'onViewClicked'");
    target.ques9Btn2 = Utils.castView(view, R.id.ques9_btn2, "field 'ques9Btn2'", TextView.class);
    ques9Btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques9_btn3, "field 'ques9Btn3' and method 'onViewClicked'");
    target.ques9Btn3 = Utils.castView(view, R.id.ques9_btn3, "field 'ques9Btn3'", TextView.class);
    ques9Btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques9_btn4, "field 'ques9Btn4' and method 'onViewClicked'");
    target.ques9Btn4 = Utils.castView(view, R.id.ques9_btn4, "field 'ques9Btn4'", TextView.class);
    ques9Btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ques9_btn5, "field 'ques9Btn5' and method 'onViewClicked'");
    target.ques9Btn5 = Utils.castView(view, R.id.ques9_btn5, "field 'ques9Btn5'", TextView.class);
    ques9Btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four radio groups, like the earlier ones, are fields only, with no listener.
    target.ques10Rg = Utils.findRequiredViewAsType(source, R.id.ques10_rg, "field 'ques10Rg'", RadioGroup.class);
    target.ques11Rg = Utils.findRequiredViewAsType(source, R.id.ques11_rg, "field 'ques11Rg'", RadioGroup.class);
    target.ques12Rg = Utils.findRequiredViewAsType(source, R.id.ques12_rg, "field 'ques12Rg'", RadioGroup.class);
    target.ques13Rg = Utils.findRequiredViewAsType(source, R.id.ques13_rg, "field 'ques13Rg'", RadioGroup.class);
    // back and screening get no activity field. The only references to them are kept here so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // screening goes to the same onViewClicked as every other clickable view. The activity tells
    // the seven sources apart by view id.
    view = Utils.findRequiredView(source, R.id.screening, "method 'onViewClicked'");
    screeningView = view;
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
    // target acts as the bound flag, and null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 21 fields set in the constructor are cleared, including the five ques9 views that also
    // carry listeners.
    target.ques1Rg = null;
    target.ques2Rg = null;
    target.ques3Rg = null;
    target.etHeight = null;
    target.etWeight = null;
    target.tvBmi = null;
    target.ques5Rg = null;
    target.ques6Btn3 = null;
    target.ques6Rg = null;
    target.ques7Rg = null;
    target.etLimosis = null;
    target.etUnlimosis = null;
    target.ques9Btn1 = null;
    target.ques9Btn2 = null;
    target.ques9Btn3 = null;
    target.ques9Btn4 = null;
    target.ques9Btn5 = null;
    target.ques10Rg = null;
    target.ques11Rg = null;
    target.ques12Rg = null;
    target.ques13Rg = null;

    // Each of the seven listeners is detached before its reference is dropped, so no click reaches
    // the activity after its fields are gone.
    ques9Btn1View.setOnClickListener(null);
    ques9Btn1View = null;
    ques9Btn2View.setOnClickListener(null);
    ques9Btn2View = null;
    ques9Btn3View.setOnClickListener(null);
    ques9Btn3View = null;
    ques9Btn4View.setOnClickListener(null);
    ques9Btn4View = null;
    ques9Btn5View.setOnClickListener(null);
    ques9Btn5View = null;
    backView.setOnClickListener(null);
    backView = null;
    screeningView.setOnClickListener(null);
    screeningView = null;

    // Nulling target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
