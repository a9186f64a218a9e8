/*
 * Connects a message list row's view to the four view fields of MessageListAdapter.ViewHolder,
 * then disconnects them. The constructor fills the fields from the row and unbind clears them, so
 * the holder's views are usable only between the two calls.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted text names the field in that error.
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.ivMessageIcon, "field 'ivMessageIcon'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tvMessageContent, "field 'tvMessageContent'", TextView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tvMessageDate, "field 'tvMessageDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageIcon = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvMessageDate = null;
  }
}
