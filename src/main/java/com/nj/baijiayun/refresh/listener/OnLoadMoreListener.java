/*
 * Told when the user asks a refresh container for more items.
 */
package com.nj.baijiayun.refresh.listener;

import com.nj.baijiayun.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
