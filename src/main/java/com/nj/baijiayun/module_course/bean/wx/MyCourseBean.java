/*
 * A course of the user's own list (my courses); the fields are those of CourseInfo.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.nj.baijiayun.module_public.bean.CourseInfo;

public class MyCourseBean extends CourseInfo {
}
