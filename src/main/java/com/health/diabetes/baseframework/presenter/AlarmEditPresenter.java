package com.health.diabetes.baseframework.presenter;

import a.a.b.b_2;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

/**
 * Adds or updates one alarm, each built from an Alarm.QueryParam.
 */
public class AlarmEditPresenter extends BasePresenter<HealthPlanViews.AlarmView> {
    /**
     * Sends param unchanged through ServerApi.addPatient.
     */
    public void addAlarm(Alarm.QueryParam param)
    {
        ServerApi.addPatient(param)
                .a(SchedulerTransformer.transformer())
                .a(NewResponseTransformer.transformer())
                .b(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(b_2 d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                        getView().addSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        // The return keeps updateFail from also firing on a login-invalid code.
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().updateFail();
                    }

                    @Override
                    public void j_() {
                        getView().hideProgress();

                    }



                });
    }


    /**
     * Same flow as addAlarm, but through updateTaskClock and updateSuccess.
     */
    public void updateAlarm(Alarm.QueryParam param)
    {
        ServerApi.updateTaskClock(param)
                .a(SchedulerTransformer.transformer())
                .a(NewResponseTransformer.transformer())
                .b(new SimpleObserver<Object>() {
                    @Override
                    public void b(b_2 d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                         getView().updateSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        // Progress is hidden before the code check, so it is cleared in both
                        // branches.
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().updateFail();
                    }

                    @Override
                    public void j_() {
                        getView().hideProgress();

                    }

                });
    }
}
