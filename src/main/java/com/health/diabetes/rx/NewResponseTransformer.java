/*
 * Turns a stream of NewResponseData envelopes into a stream of their result payloads. Each
 * envelope goes through flatMap, where its code decides whether the payload is emitted, the stream
 * fails with an Exception, or the envelope yields nothing.
 */
package com.health.diabetes.rx;

import com.health.diabetes.entity.NewResponseData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class NewResponseTransformer {
    public static <T> ObservableTransformer<NewResponseData<T>, T> transformer() {
        return new ObservableTransformer<NewResponseData<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<NewResponseData<T>> upstream) {
                return upstream.flatMap(new Function<NewResponseData<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(NewResponseData<T> response) throws Exception {
                        Exception ex = null;
                        if (response.getCode() == 1) {
                            //获取result字段后提交下游，方便后续处理
                            T result = response.getResultData();
                            if (result != null)//判断一下是否为null，避免使用Rxjava时抛出空指针异常
                                return Observable.just(result);
                            // Code 1 with a null result ends the stream with an error built from
                            // msg instead of emitting an item.
                            ex = new Exception(response.getMsg());
                        } else if (response.getCode() == 0) {
                            ex = new Exception(response.getMsg());
                        } else if (response.getCode() == 3) {
                            // For code 3 the error message is the code itself, so subscribers
                            // receive the string 3.
                            ex = new Exception("" + response.getCode());
                        } else if (response.getCode() == 2) {
                            // Appending an empty string turns a null msg into the text null.
                            ex = new Exception(response.getMsg() + "");
                        } else {
                            // Any other code contributes no item for this envelope and the stream
                            // goes on with the next one.
                            return Observable.empty();
                        }
                        return Observable.error(ex);
                    }
                });
            }
        };
    }
}
