/*
 * Loads one kind of settings from the server, whose answer carries them as a plain JSON object.
 * get() answers at once with what has been loaded, null before the server's first answer, and
 * asks the server the first time (and again after a failure).
 */
package com.nj.baijiayun.module_public.helper.config;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;

import io.reactivex.Observable;

public abstract class AbstractConfigLoader<T extends BaseConfigBean> {
    private T config;
    private boolean requested;

    protected abstract Observable<BaseResponse<Object>> request();

    protected abstract Class<T> configClass();

    public T get() {
        if (!requested) {
            requested = true;
            load();
        }
        return config;
    }

    private void load() {
        request().compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        config = GsonHelper.getGsonInstance().fromJson(
                                GsonHelper.getGsonInstance().toJsonTree(response.getData()), configClass());
                    }

                    @Override
                    public void onFail(Exception e) {
                        requested = false;
                    }
                });
    }
}
