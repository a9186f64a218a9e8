/*
 * Submits one self-measured weight record for the WeightSubmitView. submitWeight forwards eight
 * strings to ServerApi.addSelfWeight, applies the scheduler and response transformers, and reports
 * submitWeightSuccess or submitFail. Progress is shown in onSubscribe and hidden on failure or
 * completion. The failure message "3" opens the login-invalidation dialog instead of calling
 * submitFail.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class WeightSubmitPresenter extends BasePresenter<MeasureViews.WeightSubmitView>  {

    /**
     * All eight values, including beathtime, furuletin and blood, are forwarded unchanged and in
     * order, with no checks or conversion here.
     */
    public void submitWeight(String patientId, String gps,String addr,String weight,String beathtime,String type,String furuletin,String blood)
    {
        ServerApi.addSelfWeight(patientId,gps,addr,weight,beathtime,type,furuletin,blood)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                        // The response payload is ignored; reaching onSuccess is the whole signal.
                        getView().submitWeightSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // submitFail receives no text, so the failure message is dropped for every
                        // case other than "3".
                        getView().submitFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }


                });
    }
}
