/*
 * Generic single-method callback that hands one value of type T to whoever implements it.
 */
package com.nj.baijiayun.module_public.uitls;

public interface CommonInterface<T> {
    void callBack(T paras);
}
