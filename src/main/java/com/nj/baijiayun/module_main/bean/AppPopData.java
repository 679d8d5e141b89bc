/*
 * Wrapper exposing one AppPopBean as info; there is no setter, so it is null unless filled
 * reflectively.
 */
package com.nj.baijiayun.module_main.bean;

public class AppPopData {

    private AppPopBean info;

    public AppPopBean getInfo() {
        return info;
    }

}
