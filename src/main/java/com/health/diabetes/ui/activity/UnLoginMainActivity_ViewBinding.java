/*
 * Binds twelve views of UnLoginMainActivity's layout into its fields and wires the five tab
 * containers to its onViewClicked handler. The containers are not fields of the activity; this
 * class keeps them privately only to detach their listeners later. Every lookup is required, so a
 * layout missing any of these ids fails in the constructor. unbind clears the activity's fields
 * and the listeners, and a second call throws.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.health.diabetes.view.widget.NoScrollViewPager;

public class UnLoginMainActivity_ViewBinding<T extends UnLoginMainActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on it to detect a repeated call.
   */
  protected T target;

  /**
   * The five container fields are kept only for unbind, since the activity holds no field for
   * these views.
   */
  private View viewMessageLayout;

  private View viewTnbCrilceLayout;

  private View viewAddLayout;

  private View viewHomeLayout;

  private View viewMeLayout;

  public UnLoginMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and checks its type in one step; a missing id or
    // wrong class throws an error naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", ImageView.class);
    target.meText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'meText'", TextView.class);
    target.ivCricle = Utils.findRequiredViewAsType(source, R.id.iv_cricle, "field 'ivCricle'", ImageView.class);
    target.tvCricle = Utils.findRequiredViewAsType(source, R.id.tv_cricle, "field 'tvCricle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'tvMsgCount'", TextView.class);
    // All five listeners forward the clicked container itself, and the activity's switch on its id
    // picks the tab.
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onViewClicked'");
    viewMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tnb_crilce_layout, "method 'onViewClicked'");
    viewTnbCrilceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'onViewClicked'");
    viewAddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'onViewClicked'");
    viewHomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_layout, "method 'onViewClicked'");
    viewMeLayout = view;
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
    // Calling unbind twice throws here, as target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twelve field references are dropped so the activity stops holding the bound layout's
    // views.
    target.viewPager = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.ivHome = null;
    target.tvHome = null;
    target.meImage = null;
    target.meText = null;
    target.ivCricle = null;
    target.tvCricle = null;
    target.ivAdd = null;
    target.tvAdd = null;
    target.tvMsgCount = null;

    // Each container's listener is cleared before its reference is dropped so no click can reach
    // the activity afterwards.
    viewMessageLayout.setOnClickListener(null);
    viewMessageLayout = null;
    viewTnbCrilceLayout.setOnClickListener(null);
    viewTnbCrilceLayout = null;
    viewAddLayout.setOnClickListener(null);
    viewAddLayout = null;
    viewHomeLayout.setOnClickListener(null);
    viewHomeLayout = null;
    viewMeLayout.setOnClickListener(null);
    viewMeLayout = null;

    this.target = null;
  }
}
