/*
 * Paged list of the results for one keyword: search(keyword) loads its first page, and the pages
 * after it load for the same keyword.
 */
package com.nj.baijiayun.module_common.temple;

import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.Observable;

public abstract class SearchPresenter<R extends BaseResponse> extends AbstractListPresenter<R> {
    private String mKeyword;

    public abstract Observable<R> getListObservable(String keyword, int page);

    @Override
    public Observable<R> getListObservable(int page) {
        return getListObservable(mKeyword, page);
    }

    public void search(String keyword) {
        mKeyword = keyword;
        getList(true);
    }
}
