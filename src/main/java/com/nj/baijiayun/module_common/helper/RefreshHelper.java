/*
 * Ends whatever a refresh list is doing, a pull-down refresh or a load of the next page, and tells
 * it whether another page remains to load.
 */
package com.nj.baijiayun.module_common.helper;

import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

public class RefreshHelper {
    public static void finishLoading(boolean hasMore, NxRefreshView refreshView) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        refreshView.setNoMoreData(!hasMore);
    }
}
