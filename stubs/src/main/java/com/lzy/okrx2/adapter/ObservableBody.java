// A small stand-in for OkRx2's ObservableBody, written for this project: an Observable of the converted
// body that runs the call when subscribed and cancels it when disposed.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableBody<T> {
    public Observable<T> adapt(final PostRequest<T> request) {
        return Observable.create(emitter -> {
            Call call = request.newCall();
            emitter.setCancellable(call::cancel);
            try {
                T body = request.convert(call.execute());
                if (body == null) {
                    throw new NullPointerException("the converter gave no body");
                }
                emitter.onNext(body);
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }
}
