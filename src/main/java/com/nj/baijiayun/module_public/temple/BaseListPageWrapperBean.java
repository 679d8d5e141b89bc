/*
 * The data of a paged list answer: the items of the page asked for under list.
 */
package com.nj.baijiayun.module_public.temple;

import java.util.List;

public class BaseListPageWrapperBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
