/*
 * An item of a list that shows a tree: it has child items, shown below it while it is expanded,
 * and keeps its expanded state in a TreeItemExpandAttr.
 */
package com.nj.baijiayun.refresh.recycleview;

import java.util.List;

public interface ITreeModel {

    List<? extends ITreeModel> getChilds();

    TreeItemExpandAttr getTreeItemAttr();
}
