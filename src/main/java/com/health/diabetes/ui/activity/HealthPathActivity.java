/*
 * Shows the user's health path as a list with several view types. initData sends the stored "iden"
 * to HealthPathPresenter.loadHealthPath. On success, getHealthPathHis turns each node into a
 * HealthPathMultipleItem whose view type comes from the node type, builds a new HealthPathAdapter
 * over mData and sets it on the RecyclerView bound by ButterKnife. A shared empty view is attached
 * when there are no items. Child taps open either the screening result for the row's traCod or the
 * risk screening page.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.HealthPathPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.HealthPath;
import com.health.diabetes.entity.HealthPathMultipleItem;
import com.health.diabetes.ui.adapter.HealthPathAdapter;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(HealthPathPresenter.class)
public class HealthPathActivity extends BaseActivity<QuestionnaireViews.HealthPathView,HealthPathPresenter> implements QuestionnaireViews.HealthPathView{
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  private View noDataView;
  private List<HealthPathMultipleItem> mData;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_health_path;
  }

  @Override
  protected void bindView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    // mData is created once here and reused for every result; the click listener below reads from
    // it.
    mData = new ArrayList<>();
    swipeTarget.setLayoutManager(new LinearLayoutManager(this));
    // Inflated once and attached as the adapter's empty view whenever mData has no items.
    noDataView = View.inflate(this, R.layout.view_no_data, null);
  }

  @Override
  protected void initData() {
    String iden = mUserInfo.getString("iden", "");
    getMvpPresenter().loadHealthPath(iden);
  }

  @Override
  public void getHealthPathFail() {
    ToastUtil.showToast(getString(R.string.net_error_msg));
  }

  @Override
  public void getHealthPathHis(HealthPath healthPath) {
    if (null != healthPath) {
      List<HealthPath.ListBean> list = healthPath.getList();
      if (null != list && list.size() > 0) {
        // mData is cleared only when a non-empty list arrives, so a null or empty list keeps the
        // earlier items and the adapter below is rebuilt from them.
        mData.clear();
        for (int i = 0; i < list.size(); i++) {
          HealthPath.ListBean bean = list.get(i);
          // map the node type to the adapter's item view type
          switch (bean.getNodTyp()) {
            case "1":
              mData.add(new HealthPathMultipleItem(2,bean));
              break;
            case "2":
              mData.add(new HealthPathMultipleItem(3,bean));
              break;
            case "3":
              mData.add(new HealthPathMultipleItem(1,bean));
              break;
            case "4":
              mData.add(new HealthPathMultipleItem(5,bean));
              break;
            case "5":
              mData.add(new HealthPathMultipleItem(4,bean));
              break;
            case "6":
              mData.add(new HealthPathMultipleItem(6,bean));
              break;
            case "7":
              mData.add(new HealthPathMultipleItem(7,bean));
              break;
            case "8":
              mData.add(new HealthPathMultipleItem(4,bean));
              break;
            case "9":
              mData.add(new HealthPathMultipleItem(9,bean));
              break;
            case "10":
              mData.add(new HealthPathMultipleItem(10,bean));
              break;
            case "11":
              mData.add(new HealthPathMultipleItem(4,bean));
              break;
          }
        }
      }
      HealthPathAdapter adapter = new HealthPathAdapter(mData);
      if (mData.size() <= 0) {
        adapter.setEmptyView(noDataView);
      }
      swipeTarget.setAdapter(adapter);
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
          // position indexes mData, which is the adapter's own data list, so it matches the tapped
          // row even when some nodes were skipped.
          HealthPath.ListBean data = mData.get(position).getData();
          switch (view.getId()) {
            case R.id.tv_view:
              // tv_view opens the screening result for this node's traCod; tv_record starts
              // RiskScreeningActivity with no extras.
              ScreeningResultActivity.starFor(HealthPathActivity.this, data.getTraCod());
              break;
            case R.id.tv_record:
              startActivity(new Intent(HealthPathActivity.this,RiskScreeningActivity.class));
              break;
          }
        }
      });
    }
  }
  @OnClick({R.id.back})
  public void onViewClicked() {
    finish();
  }
}
