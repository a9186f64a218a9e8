/*
 * Connects HomeFragment's eleven annotated fields to views under a root view and attaches click
 * listeners to fifteen views. Every listener forwards to the fragment's single onViewClicked,
 * which receives the tapped view. Four clickable views are also stored in fragment fields; the
 * other eleven are click targets only, and only this class holds references to them. unbind nulls
 * the fields first and then uses its own references to remove every listener, and it may run only
 * once per instance.
 */
package com.health.diabetes.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * One private reference per clickable view, used by unbind to remove the listener.
   */
  private View ivScreenView;

  private View messageLayoutView;

  private View tvRemainTaskTipView;

  private View homeScreenLayoutView;

  private View tvMedicineRemindView;

  private View tvSearchView;

  private View homeSearchLayoutView;

  private View bloodSugarLayoutView;

  private View healthPlanLayoutView;

  private View consultLayoutView;

  private View pathLayoutView;

  private View scienceDietLayoutView;

  private View foodLibraryLayoutView;

  private View riskScreeningLayoutView;

  private View onlineRegistrationLayoutView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error from a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    // The cast checks that the view really is an ImageView, so a layout with a different widget
    // fails here at bind time rather than at first use.
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    ivScreenView = view;
    // Debounced, so a fast double tap on any of these views reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner comes from the com.youth.banner library; the layout's home_banner must be that type.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvDayTaskNum = Utils.findRequiredViewAsType(source, R.id.tvDayTaskNum, "field 'tvDayTaskNum'", TextView.class);
    target.lvDayTaskList = Utils.findRequiredViewAsType(source, R.id.lvDayTaskList, "field 'lvDayTaskList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvRemainTaskTip, "field 'tvRemainTaskTip' and method 'onViewClicked'");
    target.tvRemainTaskTip = Utils.castView(view, R.id.tvRemainTaskTip, "field 'tvRemainTaskTip'", TextView.class);
    tvRemainTaskTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field keeps the layout's own name with underscores, unlike the other camel-case fields.
    view = Utils.findRequiredView(source, R.id.home_screen_layout, "field 'home_screen_layout' and method 'onViewClicked'");
    target.home_screen_layout = Utils.castView(view, R.id.home_screen_layout, "field 'home_screen_layout'", RelativeLayout.class);
    homeScreenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvHomeFunctionModule = Utils.findRequiredViewAsType(source, R.id.gvHomeFunctionModule, "field 'gvHomeFunctionModule'", GridView.class);
    // From here on, only the method is named: the fragment has no field for these views, so this
    // reference is the only way to clear the listener later.
    view = Utils.findRequiredView(source, R.id.tvMedicineRemind, "method 'onViewClicked'");
    tvMedicineRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both tvSearch and home_search_layout forward to the same handler, so a tap on either reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.home_search_layout, "method 'onViewClicked'");
    homeSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight layouts that follow are separate click targets, each passing its own view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.blood_sugar_layout, "method 'onViewClicked'");
    bloodSugarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_plan_layout, "method 'onViewClicked'");
    healthPlanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_layout, "method 'onViewClicked'");
    consultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.path_layout, "method 'onViewClicked'");
    pathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.science_diet_layout, "method 'onViewClicked'");
    scienceDietLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_library_layout, "method 'onViewClicked'");
    foodLibraryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_screening_layout, "method 'onViewClicked'");
    riskScreeningLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_registration_layout, "method 'onViewClicked'");
    onlineRegistrationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws; then it clears all eleven fragment fields and
   * detaches all fifteen listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreen = null;
    target.tvResult = null;
    target.tvCount = null;
    target.messageLayout = null;
    target.homeBanner = null;
    target.swipeTarget = null;
    target.tvDayTaskNum = null;
    target.lvDayTaskList = null;
    target.tvRemainTaskTip = null;
    target.home_screen_layout = null;
    target.gvHomeFunctionModule = null;

    // The stored views are needed here because the fragment fields were just nulled and eleven of
    // these views never had fields.
    ivScreenView.setOnClickListener(null);
    ivScreenView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    tvRemainTaskTipView.setOnClickListener(null);
    tvRemainTaskTipView = null;
    homeScreenLayoutView.setOnClickListener(null);
    homeScreenLayoutView = null;
    tvMedicineRemindView.setOnClickListener(null);
    tvMedicineRemindView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    homeSearchLayoutView.setOnClickListener(null);
    homeSearchLayoutView = null;
    bloodSugarLayoutView.setOnClickListener(null);
    bloodSugarLayoutView = null;
    healthPlanLayoutView.setOnClickListener(null);
    healthPlanLayoutView = null;
    consultLayoutView.setOnClickListener(null);
    consultLayoutView = null;
    pathLayoutView.setOnClickListener(null);
    pathLayoutView = null;
    scienceDietLayoutView.setOnClickListener(null);
    scienceDietLayoutView = null;
    foodLibraryLayoutView.setOnClickListener(null);
    foodLibraryLayoutView = null;
    riskScreeningLayoutView.setOnClickListener(null);
    riskScreeningLayoutView = null;
    onlineRegistrationLayoutView.setOnClickListener(null);
    onlineRegistrationLayoutView = null;
  }
}
