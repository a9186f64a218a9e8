/*
 * Loads follow-up history for the FlupView. loadFlupHis forwards its patient, type, date and
 * paging strings to ServerApi.getFollowHistory and applies the scheduler and response
 * transformers. The list from a non-null Flup.His goes to updateFlupHis. Progress is shown in
 * onStart and hidden on failure or completion. A null payload calls updateFail, the message "3"
 * opens the login-invalidation dialog, and any other failure message is shown through showMsg.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class FlupHisPresenter extends BasePresenter<QuestionnaireViews.FlupView>  {

    /**
     * followType, both date bounds and the limit and offset pair are forwarded unchanged and in
     * order.
     */
    public void loadFlupHis(String patientId, String followType, String beginDate, String endDate, String limit, String offset)
    {
        ServerApi.getFollowHistory(patientId, followType, beginDate, endDate, limit, offset)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Flup.His>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Flup.His resp) {
                        if(resp != null)
                        {
                            // The view receives resp.getList() rather than the Flup.His wrapper.
                            getView().updateFlupHis(resp.getList());
                        }
                        else{
                            getView().updateFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // Failure text from the call goes to showMsg, while a null payload on
                        // success goes to updateFail instead.
                        getView().showMsg(msgStr);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }

                });
    }
}
