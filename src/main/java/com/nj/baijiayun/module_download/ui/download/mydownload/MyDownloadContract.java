/*
 * Declares the view and presenter types for the download screens. There is one view with update, a
 * plain presenter for the activity, a downloaded-tab presenter that adds getProgress(vid, isPlay),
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

        public abstract void getProgress(String vid, String isPlay);
    }

    abstract class DownloadingPresenter extends BasePresenter<View> {

    }

}
