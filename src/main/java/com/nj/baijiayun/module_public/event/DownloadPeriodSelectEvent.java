/*
 * Posted on RxBus when a lesson is ticked or unticked in a course's downloaded list, so the screen updates its selection bar.
 */
package com.nj.baijiayun.module_public.event;

public class DownloadPeriodSelectEvent {
}
