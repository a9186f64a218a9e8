package com.health.diabetes.baseframework.factory;

import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.activity.BaseView;

/**
 * Description: 创建Persenter的工厂
 */

public interface PresenterFactory<V extends BaseView, P extends BasePresenter<V>> {

    /**
     * 创建 Presenter
     */
     P createPresenter();
}
