/*
 * The expanded state of one tree item (collapsed until onExpand).
 */
package com.nj.baijiayun.refresh.recycleview;

public class TreeItemExpandAttr {

    private final ITreeModel owner;
    private boolean expand;

    public TreeItemExpandAttr(ITreeModel owner) {
        this.owner = owner;
    }

    public boolean isExpand() {
        return expand;
    }

    public void onExpand() {
        expand = true;
    }

    public void onCollapse() {
        expand = false;
    }
}
