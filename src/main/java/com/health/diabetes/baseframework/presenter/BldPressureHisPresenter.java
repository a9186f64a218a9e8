/*
 * Fetches a page of blood pressure history for the BldPressureHisView. loadBldPressureHis passes
 * its date range, type and paging strings to ServerApi.getBloodPressureHistory and runs the result
 * through the scheduler and response transformers. A non-null Measure.BldPressureHis is handed to
 * updateBldPressureHis. Progress is shown in onStart and hidden on failure or completion. A
 * failure message of "3" opens the login-invalidation dialog in place of updateDataFail.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class BldPressureHisPresenter extends BasePresenter<MeasureViews.BldPressureHisView>{

    /**
     * All five strings, including limit and offset, are forwarded unchanged and in order, with no
     * conversion to numbers.
     */
    public void loadBldPressureHis(String beginDateStr, String endDateStr, String weightType, String limit, String offset) {
        ServerApi.getBloodPressureHistory(beginDateStr, endDateStr, weightType, limit, offset)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Measure.BldPressureHis>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Measure.BldPressureHis resp) {
                        // A null payload calls no view method at all, so the view keeps whatever
                        // it showed before.
                        if(resp != null)
                        {
                            getView().updateBldPressureHis(resp);
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // updateDataFail receives no text, so the server's message is dropped for
                        // every failure other than "3".
                        getView().updateDataFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }
}
