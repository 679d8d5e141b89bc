/*
 * One entry of type_tag in the my-course list, the tabs of the learned-course page; no caller
 * reads a member of it yet.
 */
package com.nj.baijiayun.module_public.bean;

public class MyCourseTypeBean {
}
