/*
 * Drives the alarm editing screen. addAlarm and updateAlarm each send an Alarm.QueryParam through
 * ServerApi, then through SchedulerTransformer and NewResponseTransformer, and report back to the
 * bound AlarmView. Both methods follow the same pattern: they show progress at the start and call
 * a success method on the view. On failure they hide progress and either raise the
 * login-invalidation dialog for the message "3" or call updateFail. The observer is typed Object
 * in both methods, so the response payload is never read; only success or failure matters.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class AlarmEditPresenter extends BasePresenter<HealthPlanViews.AlarmView> {
    /**
     * Sends param unchanged through ServerApi.addTaskClock.
     */
    public void addAlarm(Alarm.QueryParam param)
    {
        // The two compose steps run in order: SchedulerTransformer first, then
        // NewResponseTransformer, before the observer is subscribed.
        ServerApi.addTaskClock(param)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        // This method shows progress from the onStart hook, while updateAlarm uses
                        // onSubscribe for the same purpose.
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                        // Progress is not hidden on success; that is left to onComplete.
                        getView().addSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        // Progress is hidden before the code check, so both failure branches
                        // dismiss it.
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // A failed add reports through updateFail, the same view method a failed
                        // update uses, so the view cannot tell the two apart from this call alone.
                        getView().updateFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();

                    }



                });
    }


    /**
     * Same pipeline as addAlarm, but it goes through ServerApi.updateTaskClock and reports
     * updateSuccess on success.
     */
    public void updateAlarm(Alarm.QueryParam param)
    {
        ServerApi.updateTaskClock(param)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress starts in onSubscribe here, where addAlarm uses onStart.
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                         getView().updateSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().updateFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();

                    }

                });
    }
}
