/*
 * Links AddFoodSearchActivity's view fields and its onViewClicked handler to views in an inflated
 * layout. The constructor looks up each view by id and stores it on the target, then attaches
 * click listeners to four views that all call onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddFoodSearchActivity_ViewBinding<T extends AddFoodSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  private View ivBackView;

  private View ivHistoryRecordClearView;

  private View tvCancelView;

  private View btnSaveView;

  public AddFoodSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the stated type; the
    // string names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lvHistorySearch = Utils.findRequiredViewAsType(source, R.id.lvHistorySearch, "field 'lvHistorySearch'", ListView.class);
    target.tflHotSearchNameContainer = Utils.findRequiredViewAsType(source, R.id.tflHotSearchNameContainer, "field 'tflHotSearchNameContainer'", TagFlowLayout.class);
    target.lvSearchedFood = Utils.findRequiredViewAsType(source, R.id.lvSearchedFood, "field 'lvSearchedFood'", ListView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.llHotSearch, "field 'llHotSearch'", LinearLayout.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.llHistorySearch, "field 'llHistorySearch'", LinearLayout.class);
    target.llSaveLayout = Utils.findRequiredViewAsType(source, R.id.llSaveLayout, "field 'llSaveLayout'", LinearLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tvSelectedNum, "field 'tvSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHistoryRecordClear, "method 'onViewClicked'");
    ivHistoryRecordClearView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.lvHistorySearch = null;
    target.tflHotSearchNameContainer = null;
    target.lvSearchedFood = null;
    target.llHotSearch = null;
    target.llHistorySearch = null;
    target.llSaveLayout = null;
    target.tvSelectedNum = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivHistoryRecordClearView.setOnClickListener(null);
    ivHistoryRecordClearView = null;

    // Clearing target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
