/*
 * Contracts for hospital screens. Every result arrives still wrapped in NewResponseData, so
 * implementers unpack the payload themselves.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Hospital;
import com.health.diabetes.entity.NewResponseData;

import java.util.ArrayList;

public interface HospitalViews {

    interface HospitalView extends BaseView {
        void getHospitalSucceed(NewResponseData<ArrayList<Hospital>> result);

        void saveSucceed(NewResponseData<Object> result);
    }

    interface HospitalUpdateView extends BaseView {
        void updateSucceed(NewResponseData<Object> result);
    }

}
