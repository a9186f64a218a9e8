/*
 * Sends a verification code to a mobile number, and checks a code the user entered; each is one
 * request whose outcome goes to the bound view. Both unwrap the response with
 * NewResponseTransformer. On failure both hide progress and show the server message.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import io.reactivex.disposables.Disposable;

public class CheckCodePresenter extends BasePresenter<AccountViews.VerifyCodeView> {

    public void sendCheckCode(String mobile) {

        ServerApi.sendVerificationCode(mobile)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        // sendCheckCode shows progress from onStart, while checkCode shows it from
                        // onSubscribe.
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        getMvpView().sendSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        // The message goes to the view as received. No value opens the
                        // login-invalidation dialog here.
                        getMvpView().showMsg( msg);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }

    /**
     * mobile is final so the observer can pass the same number back through checkCodeSuccess.
     */
    public void checkCode(final String mobile, String authCode) {

        ServerApi.checkVerificationCode(mobile, authCode)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        // Progress stays up until onComplete or onFailure hides it.
                        getMvpView().checkCodeSuccess(mobile);


                    }

                    @Override
                    public void onFailure(String msg) {
                        getMvpView().hideProgress();
                        getMvpView().showMsg(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getMvpView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Hides progress once the request ends without an error.
                        getMvpView().hideProgress();
                    }
                });
    }
}
