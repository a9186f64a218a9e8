/*
 * Fills the agreement screen's title and WebView fields from source and forwards back clicks to
 * onViewClicked. unbind undoes this once: it clears both fields, removes the listener and drops
 * the target, after which another call throws IllegalStateException.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class AgreementPrivacyActivity_ViewBinding<T extends AgreementPrivacyActivity> implements Unbinder {
  protected T target;

  /**
   * Back has no field in the activity, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View backView;

  public AgreementPrivacyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tilte = Utils.findRequiredViewAsType(source, R.id.title, "field 'tilte'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wvContent, "field 'wvContent'", WebView.class);
    // Required lookup: a layout without this id makes Butter Knife throw, naming onViewClicked in
    // the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first call, so this rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tilte = null;
    target.wvContent = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
