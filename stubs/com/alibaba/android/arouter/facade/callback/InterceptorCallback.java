/*
 * Stand-in for ARouter's InterceptorCallback: an interceptor hands the postcard on, or stops the
 * navigation with a reason.
 */
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}
