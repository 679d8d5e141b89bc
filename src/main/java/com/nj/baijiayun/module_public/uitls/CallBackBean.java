/*
 * Plain data holder pairing a long position with a method name string.
 */
package com.nj.baijiayun.module_public.uitls;

public class CallBackBean {
    public long position;
    public String methodName;
}
