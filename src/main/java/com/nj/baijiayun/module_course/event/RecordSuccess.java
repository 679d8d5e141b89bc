/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.nj.baijiayun.module_course.event;

public class RecordSuccess {

}
