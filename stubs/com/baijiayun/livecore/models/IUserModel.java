/*
 * Stand-in for the live core's room user (com.baijiayun.livecore, a vendor live-room SDK that no
 * registry serves): only the role the group-class UI reads.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public interface IUserModel {

    LPConstants.LPUserType getType();
}
