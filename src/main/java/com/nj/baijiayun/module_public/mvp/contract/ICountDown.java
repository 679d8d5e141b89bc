/*
 * Two callbacks that start and end a countdown, shared by the views that send codes.
 */
package com.nj.baijiayun.module_public.mvp.contract;

public interface ICountDown {
    void startCountDown();

    void endCountDown();

}
