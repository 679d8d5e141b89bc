/*
 * Told when the user pulls a refresh list down to reload it, or asks it for more items.
 */
package com.nj.baijiayun.refresh.smartrv;

public interface INxOnRefreshListener {

    void onRefresh(INxRefreshLayout refreshLayout);

    void onLoadMore(INxRefreshLayout refreshLayout);
}
