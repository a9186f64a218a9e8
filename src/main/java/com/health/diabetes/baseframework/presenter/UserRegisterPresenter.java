/*
 * Drives the patient registration screen: each method sends one ServerApi request, applies
 * SchedulerTransformer, and reports progress, results and errors to the RegisterView from
 * getView(). register and checkIdentity also apply NewResponseTransformer, which turns a
 * NewResponseData<T> stream into a stream of the bare T, so their observers see only the payload.
 * loadHospitals skips that step and hands the whole NewResponseData wrapper to the view. Every
 * request shows the progress indicator when the subscription starts and hides it in the failure
 * callback and in onComplete or onFinish.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.UserBean;
import com.health.diabetes.entity.UserRegister;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.ArrayList;

public class UserRegisterPresenter extends BasePresenter<AccountViews.RegisterView> {

    /**
     * Submits the registration form. Progress is hidden only by onFailure or onComplete, not by
     * onSuccess, so a success relies on onComplete following it to clear the indicator.
     */
    public void register(final UserRegister.QueryParam queryParam) {
        ServerApi.addPatient(queryParam).compose(SchedulerTransformer.<NewResponseData<UserBean>>transformer())
                .compose(NewResponseTransformer.<UserBean>transformer())
                .subscribe(new SimpleObserver<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(UserBean result) {
                        // A null UserBean from the server counts as a failed registration, not a
                        // success.
                        if (result != null) {
                            getView().registerSuccess(result);
                        }else {
                            getView().registerFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().hideProgress();
                        getView().showMsg(errorMessage);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * Looks up a patient by identity number idn. Unlike register, this observer overrides
     * SimpleObserver's onStart and onFinish rather than onSubscribe and onComplete.
     */
    public void checkIdentity(String idn){
        ServerApi.getPatientByIdn(idn).compose(SchedulerTransformer.<NewResponseData<UserRegister.checkIden>>transformer())
                .compose(NewResponseTransformer.<UserRegister.checkIden>transformer())
                .subscribe(new SimpleObserver<UserRegister.checkIden>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(UserRegister.checkIden result) {
                        if (result != null) {
                            getView().checkIden(result);
                        } else {
                            getView().checkFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().hideProgress();

                        // An error message of exactly "3" is treated as a code, not as text: it
                        // opens the login-invalidation dialog instead of being shown. Any other
                        // message, including "3" with surrounding spaces, is displayed as it is.
                        if ("3".equals(errorMessage)) {
                            getView().alertLoginInvalidationDialog();
                        } else {
                            getView().showMsg(errorMessage);
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideProgress();
                    }
                });
    }

    /** 更新医院信息*/
    public void loadHospitals(String areaId) {

        // Uses a plain Observer with no NewResponseTransformer, so the view receives the raw
        // NewResponseData wrapper and must unpack it itself. Transport errors reach onError, and
        // e.getMessage() can be null for some Throwables.
        ServerApi.getHospitalsByArea(areaId).compose(SchedulerTransformer.<NewResponseData<ArrayList<Hospital>>>transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Hospital>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Hospital>> result) {
                        // Refresh the display
                        getView().getHospitalSucceed(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        getView().showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }


}
