/*
 * Unwraps the server's response envelope for use with compose() on an Observable of BasicResponse.
 * A code of 0 means success, and only the data field is passed on; any other code becomes a
 * ServerResponseException carrying the code and info text, which DefaultObserver shows as a toast.
 */
package com.quanenix.play.newnetwork.rx;

import com.quanenix.play.newnetwork.exception.ServerResponseException;
import com.quanenix.play.newnetwork.response.BasicResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 描述	      处理服务器的response的Result
 */

public class ResponseTransformer {

    public static final <T> ObservableTransformer<BasicResponse<T>, T> transformResponse() {
        return new ObservableTransformer<BasicResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BasicResponse<T>> upstream) {
                return upstream.flatMap(new Function<BasicResponse<T>, Observable<T>>(){

                    @Override
                    public Observable<T> apply(BasicResponse<T> response) throws Exception {
                        // E.g. code 0 with data X emits X and completes; code 3 fails the stream
                        // with that code and the info text.
                        if (response.getCode()== 0){
                            return wrapData(response.getData());
                        }else {
                            return Observable.error(new ServerResponseException(response.getCode(),response.getInfo()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits the value once, then completes. RxJava 2 does not accept null items, so null data
     * reaches the observer as an error, not as a value.
     */
    public static  <T> Observable<T> wrapData(final T data){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(data);
                    emitter.onComplete();
                }catch (Exception e){
                    emitter.onError(e);
                }
            }
        });
    }
}
