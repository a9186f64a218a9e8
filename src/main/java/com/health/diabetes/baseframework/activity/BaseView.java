/*
 * Callbacks presenters use for progress, messages and the login-invalidation dialog.
 */
package com.health.diabetes.baseframework.activity;

public interface BaseView {
    void showProgress();

    void showMsg(Object msg);

    void alertLoginInvalidationDialog();

    void hideProgress();
}
