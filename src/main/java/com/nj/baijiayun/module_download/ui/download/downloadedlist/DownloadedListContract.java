/*
 * Pairs the downloaded-list view with its presenter: getPeriodsWithChapter takes comma-separated
 * period ids, update is the view's reload callback, and setInfo receives the rows to show.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;

import java.util.List;

public interface DownloadedListContract {
    interface View extends BaseView {
        void update();

        void setInfo(List<RealmDownloadBean> infoList);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract public void getPeriodsWithChapter(String periods);
    }


}
