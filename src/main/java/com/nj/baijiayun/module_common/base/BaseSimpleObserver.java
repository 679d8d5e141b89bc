/*
 * Observer of one request whose answer is a BaseResponse, for callers that need no subscription
 * handling: onPreRequest runs on subscribe and onComplete does nothing unless overridden. Results
 * map like BaseObserver's: a success code to onSuccess, any other code to onFail as a
 * BaseException, a transport error to onFail as it is.
 */
package com.nj.baijiayun.module_common.base;

import io.reactivex.disposables.Disposable;

public abstract class BaseSimpleObserver<T extends BaseResponse> extends BaseObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onPreRequest();
    }

    @Override
    public void onComplete() {
    }
}
