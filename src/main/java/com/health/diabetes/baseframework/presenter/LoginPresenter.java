/*
 * Logs a user in from a UserLogin.QueryParam and reports to a LoginResultView. Progress starts on
 * subscribe. A result goes to loginSuccess, or to loginFail when it is null, and the error text
 * goes to showMsg on failure.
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

public class LoginPresenter extends BasePresenter<AccountViews.LoginResultView>{
	
	/**
	 * 用户登录
	 * @param queryParm
	 */
	public void login(UserLogin.QueryParam queryParm){
			// Login goes through ServerApi.loginIn. NewResponseTransformer unwraps the
			// response, so onSuccess receives the QueryResult itself.
			ServerApi.loginIn(queryParm).compose(SchedulerTransformer.<NewResponseData<UserLogin.QueryResult>>transformer())
			.compose(NewResponseTransformer.<UserLogin.QueryResult>transformer())
			.subscribe(new SimpleObserver<UserLogin.QueryResult>() {
				@Override
	    		public void onSubscribe(Disposable d) {
					// The progress shown here is hidden again in both onComplete and onFailure.
					getView().showProgress();
	    		}
				
				@Override
	    		public void onSuccess(UserLogin.QueryResult result) {
					// A null result after a successful call counts as a failed login rather than
					// passing null to loginSuccess.
					if(result != null){
						getView().loginSuccess(result);
					}else {
						getView().loginFail();
					}
	    		}
				
				//结束后回调
				@Override
				public void onComplete() {
					getView().hideProgress();
				}
				
				//失败后回调
				@Override
				public void onFailure(String errorMsg) {
					getView().hideProgress();
					// Unlike most presenters here, an error message of "3" gets no special
					// handling and is shown like any other message.
					getView().showMsg(errorMsg);
				}
			});
	}

}
