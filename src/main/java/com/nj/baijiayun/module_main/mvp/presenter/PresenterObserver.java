/*
 * The answer to one request of a main-module presenter: its subscription is kept with the
 * presenter, so dropping the view ends it, and a failure shows as a toast on the view.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.mvp.BaseView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

abstract class PresenterObserver<T extends BaseResponse> extends BaseSimpleObserver<T> {
    private final Consumer<Disposable> keep;
    private final BaseView view;

    PresenterObserver(Consumer<Disposable> keep, BaseView view) {
        this.keep = keep;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            keep.accept(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPreRequest() {
    }

    @Override
    public void onFail(Exception e) {
        view.showToastMsg(e.getMessage());
    }
}
