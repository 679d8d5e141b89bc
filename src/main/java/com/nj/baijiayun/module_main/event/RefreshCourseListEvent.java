/*
 * Empty class with no fields, so any meaning comes solely from its type.
 */
package com.nj.baijiayun.module_main.event;

public class RefreshCourseListEvent {
}
