/*
 * One chapter of a course outline: its id, title and periods. In the outline tree it is the
 * parent of its periods, collapsed until opened.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.nj.baijiayun.refresh.recycleview.ITreeModel;
import com.nj.baijiayun.refresh.recycleview.TreeItemExpandAttr;

import java.util.List;

public class ChapterBean implements ITreeModel {
    private int id;
    private String title;
    private List<SectionBean> child;
    private transient TreeItemExpandAttr treeItemAttr;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SectionBean> getChild() {
        return child;
    }

    @Override
    public List<? extends ITreeModel> getChilds() {
        return child;
    }

    @Override
    public TreeItemExpandAttr getTreeItemAttr() {
        if (treeItemAttr == null) {
            treeItemAttr = new TreeItemExpandAttr(this);
        }
        return treeItemAttr;
    }
}
