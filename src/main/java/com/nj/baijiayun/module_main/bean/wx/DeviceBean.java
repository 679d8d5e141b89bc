/*
 * Holds one int value, info, whose setter returns this so calls can be chained.
 */
package com.nj.baijiayun.module_main.bean.wx;

public class DeviceBean {

    public int info;

    public int getInfo() {
        return info;
    }

    public DeviceBean setInfo(int info) {
        this.info = info;
        return this;
    }
}
