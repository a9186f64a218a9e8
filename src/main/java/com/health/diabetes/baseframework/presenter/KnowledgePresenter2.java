package com.health.diabetes.baseframework.presenter;

import a.a.b.b_2;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

import java.util.List;

/**
 * Presenter for the knowledge list screen. It follows the same request pattern as
 * HomePresenter.queryKnowledge but reports to KnowledgeListView.
 */
public class KnowledgePresenter2 extends BasePresenter<HomeViews.KnowledgeListView> {

    public void queryKnowledgeList(Knowledge.QueryParm queryParm){
        ServerApi
                .queryKnowledgeList(queryParm)
                .a(SchedulerTransformer.<NewResponseData<List<Knowledge.QueryResult>>>transformer())
                .a(NewResponseTransformer.<List<Knowledge.QueryResult>>transformer())
                .b(new SimpleObserver<List<Knowledge.QueryResult>>() {
                    @Override
                    public void b(b_2 d) {

                    }

                    @Override
                    public void onSuccess(List<Knowledge.QueryResult> queryResults) {
                        // A null list goes to refreshFail. An empty list is still passed to
                        // refreshKnowledgeList.
                        if(queryResults != null){
                            getView().refreshKnowledgeList(queryResults);
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Progress is hidden here as well as in j_, so a failed request does not
                        // leave it showing.
                        getView().hideProgress();
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void j_() {
                        getView().hideProgress();
                    }
                });
    }

}
