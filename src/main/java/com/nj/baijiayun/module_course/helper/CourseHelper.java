/*
 * Outline rules shared by the outline holders.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.module_course.bean.wx.SectionBean;

import java.util.List;

public class CourseHelper {
    /**
     * Whether the outline holds periods only (no chapters): its rows then get the tag that draws
     * them as a flat list.
     */
    public static boolean needAddOnlySectionTag(List<Object> list) {
        for (Object o : list) {
            if (!(o instanceof SectionBean)) {
                return false;
            }
        }
        return true;
    }
}
