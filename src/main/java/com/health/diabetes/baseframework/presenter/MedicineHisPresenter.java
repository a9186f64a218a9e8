/*
 * Fetches one page of a user's medicine history between two times and hands the
 * Measure.MedicineHis result to the MedicineHisView. Progress shows from onStart and is hidden
 * from onComplete and onFailure. Error "3" opens the login-invalidation dialog; any other error
 * text is shown.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class MedicineHisPresenter  extends BasePresenter<MeasureViews.MedicineHisView> {

	
    /**
     * All five arguments are strings forwarded unchanged to getMedicineHistory, with no validation
     * or conversion. The caller decides the format of the times and of pageNo and pageSize.
     */
    public void queryMedicineHis(String userId, String startTime, String endTime, String pageNo, String pageSize){
        ServerApi
                .getMedicineHistory(userId, startTime, endTime, pageNo, pageSize)
                .compose(SchedulerTransformer.<NewResponseData<Measure.MedicineHis>>transformer())
                .compose(NewResponseTransformer.<Measure.MedicineHis>transformer())
                .subscribe(new SimpleObserver<Measure.MedicineHis>() {
                    // Progress shown here is hidden in both onComplete and onFailure.
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示进度
                    	getView().showProgress();
                    }

                    @Override
                    public void onComplete() {
                        //隐藏进度
                    	getView().hideProgress();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    	getView().hideProgress();
                    	// hideProgress has already run before this check, so progress is cleared
                    	// even when the method returns early for "3".
                    	if("3".equals(errorMsg)){
                    		getView().alertLoginInvalidationDialog();
                    		return;
                    	}
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onSuccess(Measure.MedicineHis Bean) {
                        //更新数据
                        if(Bean != null){
                        	// The whole MedicineHis object is passed on; a null one goes to
                        	// updateDataFail instead.
                        	getView().updateMedicineHis(Bean);
                        }else {
                        	getView().updateDataFail();
                        }
                    }
                });
    }
}
