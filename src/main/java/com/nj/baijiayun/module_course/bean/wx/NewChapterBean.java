/*
 * A chapter of the catalogue pop's outline (CourseCatalogueBean); nothing reads its fields.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class NewChapterBean {
}
