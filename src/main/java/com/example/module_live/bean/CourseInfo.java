/*
 * Course and period details for a live room, with predicates that turn integer codes into
 * booleans. The live state and the teacher room state can both be overwritten by setters after
 * parsing, so later checks see the updated values.
 */
package com.example.module_live.bean;

public class CourseInfo {
    private int course_id;
    private String course_title;
    private int period_id;
    private String period_title;
    private String teacher_name;
    private int teacher_room_state;
    private int is_course_recommend;
    /**
     * Codes 1 to 4 map to liveNotStart, living, liveInterrupt and liveIsEnd in that order; any
     * other value makes all four false.
     */
    private int course_live_state;
    private String teacher_id;

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public String getPeriod_title() {
        return period_title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getIs_course_recommend() {
        return is_course_recommend;
    }

    /**
     * Only the exact value 1 counts; 0 or any other code hides the recommendation.
     */
    public boolean showRecommend() {
        return is_course_recommend == 1;
    }

    public int getCourse_live_state() {
        return course_live_state;
    }

    public int getTeacher_room_state() {
        return teacher_room_state;
    }

    public boolean liveNotStart() {
        return course_live_state == 1;
    }

    public boolean living() {
        return course_live_state == 2;
    }

    public boolean liveInterrupt() {
        return course_live_state == 3;
    }

    public boolean liveIsEnd() {
        return course_live_state == 4;
    }

    public String getTeacherId() {
        return teacher_id;
    }

    public boolean teacherInRoom() {
        return teacher_room_state == 1;
    }

    public void setCourse_live_state(int course_live_state) {
        this.course_live_state = course_live_state;
    }

    /**
     * Stores 1 for online and 0 otherwise, so teacherInRoom follows the flag and the numeric
     * getter then returns only those two values.
     */
    public void setTeacherState(boolean online) {
        this.teacher_room_state = online ? 1 : 0;
    }
}
