package com.health.diabetes.baseframework.activity;

/**
 * MVP base presenter: holds the view between attach and detach.
 */
public class BasePresenter<V extends BaseView> {

    private V mvpView;

    public void onAttachMvpView(V view) {
        this.mvpView = view;
    }

    public void onDetachMvpView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public V getView() {
        return mvpView;
    }
}
