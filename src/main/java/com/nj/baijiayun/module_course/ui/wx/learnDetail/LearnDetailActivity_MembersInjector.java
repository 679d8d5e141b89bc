/*
 * Fills a LearnDetailActivity's injectable fields through Dagger. It stores providers for the
 * presenter and the support fragment injector. On each injectMembers call it takes one value from
 * each provider and passes it to the BaseAppActivity injector helpers, which set the fields
 * declared on the base activity.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LearnDetailActivity_MembersInjector implements MembersInjector<LearnDetailActivity> {
  private final Provider<LearnDetailContract.Presenter> mPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LearnDetailActivity_MembersInjector(
      Provider<LearnDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Only stores the two providers. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LearnDetailActivity> create(
      Provider<LearnDetailContract.Presenter> mPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LearnDetailActivity_MembersInjector(mPresenterProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LearnDetailActivity instance) {
    // get() runs on every injection, so the provider's scoping decides whether the activity
    // receives a shared presenter or a new one.
    BaseAppActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }
}
