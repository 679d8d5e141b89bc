/*
 * Observer of one request whose answer is a BaseResponse. A success code goes to onSuccess; any
 * other code reaches onFail as a BaseException with the response's code and message, and a
 * transport or parsing error reaches onFail as it is. Subclasses take the subscription themselves
 * in onSubscribe; BasePresenter.submitRequest calls onPreRequest before the request starts.
 */
package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.module_common.mvp.BaseView;

import io.reactivex.Observer;

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    protected BaseView mBaseView;

    public BaseObserver() {
    }

    public BaseObserver(BaseView baseView) {
        this.mBaseView = baseView;
    }

    public abstract void onPreRequest();

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            onFail(new BaseException(t.getMsg(), t.getCode()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
    }
}
