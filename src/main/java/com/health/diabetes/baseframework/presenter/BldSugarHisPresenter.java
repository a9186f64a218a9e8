/*
 * Loads a page of self-measured blood glucose history for the BldSugarHisView. loadBldSugarHis
 * forwards its date range, type and paging strings to ServerApi.getSelfGlucoseHistory and applies
 * the scheduler and response transformers. A non-null Measure.BldSugarHis is handed to
 * updateBldSugarHis. Progress is shown in onStart and hidden on failure or completion. A failure
 * message of "3" opens the login-invalidation dialog in place of updateDataFail.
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

public class BldSugarHisPresenter extends BasePresenter<MeasureViews.BldSugarHisView> {

    /**
     * The parameter named weightType is passed unchanged as the third argument of
     * getSelfGlucoseHistory; limit and offset are forwarded as strings.
     */
    public void loadBldSugarHis(String beginDateStr, String endDateStr, String weightType, String limit, String offset) {
        ServerApi.getSelfGlucoseHistory(beginDateStr, endDateStr, weightType, limit, offset)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Measure.BldSugarHis>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Measure.BldSugarHis resp) {
                        // A null payload calls no view method, so neither updateBldSugarHis nor
                        // updateDataFail runs.
                        if(resp != null)
                        {
                            getView().updateBldSugarHis(resp);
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
