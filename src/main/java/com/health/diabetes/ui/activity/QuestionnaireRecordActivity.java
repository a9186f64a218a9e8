/*
 * Lists the current user's questionnaire records and opens a history screen for the tapped record.
 * initData asks the presenter for records using the id stored under "iden". The presenter answers
 * through the QuestionnaireDetailView callbacks: refreshQuestionaireList hands the list to
 * setAdapterData, and refreshFail shows a network error toast. The list's layout manager, adapter
 * and item listener reach BaseActivity2 through the overridden hooks.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity2;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnairePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews.QuestionnaireDetailView;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.ui.adapter.QuestionnaireRecordAdapter;
import com.health.diabetes.util.ToastUtil;

import java.util.List;

/**
 * 测试记录
 */
@CreatePresenter(QuestionnairePresenter.class)
public class QuestionnaireRecordActivity extends BaseActivity2<QuestionnaireDetailView, QuestionnairePresenter> implements QuestionnaireDetailView
{

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_questionnaire_record;
    }

    @Override
    protected void bindView(Bundle view)
    {
        // The base bindView runs first, then the back-button click is bound.
        super.bindView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        String pplIdn = mUserInfo.getString("iden", "");
        // Results arrive later through refreshQuestionaireList or refreshFail.
        getMvpPresenter().queryQuestionnaires(pplIdn);
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener()
    {
        return new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Position indexes the adapter's current data, so each item must be a
                // QuestionnaireRecords; types 1 to 4 each open one history activity with an empty
                // argument, and any other type does nothing.
                int questionnaireType = ((QuestionnaireRecords) adapter.getData().get(position)).getType();
                switch (questionnaireType) {
                    case 1:
                    // 补充基础调查
                        BasicQuestionnaireHisActivity.starFor(QuestionnaireRecordActivity.this, "");
                    break;
                case 2:
                    // 糖尿病认知
                        DiabetesAwarenessHisActivity.starFor(QuestionnaireRecordActivity.this, "");
                    break;
                case 3:
                    // 糖尿病知识
                        DiabetesKnowledgeHisActivity.starFor(QuestionnaireRecordActivity.this, "");
                    break;
                case 4:
                    // 治疗依从性
                        DiabetesComplianceHisActivity.starFor(QuestionnaireRecordActivity.this, "");
                        break;
                default:
                        break;
                }
            }
        };
    }

    @OnClick(R.id.back)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onLoadMore()
    {
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager()
    {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseQuickAdapter getListAdapter()
    {
        // Each row is inflated from view_item_questionnaire.
        return new QuestionnaireRecordAdapter(R.layout.view_item_questionnaire);
    }

    /**
     * This screen does not use this callback or refreshQuestionaireList1; only the record list
     * callback fills the list.
     */
    @Override
    public void refreshQuestionaireDetails(List<QuestionnaireDetails> list)
    {

    }

    @Override
    public void refreshQuestionaireList(List<QuestionnaireRecords> list)
    {
        // The records passed here are the ones whose types drive the item clicks above.
        setAdapterData(list);
    }

    @Override
    public void refreshQuestionaireList1(List<Questionnaire.His.ListBean> list)
    {

    }

    @Override
    public void refreshFail()
    {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
