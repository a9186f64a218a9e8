/*
 * Loads the screening report for one patient and hands it to the bound view. The response is
 * unwrapped with NewResponseTransformer. Progress is shown on subscribe and hidden on failure or
 * completion.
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

public class ScreenDetailPresenter extends BasePresenter<QuestionnaireViews.ScreenDetailView> {

    public void loadScreenDetail(String patientId, String patientType) {
        // patientId and patientType go to ServerApi.getScreenReport unchanged.
        ServerApi.getScreenReport(patientId, patientType)
                .compose(SchedulerTransformer.<NewResponseData<Screen.Detail>>transformer())
                .compose(NewResponseTransformer.<Screen.Detail>transformer())
                .subscribe(new SimpleObserver<Screen.Detail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress appears as soon as the request is subscribed.
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Screen.Detail screenDetail) {

                        // A null payload is reported through submitFail rather than through an
                        // update.
                        if (screenDetail != null) {

                            getMvpView().updateScreenDetail(screenDetail);

                        } else {

                            getMvpView().submitFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Message "3" opens the login-invalidation dialog. Any other message, null
                        // included, is shown as text.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {

                            getMvpView().showMsg(msg);
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress left up after a successful update.
                        getMvpView().hideProgress();
                    }
                });
    }
}
