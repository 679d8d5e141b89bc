/*
 * A chapter row of a learned course's outline: its title and an arrow that shows whether it is
 * open; a tap opens or closes its periods.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.adapter.outline_holder.ChapterHolder;

public class MyLearnedCourseChapterHolder extends ChapterHolder {
    public MyLearnedCourseChapterHolder(ViewGroup parent) {
        super(parent);
    }
}
