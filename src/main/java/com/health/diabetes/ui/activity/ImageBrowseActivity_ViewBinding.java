/*
 * Wires ImageBrowseActivity's bg and pager fields to the views with matching ids in the source
 * hierarchy, which is why those fields are not private. unbind clears both fields, and a second
 * unbind throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class ImageBrowseActivity_ViewBinding<T extends ImageBrowseActivity> implements Unbinder {
  protected T target;

  public ImageBrowseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;
    target.pager = null;

    this.target = null;
  }
}
