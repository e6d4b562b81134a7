/*
 * Supplies a compose() transformer that runs the subscription, including the network call, on
 * RxJava's IO pool and delivers results on the Android main thread, so observers can update views.
 */
package com.quanenix.play.newnetwork.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 描述	     控制被观察者和观察者执行的线程
 */

public class SchedulerTransformer {

    public static  <T> ObservableTransformer<T,T> ioToMainThread(){
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
