/*
 * Fills a MyDownloadedFragment's injected fields by fetching a presenter and a child-fragment
 * injector from their providers and handing them to BaseAppFragment's static inject methods.
 * create only wraps the two providers; injectMembers does the work each time it is called.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyDownloadedFragment_MembersInjector implements MembersInjector<MyDownloadedFragment> {
  private final Provider<MyDownloadContract.DownloadedPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public MyDownloadedFragment_MembersInjector(
      Provider<MyDownloadContract.DownloadedPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<MyDownloadedFragment> create(
      Provider<MyDownloadContract.DownloadedPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new MyDownloadedFragment_MembersInjector(mPresenterProvider, childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MyDownloadedFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a new presenter
    // depends on the provider's binding.
    BaseAppFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
