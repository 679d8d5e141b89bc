/*
 * Live room settings: ids, names, schedule, SDK identifiers, room version, a textual shut_all
 * flag, camera state, pull addresses and watch count. Most fields are only read. setCamera and
 * setShutAll are the only writers, and RoomData.reset calls both.
 */
package com.example.module_live.bean;

public class RoomInfo {
    private String room_id;
    private String room_name;
    private String app;
    private long live_start_time;
    private String live_start_date;
    private String live_end_date;
    private String scene;
    private int sdk_app_id;
    private String userSigId;

    private String state;
    private int room_version;
    /**
     * Kept as text. Only the exact upper-case "TRUE" makes isRoomForbid return true, so "true",
     * any other text or null all count as not forbidden.
     */
    private String shut_all;
    private String userSig;
    private boolean camera;
    private AddressInfo pull_flow_address;
    private long watch_number;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getApp() {
        return app;
    }

    public long getLive_start_time() {
        return live_start_time;
    }

    public String getLive_start_date() {
        return live_start_date;
    }

    public String getLive_end_date() {
        return live_end_date;
    }

    public String getScene() {
        return scene;
    }

    public int getSdk_app_id() {
        return sdk_app_id;
    }

    public String getState() {
        return state;
    }

    public String getUserSig() {

        return userSig;
    }

    public String getUserSigId() {
        return userSigId;
    }

    public long getWatch_number() {
        return watch_number;
    }


    public String getShut_all() {
        return shut_all;
    }

    public boolean isRoomForbid() {
        return "TRUE".equals(shut_all);
    }

    public int getRoom_version() {
        return room_version;
    }

    /**
     * Version 2 selects isWhiteBoard and version 3 selects isStandard; any other number makes both
     * false.
     */
    public boolean isWhiteBoard() {
        return room_version == 2;
    }

    public boolean isStandard() {
        return room_version == 3;
    }

    public boolean isCamera() {
        return camera;
    }

    public AddressInfo getPull_flow_address() {
        return pull_flow_address;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    /**
     * Takes no argument and always writes "FALSE", so it can only lift the forbid state, never set
     * it.
     */
    public void setShutAll() {
        this.shut_all = "FALSE";
    }
}
