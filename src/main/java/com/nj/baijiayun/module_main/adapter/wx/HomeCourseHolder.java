/*
 * A course row of the channel-based home list: the catalogue's course row (PublicCourseHolder),
 * which plays a public course or opens the course's page.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_public.holder.PublicCourseHolder;

public class HomeCourseHolder extends PublicCourseHolder {

    public HomeCourseHolder(ViewGroup parent) {
        super(parent);
    }
}
