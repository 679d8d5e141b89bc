/*
 * Posted on RxBus when the screen goes off or the app goes to the background, so the video player stops counting learning time.
 */
package com.nj.baijiayun.module_public.event;

public class InterruptTimeEvent {
}
