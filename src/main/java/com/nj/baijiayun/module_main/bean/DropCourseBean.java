/*
 * Carries one course_basis_id. The field is public, so the getter and setter reach the same int.
 */
package com.nj.baijiayun.module_main.bean;

public class DropCourseBean {
    public int course_basis_id;

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }
}
