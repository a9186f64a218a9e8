/*
 * Binds the item image and title of a home-function cell to a HomeFunctionAdapter.ViewHolder by id
 * lookup, and nulls both fields on unbind.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class HomeFunctionAdapter$ViewHolder_ViewBinding<T extends HomeFunctionAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public HomeFunctionAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // The lookup throws, naming the field, if the id is absent or the view is of another type.
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'ivItemImage'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A repeated unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImage = null;
    target.tvItemTitle = null;
  }
}
