/*
 * Tracks whether the learner has commented, with the comment text and grade; the int is_comment
 * reads as commented only when it equals 1.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class LearnCommentBean {
    public int is_comment;
    public String comment_content;
    public int comment_grade;

    public LearnCommentBean(int is_comment, String comment_content, int comment_grade) {
        this.is_comment = is_comment;
        this.comment_content = comment_content;
        this.comment_grade = comment_grade;
    }

    public boolean isCommented() {
        return is_comment == 1;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * Sets is_comment to 1 so isCommented becomes true; content and grade are left untouched and
     * must be set separately.
     */
    public void setCommentSuccess() {
        this.is_comment = 1;
    }

    public String getCommentContent() {
        return comment_content;
    }

    public void setCommentContent(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getGrade() {
        return comment_grade;
    }

    public void setGrade(int comment_grade) {
        this.comment_grade = comment_grade;
    }
}
