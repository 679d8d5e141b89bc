/*
 * Converts an OneToOneTokenWrapper into a BjyTokenWrapperBean holding a single live-type token
 * entry.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import com.nj.baijiayun.basic.utils.StringUtils;

public class VideoDataChangeHelper {

    /**
     * The sub type falls back to "zhibo" when empty; token and room id are copied, and the input
     * wrapper itself is added to room params.
     */
    public static BjyTokenWrapperBean OneToOneDataToBjyToken(OneToOneTokenWrapper wrapperData) {
        BjyTokenWrapperBean regularVideoTokenRes = new BjyTokenWrapperBean();
        BjyTokenData bjyTokenData = new BjyTokenData();
        bjyTokenData.setSub_type(StringUtils.isEmpty(wrapperData.getSubType()) ? "zhibo" : wrapperData.getSubType());
        bjyTokenData.setToken(wrapperData.getToken());
        bjyTokenData.setTypeLive();
        bjyTokenData.setRoom_id(wrapperData.getRoom_id());
        regularVideoTokenRes.getTokenListData().add(bjyTokenData);
        regularVideoTokenRes.getRoomParams().add(wrapperData);
        return regularVideoTokenRes;
    }
}
