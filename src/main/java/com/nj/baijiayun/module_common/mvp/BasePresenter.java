/*
 * Base of every presenter: holds the attached view in mView, collects the subscriptions its
 * requests open and disposes them when the view is dropped. submitRequest runs a request on the io
 * scheduler and hands its results to the observer on the main thread.
 */
package com.nj.baijiayun.module_common.mvp;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends BaseView> {
    protected V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void takeView(V view) {
        this.mView = view;
    }

    public void dropView() {
        this.mView = null;
        mCompositeDisposable.clear();
    }

    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * BaseObserver's subclasses take over onSubscribe, so its onPreRequest is called here, before
     * the request starts; a BaseSimpleObserver calls its own on subscribe.
     */
    protected <T> void submitRequest(Observable<T> observable, Observer<T> observer) {
        if (observer instanceof BaseObserver && !(observer instanceof BaseSimpleObserver)) {
            ((BaseObserver) observer).onPreRequest();
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
