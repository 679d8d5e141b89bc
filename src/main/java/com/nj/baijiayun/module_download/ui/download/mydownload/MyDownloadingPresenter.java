/*
 * Dagger-injectable presenter for the downloading screen, adding nothing to its contract base.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import javax.inject.Inject;

public class MyDownloadingPresenter extends MyDownloadContract.DownloadingPresenter {

    @Inject
    public MyDownloadingPresenter() {
    }
}
