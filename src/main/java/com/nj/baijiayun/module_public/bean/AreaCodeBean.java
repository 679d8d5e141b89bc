/*
 * One telephone area code and the name of its area, read as public fields.
 */
package com.nj.baijiayun.module_public.bean;

public class AreaCodeBean {
    public String area_code;
    public String area_name;
}
