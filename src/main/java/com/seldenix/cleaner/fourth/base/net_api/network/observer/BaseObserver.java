/*
 * Collapses RxJava's four Observer callbacks into onSuccess and onFailure, leaving subscription
 * and completion as no-ops.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands each value to onSuccess and a failure's message to onFailure.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is not kept, so the subscription cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message passes on; it is null if the throwable carries none.
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String e);
}
