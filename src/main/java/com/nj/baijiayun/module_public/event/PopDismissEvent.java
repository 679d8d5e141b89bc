/*
 * Posted on RxBus when the chapter filter pop closes, so the screen that opened it restores its arrow.
 */
package com.nj.baijiayun.module_public.event;

public class PopDismissEvent {
}
