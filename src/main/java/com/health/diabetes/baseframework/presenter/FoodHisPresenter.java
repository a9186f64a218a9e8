/*
 * Loads a page of diet history for the FoodHisView. loadFoodHis forwards its date, meal-time and
 * paging strings to ServerApi.getDietHistory and applies the scheduler and response transformers.
 * A non-null Measure.FoodHis is handed to updateFoodHis. Progress is shown in onStart and hidden
 * on failure or completion. A null payload calls updateDataFail, the message "3" opens the
 * login-invalidation dialog, and any other failure message goes to showMsg.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class FoodHisPresenter extends BasePresenter<MeasureViews.FoodHisView> {
    /**
     * beginDate, endDate, dietTime, limit and offset are forwarded unchanged and in order.
     */
    public void loadFoodHis(String beginDate, String endDate, String dietTime, String limit, String offset) {
        ServerApi.getDietHistory(beginDate, endDate, dietTime, limit, offset)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Measure.FoodHis>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Measure.FoodHis resp) {
                        // A null payload goes to updateDataFail, while a failed call goes to
                        // showMsg or the login dialog, so the view sees two separate failure
                        // routes.
                        if(resp != null)
                        {
                            getView().updateFoodHis(resp);
                        }
                        else {
                            getView().updateDataFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        // Progress is hidden before the branch, so both failure paths dismiss it.
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {
                            getView().alertLoginInvalidationDialog();
                        }
                        else {
                            getView().showMsg(msgStr);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }
}
