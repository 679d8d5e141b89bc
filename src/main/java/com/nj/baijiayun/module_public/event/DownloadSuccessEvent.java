/*
 * Posted on RxBus when a lesson has finished downloading, so the download lists and the player reload.
 */
package com.nj.baijiayun.module_public.event;

public class DownloadSuccessEvent {
}
