/*
 * Wraps the list of TopNewsInfo items, read through its single getter.
 */
package com.example.module_live.bean;

import java.util.List;

public class TopNewsData {

    private List<TopNewsInfo> list;

    public List<TopNewsInfo> getList() {
        return list;
    }
}
