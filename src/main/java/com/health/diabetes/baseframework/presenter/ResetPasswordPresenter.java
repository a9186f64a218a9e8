/*
 * Sends a verification code and submits a password reset for the bound view. sendCode unwraps the
 * response with NewResponseTransformer. resetPassword applies only the scheduler transformer, so
 * its observer receives the raw emitted object and builds the NewResponseData for the view itself.
 * Both show progress from onStart and hide it on failure or completion.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class ResetPasswordPresenter extends BasePresenter<AccountViews.ResetPasswordView> {

    public void sendCode(String tel) {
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
                        getMvpView().sendSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // Any failure becomes sendFail, and its text is not shown.
                        getMvpView().sendFail();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }

    public void resetPassword(String phone, String newPsw, String validCode, String userID) {
        // Arguments go to ServerApi.updatePhoneNumber in the order phone, newPsw, validCode,
        // userID.
        ServerApi.updatePhoneNumber(phone, newPsw, validCode, userID)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object baseEntity) {
                        // A fresh entity with code 0 is the fallback, replaced when the emitted
                        // object is already a NewResponseData. Example: a NewResponseData with
                        // code 1 reaches resetSuccess as it is, while any other object yields the
                        // code-0 entity.
                        NewResponseData entity = new NewResponseData();
                        entity.setCode(0);
                        if (baseEntity instanceof NewResponseData) {
                            entity = (NewResponseData) baseEntity;
                        }
                        getMvpView().resetSuccess(entity);
                    }

                    @Override
                    public void onFailure(String message) {
                        getMvpView().hideProgress();
                        // Message "3" opens the login-invalidation dialog. Any other message is
                        // shown and then followed by resetFail.
                        if ("3".equals(message)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(message);
                            getMvpView().resetFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });

    }
}
