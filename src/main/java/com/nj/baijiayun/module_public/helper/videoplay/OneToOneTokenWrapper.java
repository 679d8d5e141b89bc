/*
 * The room code of a one-to-one class: its player sub type, token and room id.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

public class OneToOneTokenWrapper {
    private String sub_type;
    private String token;
    private String room_id;

    public String getSubType() {
        return sub_type;
    }

    public String getToken() {
        return token;
    }

    public String getRoom_id() {
        return room_id;
    }
}
