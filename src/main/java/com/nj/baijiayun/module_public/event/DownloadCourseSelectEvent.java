/*
 * Posted on RxBus when a course is ticked or unticked in the downloaded list, so the screen updates its selection bar.
 */
package com.nj.baijiayun.module_public.event;

public class DownloadCourseSelectEvent {
}
