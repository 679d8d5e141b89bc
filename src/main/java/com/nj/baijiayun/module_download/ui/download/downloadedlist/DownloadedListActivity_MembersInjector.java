/*
 * Dagger member injector for DownloadedListActivity. On injectMembers it sets the presenter and
 * the fragment injector through BaseAppActivity_MembersInjector, then writes the course id into
 * mCourseId. Each value is pulled from its Provider at the moment of injection, not when this
 * injector is built.
 */
package com.nj.baijiayun.module_download.ui.download.downloadedlist;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DownloadedListActivity_MembersInjector implements MembersInjector<DownloadedListActivity> {
  private final Provider<DownloadedPresenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Integer> mCourseIdProvider;

  public DownloadedListActivity_MembersInjector(
      Provider<DownloadedPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mCourseIdProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.mCourseIdProvider = mCourseIdProvider;
  }

  public static MembersInjector<DownloadedListActivity> create(
      Provider<DownloadedPresenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Integer> mCourseIdProvider) {
    return new DownloadedListActivity_MembersInjector(
        mPresenterProvider, supportFragmentInjectorProvider, mCourseIdProvider);
  }

  @Override
  public void injectMembers(DownloadedListActivity instance) {
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // The field is assigned directly, so mCourseId must stay non-private in this package; the
    // provider's Integer is unboxed to int, and a null would throw.
    injectMCourseId(instance, mCourseIdProvider.get());
  }

  public static void injectMCourseId(DownloadedListActivity instance, int mCourseId) {
    instance.mCourseId = mCourseId;
  }
}
