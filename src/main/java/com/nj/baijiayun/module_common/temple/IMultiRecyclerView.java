/*
 * List-screen contract: delivers a loaded batch of items with whether more remain, and signals the
 * end of loading with whether to load more.
 */
package com.nj.baijiayun.module_common.temple;

import com.nj.baijiayun.module_common.mvp.MultiStateView;

import java.util.List;

public interface IMultiRecyclerView<T> extends MultiStateView {
   void dataSuccess(List<T> l,boolean hasMore);
    void loadFinish(boolean needLoadMore);
}
