/*
 * Wires HomeActivity to its layout. The constructor looks up twelve views by id and stores them in
 * the activity's fields. It then gives each of the five tab layouts a debouncing click listener
 * that passes the clicked view to onViewClicked(View), whose switch on the id picks the tab. Every
 * lookup is required, so a missing id or a wrong view type fails in the constructor with the
 * quoted field or method description. unbind clears the twelve fields and the five listeners and
 * drops target, so calling it twice throws IllegalStateException.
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

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The five tab layouts are kept only so that unbind can remove their listeners.
   */
  private View messageLayoutView;

  private View tnbCircleLayoutView;

  private View addLayoutView;

  private View meLayoutView;

  private View homeLayoutView;

  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each tab layout in turn, and each one is saved into its own field before
    // the next lookup replaces it.
    View view;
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
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onViewClicked'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked layout itself, so onViewClicked receives the message_layout view and
        // switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tnb_crilce_layout, "method 'onViewClicked'");
    tnbCircleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'onViewClicked'");
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'onViewClicked'");
    homeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_layout, "method 'onViewClicked'");
    meLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the flag that the bindings are still in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners before dropping the references means a later tap on a tab no longer
    // calls into the unbound activity.
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    tnbCircleLayoutView.setOnClickListener(null);
    tnbCircleLayoutView = null;
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    meLayoutView.setOnClickListener(null);
    meLayoutView = null;

    // Clearing target last makes any further unbind call fail the check above.
    this.target = null;
  }
}
