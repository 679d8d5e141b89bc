/*
 * Pull-stream addresses: a list of alternative LiveAddressInfo entries plus one main entry, with
 * getters and no setters.
 */
package com.example.module_live.bean;

import java.util.List;

public class AddressInfo {
    private List<LiveAddressInfo> live_rtmp;

    private LiveAddressInfo live_main_rtmp;

    public List<LiveAddressInfo> getLive_rtmp() {
        return live_rtmp;
    }

    public LiveAddressInfo getLive_main_rtmp() {
        return live_main_rtmp;
    }
}
