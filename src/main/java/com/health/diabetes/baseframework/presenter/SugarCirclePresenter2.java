/*
 * Supports the health analysis screen. loadHealthAnalysis fetches a glucose analysis for the
 * HealthAnalysisView, and addSugarCircle uploads a file together with an id through
 * ServerApi.addGlucoseFriends. Both chain ServerApi, SchedulerTransformer and
 * NewResponseTransformer into a SimpleObserver that shows progress at the start and hides it on
 * failure or completion. In both, failure "3" goes to the login-invalidation dialog and any other
 * failure message goes to showMsg.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.HealthAnalysis;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.io.File;

public class SugarCirclePresenter2 extends BasePresenter<QuestionnaireViews.HealthAnalysisView> {

    /**
     * pushGlucoseType, caseType and limit are forwarded unchanged and in order to
     * getGlucoseAnalysis.
     */
    public void loadHealthAnalysis(String pushGlucoseType, String caseType, String limit)
    {
        ServerApi.getGlucoseAnalysis(pushGlucoseType, caseType, limit)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<HealthAnalysis>() {
                    @Override
                    public void onStart(Disposable d) {
                        // loadHealthAnalysis shows progress from onStart, while addSugarCircle
                        // uses onSubscribe.
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(HealthAnalysis resp) {
                        // A null payload calls refreshFail, so refreshHealthAnalysis always
                        // receives an object.
                        if(resp!= null)
                        {
                            getView().refreshHealthAnalysis(resp);
                        }
                        else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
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


    /**
     * The File is passed straight to addGlucoseFriends; no existence or size check is made here.
     */
    public void addSugarCircle(String glucodeFriendId, File file)
    {
        ServerApi.addGlucoseFriends(glucodeFriendId,file)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object resp) {
                          // The upload's response payload is ignored; reaching onSuccess is the
                          // whole signal.
                          getView().addSugarCircleSuccess();
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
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
