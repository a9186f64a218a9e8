/*
 * Loads a page of exercise history for a time range and passes it to the bound view. The response
 * is unwrapped with NewResponseTransformer. Progress shows on subscribe and hides on failure or
 * completion.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class SportsHisPresenter extends BasePresenter<MeasureViews.SportsHisView> {

    /**
     * All five paging and time filters are strings passed to ServerApi.getSportsHistory unchanged.
     * Nothing here parses or checks them.
     */
    public void loadSportsHis(String ceaselessEnd, String exerciseNumber, String pageNumber, String startTime, String endTime) {

        ServerApi.getSportsHistory(ceaselessEnd, exerciseNumber, pageNumber, startTime, endTime)
                .compose(SchedulerTransformer.<NewResponseData<Measure.SportsHis>>transformer())
                .compose(NewResponseTransformer.<Measure.SportsHis>transformer())
                .subscribe(new SimpleObserver<Measure.SportsHis>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Measure.SportsHis sportsHis) {

                        // A null payload calls updateDataFail instead of updateSportsHis.
                        if (sportsHis != null) {

                            // Progress is hidden afterwards by onComplete.
                            getMvpView().updateSportsHis(sportsHis);

                        } else {

                            getMvpView().updateDataFail();

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Message "3" opens the login-invalidation dialog. Any other message, null
                        // included, is shown as text.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
