/*
 * Connects PsychologyActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each required view in source and stores the
 * views that get listeners. Clicks on both rows and on the back icon go to target.onClick through
 * debouncing listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class PsychologyActivity_ViewBinding<T extends PsychologyActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this row's listener.
   */
  private View yiyuLayoutView;

  private View jiaoluLayoutView;

  private View backView;

  public PsychologyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_yiyu_title = Utils.findRequiredViewAsType(source, R.id.yiyu_psychology_title, "field 'tv_yiyu_title'", TextView.class);
    target.tv_yiyu_title_Value = Utils.findRequiredViewAsType(source, R.id.yiyu_psychology, "field 'tv_yiyu_title_Value'", TextView.class);
    // tv_jiaolu_title is bound to the id ending in _title_o and tv_jiaolu_title_Value to the id
    // ending in _title, matching the annotations in the activity.
    target.tv_jiaolu_title = Utils.findRequiredViewAsType(source, R.id.jialu_psychology_title_o, "field 'tv_jiaolu_title'", TextView.class);
    target.tv_jiaolu_title_Value = Utils.findRequiredViewAsType(source, R.id.jialu_psychology_title, "field 'tv_jiaolu_title_Value'", TextView.class);
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.yiyu_psychlolgy_layout, "field 'yiyu_layout' and method 'onClick'");
    target.yiyu_layout = Utils.castView(view, R.id.yiyu_psychlolgy_layout, "field 'yiyu_layout'", LinearLayout.class);
    yiyuLayoutView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, then calls doClick.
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
    // The back icon has no field in the activity; only its view is kept, for removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_yiyu_title = null;
    target.tv_yiyu_title_Value = null;
    target.tv_jiaolu_title = null;
    target.tv_jiaolu_title_Value = null;
    target.yiyu_layout = null;
    target.jiaolu_layout = null;

    yiyuLayoutView.setOnClickListener(null);
    yiyuLayoutView = null;
    jiaoluLayoutView.setOnClickListener(null);
    jiaoluLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
