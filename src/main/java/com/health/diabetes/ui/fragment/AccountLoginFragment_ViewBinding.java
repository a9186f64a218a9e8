/*
 * Connects the login fragment's fields and click handler to its inflated layout. The constructor
 * looks up each required view and stores five of them in the fragment's fields. It gives seven
 * views a debouncing click listener that forwards to onViewClicked and keeps its own references to
 * those seven. The unbind method may run once: it clears the fragment's fields and the listeners
 * and drops the references.
 */
package com.health.diabetes.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View ivPhoneClearView;

  private View ivPwdClearView;

  private View forgotView;

  private View loginBtnView;

  private View loginByPhoneView;

  private View agreementView;

  private View tvPrivacyView;

  public AccountLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so layout and fields must match.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    // The clear icons are both fields and click targets, so one lookup serves both the cast into
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivPhoneClear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.ivPhoneClear, "field 'ivPhoneClear'", ImageView.class);
    ivPhoneClearView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPwdClear, "field 'ivPwdClear' and method 'onViewClicked'");
    target.ivPwdClear = Utils.castView(view, R.id.ivPwdClear, "field 'ivPwdClear'", ImageView.class);
    ivPwdClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only click targets are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.forgot, "method 'onViewClicked'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_phone, "method 'onViewClicked'");
    loginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPwd = null;
    target.loginLogo = null;
    target.ivPhoneClear = null;
    target.ivPwdClear = null;

    // Removing each listener drops the anonymous class's hold on the fragment along with the view
    // references.
    ivPhoneClearView.setOnClickListener(null);
    ivPhoneClearView = null;
    ivPwdClearView.setOnClickListener(null);
    ivPwdClearView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginByPhoneView.setOnClickListener(null);
    loginByPhoneView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
