/*
 * Binds a DiabetesSymptomActivity to its layout. For each of the eight symptom labels and the save
 * button, the constructor finds the view, stores it as a TextView in the activity's field, and
 * routes its clicks to onViewClicked. It routes clicks from the back view the same way, although
 * the activity has no field for it. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind clears the activity fields and the listeners once; a
 * second call throws because target is already null.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DiabetesSymptomActivity_ViewBinding<T extends DiabetesSymptomActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to each clickable view. unbind needs them to reach the back view, which the
   * activity does not hold, and to reach the other views after it has nulled the activity's
   * fields.
   */
  private View symptom01View;

  private View symptom02View;

  private View symptom03View;

  private View symptom04View;

  private View symptom05View;

  private View symptom06View;

  private View symptom07View;

  private View symptom08View;

  private View saveView;

  private View backView;

  public DiabetesSymptomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, and castView then checks that it is a TextView.
    // Both failures name the field or method in the message, so a layout change shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.symptom01, "field 'symptom01' and method 'onViewClicked'");
    target.symptom01 = Utils.castView(view, R.id.symptom01, "field 'symptom01'", TextView.class);
    symptom01View = view;
    // All ten listeners call the same onViewClicked, which tells the views apart by id. Any view
    // added here also needs a matching case there, or its clicks fall to the default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom02, "field 'symptom02' and method 'onViewClicked'");
    target.symptom02 = Utils.castView(view, R.id.symptom02, "field 'symptom02'", TextView.class);
    symptom02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom03, "field 'symptom03' and method 'onViewClicked'");
    target.symptom03 = Utils.castView(view, R.id.symptom03, "field 'symptom03'", TextView.class);
    symptom03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom04, "field 'symptom04' and method 'onViewClicked'");
    target.symptom04 = Utils.castView(view, R.id.symptom04, "field 'symptom04'", TextView.class);
    symptom04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom05, "field 'symptom05' and method 'onViewClicked'");
    target.symptom05 = Utils.castView(view, R.id.symptom05, "field 'symptom05'", TextView.class);
    symptom05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom06, "field 'symptom06' and method 'onViewClicked'");
    target.symptom06 = Utils.castView(view, R.id.symptom06, "field 'symptom06'", TextView.class);
    symptom06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom07, "field 'symptom07' and method 'onViewClicked'");
    target.symptom07 = Utils.castView(view, R.id.symptom07, "field 'symptom07'", TextView.class);
    symptom07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.symptom08, "field 'symptom08' and method 'onViewClicked'");
    target.symptom08 = Utils.castView(view, R.id.symptom08, "field 'symptom08'", TextView.class);
    symptom08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save view is bound both as a field and as a click source, so the activity can show or
    // hide it and also react to its clicks.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is bound only for clicks and never reaches an activity field.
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled before the listeners are removed; the private view fields
    // keep those views reachable for the calls below.
    target.symptom01 = null;
    target.symptom02 = null;
    target.symptom03 = null;
    target.symptom04 = null;
    target.symptom05 = null;
    target.symptom06 = null;
    target.symptom07 = null;
    target.symptom08 = null;
    target.saveBtn = null;

    // Each listener captured the final target parameter, so removing it stops the view from
    // keeping the activity alive.
    symptom01View.setOnClickListener(null);
    symptom01View = null;
    symptom02View.setOnClickListener(null);
    symptom02View = null;
    symptom03View.setOnClickListener(null);
    symptom03View = null;
    symptom04View.setOnClickListener(null);
    symptom04View = null;
    symptom05View.setOnClickListener(null);
    symptom05View = null;
    symptom06View.setOnClickListener(null);
    symptom06View = null;
    symptom07View.setOnClickListener(null);
    symptom07View = null;
    symptom08View.setOnClickListener(null);
    symptom08View = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last to mark the binder as spent, which makes any further unbind throw.
    this.target = null;
  }
}
