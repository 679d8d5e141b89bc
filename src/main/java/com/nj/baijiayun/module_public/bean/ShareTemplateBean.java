/*
 * One share-poster template of the template list: its id, which the poster is drawn with.
 */
package com.nj.baijiayun.module_public.bean;

public class ShareTemplateBean {
    private int id;

    public int getId() {
        return id;
    }
}
