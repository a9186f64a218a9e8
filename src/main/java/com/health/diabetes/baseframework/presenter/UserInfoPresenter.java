/*
 * Fetches a user's basic profile through getPatientCenter and passes the User.Basic result to the
 * SelfInfoView, or reports updateFail when it is null. No progress indicator is used.
 */
package com.health.diabetes.baseframework.presenter;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.User;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class UserInfoPresenter extends BasePresenter<HomeViews.SelfInfoView>{

	/**
	 * userId is forwarded unchanged. Only onSuccess and onFailure are overridden, so start and
	 * completion are left entirely to SimpleObserver.
	 */
	public void updateUserInfo(String userId){
		ServerApi
        .getPatientCenter(userId)
        .compose(SchedulerTransformer.<NewResponseData<User.Basic>>transformer())
        .compose(NewResponseTransformer.<User.Basic>transformer())
        .subscribe(new SimpleObserver<User.Basic>(){
            @Override
            public void onSuccess(User.Basic response) {
                if(response != null){
                    //更新个人信息
                	getView().updateSelf(response);
                }else {
                    //提示更新失败
                	getView().updateFail();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            	// Error "3" opens the login-invalidation dialog and skips showMsg; any other error
            	// text is shown as is.
            	if("3".equals(errorMsg)){
            		getView().alertLoginInvalidationDialog();
            		return;
            	}
                //提示失败原因
            	getView().showMsg(errorMsg);
            }
        });
	}
}
