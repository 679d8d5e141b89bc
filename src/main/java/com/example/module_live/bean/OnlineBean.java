/*
 * Holds two read-only online counts; no constructor or setter assigns them.
 */
package com.example.module_live.bean;

public class OnlineBean {

    private long OnlineNums;
    private long OnlineSum;

    public long getOnlineNums() {
        return OnlineNums;
    }

    public long getOnlineSum() {
        return OnlineSum;
    }

}
