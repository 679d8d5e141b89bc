/*
 * Fills a LiveDetailActivity's injected members through Dagger's MembersInjector contract. It
 * holds one provider for the presenter and one for the fragment injector. On each injectMembers
 * call it takes a value from each provider and passes both to the base activity's injector
 * methods.
 */
package com.example.module_live.ui.livedetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  /**
   * get() is called on each provider once per injectMembers call; whether the same presenter comes
   * back depends on the binding's scope.
   */
  private final Provider<LiveDetailContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LiveDetailActivity_MembersInjector(
      Provider<LiveDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<LiveDetailActivity> create(
      Provider<LiveDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LiveDetailActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    // The presenter is set first, then the fragment injector. Both are set through
    // BaseAppActivity_MembersInjector, so the members belong to the base activity type.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
