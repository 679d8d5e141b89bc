/*
 * Holds one record entry: an id, a tab_second count kept as a long, a tab type and image, and the
 * course_basis_id and period_id it belongs to, plus a manager flag. Each value is read and written
 * through a plain getter and setter, and toString lists every field in declaration order.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class RecordBean {

    private int id;
    private long tab_second;
    private int tab_type;
    private String tab_img;
    private int course_basis_id;
    private int period_id;
    /**
     * Exposed through isManager() and setManager(), so bean tools see a property named manager
     * rather than isManager.
     */
    private boolean isManager;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTab_second() {
        return tab_second;
    }

    public void setTab_second(long tab_second) {
        this.tab_second = tab_second;
    }

    public int getTab_type() {
        return tab_type;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }

    public String getTab_img() {
        return tab_img;
    }

    public void setTab_img(String tab_img) {
        this.tab_img = tab_img;
    }

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }

    public int getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(int period_id) {
        this.period_id = period_id;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    public String toString() {
        // A null tab_img is still appended, so it prints inside the quotes as tab_img='null'.
        return new StringBuffer()
                .append("RecordBean{")
                .append("id=").append(id)
                .append(", tab_second=").append(tab_second)
                .append(", tab_type=").append(tab_type)
                .append(", tab_img='").append(tab_img).append('\'')
                .append(", course_basis_id=").append(course_basis_id)
                .append(", period_id=").append(period_id)
                .append(", isManager=").append(isManager)
                .append('}').toString();
    }
}
