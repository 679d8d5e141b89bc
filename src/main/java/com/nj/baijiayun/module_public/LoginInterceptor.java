/*
 * Route interceptor that keeps the context passed to init. On every navigation it logs and passes
 * the postcard on unchanged, so no route is blocked or redirected here.
 */
package com.nj.baijiayun.module_public;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor implements IInterceptor {
    private static final String TAG = "LoginInterceptor";
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        Log.i(TAG, "LoginInterceptor 初始化");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        postcard.getPath();
        Log.i(TAG, "LoginInterceptor 开始执行");
        // Handing the same postcard to onContinue lets every navigation proceed as requested.
        callback.onContinue(postcard);
    }
}
