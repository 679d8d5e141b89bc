/*
 * Holds the info object; getInfo returns null if it was never filled.
 */
package com.nj.baijiayun.module_main.bean;

/**
 * 后台配置项数据结构
 */
public class AppConfigBean {

    private AppConfigInfo info;


    public AppConfigInfo getInfo() {
        return info;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AppConfigBean; invoice_status
     * reads 0 if never set.
     */
    public class AppConfigInfo {
        private int invoice_status;

        public int getInvoiceStatus() {
            return invoice_status;
        }
    }
}
