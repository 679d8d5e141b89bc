/*
 * Stand-in for the live core's room (com.baijiayun.livecore, a vendor live-room SDK that no
 * registry serves). The room program that hosts the group-class UI hands one in; the UI only asks
 * it for the signed-in user.
 */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.IUserModel;

public interface LiveRoom {

    IUserModel getCurrentUser();
}
