/*
 * Loads the four levels of an address hierarchy and hands each result to its own callback:
 * provinces, cities for a province id, districts for a city id and streets for a district id.
 * Unlike the presenters built on BasePresenter, it has no attached view. It subscribes plain
 * RxJava Observers without NewResponseTransformer, so each success callback receives the whole
 * NewResponseData envelope, code included, rather than just the list. The callbacks are fixed in
 * the constructor, and the four load methods share no other state.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.view.AddressViews;
import com.health.diabetes.entity.Address;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;

import java.util.ArrayList;

public class AddressPresenter{

    /**
     * Each of these four callbacks serves exactly one load method: provinces, cities, districts
     * and streets, in that order. They are assigned only in the constructor.
     */
    private AddressViews.AddressSelectCallback provinceView;
    private AddressViews.AddressListCallback cityView;
    private AddressViews.AddressFetchCallback districtView;
    private AddressViews.AddressRefreshCallback streetView;

    /**
     * Only the matching load method ever dereferences a callback. A caller that never loads a
     * given level may therefore pass null for that level's callback.
     */
    public AddressPresenter(AddressViews.AddressSelectCallback provinceView, AddressViews.AddressListCallback cityView, AddressViews.AddressFetchCallback districtView, AddressViews.AddressRefreshCallback streetView) {
        this.provinceView = provinceView;
        this.cityView = cityView;
        this.districtView = districtView;
        this.streetView = streetView;
    }

    /**
     * onSubscribe ignores the Disposable it receives, so nothing here can cancel the request once
     * it has been sent.
     */
    public void loadProvinces(){
        ServerApi
                .getProvinces()
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<Address>>>transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Address>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Address>> arrayListNewResponseData) {
                        // Any envelope counts as success here, whatever its code. Only an error
                        // signalled by the request chain reaches onError.
                        provinceView.onSucceeded2(arrayListNewResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped, so the callback learns only that loading
                        // failed.
                        provinceView.onFailed2();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * provinceId is forwarded unchanged, and the city list comes back through cityView's
     * onSucceeded3.
     */
    public void loadCities(String provinceId){
        ServerApi
                .getCities(provinceId)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<Address>>>transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Address>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Address>> arrayListNewResponseData) {
                        cityView.onSucceeded3(arrayListNewResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cityView.onFailed3();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * cityId is forwarded unchanged, and districts come back through districtView's onSucceeded4
     * or onFailed4.
     */
    public void loadDistricts(String cityId){
        ServerApi
                .getDistricts(cityId)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<Address>>>transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Address>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Address>> arrayListNewResponseData) {
                        districtView.onSucceeded4(arrayListNewResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        districtView.onFailed4();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Street results use the unnumbered onSucceeded and onFailed pair of AddressRefreshCallback.
     */
    public void loadStreets(String districtId){
        ServerApi
                .getStreets(districtId)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<Address>>>transformer())
                .subscribe(new Observer<NewResponseData<ArrayList<Address>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewResponseData<ArrayList<Address>> arrayListNewResponseData) {
                        streetView.onSucceeded(arrayListNewResponseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        streetView.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
