/*
 * Where a banner or pop leads: its link type (1 a course, whose id is the content; 2 a web page,
 * whose address is the content) and the content.
 */
package com.nj.baijiayun.module_public.helper;

public class JumpWrapBean {
    private int type;
    private String typeContent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }
}
