/*
 * Holds a catalogue as chapters or periods; getResult returns chapters when non-null, otherwise
 * periods (possibly null), as a raw List.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

public class CourseCatalogueBean {
    private List<NewChapterBean> chapters;
    private List<NewSectionBean> periods;
    private int display_style;

    public List getResult() {
        if (chapters != null) {
            return chapters;
        }
        return periods;
    }
}
