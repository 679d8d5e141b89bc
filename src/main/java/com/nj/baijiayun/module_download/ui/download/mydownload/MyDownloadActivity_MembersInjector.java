/*
 * Fills MyDownloadActivity's injected fields. The presenter and the fragment dispatching injector
 * go through the shared base-activity helpers, and mIndex is set here. injectMembers takes one
 * value from each provider per call, in that order. injectMIndex assigns the field directly, so
 * mIndex must stay non-private and this class must stay in the activity's package.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyDownloadActivity_MembersInjector
    implements MembersInjector<MyDownloadActivity> {
  private final Provider<MyDownloadContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Integer> mIndexProvider;

  public MyDownloadActivity_MembersInjector(Provider<MyDownloadContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mIndexProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mIndexProvider = mIndexProvider;
  }

  public static MembersInjector<MyDownloadActivity> create(Provider<MyDownloadContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mIndexProvider) {
    return new MyDownloadActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider, mIndexProvider);
  }

  @Override
  public void injectMembers(MyDownloadActivity instance) {
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    // The index provider's Integer is unboxed into the int field here. When the provider is the
    // module's providerIndex, it is always a value, with 0 as the fallback.
    injectMIndex(instance, mIndexProvider.get());
  }

  public static void injectMIndex(MyDownloadActivity instance, int mIndex) {
    instance.mIndex = mIndex;
  }
}
