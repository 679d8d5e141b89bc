/*
 * The tokens a lesson plays with, and the room parameters of a one-to-one class; both lists are
 * never null, so a wrapper built in the app can be filled in place.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BjyTokenWrapperBean {
    @SerializedName("token_list")
    private List<BjyTokenData> tokenListData = new ArrayList<>();
    @SerializedName("room_params")
    private List<OneToOneTokenWrapper> roomParams = new ArrayList<>();

    public List<BjyTokenData> getTokenListData() {
        return tokenListData;
    }

    public List<OneToOneTokenWrapper> getRoomParams() {
        return roomParams;
    }
}
