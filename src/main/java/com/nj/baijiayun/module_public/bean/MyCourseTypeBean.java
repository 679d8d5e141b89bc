/*
 * One entry of type_tag in the my-course list, the tabs of the learned-course page: a course type
 * (0 for every type), its name and how many of the user's courses it holds.
 */
package com.nj.baijiayun.module_public.bean;

public class MyCourseTypeBean {
    private int type;
    private String name;
    private int num;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
