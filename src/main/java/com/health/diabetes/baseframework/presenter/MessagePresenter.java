package com.health.diabetes.baseframework.presenter;

import a.a.b.b_2;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.MessageDetail;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.net.rx.SimpleObserver;

import java.util.ArrayList;

public class MessagePresenter extends BasePresenter<AccountViews.MessageListView> {
	
    public void queryMessages(String userId){
        // Messages come from getManagePlanList for the given userId.
        ServerApi
                .getManagePlanList(userId)
                .a(SchedulerTransformer.<NewResponseData<ArrayList<MessageDetail>>>transformer())
                .a(NewResponseTransformer.<ArrayList<MessageDetail>>transformer())
                .b(new SimpleObserver<ArrayList<MessageDetail>>() {
                    @Override
                    public void onStart(b_2 disposable) {
                        //显示progressDialog
                    	getView().showProgress();
                    }
					@Override
					public void onSuccess(ArrayList<MessageDetail> messageDetails) {
						// The list is handed to querySuccess as received. Null and empty lists are
						// not told apart here.
						getView().querySuccess(messageDetails);
					}
					
					//结束回调
					@Override
					public void j_() {
						getView().hideProgress();
					}
					
					//失败后回调
					@Override
					public void onFailure(String errorMsg) {
						// Progress is hidden first, so it is cleared on both failure paths.
						getView().hideProgress();
						//隐藏progressDialog
						if("3".equals(errorMsg)){
							getView().alertLoginInvalidationDialog();
		                    return;
		                }
						// Failures other than "3" report through queryFail, and errorMsg is not
						// shown.
						getView().queryFail();
					}
                });
    }
}
