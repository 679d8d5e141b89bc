/*
 * The server's envelope for every answer: a code, a message and the data. Code 1 means success,
 * as in the network module's HttpResponse; any other code is a business error whose msg says why.
 */
package com.nj.baijiayun.module_common.base;

public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
