/*
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served): the tag data, and
 * the view a subclass makes for each tag of a FlowLayout.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    protected final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
