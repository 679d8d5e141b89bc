/*
 * Posted on RxBus when download records are deleted, so the download lists reload.
 */
package com.nj.baijiayun.module_public.event;

public class DownloadDelEvent {
}
