/*
 * Adds switches between content, error, no-data, no-network and loading screens.
 */
package com.nj.baijiayun.module_common.mvp;

public interface MultiStateView extends BaseView {
    void showContentView();
    void showErrorDataView();
    void showNoDataView();
    void showNoNetWorkView();
    void showLoadView();
}
