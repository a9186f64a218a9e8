/*
 * Submits a screening questionnaire in one request and passes the returned result, or a failure,
 * to the bound view. The presenter stores nothing between calls.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.Screen;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class ScreenPresenter extends BasePresenter<QuestionnaireViews.ScreenSubmitView> {

    /**
     * Sends param through ServerApi.addScreen. The scheduler transformer runs first, then
     * NewResponseTransformer turns NewResponseData<ScreenResult> into the ScreenResult itself.
     */
    public void queryScreen(Screen.QueryParam param) {
        // param is sent as given. Nothing is checked here before the request.
        ServerApi.addScreen(param)
                .compose(SchedulerTransformer.<NewResponseData<Screen.ScreenResult>>transformer())
                .compose(NewResponseTransformer.<Screen.ScreenResult>transformer())
                .subscribe(new SimpleObserver<Screen.ScreenResult>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Progress comes from onStart. onFailure and onComplete both hide it.
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Screen.ScreenResult screenResult) {

                        // A null result after unwrapping is treated as a failed submission.
                        if (screenResult != null) {

                            // Progress stays up until onComplete hides it.
                            getMvpView().submitScreenSuccess(screenResult);

                        } else {

                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Only the exact message "3" opens the login-invalidation dialog. Other
                        // messages, null included, are shown as text.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
