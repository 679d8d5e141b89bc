/*
 * Holds one page of comments, meaning the page size, total count, current page number and the
 * items on that page; every getter returns its field unchanged, with no defaults.
 */
package com.nj.baijiayun.module_course.bean.wx;

import java.util.List;

public class CommentBean {
    public int limit;

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return current_page;
    }

    public List<CommentItemBean> getList() {
        return list;
    }

    public int total;
    public int current_page;

    public List<CommentItemBean> list;


    /**
     * One comment with its author's id, nickname and avatar, the text, a grade and a long creation
     * time; as a non-static inner class each instance belongs to an enclosing CommentBean.
     */
    public class CommentItemBean {
        private int id;
        private int uid;
        private String content;
        private int grade;
        private long created_at;
        private String nickname, avatar;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public int getGrade() {
            return grade;
        }

        public long getCreatedAt() {
            return created_at;
        }


        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
