/*
 * Puts one pair into the inherited modelHolderMap: CommentBean.CommentItemBean goes to
 * CommentHolder. Only the nested item class is registered, not CommentBean itself.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.CommentHolder;
import com.nj.baijiayun.module_course.bean.wx.CommentBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseCommentFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(CommentBean.CommentItemBean.class, CommentHolder.class);
    }
}
