/*
 * The group-class room as its windows see it: the live room, one subject per event key that the
 * room's parts observe, and values stored under a key. The room that hosts the windows implements
 * it and is the context they are created with.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import io.reactivex.subjects.Subject;

public interface IRouter {

    LiveRoom getLiveRoom();

    Subject<Object> getSubjectByKey(EventKey key);

    void setObjectByKey(EventKey key, Object value);
}
