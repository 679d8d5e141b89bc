/*
 * Dagger factory for MyDownloadingPresenter. create() always returns one shared factory, and
 * get(), provideInstance() and newMyDownloadingPresenter() each build a new presenter with its
 * no-argument constructor.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import dagger.internal.Factory;

public final class MyDownloadingPresenter_Factory implements Factory<MyDownloadingPresenter> {
  private static final MyDownloadingPresenter_Factory INSTANCE = new MyDownloadingPresenter_Factory();

  @Override
  public MyDownloadingPresenter get() {
    return provideInstance();
  }

  public static MyDownloadingPresenter provideInstance() {
    return new MyDownloadingPresenter();
  }

  public static MyDownloadingPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyDownloadingPresenter newMyDownloadingPresenter() {
    return new MyDownloadingPresenter();
  }
}
