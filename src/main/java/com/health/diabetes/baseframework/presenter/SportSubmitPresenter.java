/*
 * Submits one exercise record with its measured values and reports progress and the outcome to the
 * bound view. The response passes through the scheduler and NewResponseTransformer. Progress shows
 * on subscribe and hides on failure or completion.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class SportSubmitPresenter extends BasePresenter<MeasureViews.SportSubmitView> {

    /**
     * All seven values are strings and go to ServerApi.addSelfSports in the same order, so no
     * number parsing or range check happens here.
     */
    public void submitSport(String distance, String timeConsuming, String stepsNumber, String calories, String heartRate, String operationType, String measureId) {

        ServerApi.addSelfSports(distance, timeConsuming, stepsNumber, calories, heartRate, operationType, measureId)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The payload is ignored. Only success is reported.
                        getMvpView().submitSportSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Message "3" opens the login-invalidation dialog. Any other failure calls
                        // submitFail without showing the text.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
