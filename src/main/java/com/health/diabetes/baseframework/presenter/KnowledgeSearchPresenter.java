package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.KnowledgeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class KnowledgeSearchPresenter extends BasePresenter<KnowledgeViews.KnowledgeSearchView> {

    private Disposable searchDisposable;

    /**
     * Searches articles by keyword. onSubscribe() shows no progress before the request,
     * while failure and onComplete() still call hideProgress.
     */
    public void searchKnowledge(String keyword) {

        ServerApi.searchArticle(keyword)
                .compose(SchedulerTransformer.<NewResponseData<Knowledge.SearchInfo>>transformer())
                .compose(NewResponseTransformer.<Knowledge.SearchInfo>transformer())
                .subscribe(new SimpleObserver<Knowledge.SearchInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Drops the earlier search still in flight, so only the latest query's results show.
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        searchDisposable = d;
                    }

                    @Override
                    public void onSuccess(Knowledge.SearchInfo searchInfo) {

                        // A null info calls searchFail. A null or empty list reaches searchSuccess
                        // as null, which the view reports as nothing found. Otherwise
                        // searchSuccess receives the list.
                        if (searchInfo != null) {

                            List<Knowledge.SearchInfo.ListBean> list = searchInfo.getList();
                            getMvpView().searchSuccess(list != null && list.size() > 0 ? list : null);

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
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
