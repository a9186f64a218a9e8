/*
 * Loads a user's messages through getManagePlanList for the MessageListView. Progress shows from
 * onStart and is hidden on completion or failure. Failures call queryFail rather than showing the
 * error text, except for "3", which opens the login-invalidation dialog.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.MessageDetail;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.ArrayList;

public class MessagePresenter extends BasePresenter<AccountViews.MessageListView> {
	
    public void queryMessages(String userId){
        ServerApi
                .getManagePlanList(userId)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<MessageDetail>>>transformer())
                .compose(NewResponseTransformer.<ArrayList<MessageDetail>>transformer())
                .subscribe(new SimpleObserver<ArrayList<MessageDetail>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示progressDialog
                    	getView().showProgress();
                    }
					@Override
					public void onSuccess(ArrayList<MessageDetail> messageDetails) {
						// Unlike the other list presenters, this list is passed to querySuccess
						// without a null check.
						getView().querySuccess(messageDetails);
					}
					
					//结束回调
					@Override
					public void onComplete() {
						getView().hideProgress();
					}
					
					//失败后回调
					@Override
					public void onFailure(String errorMsg) {
						getView().hideProgress();
						//隐藏progressDialog
						if("3".equals(errorMsg)){
							getView().alertLoginInvalidationDialog();
		                    return;
		                }
						// The error text itself is discarded; the view is only told that the query
						// failed.
						getView().queryFail();
					}
                });
    }
}
