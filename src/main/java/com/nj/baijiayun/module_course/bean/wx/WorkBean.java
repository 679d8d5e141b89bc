/*
 * Describes one work entry: the author's avatar and nickname, two time strings, correct rate,
 * score, question count, title, work path and username, plus flags for self and empty choice and a
 * selection count. Every field is public, so callers can bypass the accessors, and many fields
 * have a getter but no setter.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class WorkBean {
    public int id;
    public String avatar;
    public String nickname;
    public String create_time;
    public String employ_time;
    public int correct_rate;
    public int score;
    public int exam_question_num;
    public int is_choice;
    public String title;
    public String work_path;
    public String work_username;
    public boolean choiceIsEmpty;


    public int getId() {
        return id;
    }


    /**
     * Public like the other fields; isSelf() and setSelf() give it the bean property name self.
     */
    public boolean isSelf;

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }


    public String getEmploy_time() {
        return employ_time;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public int getScore() {
        return score;
    }

    public boolean isChoice() {
        // Only the value 1 counts as chosen, so 0, 2 or a negative value all give false.
        return is_choice == 1;
    }

    public int getExam_question_num() {
        return exam_question_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getWork_path() {
        return work_path;
    }

    public void setWork_path(String work_path) {
        this.work_path = work_path;
    }

    public String getWork_username() {
        return work_username;
    }

    public void setWork_username(String work_username) {
        this.work_username = work_username;
    }

    public boolean isChoiceIsEmpty() {
        return choiceIsEmpty;
    }


    public void setChoiceIsEmpty(boolean choiceIsEmpty) {
        this.choiceIsEmpty = choiceIsEmpty;
    }


    /**
     * Starts at 1 in every new instance, while the other int fields default to 0.
     */
    public int selectNum = 1;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }
}
