/*
 * Serves the HospitalView with two calls that bypass NewResponseTransformer and SimpleObserver.
 * loadHospitals fetches the hospitals for an area code, and saveProfile updates the patient's
 * profile. Each subscribes a plain RxJava Observer after SchedulerTransformer, so onNext hands the
 * whole NewResponseData wrapper to the view. This presenter does not inspect any status inside
 * that wrapper. Errors arrive as a Throwable: saveProfile checks its message for "3" to raise the
 * login-invalidation dialog, while loadHospitals always shows the message.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HospitalViews;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;

import java.util.ArrayList;

public class HospitalPresenter extends BasePresenter<HospitalViews.HospitalView> {

    public void loadHospitals(String areaCode) {
        ServerApi.getHospitalsByArea(areaCode)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Hospital>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Hospital>> resp) {
                        // No null or status check is made; the wrapper is passed on exactly as
                        // received.
                        getView().getHospitalSucceed(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // getMessage() can return null for a Throwable without a message, in which
                        // case showMsg receives null.
                        getView().showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }


    /**
     * All eight profile fields are strings forwarded unchanged to updatePatient, including
     * headImage, which is passed as a String.
     */
    public void saveProfile(String patientId, String headImage, String name, String sex, String nation, String hospital, String validDiagno, String cardNo) {
        ServerApi.updatePatient(patientId, headImage, name, sex, nation, hospital, validDiagno, cardNo)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new Observer<NewResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }


                    @Override
                    public void onNext(NewResponseData<Object> resp) {
                        getView().saveSucceed(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        // Because the comparison is written as "3".equals(...), a null message
                        // falls through to showMsg instead of throwing.
                        if ("3".equals(e.getMessage())) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }


                });
    }
}
