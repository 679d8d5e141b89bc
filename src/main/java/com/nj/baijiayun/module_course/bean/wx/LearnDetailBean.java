/*
 * Read-only view of a course's learning detail: identity, titles and images, section counts, type
 * and stage, live state, teachers, the learner's own comment, and server and course times. Several
 * getters turn int flags into booleans by comparing with 1, and nothing in the class writes its
 * fields.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.nj.baijiayun.module_public.bean.PublicTeacherBean;

import java.util.List;

public class LearnDetailBean {

    private int id;
    private String cover_img;
    private String title;
    private String course_tag_info;
    private int course_flag;
    private int course_stage;
    private int show_section_num;
    private int section_num;
    private int course_type;
    private String pc_img;
    private int start_live;
    private int is_start;//根据此字段判断当前课程直播房间是否已经开启  为1的时候调用教室  startLive开播
    private List<PublicTeacherBean> teacher_list;
    private int is_comment;
    private String comment_content;
    private int comment_grade;
    private long server_time;
    private int guide_type;//	int	是否开启浮动引导 1开启 0关闭
    private int is_welfare;//是否开启福利

    /**
     * True only when is_welfare is exactly 1; 0 or any other value means no gift.
     */
    public boolean hasGift() {
        return is_welfare == 1;
    }

    public int getGuide_type() {
        return guide_type;
    }

    /**
     * Tests is_start, not start_live; start_live is what getLive_id returns.
     */
    public boolean isLive() {
        return is_start == 1;
    }

    public int getLive_id() {
        return start_live;
    }

    public String getCourse_tag_info() {
        return course_tag_info;
    }

    public int getCourse_flag() {
        return course_flag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * start_time and end_time are longs declared here among the getters and read through
     * getStartTime and getEndTime.
     */
    private long start_time;
    private long end_time;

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
     * show_section_num and section_num are separate counts; this getter returns the first.
     */
    public int getShowsectionNum() {
        return show_section_num;
    }

    public int getSectionNum() {
        return section_num;
    }

    /**
     * Returns the same is_comment field as getIs_comment further down.
     */
    public int getIsComment() {
        return is_comment;
    }

    public int getCourseStage() {
        return course_stage;
    }

    public long getServerTime() {
        return server_time;
    }

    public List<PublicTeacherBean> getTeacherList() {
        return teacher_list;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public String getComment_content() {
        return comment_content;
    }

    public int getComment_grade() {
        return comment_grade;
    }
}
