/*
 * Posted on RxBus when a category with unread messages is opened, so the message centre updates
 * its read state.
 */
package com.nj.baijiayun.module_public.event;

public class UpdateReadStateEvent {
}
