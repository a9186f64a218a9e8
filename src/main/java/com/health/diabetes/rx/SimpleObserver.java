/*
 * Adapts RxJava's Observer to success and failure callbacks: each item goes to onSuccess, an
 * error's message, which may be null, goes to onFailure, and the optional onStart and onFinish
 * hooks wrap subscription and normal completion.
 */
package com.health.diabetes.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {
    public abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    public void onStart(Disposable d) {
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    public abstract void onFailure(String msg);

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * Not reached after an error, because onError does not call it.
     */
    public void onFinish() {
    }
}
