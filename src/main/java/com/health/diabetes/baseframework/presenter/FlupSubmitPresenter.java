/*
 * Saves a follow-up record for the FlupSaveView. saveFlup sends a Flup.QueryParam and a unit
 * string to ServerApi.addSelfFollow and reports the outcome through saveFlupSuccess or saveFail.
 * Only SchedulerTransformer is composed here, with no NewResponseTransformer step. The observer is
 * therefore typed Object, and saveFlupSuccess receives whatever addSelfFollow emits.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

public class FlupSubmitPresenter extends BasePresenter<QuestionnaireViews.FlupSaveView> {
    /**
     * unit travels as a separate argument next to param rather than inside it.
     */
    public void saveFlup(Flup.QueryParam param,String unit)
    {
        ServerApi.addSelfFollow(param,unit)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                          getView().showProgress();
                    }


                    @Override
                    public void onSuccess(Object resp) {
                         // Unlike the other submit presenters, this one hands the response object
                         // to the view.
                         getView().saveFlupSuccess(resp);
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        getView().hideProgress();
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        // saveFail receives no text, so the failure message is dropped for every
                        // case other than "3".
                        getView().saveFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }


                });
    }


}
