/*
 * View contract to show or close a loading indicator and show toasts, by id or text.
 */
package com.nj.baijiayun.module_common.mvp;

public interface BaseView  {
    void showLoadV();
    void showLoadV(String msg);
    void closeLoadV();
    void showToastMsg(int id);
    void showToastMsg(String msg);
}
