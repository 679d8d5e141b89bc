/*
 * Holds a process-wide course name and id-list string in static fields, and announces list changes
 * on RxBus with a RefreshCourseListEvent.
 */
package com.nj.baijiayun.module_main.helper;

import android.text.TextUtils;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_main.event.RefreshCourseListEvent;

public class CourseListHelper {


    public static void setName(String nam) {
        name = nam;
    }

    public static String name;


    public static void setListString(String ids) {
        if (ids==null||ids.equals(listString))
            return;
        // Only replacing an existing non-empty list counts as a change: "" to "1,2" is silent,
        // while "1,2" to "3" posts the event; null or an equal value returns early.
        boolean isChange=!TextUtils.isEmpty(listString);
        listString=ids;
        if(isChange){
            RxBus.getInstanceBus().post(new RefreshCourseListEvent());
        }
     }

    public static String getName() {
        return name;
    }

    public static String listString;


    public static void reset() {
        name = "";
        listString = "";
    }
}
