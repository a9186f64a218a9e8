/*
 * Fills UnLoginDayTaskAdapter.ViewHolder's icon, description and button from a task row, and
 * clears them on unbind. The row must contain btnGoToFinish as a Button.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class UnLoginDayTaskAdapter$ViewHolder_ViewBinding<T extends UnLoginDayTaskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public UnLoginDayTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched type throws, naming the quoted field.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.ivTaskIcon, "field 'ivTaskIcon'", ImageView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tvTaskDesc, "field 'tvTaskDesc'", TextView.class);
    target.btnGoToFinish = Utils.findRequiredViewAsType(source, R.id.btnGoToFinish, "field 'btnGoToFinish'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a second unbind throw above.
    this.target = null;

    target.ivTaskIcon = null;
    target.tvTaskDesc = null;
    target.btnGoToFinish = null;
  }
}
