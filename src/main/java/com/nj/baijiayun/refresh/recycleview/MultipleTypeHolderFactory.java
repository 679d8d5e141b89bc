/*
 * Tells a multi-type adapter which view type an item has and builds the holder for a view type.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.ViewGroup;

public interface MultipleTypeHolderFactory {

    int getItemViewType(Object model);

    BaseMultipleTypeViewHolder createViewHolder(ViewGroup parent, int viewType);
}
