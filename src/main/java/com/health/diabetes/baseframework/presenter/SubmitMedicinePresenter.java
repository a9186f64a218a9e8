/*
 * Records a medicine entry for a user by sending medName, medNum, eveUrl, medUnt, medTim, uid and
 * photo to addSelfMedicine, then reports to the MedicineSubmitView. Progress is shown from onStart
 * and hidden from onFinish and onFailure. Success carries no data and only calls
 * submitMedicineSuccess.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class SubmitMedicinePresenter extends BasePresenter<MeasureViews.MedicineSubmitView> {
	
	/**
	 * All seven values are strings forwarded in the order addSelfMedicine takes them. Nothing here
	 * checks them, so swapped arguments would be sent in the wrong positions.
	 */
	public void submitMedicine(String medName, String medNum,String eveUrl ,String medUnt,String medTim,String uid,String photo){
       
        ServerApi
                .addSelfMedicine(medName, medNum,eveUrl, medUnt,medTim,uid,photo)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示进度
                    	getView().showProgress();
                    }

                    // Progress is hidden in onFinish here rather than in onComplete as in the
                    // other presenters. When onFinish runs is decided by SimpleObserver.
                    @Override
                    public void onFinish() {
                        //隐藏进度
                    	getView().hideProgress();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //提示失败
                    	getView().hideProgress();
                    	// hideProgress has already run before the "3" check, so the early return
                    	// leaves no progress showing.
                    	if("3".equals(errorMsg)){
                    		getView().alertLoginInvalidationDialog();
                    		return;
                    	}
                    	getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                    	// The server's Object payload is ignored; reaching onSuccess alone signals
                    	// that the submission was accepted.
                    	getView().submitMedicineSuccess();
                    }
                });
    }

}
