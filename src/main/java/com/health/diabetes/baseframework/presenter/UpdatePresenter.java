/*
 * Sends one profile field update and passes the server's raw NewResponseData to the bound view. A
 * plain Observer is used with only the scheduler transformer, so onNext casts each item to
 * NewResponseData.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HospitalViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;

public class UpdatePresenter extends BasePresenter<HospitalViews.HospitalUpdateView> {

    /**
     * updateInfo and infoType go to ServerApi.updateNickname unchanged.
     */
    public void updateInfo(String updateInfo, String infoType) {

        ServerApi.updateNickname(updateInfo, infoType)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new Observer() {
                    public void handleSuccess(NewResponseData<Object> result) {

                        getMvpView().updateSucceed(result);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSuccess((NewResponseData) o);
                    }

                    // onSubscribe shows no progress, though onError and onComplete both hide it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideProgress();
                        // The throwable's message is shown as it is, with no special case for "3".
                        getMvpView().showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideProgress();
                    }
                });
    }
}
