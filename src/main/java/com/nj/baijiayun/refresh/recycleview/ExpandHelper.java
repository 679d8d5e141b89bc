/*
 * Opens or closes a tree item in a list: expanding puts its children (and theirs, where those are
 * expanded) right below it, collapsing takes the same rows out again. The adapter is told of the
 * inserted or removed range and of the item itself, whose arrow shows the new state.
 */
package com.nj.baijiayun.refresh.recycleview;

import java.util.ArrayList;
import java.util.List;

public class ExpandHelper {

    @SuppressWarnings("unchecked")
    public static void expandOrCollapseTree(BaseRecyclerAdapter adapter, int position) {
        if (position < 0 || position >= adapter.getItemCount() || !(adapter.getItem(position) instanceof ITreeModel)) {
            return;
        }
        ITreeModel model = (ITreeModel) adapter.getItem(position);
        List<ITreeModel> rows = new ArrayList<>();
        addShownChildren(model, rows);
        List items = adapter.getAllItems();
        if (model.getTreeItemAttr().isExpand()) {
            model.getTreeItemAttr().onCollapse();
            items.subList(position + 1, position + 1 + rows.size()).clear();
            adapter.notifyItemRangeRemoved(position + 1, rows.size());
        } else {
            model.getTreeItemAttr().onExpand();
            items.addAll(position + 1, rows);
            adapter.notifyItemRangeInserted(position + 1, rows.size());
        }
        adapter.notifyItemChanged(position);
    }

    private static void addShownChildren(ITreeModel model, List<ITreeModel> rows) {
        if (model.getChilds() == null) {
            return;
        }
        for (ITreeModel child : model.getChilds()) {
            rows.add(child);
            if (child.getTreeItemAttr() != null && child.getTreeItemAttr().isExpand()) {
                addShownChildren(child, rows);
            }
        }
    }
}
