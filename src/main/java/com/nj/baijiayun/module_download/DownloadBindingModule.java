/*
 * Lists the download screens that get activity-scoped injection. Each abstract method here has a
 * DownloadBindingModule_ module of the same name that registers a subcomponent for the activity
 * the method returns.
 */
package com.nj.baijiayun.module_download;

import com.nj.baijiayun.module_common.di.ActivityScoped;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity;

/**
 * 下载模块中的Activity注入
 */
@dagger.Module
public abstract class DownloadBindingModule {

    @ActivityScoped
    abstract MyDownloadActivity myDownloadActivity();

    /**
     * Its companion module, DownloadBindingModule_MyLearnedCourseDetailActivity, is named after
     * this method, not after NewDownloadListActivity.
     */
    @ActivityScoped
    abstract NewDownloadListActivity myLearnedCourseDetailActivity();

    @ActivityScoped
    abstract DownloadedListActivity downloadedListActivity();

}
