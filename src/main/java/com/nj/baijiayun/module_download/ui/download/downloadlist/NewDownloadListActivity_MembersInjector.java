/*
 * Dagger member injector for NewDownloadListActivity. It takes a presenter provider and a fragment
 * injector provider, and on injectMembers pulls one value from each and writes it into the fields
 * the activity inherits from BaseAppActivity, delegating the actual assignment to
 * BaseAppActivity_MembersInjector.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewDownloadListActivity_MembersInjector
    implements MembersInjector<NewDownloadListActivity> {
  private final Provider<NewDownloadPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public NewDownloadListActivity_MembersInjector(
      Provider<NewDownloadPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<NewDownloadListActivity> create(
      Provider<NewDownloadPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new NewDownloadListActivity_MembersInjector(
        mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NewDownloadListActivity instance) {
    // Fills the inherited mPresenter that initView dereferences, so injection must precede it;
    // whether get returns a new presenter each time depends on the provider's scope.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
