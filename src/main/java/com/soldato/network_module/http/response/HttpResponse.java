/*
 * The envelope of a response of this HTTP stack: a result code (1 is success for HttpObserver),
 * a message that the server may send as "message" or "msg", and the data.
 */
package com.soldato.network_module.http.response;

public class HttpResponse<T> {
    public int code;
    public String message;
    public String msg;
    private T data;

    public T getData() {
        return data;
    }
}
