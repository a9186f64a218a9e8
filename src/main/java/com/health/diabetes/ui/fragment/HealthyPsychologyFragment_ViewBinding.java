/*
 * Connects HealthyPsychologyFragment's annotated fields to the views under a root view and routes
 * taps on its two row layouts to the fragment's onClick. The constructor looks up each view by id
 * and fails at once if one is missing or has the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners after it has nulled the fragment's fields. unbind may run
 * only once per instance.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HealthyPsychologyFragment_ViewBinding<T extends HealthyPsychologyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.yiyu_layout because unbind nulls that field before it removes this
   * view's listener.
   */
  private View yiyuLayoutView;

  private View jiaoluLayoutView;

  public HealthyPsychologyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts; the quoted string names the field, so a failure says which
    // binding needed the view.
    target.tvPsychologydetail = Utils.findRequiredViewAsType(source, R.id.tv_psychology_fragment, "field 'tvPsychologydetail'", TextView.class);
    target.tv_yiyu_psychology_fragment = Utils.findRequiredViewAsType(source, R.id.tv_yiyu_psychology_fragment, "field 'tv_yiyu_psychology_fragment'", TextView.class);
    target.tv_jiaolu_title_Value = Utils.findRequiredViewAsType(source, R.id.jialu_psychology_title, "field 'tv_jiaolu_title_Value'", TextView.class);
    target.tv_yiyu_title = Utils.findRequiredViewAsType(source, R.id.yiyu_psychology_title, "field 'tv_yiyu_title'", TextView.class);
    target.tv_jiaolu_title = Utils.findRequiredViewAsType(source, R.id.jialu_psychology_title_o, "field 'tv_jiaolu_title'", TextView.class);
    // Found untyped first, so the same view can be cast into the field and also get the click
    // listener.
    view = Utils.findRequiredView(source, R.id.yiyu_psychlolgy_layout, "field 'yiyu_layout' and method 'onClick'");
    target.yiyu_layout = Utils.castView(view, R.id.yiyu_psychlolgy_layout, "field 'yiyu_layout'", LinearLayout.class);
    yiyuLayoutView = view;
    // A debouncing listener, so a quick double tap cannot start the testing screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaolu_psychlolgy_layout, "field 'jiaolu_layout' and method 'onClick'");
    target.jiaolu_layout = Utils.castView(view, R.id.jiaolu_psychlolgy_layout, "field 'jiaolu_layout'", LinearLayout.class);
    jiaoluLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPsychologydetail = null;
    target.tv_yiyu_psychology_fragment = null;
    target.tv_jiaolu_title_Value = null;
    target.tv_yiyu_title = null;
    target.tv_jiaolu_title = null;
    target.yiyu_layout = null;
    target.jiaolu_layout = null;

    // Removing the listener drops the inner class, which holds the fragment through the final
    // target captured in the constructor.
    yiyuLayoutView.setOnClickListener(null);
    yiyuLayoutView = null;
    jiaoluLayoutView.setOnClickListener(null);
    jiaoluLayoutView = null;
  }
}
