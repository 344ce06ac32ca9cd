/*
 * Converts any throwable with ExceptionHandle.handleException and returns an Observable that fails
 * with the converted error instead of the original.
 */
package com.seldenix.cleaner.fourth.base.net_api.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler <T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
