/*
 * Stand-in for ARouter's IInterceptor. Interceptors are listed in
 * META-INF/services/com.alibaba.android.arouter.facade.template.IInterceptor; ARouter.init creates
 * each one, calls init, and every navigation passes through process in that order.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor {
    void init(Context context);

    void process(Postcard postcard, InterceptorCallback callback);
}
