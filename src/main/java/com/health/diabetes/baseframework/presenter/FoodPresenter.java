/*
 * Fetches a patient's daily diet plan as a list of food recommendations and hands it to the
 * FoodRecommendView. NewResponseTransformer unwraps the response, so onSuccess receives the list
 * itself. A null list is reported through updateDataFail.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Food;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.List;

//查询食物推荐
public class FoodPresenter  extends BasePresenter<MeasureViews.FoodRecommendView> {

    /**
     * patId is passed unchanged to getDayDietPlan.
     */
    public void queryFoodRecommend(String patId){
        ServerApi
                .getDayDietPlan(patId)
                .compose(SchedulerTransformer.<NewResponseData<List<Food.Recommend>>>transformer())
                .compose(NewResponseTransformer.<List<Food.Recommend>>transformer())
                .subscribe(new SimpleObserver<List<Food.Recommend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
						// Progress shown here is hidden in both onComplete and onFailure.
						getView().showProgress();
                    }

                    @Override
                    public void onSuccess(List<Food.Recommend> items) {
                        //更新数据
                    	if(items != null){
                    		// An empty but non-null list is still passed to updateFoodRecommend;
                    		// only null counts as a failure.
                    		getView().updateFoodRecommend(items);
                    	}else {
                    		getView().updateDataFail();
						}
                    }

					@Override
					public void onFailure(String errorMsg) {
						getView().hideProgress();
	                    // An error message of exactly "3" opens the login-invalidation dialog and
	                    // returns before showMsg, so that text is never shown to the user.
	                    if("3".equals(errorMsg)){
	                    	getView().alertLoginInvalidationDialog();
		                    return;
		                }
	                    getView().showMsg(errorMsg);
					}

					@Override
					public void onComplete() {
						//隐藏progressDialog
						getView().hideProgress();
					}

                    
                });
    }
}
