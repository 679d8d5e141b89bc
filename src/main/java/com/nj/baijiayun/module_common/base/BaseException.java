/*
 * A business error answered by the server: the response's code and its message.
 */
package com.nj.baijiayun.module_common.base;

public class BaseException extends Exception {
    private final int code;

    public BaseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
