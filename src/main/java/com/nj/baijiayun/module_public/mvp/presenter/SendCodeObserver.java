/*
 * The answer to a send-code request of a screen with a send button: nothing to do when the code
 * was sent; otherwise the server's message is shown and the button's count-down ends.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.mvp.contract.ICountDown;

class SendCodeObserver<V extends BaseView & ICountDown> extends BaseSimpleObserver<BaseResponse> {
    private final V view;

    SendCodeObserver(V view) {
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onFail(Exception e) {
        view.showToastMsg(e.getMessage());
        view.endCountDown();
    }

    @Override
    public void onPreRequest() {
    }
}
