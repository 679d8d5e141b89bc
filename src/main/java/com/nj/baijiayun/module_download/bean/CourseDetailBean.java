/*
 * Read-only Gson model of a course's detail: identity, images, type, schedule, section counts,
 * comment flag, teachers and stage. It has no setters, so nothing in this class changes values
 * after parsing; unset numbers stay 0, and unset strings and the teacher list stay null.
 */
package com.nj.baijiayun.module_download.bean;

import com.nj.baijiayun.module_public.bean.PublicTeacherBean;

import java.util.List;

public class CourseDetailBean {
    private int id;
    private String title;
    private int section_num;
    private int show_section_num;
    private String cover_img;
    private int course_type;
    /**
     * start_time, end_time and server_time are raw longs returned unchanged, with no unit
     * conversion here.
     */
    private long start_time;
    private long end_time;
    private String pc_img;
    private int is_comment;
    private List<PublicTeacherBean> teacher_list;
    private int course_stage = 0;//课程开课状态
    private long server_time;

    private String course_tag_info;


    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover_img;
    }

    public int getCourseType() {
        return course_type;
    }

    public long getStartTime() {
        return start_time;
    }

    public long getEndTime() {
        return end_time;
    }

    public String getPcImg() {
        return pc_img;
    }

    /**
     * Two separate counts, show_section_num and section_num, each returned exactly as parsed.
     */
    public int getShowsectionNum() {
        return show_section_num;
    }

    public int getSectionNum() {
        return section_num;
    }

    public int getIsComment() {
        return is_comment;
    }

    public int getCourseStage() {
        return course_stage;
    }

    public long getServerTime() {
        return server_time;
    }

    public String getCourseLabel() {
        return course_tag_info;
    }

    public List<PublicTeacherBean> getTeacherList() {
        return teacher_list;
    }



}
