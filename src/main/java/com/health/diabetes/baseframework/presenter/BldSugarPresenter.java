/*
 * Sends one blood-sugar record and updates the bound view from the response. The scheduler
 * transformer runs first. NewResponseTransformer then turns NewResponseData<Object> into its
 * payload for the observer, which shows progress on subscribe and reports success or failure.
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

public class BldSugarPresenter extends BasePresenter<MeasureViews.BldSugarSubmitView> {

    /**
     * op and measureId go to ServerApi.addSelfGlucose unchanged.
     */
    public void submitBldSugar(Measure.BldSugar bldSugar, String op, String measureId) {

        ServerApi.addSelfGlucose(bldSugar, op, measureId)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                        // Progress is not hidden here. onComplete hides it.
                        getMvpView().submitBldSugarSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Only the exact message "3" opens the login-invalidation dialog. Any
                        // other message, null included, calls submitFail.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
