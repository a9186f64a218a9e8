/*
 * Loads knowledge articles for the KnowledgeListView from a Knowledge.QueryParm.
 * NewResponseTransformer unwraps the response, so onSuccess receives the list of QueryResult. A
 * null list is reported with refreshFail, and an empty one is still passed to
 * refreshKnowledgeList.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.List;

public class KnowledgePresenter2 extends BasePresenter<HomeViews.KnowledgeListView> {

    /**
     * Calls ServerApi.queryKnowledgeList, not the getHomeKnowledgeList used by
     * HomePresenter.queryKnowledge, and reports through refreshKnowledgeList.
     */
    public void queryKnowledgeList(Knowledge.QueryParm queryParm){
        ServerApi
                .queryKnowledgeList(queryParm)
                .compose(SchedulerTransformer.<NewResponseData<List<Knowledge.QueryResult>>>transformer())
                .compose(NewResponseTransformer.<List<Knowledge.QueryResult>>transformer())
                .subscribe(new SimpleObserver<List<Knowledge.QueryResult>>() {
                    // The empty onSubscribe means no progress is shown when the request starts,
                    // yet onFailure and onComplete still call hideProgress.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Knowledge.QueryResult> queryResults) {
                        if(queryResults != null){
                            getView().refreshKnowledgeList(queryResults);
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Progress is hidden here as well as in onComplete, so a failed request does not
                        // leave it showing.
                        getView().hideProgress();
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

}
