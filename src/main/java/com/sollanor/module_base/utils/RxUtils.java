package com.sollanor.module_base.utils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求的线程切换、异常处理与生命周期绑定
 */
public class RxUtils {

    /**
     * Requests run on the io scheduler and results arrive on the main thread, where LiveData.setValue works.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Any upstream failure reaches the subscriber's error consumer as a RuntimeException with its cause.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable throwable) -> io.reactivex.Observable.error(
                throwable instanceof RuntimeException ? throwable : new RuntimeException(throwable)));
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider lifecycle) {
        return lifecycle.bindToLifecycle();
    }
}
