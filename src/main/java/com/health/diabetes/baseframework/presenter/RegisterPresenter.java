/*
 * Handles two sign-up requests: sending an SMS code and submitting the registration. Each runs
 * through the scheduler and NewResponseTransformer, shows progress from onStart, and hides it on
 * failure or completion. The two differ only in how failures reach the view.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<AccountViews.SendCodeView> {

    /**
     * tel goes to ServerApi.sendVerificationCode unchanged.
     */
    public void sendSms(String tel) {
        ServerApi.sendVerificationCode(tel)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // Progress is hidden later by onComplete.
                        getMvpView().sendSuccess();

                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Any failure, whatever its message, becomes sendFail. The message itself
                        // is not shown.
                        getMvpView().sendFail();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }

    /**
     * All four values go to ServerApi.updatePatientPassword in the given order. Success is
     * reported through resetSuccess.
     */
    public void register(String mobile, String password, String authCode, String invitation) {

        ServerApi.updatePatientPassword(mobile, password, authCode, invitation)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                        getMvpView().resetSuccess();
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
                    public void onStart(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
