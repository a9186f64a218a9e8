/*
 * Binds the icon, description, comment and action button of a day-task row to a
 * DayTaskAdapter.ViewHolder by looking each one up by id in the row view, and clears those fields
 * again on unbind.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DayTaskAdapter$ViewHolder_ViewBinding<T extends DayTaskAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public DayTaskAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws with the quoted field name in its message if the row layout lacks the id
    // or holds a view of another type.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.ivTaskIcon, "field 'ivTaskIcon'", ImageView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tvTaskDesc, "field 'tvTaskDesc'", TextView.class);
    target.tvTaskComment = Utils.findRequiredViewAsType(source, R.id.tvTaskComment, "field 'tvTaskComment'", TextView.class);
    target.btnGoToFinish = Utils.findRequiredViewAsType(source, R.id.btnGoToFinish, "field 'btnGoToFinish'", Button.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.tvTaskDesc = null;
    target.tvTaskComment = null;
    target.btnGoToFinish = null;
  }
}
