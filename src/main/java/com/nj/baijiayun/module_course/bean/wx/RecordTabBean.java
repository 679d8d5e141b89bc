/*
 * One tab of a period's bookmarks: its name, the number of bookmarks and the type it lists.
 */
package com.nj.baijiayun.module_course.bean.wx;

public class RecordTabBean {
    private String name;
    private int num;
    private int tab_type;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTab_type() {
        return tab_type;
    }
}
