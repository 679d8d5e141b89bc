/*
 * Creates MyDownloadPresenter with its no-argument constructor. create always returns the one
 * shared factory instance, while get and both static methods return a new presenter on each call.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import dagger.internal.Factory;

public final class MyDownloadPresenter_Factory implements Factory<MyDownloadPresenter> {
  private static final MyDownloadPresenter_Factory INSTANCE = new MyDownloadPresenter_Factory();

  @Override
  public MyDownloadPresenter get() {
    return provideInstance();
  }

  public static MyDownloadPresenter provideInstance() {
    return new MyDownloadPresenter();
  }

  public static MyDownloadPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyDownloadPresenter newMyDownloadPresenter() {
    return new MyDownloadPresenter();
  }
}
