/*
 * What a refresh container offers the screen that handles its gestures: switching pull-down
 * refresh and load-more on and off, and ending a refresh or a load, the last one possibly with
 * nothing more to load.
 */
package com.nj.baijiayun.refresh.api;

public interface RefreshLayout {

    void setEnableRefresh(boolean enable);

    void setEnableLoadMore(boolean enable);

    void finishRefresh();

    void finishLoadMore();

    /**
     * While true, load-more gestures show that the list is complete and ask for nothing.
     */
    void setNoMoreData(boolean noMoreData);
}
