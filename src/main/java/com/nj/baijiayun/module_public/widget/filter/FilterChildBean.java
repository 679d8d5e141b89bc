/*
 * One option of a filter: its text and whether it shows as a checkbox or as a plain tag.
 */
package com.nj.baijiayun.module_public.widget.filter;

public class FilterChildBean {
    private String content;
    private boolean checkBox;

    public String getContent() {
        return content;
    }

    public boolean isCheckBox() {
        return checkBox;
    }
}
