/*
 * Fetches the cancellation reason from PublicService and passes the info text of its data to the
 * view. getReason submits one request through submitRequest and registers its Disposable with
 * addSubscribe. A failure shows the exception's message and switches the view to its error state,
 * while a missing body leaves the view untouched.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.CancellationReasonResponse;
import com.nj.baijiayun.module_public.mvp.contract.CancellationReasonContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CancellationReasonPresenter extends CancellationReasonContract.Presenter {

    /**
     * Filled through CancellationReasonPresenter_MembersInjector. getReason needs it set before it
     * is called.
     */
    @Inject
    PublicService publicService;

    @Inject
    CancellationReasonPresenter() {
    }

    @Override
    public void getReason() {
        submitRequest(publicService.getCancellationReason(), new BaseObserver<CancellationReasonResponse>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(CancellationReasonResponse response) {
                // A null response or null data returns silently. Neither setInfo nor
                // showErrorDataView runs, so the view stays as it was.
                if (response == null || response.getData() == null) {
                    return;
                }
                mView.setInfo(response.getData().getInfo());
            }

            @Override
            public void onFail(Exception e) {
                // Failure shows both a toast and the error data view, so the screen is not left
                // blank.
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
