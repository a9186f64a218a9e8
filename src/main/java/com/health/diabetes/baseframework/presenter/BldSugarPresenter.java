package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

import a.a.b.b_2;

public class BldSugarPresenter extends BasePresenter<MeasureViews.BldSugarSubmitView> {

    /**
     * Submits a blood sugar record. op and measureId go to ServerApi.addSelfGlucose unchanged.
     */
    public void submitBldSugar(Measure.BldSugar bldSugar, String op, String measureId) {

        ServerApi.addSelfGlucose(bldSugar, op, measureId)
                .a(SchedulerTransformer.<NewResponseData>transformer())
                .a(NewResponseTransformer.<Object>transformer())
                .b(new SimpleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                        getMvpView().submitBldSugarSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // "3" opens the login dialog. Every other failure reports submitFail
                        // without showing the message.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void b(b_2 d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void j_() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
