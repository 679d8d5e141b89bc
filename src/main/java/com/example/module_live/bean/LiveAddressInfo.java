/*
 * One pull-stream address with a resolution code, which getResolution turns into a display label.
 */
package com.example.module_live.bean;

public class LiveAddressInfo {

    private String address;
    private String resolution;

    /**
     * Maps the codes 270, 360, 540 and 720 to labels; null or any other value falls back to the
     * same label as 360.
     */
    public String getResolution() {
        if ("270".equals(resolution)) {
            return "流畅";
        } else if ("360".equals(resolution)) {
            return "标清";
        } else if ("540".equals(resolution)) {
            return "高清";

        } else if ("720".equals(resolution)) {
            return "超清";
        }
        return "标清";
    }

    public String getAddress() {
        return address;
    }
}
