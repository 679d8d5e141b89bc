/*
 * Loads the message-center summary and tracks unread state. getInfo fetches the categories with
 * publicService.getMsg, shows them and tells the view whether any category has a positive count.
 * readAll sets the counts in the adapter's current items to zero, redraws the list and then asks
 * the server to mark everything as read through read. Requests go through submitRequest, and
 * getInfo registers its Disposable with addSubscribe.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;
import com.nj.baijiayun.module_public.bean.MsgCenterData;
import com.nj.baijiayun.module_public.bean.response.MsgCenterResponse;
import com.nj.baijiayun.module_public.mvp.contract.MsgCenterContract;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MsgCenterPresenter extends MsgCenterContract.Presenter {
    @Inject
    PublicService publicService;

    @Inject
    MsgCenterPresenter() {
    }

    @Override
    public void getInfo() {
        submitRequest(publicService.getMsg(10), new BaseObserver<MsgCenterResponse>() {
            @Override
            public void onSuccess(MsgCenterResponse baseResponse) {
                // With null data no view method is called, so the view keeps whatever state it
                // showed before.
                if (baseResponse.getData() != null) {
                    mView.showContentView();
                    mView.setInfo(baseResponse.getData().getInfo());
                    boolean vis = false;
                    // Stops at the first category with a positive number. For counts 0, 3, 0 the
                    // loop ends at the second category and reports true; an empty list reports
                    // false.
                    for (MsgCenterBean info : baseResponse.getData().getInfo()) {
                        if (info.getNumber() > 0) {
                            vis = true;
                            break;
                        }
                    }
                    mView.hasUnreadMsg(vis);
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
    public void readAll(BaseMultipleTypeRvAdapter adapter) {
        // Only MsgCenterBean items change; items of other types in the adapter are left as they
        // are.
        for (Object datum : adapter.getAllItems()) {
            if (datum instanceof MsgCenterBean) {
                MsgCenterBean bean = (MsgCenterBean) datum;
                if (bean.getNumber() > 0) {
                    bean.setNumber(0);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The local counts are cleared before the server call and are not restored if read fails,
        // because its callbacks do nothing.
        read();
    }

    public void read() {
        submitRequest(publicService.readAll(10), new BaseSimpleObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }
}
