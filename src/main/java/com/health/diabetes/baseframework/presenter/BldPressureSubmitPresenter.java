/*
 * Submits one self-measured blood pressure reading for the BldPressureSubmitView.
 * submitBldPressure forwards the patient, location and reading strings to
 * ServerApi.addSelfPressure, applies the scheduler and response transformers, and reports
 * submitBldPressureSuccess or submitFail. Progress is shown in onStart and hidden in onFailure and
 * onFinish. The failure message "3" opens the login-invalidation dialog instead of calling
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

public class BldPressureSubmitPresenter extends BasePresenter<MeasureViews.BldPressureSubmitView> {

    /**
     * No value is checked here; the systolic, diastolic and pulse values reach the server exactly
     * as the caller formatted them.
     */
    public void submitBldPressure(String patientId, String gps, String addr, String systolicPressure, String diastolicPressure,
                                  String pulseRate, String beathTime) {
        ServerApi.addSelfPressure(patientId, gps, addr, systolicPressure, diastolicPressure, pulseRate, beathTime)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                        // The response payload is ignored; reaching onSuccess is the whole signal.
                        getView().submitBldPressureSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().submitFail();
                    }

                    @Override
                    public void onFinish() {
                        getView().hideProgress();
                    }
                });
    }
}
