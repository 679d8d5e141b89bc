/*
 * One playback token: the player sub type, the token, the room id and whether it opens a live
 * room.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

public class BjyTokenData {
    private String sub_type;
    private String token;
    private String room_id;
    private String type;

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setTypeLive() {
        this.type = "live";
    }
}
