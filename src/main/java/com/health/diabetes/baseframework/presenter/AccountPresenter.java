/*
 * Drives the verification-code login screen. One call asks the server to send a code to a mobile
 * number; the other logs in with that number and the code. Both build a ServerApi request, apply
 * SchedulerTransformer, then apply NewResponseTransformer, which turns the NewResponseData
 * envelope into its payload type, and report to the attached LoginView through getView(). Progress
 * is shown when a request starts and hidden on completion or failure. sendVerifyCode shows it from
 * onStart, while loginByCode uses onSubscribe.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.UserLogin;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class AccountPresenter extends BasePresenter<AccountViews.LoginView> {

    /**
     * The payload is typed Object and never read, so reaching onSuccess is all that triggers
     * sendSuccess.
     */
    public void sendVerifyCode(String myMobi){
        ServerApi
                .sendVerificationCode(myMobi)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示progressDialog
                    	getView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        //隐藏progressDialog
                    	getView().hideProgress();
                    }

                    // Progress is hidden here as well as in onComplete, so it is cleared on failure.
                    @Override
                    public void onFailure(String errorMsg) {
                        //提示失败
                    	getView().hideProgress();
                    	// The failure text goes to the view as is, with no special case for
                    	// particular messages such as the "3" that other presenters here check
                    	// for.
                    	getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        //提示发送验证码成功
                    	getView().sendSuccess();
                    }
                });
    }

    /**
     * 使用验证码登录
     * @param myMobi
     * @param verificationCode
     */
    public void loginByCode(String myMobi, String verificationCode){
        ServerApi
                .loginByVerificationCode(myMobi, verificationCode)
                .compose(SchedulerTransformer.<NewResponseData<UserLogin.QueryResult>>transformer())
                .compose(NewResponseTransformer.<UserLogin.QueryResult>transformer())
                .subscribe(new SimpleObserver<UserLogin.QueryResult>() {
                    // Progress starts here in onSubscribe, not in onStart as in sendVerifyCode.
                    // The hideProgress calls in onFailure and onComplete pair with it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    //显示progressDialog
                    	getView().showProgress();
                    }

                    @Override
                    public void onSuccess(UserLogin.QueryResult response) {

                        // A null result after a successful call is treated as a failed login, so
                        // the view gets loginFail rather than a null result.
                        if(response != null){
                        	
                            getView().loginSuccess(response);
                        }else {
                            //提示登录失败
                        	getView().loginFail();
                        }
                    }

					@Override
					public void onFailure(String errorMsg) {
						getView().hideProgress();
	                    getView().showMsg(errorMsg);
					}

					@Override
					public void onComplete() {
						getView().hideProgress();
					}

					
                });
    }


}
