/*
 * Loads the health path for a patient and shows it on the HealthPathView. loadHealthPath forwards
 * patientId to ServerApi.getHealthPath, applies the scheduler and response transformers, and
 * passes a non-null HealthPath to getHealthPathHis. Progress is shown in onStart and hidden on
 * failure or completion. A null payload calls getHealthPathFail, the message "3" opens the
 * login-invalidation dialog, and any other failure message goes to showMsg.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.HealthPath;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class HealthPathPresenter extends BasePresenter<QuestionnaireViews.HealthPathView>{

    public void loadHealthPath(String patientId)
    {
        ServerApi.getHealthPath(patientId)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<HealthPath>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(HealthPath resp) {
                        // A null payload is routed to getHealthPathFail, so getHealthPathHis
                        // always receives an object.
                        if(resp != null)
                        {
                            getView().getHealthPathHis(resp);
                        }
                        else {
                            getView().getHealthPathFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {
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
