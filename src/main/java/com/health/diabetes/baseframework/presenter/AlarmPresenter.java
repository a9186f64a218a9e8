/*
 * Loads and changes the health plan and its alarms for the HealthPlanView. loadHealthPlan fetches
 * the plan, loadAlarmHis fetches alarm history, and deleteAlarm removes an alarm. Each call goes
 * from ServerApi through SchedulerTransformer and NewResponseTransformer into a SimpleObserver
 * whose callbacks drive the view. In the two load methods, a null payload on success is routed to
 * a failure method on the view instead of being passed on. A failure message of "3" always leads
 * to alertLoginInvalidationDialog instead of the usual error path. Of the three methods, only
 * deleteAlarm calls showProgress in its own code.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class AlarmPresenter extends BasePresenter<HealthPlanViews.HealthPlanView> {
    /**
     * No progress hooks are overridden here, so this method neither shows nor hides progress
     * itself; results go to getHealthPlanSuccess or getFail.
     */
    public void loadHealthPlan(String patientId)
    {
        ServerApi.getHealthPlan(patientId)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<HealthPlan.QueryResult>() {
                    @Override
                    public void onSuccess(HealthPlan.QueryResult resp) {
                        // A successful response whose payload is null is treated as a failure
                        // through getFail, so getHealthPlanSuccess never receives null.
                        if(resp != null)
                        {
                            getView().getHealthPlanSuccess(resp);
                        }
                        else{
                            getView().getFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        // Any other failure message is shown to the user unchanged through
                        // showMsg.
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                        }
                        else {
                            getView().showMsg(msgStr);
                        }
                    }
                });
    }


    /**
     * All six arguments go straight to getTaskClockHistory in the same order; the dates and the
     * limit are not parsed or checked here.
     */
    public void loadAlarmHis(String patientId, String type, String cycleType, String beginDate, String endDate, String limit) {
        ServerApi.getTaskClockHistory(patientId, type, cycleType, beginDate, endDate, limit)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Alarm.His>() {
                    // Empty start hook, so no progress appears for this load, yet hideProgress
                    // still runs on failure and in onComplete.
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Alarm.His resp) {
                        if (resp != null) {
                            // The view gets resp.getList(), not the Alarm.His wrapper itself.
                            getView().updateAlarmHis(resp.getList());
                        } else {
                            // A null history is reported through updateFail, while failures from
                            // the call go to showMsg or the login dialog instead.
                            getView().updateFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {    //3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(msgStr);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }


    /**
     * Progress is shown in onSubscribe and hidden in onFailure or onComplete. The payload is
     * ignored and deleteSuccess is called on any success.
     */
    public void deleteAlarm(Alarm.QueryParam param) {
        ServerApi.deleteTaskClock(param)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                        getView().deleteSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // Failures other than "3" call deleteFail without passing the message on.
                        getView().deleteFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }
}
