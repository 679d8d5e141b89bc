/*
 * Presenter of a paged list. getList(true) loads the first page again, loadMore() the page after
 * the last one loaded. Each page's items go to the view with whether more remain (a full page of
 * CommonConfig.PAGE_LIMIT items), then loadFinish; an empty first page shows the empty view and a
 * failed first page the error view. A new load cancels the one still running, so that an answer to
 * an earlier filter can't replace a later one's.
 */
package com.nj.baijiayun.module_common.temple;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.config.CommonConfig;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class AbstractListPresenter<R extends BaseResponse> extends BasePresenter<IMultiRecyclerView> {
    private int mPage = 1;
    private Disposable mLoading;

    public abstract Observable<R> getListObservable(int page);

    public abstract List resultCovertToList(R result);

    public void getList(boolean refresh) {
        int page = refresh ? 1 : mPage + 1;
        submitRequest(getListObservable(page), new BaseObserver<R>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(R result) {
                if (mView == null) {
                    return;
                }
                mPage = page;
                List list = resultCovertToList(result);
                if (list == null) {
                    list = new ArrayList();
                }
                boolean hasMore = list.size() >= CommonConfig.PAGE_LIMIT;
                mView.dataSuccess(list, hasMore);
                if (page == 1 && list.isEmpty()) {
                    mView.showNoDataView();
                } else {
                    mView.showContentView();
                }
                mView.loadFinish(hasMore);
            }

            @Override
            public void onFail(Exception e) {
                if (mView == null) {
                    return;
                }
                if (page == 1) {
                    mView.showErrorDataView();
                }
                mView.showToastMsg(e.getMessage());
                mView.loadFinish(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (mLoading != null) {
                    mLoading.dispose();
                }
                mLoading = d;
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadMore() {
        getList(false);
    }
}
