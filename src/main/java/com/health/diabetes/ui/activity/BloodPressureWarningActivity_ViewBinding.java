/*
 * Binds three views of BloodPressureWarningActivity (a title text, a content text and a
 * confirm-or-share button) from a source view into the target's fields in the constructor, and
 * clears them again in unbind. The target is held until unbind runs; a second unbind finds it null
 * and throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class BloodPressureWarningActivity_ViewBinding<T extends BloodPressureWarningActivity> implements Unbinder {
  protected T target;

  public BloodPressureWarningActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id or
    // the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.btnConfirmOrShare = Utils.findRequiredViewAsType(source, R.id.btnConfirmOrShare, "field 'btnConfirmOrShare'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target last makes any later unbind call fail with the
    // exception.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.btnConfirmOrShare = null;

    this.target = null;
  }
}
