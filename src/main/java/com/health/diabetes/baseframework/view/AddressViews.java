/*
 * Callback interfaces for address queries. None of them extend BaseView, so implementers get only
 * the methods declared here. The methods are numbered differently in each interface so that one
 * class implementing several of them can tell which request answered, since identically named
 * methods would share a single implementation.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.entity.Address;
import com.health.diabetes.entity.NewResponseData;

import java.util.ArrayList;

public interface AddressViews {
    interface AddressSelectCallback {

        void onSucceeded2(NewResponseData<ArrayList<Address>> result);

        void onFailed2();
    }

    interface AddressListCallback {

        void onSucceeded3(NewResponseData<ArrayList<Address>> result);

        void onFailed3();
    }

    interface AddressRefreshCallback {

        void onSucceeded(NewResponseData<ArrayList<Address>> result);

        void onFailed();
    }

    interface AddressFetchCallback {
        void onSucceeded4(NewResponseData<ArrayList<Address>> result);

        void onFailed4();
    }
}
