package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.KnowledgeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

import a.a.b.b_2;

import java.util.List;

public class KnowledgeSearchPresenter extends BasePresenter<KnowledgeViews.KnowledgeSearchView> {

    /**
     * Searches articles by keyword. b() is left empty, so no progress is shown before the request,
     * while failure and j_() still call hideProgress.
     */
    public void searchKnowledge(String keyword) {

        ServerApi.searchArticle(keyword)
                .a(SchedulerTransformer.<NewResponseData<Knowledge.SearchInfo>>transformer())
                .a(NewResponseTransformer.<Knowledge.SearchInfo>transformer())
                .b(new SimpleObserver<Knowledge.SearchInfo>() {
                    @Override
                    public void b(b_2 d) {

                    }

                    @Override
                    public void onSuccess(Knowledge.SearchInfo searchInfo) {

                        // There are three outcomes. A null info calls searchFail. A null or empty
                        // list makes no view callback at all. Otherwise searchSuccess receives the
                        // list.
                        if (searchInfo != null) {

                            List<Knowledge.SearchInfo.ListBean> list = searchInfo.getList();
                            if (list != null && list.size() > 0) {

                                getMvpView().searchSuccess(list);

                            }

                        } else {
                            getMvpView().searchFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        // There is no "3" login check here. Every failure message is shown as is.
                        getMvpView().hideProgress();
                        getMvpView().showMsg(msg);
                    }

                    @Override
                    public void j_() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
