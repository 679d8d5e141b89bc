/*
 * The answer to paying an order: the signed Alipay order, or the WeChat pay parameters as JSON.
 */
package com.nj.baijiayun.module_public.bean;

public class PayBean {
    private String response;

    public String getResponse() {
        return response;
    }
}
