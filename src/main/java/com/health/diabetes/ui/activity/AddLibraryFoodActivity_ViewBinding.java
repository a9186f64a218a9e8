/*
 * Wires AddLibraryFoodActivity's views in ButterKnife's pattern. The constructor looks up the
 * three required views and stores them in the activity's fields. It then finds the back, search
 * and save views and gives each a debouncing click listener that forwards to onClicked. The
 * clickable views are kept so unbind can detach their listeners, and unbind clears every field and
 * the target, so it can run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class AddLibraryFoodActivity_ViewBinding<T extends AddLibraryFoodActivity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  private View viewLlSearchLayout;

  private View viewBtnSave;

  public AddLibraryFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lvCategory, "field 'lvCategory'", ListView.class);
    target.lvFood = Utils.findRequiredViewAsType(source, R.id.lvFood, "field 'lvFood'", ListView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tvSelectedNum, "field 'tvSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearchLayout, "method 'onClicked'");
    viewLlSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before touching the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCategory = null;
    target.lvFood = null;
    target.tvSelectedNum = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearchLayout.setOnClickListener(null);
    viewLlSearchLayout = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
