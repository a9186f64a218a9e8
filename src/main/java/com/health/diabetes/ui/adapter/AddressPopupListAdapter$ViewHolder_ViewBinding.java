/*
 * Binds the single address label of one popup row and releases it on unbind, after which this
 * binding cannot be reused.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

/**
 * Fills tvAddress from the row view by its resource id.
 */
public class AddressPopupListAdapter$ViewHolder_ViewBinding<T extends AddressPopupListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public AddressPopupListAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Throws if the row has no view with this id or the view is not a TextView.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind throw at the check above.
    this.target = null;
    target.tvAddress = null;
  }
}
