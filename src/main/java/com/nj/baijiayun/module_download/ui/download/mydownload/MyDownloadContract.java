/*
 * Declares the view and presenter types for the download screens. There is one view with update, a
 * plain presenter for the activity, a downloaded-tab presenter that adds getProgress(courseBasisId, periodIds),
 * and a downloading-tab presenter.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;

public interface MyDownloadContract {

    interface View extends BaseView {

        void update();
    }

    abstract class Presenter extends BasePresenter<View> {

    }

    abstract class DownloadedPresenter extends BasePresenter<View> {

        public abstract void getProgress(String courseBasisId, String periodIds);
    }

    abstract class DownloadingPresenter extends BasePresenter<View> {

    }

}
