/*
 * Posted on RxBus when lessons have been written to the download records, so the download list
 * reloads.
 */
package com.nj.baijiayun.module_public.event;

public class DownloadSetEvent {
}
