/*
 * Loads one day's plan for the DailyTaskView. loadDailyTask forwards patientId, planDate and limit
 * to ServerApi.getDayPlan, applies the scheduler and response transformers, and passes a non-null
 * DailyTask to updateDailyTask. A null payload goes to updateFail, a failure message of "3" goes
 * to alertLoginInvalidationDialog, and any other failure message goes to showMsg.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HealthPlanViews;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class DailyTaskPresenter extends BasePresenter<HealthPlanViews.DailyTaskView>   {


    /**
     * planDate and limit are passed through as strings without parsing, so an empty or malformed
     * value reaches the server as given.
     */
    public void loadDailyTask(String patientId, String planDate, String limit) {

        ServerApi.getDayPlan(patientId, planDate, limit)
        .compose(SchedulerTransformer.transformer())
                 .compose(NewResponseTransformer.transformer())
                 .subscribe(new SimpleObserver<DailyTask>() {
                     // Empty start hook, so no progress appears for this load, though hideProgress
                     // still runs on failure and in onComplete.
                     @Override
                     public void onStart(Disposable d) {
                     }

                     @Override
                     public void onSuccess(DailyTask resp) {
                         // A null payload is treated as a failure, so updateDailyTask only ever
                         // receives a DailyTask object.
                         if(resp != null)
                         {
                             getView().updateDailyTask(resp);
                         }
                         else
                         {
                             getView().updateFail();
                         }
                     }

                     @Override
                     public void onFailure(String msgStr) {
                         // Progress is hidden before the branch, so both the login path and the
                         // message path dismiss it.
                         getView().hideProgress();
                         if ("3".equals(msgStr)) {
                             getView().alertLoginInvalidationDialog();
                         }
                         else {
                             getView().showMsg(msgStr);
                         }
                     }

                     @Override
                     public void onComplete() {
                         getView().hideProgress();
                     }
                 });
    }
}
