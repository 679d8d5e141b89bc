/*
 * Loads one page of messages of a given type and supplies the screen title. getInfo calls
 * publicService.getMsgList with the page and the injected type. It shows the list, shows the empty
 * view when data is null, or shows a toast and the error view on failure. type and title are both
 * Strings, told apart only by their qualifiers.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.MsgListData;
import com.nj.baijiayun.module_public.bean.response.MsgListResponse;
import com.nj.baijiayun.module_public.mvp.contract.MsgListContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MsgListPresenter extends MsgListContract.Presenter {
    @Inject
    PublicService publicService;

    /**
     * Qualifier2 selects the title binding and Qualifier1 the type binding; swapping them would
     * put the wrong string in each field without any compile error.
     */
    @Qualifier2
    @Inject
    String title;

    @Qualifier1
    @Inject
    String type;

    /**
     * Starts at 1 and is sent to getMsgList as the page number.
     */
    int page = 1;

    @Inject
    MsgListPresenter() {
    }

    @Override
    public void getInfo() {
        submitRequest(publicService.getMsgList(999, page, type), new BaseObserver<MsgListResponse>() {
            @Override
            public void onSuccess(MsgListResponse baseResponse) {
                if (baseResponse.getData() != null) {
                    mView.showContentView();
                    mView.setInfo(baseResponse.getData().getList());
                } else {
                    mView.showNoDataView();
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }


            @Override
            public void onPreRequest() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getTitle() {
        return title;
    }
}
