/*
 * Loads a page of weight history for the WeightHisView. loadWeightHis forwards its date range,
 * type and paging strings to ServerApi.getWeightHistory and applies the scheduler and response
 * transformers. A non-null Measure.WeightHis is handed to updateWeightHis. Progress is shown in
 * onSubscribe and hidden on failure or completion. A null payload calls updateDataFail, the
 * message "3" opens the login-invalidation dialog, and any other failure message goes to showMsg.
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

public class WeightHisPresenter extends BasePresenter<MeasureViews.WeightHisView>  {

    /**
     * All five strings, including limit and offset, are forwarded unchanged and in order, with no
     * conversion.
     */
    public void loadWeightHis(String beginDateStr, String endDateStr, String weightType, String limit, String offset)
    {
        ServerApi.getWeightHistory(beginDateStr,endDateStr,weightType,limit,offset)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Measure.WeightHis>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Measure.WeightHis resp) {
                        // A null payload is routed to updateDataFail, so updateWeightHis never
                        // receives null.
                        if(resp != null)
                        {
                            getView().updateWeightHis(resp);
                        }
                        else {
                            getView().updateDataFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // Only failures other than "3" reach this line, because the login branch
                        // returns early.
                        getView().showMsg(msgStr);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }


                });
    }
}
