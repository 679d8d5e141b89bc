/*
 * The refresh list as its listener sees it: the refresh container calls.
 */
package com.nj.baijiayun.refresh.smartrv;

import com.nj.baijiayun.refresh.api.RefreshLayout;

public interface INxRefreshLayout extends RefreshLayout {
}
