/*
 * Builds presenters by reflection from the class named in a view's @CreatePresenter annotation.
 * The static create method reads the annotation, including one inherited from a superclass, and
 * returns a factory holding that class, or null when there is none; createPresenter then makes a
 * fresh instance on each call.
 */
package com.health.diabetes.baseframework.factory;

import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.activity.BaseView;

/**
 * Description: 反射创建Presenter的工厂
 */

public class ReflectPresenterFactory<V extends BaseView, P extends BasePresenter<V>> implements PresenterFactory<V, P> {

    private final Class<P>  presenterClass;

    private ReflectPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    public static <V extends BaseView, P extends BasePresenter<V>> ReflectPresenterFactory<V, P> create(Class<?> viewClass) {
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        Class<? extends BasePresenter> presenterClass = annotation != null ? annotation.value() : null;
        if (presenterClass == null) return null;
        return new ReflectPresenterFactory<V, P>((Class<P>) presenterClass);
    }


    @Override
    public P createPresenter() {
        try {
            // newInstance needs an accessible no-argument constructor; any failure surfaces as a
            // RuntimeException that does not carry the original exception.
            return presenterClass.newInstance();
        }catch (Exception e){
            throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
    }
}
