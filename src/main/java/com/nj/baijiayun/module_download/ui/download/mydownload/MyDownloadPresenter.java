/*
 * Empty activity presenter, bound by MyDownloadModule as MyDownloadContract.Presenter.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import javax.inject.Inject;

public class MyDownloadPresenter extends MyDownloadContract.Presenter {

    @Inject
    public MyDownloadPresenter() {
    }


}
