package com.health.diabetes.baseframework.presenter;

import a.a.b.b_2;
import a.a.e_2;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HospitalViews;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;

import java.util.ArrayList;

/**
 * Loads hospitals by area code and saves the patient profile, reporting each outcome to
 * HospitalView.
 */
public class HospitalPresenter extends BasePresenter<HospitalViews.HospitalView> {

    /**
     * No NewResponseTransformer is applied here, so the whole NewResponseData wrapper reaches
     * getHospitalSucceed, not just the list.
     */
    public void loadHospitals(String areaCode) {
        ServerApi.getHospitalsByArea(areaCode)
                .a(SchedulerTransformer.transformer())
                .b(new e_2<NewResponseData<ArrayList<Hospital>>>() {
                    @Override
                    public void b(b_2 d) {
                        getView().showProgress();
                    }

                    @Override
                    public void a_(NewResponseData<ArrayList<Hospital>> resp) {
                        getView().getHospitalSucceed(resp);
                    }

                    @Override
                    public void a(Throwable e) {
                        getView().hideProgress();
                        getView().showMsg(e.getMessage());
                    }

                    @Override
                    public void j_() {
                        getView().hideProgress();
                    }
                });
    }


    /**
     * All eight fields are forwarded unchanged, in this order, to updatePatient; none is checked
     * here.
     */
    public void saveProfile(String patientId, String headImage, String name, String sex, String nation, String hospital, String validDiagno, String cardNo) {
        ServerApi.updatePatient(patientId, headImage, name, sex, nation, hospital, validDiagno, cardNo)
                .a(SchedulerTransformer.transformer())
                .b(new e_2<NewResponseData<Object>>() {
                    @Override
                    public void b(b_2 d) {
                        getView().showProgress();
                    }


                    @Override
                    public void a_(NewResponseData<Object> resp) {
                        getView().saveSucceed(resp);
                    }

                    @Override
                    public void a(Throwable e) {
                        getView().hideProgress();
                        // The constant-first equals lets a null message fall through to showMsg,
                        // and the return keeps the text from appearing alongside the dialog.
                        if ("3".equals(e.getMessage())) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(e.getMessage());
                    }

                    @Override
                    public void j_() {
                        getView().hideProgress();
                    }


                });
    }
}
