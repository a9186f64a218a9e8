/*
 * Runtime-visible, inherited annotation naming the BasePresenter subclass that
 * ReflectPresenterFactory.create looks up on a view class and instantiates.
 */
package com.health.diabetes.baseframework.factory;

import com.health.diabetes.baseframework.activity.BasePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 创建Presenter的注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BasePresenter> value();
}
