/*
 * Holds a list of BpInfoBean entries under the field mediaList.
 */
package com.nj.baijiayun.module_common.media_player.bean;

import java.util.List;

public class MediaListBean {
    public List<BpInfoBean> mediaList;
}
