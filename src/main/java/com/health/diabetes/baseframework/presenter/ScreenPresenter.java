package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.Screen;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

import a.a.b.b_2;

/**
 * Submits screening data and reports the outcome to the ScreenSubmitView.
 */
public class ScreenPresenter extends BasePresenter<QuestionnaireViews.ScreenSubmitView> {

    /**
     * Sends param through ServerApi.addPatient. The scheduler transformer runs first, then
     * NewResponseTransformer turns NewResponseData<ScreenResult> into the ScreenResult itself.
     */
    public void queryScreen(Screen.QueryParam param) {
        ServerApi.addPatient(param)
                .a(SchedulerTransformer.<NewResponseData<Screen.ScreenResult>>transformer())
                .a(NewResponseTransformer.<Screen.ScreenResult>transformer())
                .b(new SimpleObserver<Screen.ScreenResult>() {
                    @Override
                    public void onStart(b_2 d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Screen.ScreenResult screenResult) {

                        // A null result is treated as a failure and reported through submitFail.
                        if (screenResult != null) {

                            getMvpView().submitScreenSuccess(screenResult);

                        } else {

                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // A failure message of exactly "3" opens the login-invalidation dialog.
                        // Any other message is shown as text.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }

                    @Override
                    public void j_() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
