/*
 * Builds the app's dependency graph. A root component injects BjyApp with five dispatching
 * injectors. Only the activity dispatcher has entries: it maps 23 activity classes to providers of
 * per-activity subcomponent builders. When an activity is injected, a fresh builder is seeded with
 * it and built, and the subcomponent's initialize wires Retrofit, the module service interfaces
 * and the presenter factories before inject writes the presenter and a fragment injector into the
 * activity. Activities that host fragments nest fragment subcomponents, which read the enclosing
 * activity's providers. DoubleCheck memoizes per subcomponent, so objects are shared within one
 * activity and its fragments but never across activities.
 */
package cc.soldato.classroom;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.example.module_live.LiveBindingModule_LiveDetailActivity;
import com.example.module_live.api.LiveApiModule_ProviderApiFactory;
import com.example.module_live.api.LiveService;
import com.example.module_live.ui.livedetail.LiveDetailActivity;
import com.example.module_live.ui.livedetail.LiveDetailContract;
import com.example.module_live.ui.livedetail.LiveDetailModule_ProviderCourseIdFactory;
import com.example.module_live.ui.livedetail.LiveDetailModule_ProviderPeriodIdFactory;
import com.example.module_live.ui.livedetail.LiveDetailPresenter_Factory;
import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter_Factory;
import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_common.demo.DemoActivityBindingModule_DemoActivity;
import com.nj.baijiayun.module_common.demo.DemoContract;
import com.nj.baijiayun.module_common.demo.DemoModule_ProvideTaskId2Factory;
import com.nj.baijiayun.module_common.demo.DemoModule_ProvideTaskIdFactory;
import com.nj.baijiayun.module_common.demo.DemoPresenter_Factory;
import com.nj.baijiayun.module_common.di.base.ApiModule_ProviderRetrofitFactory;
import com.nj.baijiayun.module_course.CourseBindingModule_CourseDetailActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_CourseSearchActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_LearnCalendarActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_MLearnDetailActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_MyCourseActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_PeriodDetailActivity;
import com.nj.baijiayun.module_course.CourseBindingModule_PlayerActivity;
import com.nj.baijiayun.module_course.api.CourseApiModule_ProviderApiFactory;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailContract;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLineContract;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLinePresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarActivity;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarContract;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailContract;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailModule_ProviderIsPayFactory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailContract;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailModule_ProviderCourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailContract;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderChapterIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderCourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseContract;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseModule_MyCourseFragment;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCoursePresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailContract;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailModule_ProviderPeriodFactory;
import com.nj.baijiayun.module_course.ui.wx.perioddetail.PeriodDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchContract;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter_Factory;
import com.nj.baijiayun.module_download.DownloadBindingModule_DownloadedListActivity;
import com.nj.baijiayun.module_download.DownloadBindingModule_MyDownloadActivity;
import com.nj.baijiayun.module_download.DownloadBindingModule_MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_download.api.DownloadApiModule_ProviderApiFactory;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListActivity_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedListModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedPresenter;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.downloadedlist.DownloadedPresenter_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListActivity;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadListModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadPresenter;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.downloadlist.NewDownloadPresenter_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadActivity_MembersInjector;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadContract;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadModule_MyDownloadedFragment;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadModule_ProviderIndexFactory;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadPresenter_Factory;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadedFragment;
import com.nj.baijiayun.module_download.ui.download.mydownload.MyDownloadedPresenter_Factory;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainBindingModule_MainActivity;
import com.nj.baijiayun.module_main.api.MainApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment_MembersInjector;
import com.nj.baijiayun.module_main.fragments.UserFragment;
import com.nj.baijiayun.module_main.mvp.contract.MainContract;
import com.nj.baijiayun.module_main.mvp.contract.MyCourseContract;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;
import com.nj.baijiayun.module_main.mvp.contract.UserCenterContract;
import com.nj.baijiayun.module_main.mvp.module.MainModule_HomeMainFragment;
import com.nj.baijiayun.module_main.mvp.module.MainModule_MyCourseFragment;
import com.nj.baijiayun.module_main.mvp.module.MainModule_SelectCourseFragment;
import com.nj.baijiayun.module_main.mvp.module.MainModule_UserFragment;
import com.nj.baijiayun.module_main.mvp.presenter.MainPresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.MyCoursePresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.SelectCoursePresenter_Factory;
import com.nj.baijiayun.module_main.mvp.presenter.UserCenterPresenter_Factory;
import com.nj.baijiayun.module_public.PublicBindingModule_BindPhoneActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_ForgetPwdActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_LoginActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetCancellationReasonActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetChnagePhoneNewActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetChnagePhoneVerifyActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetMsgCenterActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetMsgListActivity;
import com.nj.baijiayun.module_public.PublicBindingModule_SetPwdActivity;
import com.nj.baijiayun.module_public.api.PublicApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.LoginByPwdFragment;
import com.nj.baijiayun.module_public.mvp.contract.BindPhoneContract;
import com.nj.baijiayun.module_public.mvp.contract.CancellationReasonContract;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneNewContract;
import com.nj.baijiayun.module_public.mvp.contract.ChangePhoneVerifyContract;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;
import com.nj.baijiayun.module_public.mvp.contract.ForgetPwdContract;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;
import com.nj.baijiayun.module_public.mvp.contract.MsgCenterContract;
import com.nj.baijiayun.module_public.mvp.contract.MsgListContract;
import com.nj.baijiayun.module_public.mvp.contract.SetPwdContract;
import com.nj.baijiayun.module_public.mvp.module.ChangePhoneVerifyModule_ProviderTypeFactory;
import com.nj.baijiayun.module_public.mvp.module.LoginModule_LoginByCodeFragment;
import com.nj.baijiayun.module_public.mvp.module.LoginModule_LoginByPwdFragment;
import com.nj.baijiayun.module_public.mvp.module.MsgListModule_ProviderTitleFactory;
import com.nj.baijiayun.module_public.mvp.module.MsgListModule_ProviderTypeFactory;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.CancellationReasonPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneNewPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.ChangePhoneVerifyPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.CoursePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.ForgetPwdPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByCodePresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginByPwdPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.MsgCenterPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.MsgListPresenter_Factory;
import com.nj.baijiayun.module_public.mvp.presenter.SetPwdPresenter_Factory;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.CancellationReasonActivity;
import com.nj.baijiayun.module_public.ui.ChangePhoneNewActivity;
import com.nj.baijiayun.module_public.ui.ChangePhoneVerifyActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.nj.baijiayun.module_public.ui.MsgCenterActivity;
import com.nj.baijiayun.module_public.ui.MsgListActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. Its only state is one builder provider per bound activity, and all of them are
 * assigned by initialize during construction, so no field is read before the constructor returns.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this group holds an anonymous Provider whose get() returns a brand-new, unseeded
   * subcomponent builder. A builder is seeded with exactly one activity, so handing out a fresh
   * one per call keeps seeds from carrying over between activities.
   */
  private Provider<DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent.Builder>
      demoActivitySubcomponentBuilderProvider;

  /**
   * Backs the LoginActivity map entry. The login subcomponent in turn binds two fragment classes,
   * LoginByCodeFragment and LoginByPwdFragment.
   */
  private Provider<PublicBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Builder>
      forgetPwdActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder>
      bindPhoneActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent.Builder>
      setPwdActivitySubcomponentBuilderProvider;

  /**
   * Backs the ChangePhoneVerifyActivity entry. That subcomponent also derives an Integer type from
   * the seeded activity for its presenter.
   */
  private Provider<PublicBindingModule_SetChnagePhoneVerifyActivity.ChangePhoneVerifyActivitySubcomponent.Builder>
      changePhoneVerifyActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent.Builder>
      changePhoneNewActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_SetCancellationReasonActivity.CancellationReasonActivitySubcomponent.Builder>
      cancellationReasonActivitySubcomponentBuilderProvider;

  private Provider<PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent.Builder>
      msgCenterActivitySubcomponentBuilderProvider;

  /**
   * Backs the MsgListActivity entry. That subcomponent derives two String values, a type and a
   * title, from the seeded activity.
   */
  private Provider<PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent.Builder>
      msgListActivitySubcomponentBuilderProvider;

  /**
   * Backs the WxCourseDetailActivity entry. That subcomponent injects two presenters and derives a
   * course id from the seed.
   */
  private Provider<CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent.Builder>
      wxCourseDetailActivitySubcomponentBuilderProvider;

  /**
   * Backs the MyLearnedCourseDetailActivity entry. That subcomponent writes a seed-derived course
   * id and course type both into the presenter and into the activity.
   */
  private Provider<CourseBindingModule_MyLearnedCourseDetailActivity.MyLearnedCourseDetailActivitySubcomponent.Builder>
      myLearnedCourseDetailActivitySubcomponentBuilderProvider;

  private Provider<CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent.Builder>
      learnDetailActivitySubcomponentBuilderProvider;

  /**
   * Backs the PlayerActivity entry. That subcomponent derives three Integer values from the seed
   * and also writes them into the activity.
   */
  private Provider<CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent.Builder>
      playerActivitySubcomponentBuilderProvider;

  private Provider<CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent.Builder>
      courseSearchActivitySubcomponentBuilderProvider;

  /**
   * Backs the MyCourseActivity entry, whose subcomponent binds one nested fragment class.
   */
  private Provider<CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent.Builder>
      myCourseActivitySubcomponentBuilderProvider;

  private Provider<CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent.Builder>
      learnCalendarActivitySubcomponentBuilderProvider;

  /**
   * Backs the PeriodDetailActivity entry. Its subcomponent needs both CourseService and
   * PublicService plus two seed-derived Integers.
   */
  private Provider<CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent.Builder>
      periodDetailActivitySubcomponentBuilderProvider;

  /**
   * Backs the LiveDetailActivity entry. Its subcomponent is the only one that builds LiveService.
   */
  private Provider<LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent.Builder>
      liveDetailActivitySubcomponentBuilderProvider;

  /**
   * Stored under the NewDownloadListActivity key in the map. Its subcomponent creates a new
   * presenter on each injection instead of memoizing one.
   */
  private Provider<DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent.Builder>
      newDownloadListActivitySubcomponentBuilderProvider;

  /**
   * Backs the MyDownloadActivity entry, whose subcomponent binds the MyDownloadedFragment class
   * and writes an index into the activity.
   */
  private Provider<DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent.Builder>
      myDownloadActivitySubcomponentBuilderProvider;

  /**
   * Backs the DownloadedListActivity entry. Its subcomponent builds a new DownloadedPresenter on
   * every injection.
   */
  private Provider<DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent.Builder>
      downloadedListActivitySubcomponentBuilderProvider;

  /**
   * Backs the MainActivity entry. Its subcomponent binds four fragment classes and owns the
   * MainService and PublicService they share.
   */
  private Provider<MainBindingModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already checked that an
   * Application was supplied. Every provider field is assigned before the constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for the application. A caller must pass an Application to application() before
   * build(); building without one throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the class-to-factory map that the activity dispatcher looks up. The map is presized for
   * exactly 23 entries, one per put below. The raw Provider casts let a provider of a specific
   * subcomponent builder stand in for a provider of AndroidInjector.Factory, which those builders
   * extend. Every call builds a new map object, but the values are the same long-lived fields, so
   * all maps built here hand out builders the same way.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Insertion order follows module grouping: demo, public, course, live, download, then main.
    // Lookup is by class key, so reordering these puts has no effect on which builder an activity
    // gets.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(23)
        .put(DemoActivity.class, (Provider) demoActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(ForgetPwdActivity.class, (Provider) forgetPwdActivitySubcomponentBuilderProvider)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilderProvider)
        .put(SetPwdActivity.class, (Provider) setPwdActivitySubcomponentBuilderProvider)
        .put(ChangePhoneVerifyActivity.class,
            (Provider) changePhoneVerifyActivitySubcomponentBuilderProvider)
        .put(ChangePhoneNewActivity.class,
            (Provider) changePhoneNewActivitySubcomponentBuilderProvider)
        .put(CancellationReasonActivity.class,
            (Provider) cancellationReasonActivitySubcomponentBuilderProvider)
        .put(MsgCenterActivity.class, (Provider) msgCenterActivitySubcomponentBuilderProvider)
        .put(MsgListActivity.class, (Provider) msgListActivitySubcomponentBuilderProvider)
        .put(WxCourseDetailActivity.class,
            (Provider) wxCourseDetailActivitySubcomponentBuilderProvider)
        .put(MyLearnedCourseDetailActivity.class,
            (Provider) myLearnedCourseDetailActivitySubcomponentBuilderProvider)
        .put(LearnDetailActivity.class, (Provider) learnDetailActivitySubcomponentBuilderProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentBuilderProvider)
        .put(CourseSearchActivity.class, (Provider) courseSearchActivitySubcomponentBuilderProvider)
        .put(MyCourseActivity.class, (Provider) myCourseActivitySubcomponentBuilderProvider)
        .put(LearnCalendarActivity.class,
            (Provider) learnCalendarActivitySubcomponentBuilderProvider)
        .put(PeriodDetailActivity.class, (Provider) periodDetailActivitySubcomponentBuilderProvider)
        .put(LiveDetailActivity.class, (Provider) liveDetailActivitySubcomponentBuilderProvider)
        .put(NewDownloadListActivity.class,
            (Provider) newDownloadListActivitySubcomponentBuilderProvider)
        .put(MyDownloadActivity.class, (Provider) myDownloadActivitySubcomponentBuilderProvider)
        .put(DownloadedListActivity.class,
            (Provider) downloadedListActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector. When an activity is injected, the
   * dispatcher finds its class in the map, takes a new builder from the provider, seeds it with
   * the activity, builds the subcomponent and calls inject. An activity class that is not in the
   * map cannot be injected through this dispatcher.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No broadcast receivers are bound, so this dispatcher wraps an empty map. It is still built
   * because the application receives all five injector kinds.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Uses the framework android.app.Fragment type. The fragment bindings further down live inside
   * activity subcomponents and are keyed by androidx.fragment.app.Fragment, so this top-level map
   * stays empty.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Empty like the receiver map, because no service class has a binding in this component.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * Also empty. Each call creates a new dispatcher over an immutable empty map, so callers never
   * share or mutate it.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                emptyMap());
  }

  /**
   * Only creates the 23 builder providers and constructs no subcomponent. Activity graphs are
   * therefore built lazily, one per injected activity, when the dispatcher calls get() on one of
   * these providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The provider keeps no builder instance. Two activities of the same class each get their own
    // builder and seed, and therefore their own subcomponent and memoized objects.
    this.demoActivitySubcomponentBuilderProvider = new Provider<
        DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent.Builder>() {
      @Override
      public DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent.Builder get() {
        return new DemoActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.forgetPwdActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Builder get() {
        return new ForgetPwdActivitySubcomponentBuilder();
      }
    };
    this.bindPhoneActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneActivitySubcomponentBuilder();
      }
    };
    this.setPwdActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent.Builder get() {
        return new SetPwdActivitySubcomponentBuilder();
      }
    };
    this.changePhoneVerifyActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetChnagePhoneVerifyActivity.ChangePhoneVerifyActivitySubcomponent.
            Builder>() {
      @Override
      public PublicBindingModule_SetChnagePhoneVerifyActivity.ChangePhoneVerifyActivitySubcomponent.
          Builder get() {
        return new ChangePhoneVerifyActivitySubcomponentBuilder();
      }
    };
    this.changePhoneNewActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent.
          Builder get() {
        return new ChangePhoneNewActivitySubcomponentBuilder();
      }
    };
    this.cancellationReasonActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetCancellationReasonActivity.CancellationReasonActivitySubcomponent.
            Builder>() {
      @Override
      public PublicBindingModule_SetCancellationReasonActivity.CancellationReasonActivitySubcomponent.
          Builder get() {
        return new CancellationReasonActivitySubcomponentBuilder();
      }
    };
    this.msgCenterActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent.Builder get() {
        return new MsgCenterActivitySubcomponentBuilder();
      }
    };
    this.msgListActivitySubcomponentBuilderProvider = new Provider<
        PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent.Builder>() {
      @Override
      public PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent.Builder get() {
        return new MsgListActivitySubcomponentBuilder();
      }
    };
    this.wxCourseDetailActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent.Builder get() {
        return new WxCourseDetailActivitySubcomponentBuilder();
      }
    };
    this.myLearnedCourseDetailActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_MyLearnedCourseDetailActivity.MyLearnedCourseDetailActivitySubcomponent.
            Builder>() {
      @Override
      public CourseBindingModule_MyLearnedCourseDetailActivity.MyLearnedCourseDetailActivitySubcomponent.
          Builder get() {
        return new MyLearnedCourseDetailActivitySubcomponentBuilder();
      }
    };
    this.learnDetailActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent.Builder get() {
        return new LearnDetailActivitySubcomponentBuilder();
      }
    };
    this.playerActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent.Builder get() {
        return new PlayerActivitySubcomponentBuilder();
      }
    };
    this.courseSearchActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent.Builder get() {
        return new CourseSearchActivitySubcomponentBuilder();
      }
    };
    this.myCourseActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent.Builder get() {
        return new MyCourseActivitySubcomponentBuilder();
      }
    };
    this.learnCalendarActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent.Builder get() {
        return new LearnCalendarActivitySubcomponentBuilder();
      }
    };
    this.periodDetailActivitySubcomponentBuilderProvider = new Provider<
        CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent.Builder>() {
      @Override
      public CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent.Builder get() {
        return new PeriodDetailActivitySubcomponentBuilder();
      }
    };
    this.liveDetailActivitySubcomponentBuilderProvider = new Provider<
        LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent.Builder>() {
      @Override
      public LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent.Builder get() {
        return new LiveDetailActivitySubcomponentBuilder();
      }
    };
    this.newDownloadListActivitySubcomponentBuilderProvider = new Provider<
        DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent.
            Builder>() {
      @Override
      public DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent.
          Builder get() {
        return new NewDownloadListActivitySubcomponentBuilder();
      }
    };
    this.myDownloadActivitySubcomponentBuilderProvider = new Provider<
        DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent.Builder>() {
      @Override
      public DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent.Builder get() {
        return new MyDownloadActivitySubcomponentBuilder();
      }
    };
    this.downloadedListActivitySubcomponentBuilderProvider = new Provider<
        DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent.Builder>() {
      @Override
      public DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent.
          Builder get() {
        return new DownloadedListActivitySubcomponentBuilder();
      }
    };
    // Assigned last. Nothing in initialize reads any of these providers; they are only read when
    // the activity map is built during BjyApp injection.
    this.mainActivitySubcomponentBuilderProvider = new Provider<
        MainBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public MainBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
  }

  /**
   * Called by the application with itself. All the work is in injectBjyApp, and the returned
   * instance is dropped here.
   */
  @Override
  public void inject(BjyApp bjyApp) {
    injectBjyApp(bjyApp);
  }

  /**
   * Writes a new dispatcher for each of the five Android component kinds into the
   * DaggerApplication fields through the generated member injector, then marks the application as
   * injected. Only the activity dispatcher has entries. Each getter builds a new dispatcher, so a
   * second inject call replaces the injectors with equivalent ones that still point at the same
   * builder providers.
   */
  private BjyApp injectBjyApp(BjyApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after all five injector fields are set, so the injected flag is never raised while one
    // of them is still unset.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the Application before the component exists. Each build() call creates an independent
   * DaggerAppComponent with its own builder providers.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called, and build() checks it.
     */
    private Application application;

    /**
     * Refuses to build when no Application was set. For example, calling builder().build()
     * directly throws IllegalStateException naming android.app.Application instead of returning a
     * component.
     */
    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a null argument fails here with
     * a NullPointerException instead of later at build(). Returns this to allow chaining into
     * build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class DemoActivitySubcomponentBuilder
      extends DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent.Builder {
    private DemoActivity seedInstance;

    @Override
    public DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DemoActivity.class.getCanonicalName() + " must be set");
      }
      return new DemoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DemoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DemoActivitySubcomponentImpl
      implements DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent {
    private Provider<DemoActivity> seedInstanceProvider;

    private Provider<String> provideTaskIdProvider;

    private Provider<String> provideTaskId2Provider;

    private DemoPresenter_Factory demoPresenterProvider;

    private Provider<DemoContract.Presenter> presenterProvider;

    private DemoActivitySubcomponentImpl(DemoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DemoActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideTaskIdProvider =
          DoubleCheck.provider(
              (Provider) DemoModule_ProvideTaskIdFactory.create(seedInstanceProvider));
      this.provideTaskId2Provider =
          DoubleCheck.provider(
              (Provider) DemoModule_ProvideTaskId2Factory.create(seedInstanceProvider));
      this.demoPresenterProvider =
          DemoPresenter_Factory.create(provideTaskIdProvider, provideTaskId2Provider);
      this.presenterProvider = DoubleCheck.provider((Provider) demoPresenterProvider);
    }

    @Override
    public void inject(DemoActivity arg0) {
      injectDemoActivity(arg0);
    }

    private DemoActivity injectDemoActivity(DemoActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Per-activity builder used by the dispatcher. seedInstance must be called before build, and the
   * seed lives only as long as this builder.
   */
  private final class LoginActivitySubcomponentBuilder
      extends PublicBindingModule_LoginActivity.LoginActivitySubcomponent.Builder {
    /**
     * Null until seedInstance runs. build() relies on it being set.
     */
    private LoginActivity seedInstance;

    /**
     * Fails fast with IllegalStateException naming LoginActivity when no seed was given. Otherwise
     * it hands this builder to the new subcomponent's constructor.
     */
    @Override
    public PublicBindingModule_LoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    /**
     * A null instance is rejected immediately by checkNotNull. A second call replaces the earlier
     * seed.
     */
    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for one LoginActivity: one Retrofit, one PublicService and one login presenter, plus
   * builders for two fragment classes. The fragment subcomponents reach back into this instance
   * for the PublicService provider and the fragment dispatcher.
   */
  private final class LoginActivitySubcomponentImpl
      implements PublicBindingModule_LoginActivity.LoginActivitySubcomponent {
    /**
     * DoubleCheck ties this Retrofit to this subcomponent, so the login activity and both of its
     * fragments resolve one Retrofit while any other activity builds its own.
     */
    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * Fragment builder providers return a new builder on every get(), as at the application level,
     * so each fragment instance gets its own fragment subcomponent.
     */
    private Provider<LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent.Builder>
        loginByCodeFragmentSubcomponentBuilderProvider;

    private Provider<LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent.Builder>
        loginByPwdFragmentSubcomponentBuilderProvider;

    /**
     * Shared with both fragment subcomponents, which read it through
     * LoginActivitySubcomponentImpl.this. A code-login fragment and a password-login fragment
     * under one activity therefore use the same PublicService object.
     */
    private Provider<PublicService> provideApiProvider;

    /**
     * The unscoped factory is kept so loginPresenterProvider2 can wrap it. Calling get() on this
     * field directly would build a new presenter on every call.
     */
    private LoginPresenter_Factory loginPresenterProvider;

    /**
     * Memoized wrapper. The first get() builds the presenter, and every later get() in this
     * subcomponent returns the same object.
     */
    private Provider<LoginContract.Presenter> loginPresenterProvider2;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps the two login fragment classes to their builder providers, sized exactly for the two
     * puts. A fragment class not listed here cannot be injected through this activity's
     * dispatcher.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends androidx.fragment.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
              newMapBuilder(2)
          .put(
              LoginByCodeFragment.class,
              (Provider) loginByCodeFragmentSubcomponentBuilderProvider)
          .put(LoginByPwdFragment.class, (Provider) loginByPwdFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Used both as the activity's support fragment injector and as each login fragment's child
     * fragment injector. Nested fragments therefore resolve through the same two-entry map, and
     * each call builds a new dispatcher around it.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters. Each factory captures the provider reference it is given at create time, so
     * the Retrofit line must precede the API line and the API line must precede the presenter
     * line; swapping them would pass a still-null field into the next factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Memoizes the Retrofit from ApiModule_ProviderRetrofitFactory, so it is built at most once,
      // lazily, on the first get() made through the chain.
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      // PublicService is built over the memoized Retrofit and memoized itself, giving one service
      // object per login subcomponent.
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.loginPresenterProvider = LoginPresenter_Factory.create(provideApiProvider);
      this.loginPresenterProvider2 = DoubleCheck.provider((Provider) loginPresenterProvider);
      // The fragment builder providers come after the service chain. Only the fragment map reads
      // them, and that map is built during injection, after initialize has finished.
      this.loginByCodeFragmentSubcomponentBuilderProvider = new Provider<
          LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent.Builder>() {
        @Override
        public LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent.Builder get() {
          return new LoginByCodeFragmentSubcomponentBuilder();
        }
      };
      this.loginByPwdFragmentSubcomponentBuilderProvider = new Provider<
          LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent.Builder>() {
        @Override
        public LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent.Builder get() {
          return new LoginByPwdFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Setting the base presenter is the first get() on the chain, so Retrofit, PublicService and
     * the login presenter are created here in that order. The method then installs a new
     * dispatcher over the two-fragment map as the support fragment injector and returns the same
     * instance it was given.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, loginPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Per-fragment builder for LoginByCodeFragment. Because it is an inner class, the subcomponent
     * it builds can reach the enclosing login subcomponent's providers.
     */
    private final class LoginByCodeFragmentSubcomponentBuilder
        extends LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent.Builder {
      private LoginByCodeFragment seedInstance;

      /**
       * Throws IllegalStateException naming LoginByCodeFragment when no seed was set; otherwise it
       * builds a new fragment subcomponent.
       */
      @Override
      public LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LoginByCodeFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginByCodeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginByCodeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Graph for one LoginByCodeFragment: a presenter memoized per fragment subcomponent, built
     * over the enclosing activity's PublicService.
     */
    private final class LoginByCodeFragmentSubcomponentImpl
        implements LoginModule_LoginByCodeFragment.LoginByCodeFragmentSubcomponent {
      private LoginByCodePresenter_Factory loginByCodePresenterProvider;

      private Provider<LoginContract.BaseLoginByCodePresenter> loginByCodePresenterProvider2;

      private LoginByCodeFragmentSubcomponentImpl(LoginByCodeFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByCodeFragmentSubcomponentBuilder builder) {
        // Passes the enclosing activity's provideApiProvider, so this fragment's presenter and the
        // activity's login presenter share one PublicService instance.
        this.loginByCodePresenterProvider =
            LoginByCodePresenter_Factory.create(LoginActivitySubcomponentImpl.this.provideApiProvider);
        // The DoubleCheck sits in the fragment subcomponent, so each LoginByCodeFragment instance
        // gets its own presenter, not one shared across fragments.
        this.loginByCodePresenterProvider2 =
            DoubleCheck.provider((Provider) loginByCodePresenterProvider);
      }

      @Override
      public void inject(LoginByCodeFragment arg0) {
        injectLoginByCodeFragment(arg0);
      }

      /**
       * The child fragment injector is the enclosing activity's dispatcher. Fragments nested
       * inside this one can therefore only be LoginByCodeFragment or LoginByPwdFragment.
       */
      private LoginByCodeFragment injectLoginByCodeFragment(LoginByCodeFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, loginByCodePresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    /**
     * Same contract as the code-login builder, applied to LoginByPwdFragment: the seed must be set
     * and be non-null before build().
     */
    private final class LoginByPwdFragmentSubcomponentBuilder
        extends LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent.Builder {
      private LoginByPwdFragment seedInstance;

      @Override
      public LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LoginByPwdFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginByPwdFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginByPwdFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Mirrors the code-login fragment graph. Two password fragments injected under the same
     * activity each get their own presenter, because the memoizing wrapper belongs to each
     * fragment subcomponent.
     */
    private final class LoginByPwdFragmentSubcomponentImpl
        implements LoginModule_LoginByPwdFragment.LoginByPwdFragmentSubcomponent {
      private LoginByPwdPresenter_Factory loginByPwdPresenterProvider;

      private Provider<LoginContract.BaseLoginByPwdPresenter> loginByPwdPresenterProvider2;

      private LoginByPwdFragmentSubcomponentImpl(LoginByPwdFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LoginByPwdFragmentSubcomponentBuilder builder) {
        // Reuses the activity's PublicService provider rather than building a second service
        // chain.
        this.loginByPwdPresenterProvider =
            LoginByPwdPresenter_Factory.create(LoginActivitySubcomponentImpl.this.provideApiProvider);
        this.loginByPwdPresenterProvider2 =
            DoubleCheck.provider((Provider) loginByPwdPresenterProvider);
      }

      @Override
      public void inject(LoginByPwdFragment arg0) {
        injectLoginByPwdFragment(arg0);
      }

      /**
       * Writes the base presenter first and the child fragment injector second, both through
       * BaseAppFragment member injectors. It returns the fragment it was given.
       */
      private LoginByPwdFragment injectLoginByPwdFragment(LoginByPwdFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, loginByPwdPresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }
  }

  /**
   * Seeded builder for ForgetPwdActivity. build() enforces the dispatcher's order of seeding
   * before building.
   */
  private final class ForgetPwdActivitySubcomponentBuilder
      extends PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Builder {
    private ForgetPwdActivity seedInstance;

    @Override
    public PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ForgetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgetPwdActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Activity graph without fragments: Retrofit feeds PublicService, which feeds the
   * forgot-password presenter. Each step is memoized for this subcomponent.
   */
  private final class ForgetPwdActivitySubcomponentImpl
      implements PublicBindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private ForgetPwdPresenter_Factory forgetPwdPresenterProvider;

    private Provider<ForgetPwdContract.Presenter> forgetPwdPresenterProvider2;

    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * No fragments are bound for this activity, so its support fragment injector wraps an empty
     * map and cannot inject any fragment.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Builds the chain Retrofit, then PublicService, then presenter. Each factory needs the field
     * before it already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ForgetPwdActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.forgetPwdPresenterProvider = ForgetPwdPresenter_Factory.create(provideApiProvider);
      this.forgetPwdPresenterProvider2 =
          DoubleCheck.provider((Provider) forgetPwdPresenterProvider);
    }

    @Override
    public void inject(ForgetPwdActivity arg0) {
      injectForgetPwdActivity(arg0);
    }

    /**
     * Presenter creation is deferred to this call. The first get() constructs Retrofit, the
     * service and the presenter in turn, then the empty-map fragment injector is written.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, forgetPwdPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for BindPhoneActivity. A missing seed fails in build() and a null seed fails in
   * seedInstance.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity seedInstance;

    @Override
    public PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same three-step chain as the forgot-password graph, ending in the bind-phone presenter, with
   * no fragments.
   */
  private final class BindPhoneActivitySubcomponentImpl
      implements PublicBindingModule_BindPhoneActivity.BindPhoneActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private BindPhonePresenter_Factory bindPhonePresenterProvider;

    private Provider<BindPhoneContract.Presenter> bindPhonePresenterProvider2;

    private BindPhoneActivitySubcomponentImpl(BindPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Retrofit must be assigned before PublicService and PublicService before the presenter
     * factory, because each factory keeps the provider it receives.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.bindPhonePresenterProvider = BindPhonePresenter_Factory.create(provideApiProvider);
      this.bindPhonePresenterProvider2 =
          DoubleCheck.provider((Provider) bindPhonePresenterProvider);
    }

    @Override
    public void inject(BindPhoneActivity arg0) {
      injectBindPhoneActivity(arg0);
    }

    /**
     * Writes the memoized bind-phone presenter, then an empty-map fragment injector.
     */
    private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, bindPhonePresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for SetPwdActivity. The null check in build() mirrors the other activity
   * builders.
   */
  private final class SetPwdActivitySubcomponentBuilder
      extends PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent.Builder {
    private SetPwdActivity seedInstance;

    @Override
    public PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new SetPwdActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SetPwdActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * One PublicService and one set-password presenter per activity instance, with no fragment
   * bindings.
   */
  private final class SetPwdActivitySubcomponentImpl
      implements PublicBindingModule_SetPwdActivity.SetPwdActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private SetPwdPresenter_Factory setPwdPresenterProvider;

    private Provider<SetPwdContract.Presenter> setPwdPresenterProvider2;

    private SetPwdActivitySubcomponentImpl(SetPwdActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * The presenter depends only on PublicService, so the chain here is Retrofit, service,
     * presenter factory and memoizing wrapper.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SetPwdActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.setPwdPresenterProvider = SetPwdPresenter_Factory.create(provideApiProvider);
      this.setPwdPresenterProvider2 = DoubleCheck.provider((Provider) setPwdPresenterProvider);
    }

    @Override
    public void inject(SetPwdActivity arg0) {
      injectSetPwdActivity(arg0);
    }

    /**
     * The presenter is created lazily by this get(); a second inject on the same subcomponent
     * would reuse it.
     */
    private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, setPwdPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for ChangePhoneVerifyActivity. Here the seed is later wrapped and read by a
   * module factory, so the null check in build() guards that path too.
   */
  private final class ChangePhoneVerifyActivitySubcomponentBuilder
      extends PublicBindingModule_SetChnagePhoneVerifyActivity.
          ChangePhoneVerifyActivitySubcomponent.Builder {
    private ChangePhoneVerifyActivity seedInstance;

    @Override
    public PublicBindingModule_SetChnagePhoneVerifyActivity.ChangePhoneVerifyActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangePhoneVerifyActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneVerifyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePhoneVerifyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike the plain public-module activities, this graph derives an Integer type from the seeded
   * activity and passes it, together with PublicService, to the presenter.
   */
  private final class ChangePhoneVerifyActivitySubcomponentImpl
      implements PublicBindingModule_SetChnagePhoneVerifyActivity.
          ChangePhoneVerifyActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    /**
     * Wraps the seeded activity as a provider. build() has already rejected a missing seed, so
     * InstanceFactory receives a non-null activity.
     */
    private Provider<ChangePhoneVerifyActivity> seedInstanceProvider;

    /**
     * Computed by ChangePhoneVerifyModule from the seeded activity at most once per subcomponent,
     * on the first get().
     */
    private Provider<Integer> providerTypeProvider;

    private ChangePhoneVerifyPresenter_Factory changePhoneVerifyPresenterProvider;

    private Provider<ChangePhoneVerifyContract.Presenter> changePhoneVerifyPresenterProvider2;

    private ChangePhoneVerifyActivitySubcomponentImpl(
        ChangePhoneVerifyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * The seed provider must be assigned before the type factory captures it, and the type
     * provider before the presenter factory; the Retrofit chain is independent of both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangePhoneVerifyActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerTypeProvider =
          DoubleCheck.provider(
              (Provider) ChangePhoneVerifyModule_ProviderTypeFactory
                  .create(seedInstanceProvider));
      // Arguments are the service, then the type. Both are memoized, so the presenter always sees
      // one type value for this activity.
      this.changePhoneVerifyPresenterProvider =
          ChangePhoneVerifyPresenter_Factory.create(provideApiProvider, providerTypeProvider);
      this.changePhoneVerifyPresenterProvider2 =
          DoubleCheck.provider((Provider) changePhoneVerifyPresenterProvider);
    }

    @Override
    public void inject(ChangePhoneVerifyActivity arg0) {
      injectChangePhoneVerifyActivity(arg0);
    }

    /**
     * The first presenter get() also resolves the type from the seeded activity. That value is
     * therefore read at injection time, not when the subcomponent is built.
     */
    private ChangePhoneVerifyActivity injectChangePhoneVerifyActivity(
        ChangePhoneVerifyActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, changePhoneVerifyPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for ChangePhoneNewActivity.
   */
  private final class ChangePhoneNewActivitySubcomponentBuilder
      extends PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent.
          Builder {
    private ChangePhoneNewActivity seedInstance;

    @Override
    public PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChangePhoneNewActivity.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneNewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangePhoneNewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Plain public-module graph for ChangePhoneNewActivity: one Retrofit, one PublicService and one
   * presenter, with no seed-derived values and no fragments.
   */
  private final class ChangePhoneNewActivitySubcomponentImpl
      implements PublicBindingModule_SetChnagePhoneNewActivity.ChangePhoneNewActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private ChangePhoneNewPresenter_Factory changePhoneNewPresenterProvider;

    private Provider<ChangePhoneNewContract.Presenter> changePhoneNewPresenterProvider2;

    private ChangePhoneNewActivitySubcomponentImpl(
        ChangePhoneNewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Same order rule as the other chains: a provider is wrapped before any factory receives it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangePhoneNewActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.changePhoneNewPresenterProvider = ChangePhoneNewPresenter_Factory.create(provideApiProvider);
      this.changePhoneNewPresenterProvider2 =
          DoubleCheck.provider((Provider) changePhoneNewPresenterProvider);
    }

    @Override
    public void inject(ChangePhoneNewActivity arg0) {
      injectChangePhoneNewActivity(arg0);
    }

    /**
     * Injects the memoized presenter, then a fragment injector that binds nothing.
     */
    private ChangePhoneNewActivity injectChangePhoneNewActivity(
        ChangePhoneNewActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, changePhoneNewPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for CancellationReasonActivity.
   */
  private final class CancellationReasonActivitySubcomponentBuilder
      extends PublicBindingModule_SetCancellationReasonActivity.
          CancellationReasonActivitySubcomponent.Builder {
    private CancellationReasonActivity seedInstance;

    @Override
    public PublicBindingModule_SetCancellationReasonActivity.CancellationReasonActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CancellationReasonActivity.class.getCanonicalName() + " must be set");
      }
      return new CancellationReasonActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CancellationReasonActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for CancellationReasonActivity: PublicService feeds the cancellation-reason presenter,
   * and both are memoized per activity.
   */
  private final class CancellationReasonActivitySubcomponentImpl
      implements PublicBindingModule_SetCancellationReasonActivity.
          CancellationReasonActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private CancellationReasonPresenter_Factory cancellationReasonPresenterProvider;

    private Provider<CancellationReasonContract.Presenter> cancellationReasonPresenterProvider2;

    private CancellationReasonActivitySubcomponentImpl(
        CancellationReasonActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Builds Retrofit, PublicService and the presenter factory in dependency order, then wraps the
     * factory in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CancellationReasonActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.cancellationReasonPresenterProvider =
          CancellationReasonPresenter_Factory.create(provideApiProvider);
      this.cancellationReasonPresenterProvider2 =
          DoubleCheck.provider((Provider) cancellationReasonPresenterProvider);
    }

    @Override
    public void inject(CancellationReasonActivity arg0) {
      injectCancellationReasonActivity(arg0);
    }

    /**
     * The presenter is built on the first get() here, and the activity receives a fragment
     * injector over an empty map.
     */
    private CancellationReasonActivity injectCancellationReasonActivity(
        CancellationReasonActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, cancellationReasonPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for MsgCenterActivity.
   */
  private final class MsgCenterActivitySubcomponentBuilder
      extends PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent.Builder {
    private MsgCenterActivity seedInstance;

    @Override
    public PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MsgCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgCenterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for MsgCenterActivity with PublicService as the presenter's only input.
   */
  private final class MsgCenterActivitySubcomponentImpl
      implements PublicBindingModule_SetMsgCenterActivity.MsgCenterActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private MsgCenterPresenter_Factory msgCenterPresenterProvider;

    private Provider<MsgCenterContract.Presenter> msgCenterPresenterProvider2;

    private MsgCenterActivitySubcomponentImpl(MsgCenterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Each DoubleCheck wrapper makes its value a single instance for this subcomponent only.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MsgCenterActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.msgCenterPresenterProvider = MsgCenterPresenter_Factory.create(provideApiProvider);
      this.msgCenterPresenterProvider2 = DoubleCheck.provider((Provider) msgCenterPresenterProvider);
    }

    @Override
    public void inject(MsgCenterActivity arg0) {
      injectMsgCenterActivity(arg0);
    }

    /**
     * Writes the memoized message-center presenter and an empty-map fragment injector.
     */
    private MsgCenterActivity injectMsgCenterActivity(MsgCenterActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, msgCenterPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for MsgListActivity. The seed is later read twice, once for each String value.
   */
  private final class MsgListActivitySubcomponentBuilder
      extends PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent.Builder {
    private MsgListActivity seedInstance;

    @Override
    public PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MsgListActivity.class.getCanonicalName() + " must be set");
      }
      return new MsgListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MsgListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Derives two Strings, a type and a title, from the seeded activity and hands them, with
   * PublicService, to the presenter.
   */
  private final class MsgListActivitySubcomponentImpl
      implements PublicBindingModule_SetMsgListActivity.MsgListActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private Provider<MsgListActivity> seedInstanceProvider;

    /**
     * Memoized, so the module reads the type from the activity at most once per subcomponent.
     */
    private Provider<String> providerTypeProvider;

    /**
     * Memoized separately from the type; both factories receive the same seed provider.
     */
    private Provider<String> providerTitleProvider;

    private MsgListPresenter_Factory msgListPresenterProvider;

    private Provider<MsgListContract.Presenter> msgListPresenterProvider2;

    private MsgListActivitySubcomponentImpl(MsgListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MsgListActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      // Wraps the non-null seed so both String factories below can share it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerTypeProvider =
          DoubleCheck.provider(
              (Provider) MsgListModule_ProviderTypeFactory.create(seedInstanceProvider));
      this.providerTitleProvider =
          DoubleCheck.provider(
              (Provider) MsgListModule_ProviderTitleFactory.create(seedInstanceProvider));
      // Arguments are service, type, title. Swapping the two String providers would still compile
      // because both are Provider<String>, so this argument order alone keeps type and title in
      // place.
      this.msgListPresenterProvider =
          MsgListPresenter_Factory.create(
              provideApiProvider, providerTypeProvider, providerTitleProvider);
      this.msgListPresenterProvider2 = DoubleCheck.provider((Provider) msgListPresenterProvider);
    }

    @Override
    public void inject(MsgListActivity arg0) {
      injectMsgListActivity(arg0);
    }

    /**
     * The first get() here resolves both Strings and the service before constructing the
     * presenter.
     */
    private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, msgListPresenterProvider2.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for WxCourseDetailActivity. Its seed feeds the course id factory.
   */
  private final class WxCourseDetailActivitySubcomponentBuilder
      extends CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent.Builder {
    private WxCourseDetailActivity seedInstance;

    @Override
    public CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WxCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new WxCourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WxCourseDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Two presenters share one course id and one CourseService. The detail presenter also takes
   * PublicService and fills the base presenter slot, while the outline presenter goes into a
   * separate field.
   */
  private final class WxCourseDetailActivitySubcomponentImpl
      implements CourseBindingModule_CourseDetailActivity.WxCourseDetailActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * providerApiProvider holds CourseService and provideApiProvider holds PublicService. Both
     * wrap the same memoized Retrofit.
     */
    private Provider<CourseService> providerApiProvider;

    private Provider<PublicService> provideApiProvider;

    private Provider<WxCourseDetailActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    /**
     * Unscoped detail factory. Only presenterProvider, its memoized wrapper, is read during
     * injection.
     */
    private CourseDetailPresenter_Factory courseDetailPresenterProvider;

    private Provider<CourseDetailContract.Presenter> presenterProvider;

    private OutLinePresenter_Factory outLinePresenterProvider;

    private Provider<OutLineContract.Presenter> outLinePresenterProvider2;

    private WxCourseDetailActivitySubcomponentImpl(
        WxCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WxCourseDetailActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Memoized, so the detail and outline presenters receive the same course id.
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider)
                  CourseDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      // Arguments are course service, public service, course id. The two service providers have
      // different types, so a swap between them would not compile.
      this.courseDetailPresenterProvider =
          CourseDetailPresenter_Factory.create(
              providerApiProvider, provideApiProvider, providerCourseIdProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) courseDetailPresenterProvider);
      // The outline presenter needs only CourseService and the course id, not PublicService.
      this.outLinePresenterProvider =
          OutLinePresenter_Factory.create(providerApiProvider, providerCourseIdProvider);
      this.outLinePresenterProvider2 = DoubleCheck.provider((Provider) outLinePresenterProvider);
    }

    @Override
    public void inject(WxCourseDetailActivity arg0) {
      injectWxCourseDetailActivity(arg0);
    }

    /**
     * Three writes: the detail presenter, the empty-map fragment injector, then the outline
     * presenter. The course id is resolved by whichever presenter is created first and reused by
     * the other.
     */
    private WxCourseDetailActivity injectWxCourseDetailActivity(
        WxCourseDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      WxCourseDetailActivity_MembersInjector.injectMOutLinePresenter(
          instance, outLinePresenterProvider2.get());
      return instance;
    }
  }

  /**
   * Seeded builder for MyLearnedCourseDetailActivity. Two module factories read its seed.
   */
  private final class MyLearnedCourseDetailActivitySubcomponentBuilder
      extends CourseBindingModule_MyLearnedCourseDetailActivity.
          MyLearnedCourseDetailActivitySubcomponent.Builder {
    private MyLearnedCourseDetailActivity seedInstance;

    @Override
    public CourseBindingModule_MyLearnedCourseDetailActivity.MyLearnedCourseDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyLearnedCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MyLearnedCourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyLearnedCourseDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Course id and course type are derived from the seeded activity. They are given both to the
   * presenter and directly to fields of the activity.
   */
  private final class MyLearnedCourseDetailActivitySubcomponentImpl
      implements CourseBindingModule_MyLearnedCourseDetailActivity.
          MyLearnedCourseDetailActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private Provider<MyLearnedCourseDetailActivity> seedInstanceProvider;

    /**
     * Memoized, so the presenter and the mCourseId field receive the same value.
     */
    private Provider<Integer> providerCourseIdProvider;

    private Provider<Integer> providerCourseTypeProvider;

    private MyLearnedDetailPresenter_Factory myLearnedDetailPresenterProvider;

    private Provider<MyLearnedDetailContract.Presenter> presenterProvider;

    private MyLearnedCourseDetailActivitySubcomponentImpl(
        MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyLearnedCourseDetailActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      // The seed provider must exist before the two Integer factories that capture it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider)
                  MyLearnedDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      this.providerCourseTypeProvider =
          DoubleCheck.provider(
              (Provider)
                  MyLearnedDetailModule_ProviderCourseTypeFactory.create(seedInstanceProvider));
      // Here the ids come before the service: course id, course type, course service. Both ids are
      // Provider<Integer>, so only this order keeps them from being swapped.
      this.myLearnedDetailPresenterProvider =
          MyLearnedDetailPresenter_Factory.create(
              providerCourseIdProvider, providerCourseTypeProvider, providerApiProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) myLearnedDetailPresenterProvider);
    }

    @Override
    public void inject(MyLearnedCourseDetailActivity arg0) {
      injectMyLearnedCourseDetailActivity(arg0);
    }

    /**
     * Because both Integer providers are memoized, the presenter and the activity's fields hold
     * the same values. For example, a course id that resolves to 42 for the presenter is the 42
     * written into mCourseId.
     */
    private MyLearnedCourseDetailActivity injectMyLearnedCourseDetailActivity(
        MyLearnedCourseDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MyLearnedCourseDetailActivity_MembersInjector.injectMCourseId(
          instance, providerCourseIdProvider.get());
      MyLearnedCourseDetailActivity_MembersInjector.injectMCourseType(
          instance, providerCourseTypeProvider.get());
      return instance;
    }
  }

  /**
   * Seeded builder for LearnDetailActivity.
   */
  private final class LearnDetailActivitySubcomponentBuilder
      extends CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent.Builder {
    private LearnDetailActivity seedInstance;

    @Override
    public CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LearnDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LearnDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LearnDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Combines both services with a course id and a Boolean from LearnDetailModule's IsPay factory,
   * all derived once per activity.
   */
  private final class LearnDetailActivitySubcomponentImpl
      implements CourseBindingModule_MLearnDetailActivity.LearnDetailActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private Provider<PublicService> provideApiProvider;

    private Provider<LearnDetailActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<Boolean> providerIsPayProvider;

    private LearnDetailPresenter_Factory learnDetailPresenterProvider;

    private Provider<LearnDetailContract.Presenter> presenterProvider;

    private LearnDetailActivitySubcomponentImpl(LearnDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnDetailActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider) LearnDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      // The Boolean is memoized like the Integer, so it is read from the seed at most once per
      // subcomponent.
      this.providerIsPayProvider =
          DoubleCheck.provider(
              (Provider) LearnDetailModule_ProviderIsPayFactory.create(seedInstanceProvider));
      // Arguments are course service, public service, course id, Boolean. The mix of types makes a
      // swap between the last two fail to compile.
      this.learnDetailPresenterProvider =
          LearnDetailPresenter_Factory.create(
              providerApiProvider,
              provideApiProvider,
              providerCourseIdProvider,
              providerIsPayProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) learnDetailPresenterProvider);
    }

    @Override
    public void inject(LearnDetailActivity arg0) {
      injectLearnDetailActivity(arg0);
    }

    /**
     * Only the presenter and the fragment injector are written. The seed-derived values reach the
     * activity through its presenter, not through fields.
     */
    private LearnDetailActivity injectLearnDetailActivity(LearnDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for PlayerActivity. The seed feeds three separate Integer factories.
   */
  private final class PlayerActivitySubcomponentBuilder
      extends CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent.Builder {
    private PlayerActivity seedInstance;

    @Override
    public CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Three Integers, course id, chapter id and course type, come from the seeded activity. The
   * presenter receives them plus CourseService, and the activity receives the same three values
   * directly.
   */
  private final class PlayerActivitySubcomponentImpl
      implements CourseBindingModule_PlayerActivity.PlayerActivitySubcomponent {
    private Provider<PlayerActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<Integer> providerChapterIdProvider;

    private Provider<Integer> providerCourseTypeProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private PlayerDetailPresenter_Factory playerDetailPresenterProvider;

    private Provider<PlayerDetailContract.Presenter> presenterProvider;

    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayerActivitySubcomponentBuilder builder) {
      // The seed-derived providers are created before Retrofit here. Among independent providers
      // the order does not matter; each provider only has to be assigned before a factory captures
      // it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider) PlayerDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      this.providerChapterIdProvider =
          DoubleCheck.provider(
              (Provider) PlayerDetailModule_ProviderChapterIdFactory.create(seedInstanceProvider));
      this.providerCourseTypeProvider =
          DoubleCheck.provider(
              (Provider) PlayerDetailModule_ProviderCourseTypeFactory.create(seedInstanceProvider));
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      // Three Provider<Integer> arguments in a row. Their positions must match the factory's
      // parameters exactly, because the types cannot catch a swap.
      this.playerDetailPresenterProvider =
          PlayerDetailPresenter_Factory.create(
              providerCourseIdProvider,
              providerChapterIdProvider,
              providerCourseTypeProvider,
              providerApiProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) playerDetailPresenterProvider);
    }

    @Override
    public void inject(PlayerActivity arg0) {
      injectPlayerActivity(arg0);
    }

    /**
     * After the presenter and fragment injector, course id, chapter id and course type are written
     * in that order. Each read hits a memoized provider, so it returns the value the presenter
     * already holds.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PlayerActivity_MembersInjector.injectMCourseId(instance, providerCourseIdProvider.get());
      PlayerActivity_MembersInjector.injectMChapterId(instance, providerChapterIdProvider.get());
      PlayerActivity_MembersInjector.injectMCourseType(instance, providerCourseTypeProvider.get());
      return instance;
    }
  }

  /**
   * Seeded builder for CourseSearchActivity.
   */
  private final class CourseSearchActivitySubcomponentBuilder
      extends CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent.Builder {
    private CourseSearchActivity seedInstance;

    @Override
    public CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The search presenter depends only on PublicService, so no CourseService is created in this
   * graph.
   */
  private final class CourseSearchActivitySubcomponentImpl
      implements CourseBindingModule_CourseSearchActivity.CourseSearchActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<PublicService> provideApiProvider;

    private CourseSearchPresenter_Factory courseSearchPresenterProvider;

    private Provider<CourseSearchContract.Presenter> presenterProvider;

    private CourseSearchActivitySubcomponentImpl(
        CourseSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * A short chain: Retrofit, PublicService, then the memoized search presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CourseSearchActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.courseSearchPresenterProvider = CourseSearchPresenter_Factory.create(provideApiProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) courseSearchPresenterProvider);
    }

    @Override
    public void inject(CourseSearchActivity arg0) {
      injectCourseSearchActivity(arg0);
    }

    /**
     * Writes the search presenter and an empty-map fragment injector.
     */
    private CourseSearchActivity injectCourseSearchActivity(CourseSearchActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for MyCourseActivity.
   */
  private final class MyCourseActivitySubcomponentBuilder
      extends CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent.Builder {
    private MyCourseActivity seedInstance;

    @Override
    public CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Owns one fragment binding, and the fragment and the activity end up holding the same
   * learned-course presenter instance.
   */
  private final class MyCourseActivitySubcomponentImpl
      implements CourseBindingModule_MyCourseActivity.MyCourseActivitySubcomponent {
    private Provider<MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder>
        myCourseFragmentSubcomponentBuilderProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private MyLearnedCoursePresenter_Factory myLearnedCoursePresenterProvider;

    private Provider<MyLearnedCourseContract.Presenter> presenterProvider;

    private MyCourseActivitySubcomponentImpl(MyCourseActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A single entry needs no MapBuilder, so Collections.singletonMap is used. The key is the
     * course module's MyCourseFragment, written out in full because the imported MyCourseFragment
     * is the main module's class.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends androidx.fragment.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
              singletonMap(
              com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment.class,
              (Provider) myCourseFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyCourseActivitySubcomponentBuilder builder) {
      // The fragment builder provider is created first, but it is only read during injection, so
      // its place relative to the service chain does not matter.
      this.myCourseFragmentSubcomponentBuilderProvider = new Provider<
          MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder>() {
        @Override
        public MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder get() {
          return new MLCM_MCF_MyCourseFragmentSubcomponentBuilder();
        }
      };
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      // The presenter needs only CourseService.
      this.myLearnedCoursePresenterProvider =
          MyLearnedCoursePresenter_Factory.create(providerApiProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) myLearnedCoursePresenterProvider);
    }

    @Override
    public void inject(MyCourseActivity arg0) {
      injectMyCourseActivity(arg0);
    }

    /**
     * The first get() creates the presenter, which the nested fragment later reads from the same
     * memoized provider.
     */
    private MyCourseActivity injectMyCourseActivity(MyCourseActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for the course module's MyCourseFragment, seeded by this activity's dispatcher.
     */
    private final class MLCM_MCF_MyCourseFragmentSubcomponentBuilder
        extends MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder {
      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment seedInstance;

      @Override
      public MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent build() {
        // Throws IllegalStateException naming the course module's MyCourseFragment when no seed
        // was set.
        if (seedInstance == null) {
          throw new IllegalStateException(
              com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new MLCM_MCF_MyCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state: its constructor takes the builder but keeps nothing. Every value it injects
     * is either newly constructed or taken from the enclosing activity.
     */
    private final class MLCM_MCF_MyCourseFragmentSubcomponentImpl
        implements MyLearnedCourseModule_MyCourseFragment.MyCourseFragmentSubcomponent {
      private MLCM_MCF_MyCourseFragmentSubcomponentImpl(
          MLCM_MCF_MyCourseFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment arg0) {
        injectMyCourseFragment(arg0);
      }

      /**
       * The base presenter slot gets a new BaseEmptyPresenter on each injection. The
       * learned-course presenter comes from the activity's memoized provider, so it is the object
       * already set as the activity's presenter.
       */
      private com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment injectMyCourseFragment(
          com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, BaseEmptyPresenter_Factory.newBaseEmptyPresenter());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MyCourseActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment_MembersInjector.injectMLearnedPresenter(
            instance, MyCourseActivitySubcomponentImpl.this.presenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Seeded builder for LearnCalendarActivity.
   */
  private final class LearnCalendarActivitySubcomponentBuilder
      extends CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent.Builder {
    private LearnCalendarActivity seedInstance;

    @Override
    public CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LearnCalendarActivity.class.getCanonicalName() + " must be set");
      }
      return new LearnCalendarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LearnCalendarActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The presenter takes CourseService and PublicService, both built on one Retrofit. No value is
   * derived from the seed.
   */
  private final class LearnCalendarActivitySubcomponentImpl
      implements CourseBindingModule_LearnCalendarActivity.LearnCalendarActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private Provider<PublicService> provideApiProvider;

    private LearnCalendarPresenter_Factory learnCalendarPresenterProvider;

    private Provider<LearnCalendarContract.Presenter> presenterProvider;

    private LearnCalendarActivitySubcomponentImpl(
        LearnCalendarActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnCalendarActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      // Arguments are course service, then public service, and their distinct types guard the
      // order.
      this.learnCalendarPresenterProvider =
          LearnCalendarPresenter_Factory.create(providerApiProvider, provideApiProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) learnCalendarPresenterProvider);
    }

    @Override
    public void inject(LearnCalendarActivity arg0) {
      injectLearnCalendarActivity(arg0);
    }

    /**
     * Writes the calendar presenter and an empty-map fragment injector.
     */
    private LearnCalendarActivity injectLearnCalendarActivity(LearnCalendarActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for PeriodDetailActivity.
   */
  private final class PeriodDetailActivitySubcomponentBuilder
      extends CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent.Builder {
    private PeriodDetailActivity seedInstance;

    @Override
    public CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            PeriodDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PeriodDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PeriodDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * A course id and an Integer period come from the seeded activity. With both services they form
   * the presenter's four inputs.
   */
  private final class PeriodDetailActivitySubcomponentImpl
      implements CourseBindingModule_PeriodDetailActivity.PeriodDetailActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<CourseService> providerApiProvider;

    private Provider<PublicService> provideApiProvider;

    private Provider<PeriodDetailActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<Integer> providerPeriodProvider;

    private PeriodDetailPresenter_Factory periodDetailPresenterProvider;

    private Provider<PeriodDetailContract.Presenter> presenterProvider;

    private PeriodDetailActivitySubcomponentImpl(
        PeriodDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PeriodDetailActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) CourseApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      // Wraps the seed for the course id and period factories that follow.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider)
                  PeriodDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      this.providerPeriodProvider =
          DoubleCheck.provider(
              (Provider)
                  PeriodDetailModule_ProviderPeriodFactory.create(seedInstanceProvider));
      // Arguments are course service, public service, course id, period. The last two are both
      // Provider<Integer>, so only this order distinguishes them.
      this.periodDetailPresenterProvider =
          PeriodDetailPresenter_Factory.create(
              providerApiProvider,
              provideApiProvider,
              providerCourseIdProvider,
              providerPeriodProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) periodDetailPresenterProvider);
    }

    @Override
    public void inject(PeriodDetailActivity arg0) {
      injectPeriodDetailActivity(arg0);
    }

    /**
     * The first get() resolves both services and both Integers before constructing the presenter.
     */
    private PeriodDetailActivity injectPeriodDetailActivity(PeriodDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for LiveDetailActivity.
   */
  private final class LiveDetailActivitySubcomponentBuilder
      extends LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent.Builder {
    private LiveDetailActivity seedInstance;

    @Override
    public LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LiveDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LiveDetailActivitySubcomponentImpl
      implements LiveBindingModule_LiveDetailActivity.LiveDetailActivitySubcomponent {
    /**
     * Uses the same shape as the period detail graph, but builds LiveService from LiveApiModule
     * and reads a period id instead of a period.
     */
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<LiveService> providerApiProvider;

    private Provider<PublicService> provideApiProvider;

    private Provider<LiveDetailActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private Provider<Integer> providerPeriodIdProvider;

    private LiveDetailPresenter_Factory liveDetailPresenterProvider;

    private Provider<LiveDetailContract.Presenter> presenterProvider;

    private LiveDetailActivitySubcomponentImpl(LiveDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LiveDetailActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      // LiveService and PublicService are created over the same memoized Retrofit.
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) LiveApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider) LiveDetailModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      this.providerPeriodIdProvider =
          DoubleCheck.provider(
              (Provider) LiveDetailModule_ProviderPeriodIdFactory.create(seedInstanceProvider));
      // Arguments are live service, public service, course id, period id. Both ids are
      // Provider<Integer>, so their positions must not be swapped.
      this.liveDetailPresenterProvider =
          LiveDetailPresenter_Factory.create(
              providerApiProvider,
              provideApiProvider,
              providerCourseIdProvider,
              providerPeriodIdProvider);
      this.presenterProvider = DoubleCheck.provider((Provider) liveDetailPresenterProvider);
    }

    @Override
    public void inject(LiveDetailActivity arg0) {
      injectLiveDetailActivity(arg0);
    }

    /**
     * Writes the live detail presenter and an empty-map fragment injector.
     */
    private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Seeded builder for NewDownloadListActivity. Its seed is read for the course id.
   */
  private final class NewDownloadListActivitySubcomponentBuilder
      extends DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent.
          Builder {
    private NewDownloadListActivity seedInstance;

    @Override
    public DownloadBindingModule_MyLearnedCourseDetailActivity.NewDownloadListActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewDownloadListActivity.class.getCanonicalName() + " must be set");
      }
      return new NewDownloadListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewDownloadListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * No presenter provider is stored. A new NewDownloadPresenter is built on each injection and
   * then field-injected with DownloadService and a course id.
   */
  private final class NewDownloadListActivitySubcomponentImpl
      implements DownloadBindingModule_MyLearnedCourseDetailActivity.
          NewDownloadListActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<DownloadService> providerApiProvider;

    private Provider<NewDownloadListActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private NewDownloadListActivitySubcomponentImpl(
        NewDownloadListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Prepares only the service chain and the seed-derived course id. The presenter is assembled
     * later, in getNewDownloadPresenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NewDownloadListActivitySubcomponentBuilder builder) {
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) DownloadApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider)
                  NewDownloadListModule_ProviderCourseIdFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(NewDownloadListActivity arg0) {
      injectNewDownloadListActivity(arg0);
    }

    /**
     * Constructs the presenter through the no-argument factory method and then fills its fields.
     * The presenter has its dependencies only after injectNewDownloadPresenter returns.
     */
    private NewDownloadPresenter getNewDownloadPresenter() {
      return injectNewDownloadPresenter(NewDownloadPresenter_Factory.newNewDownloadPresenter());
    }

    /**
     * Each call creates a distinct presenter, unlike the memoized presenters of other activities,
     * so injecting the same activity twice gives it a second presenter object.
     */
    private NewDownloadListActivity injectNewDownloadListActivity(
        NewDownloadListActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, getNewDownloadPresenter());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Writes DownloadService before the course id. Both come from memoized providers, so every
     * presenter built under this subcomponent shares them.
     */
    private NewDownloadPresenter injectNewDownloadPresenter(
        NewDownloadPresenter instance) {
      NewDownloadPresenter_MembersInjector.injectDownloadService(
          instance, providerApiProvider.get());
      NewDownloadPresenter_MembersInjector.injectMCourseId(
          instance, providerCourseIdProvider.get());
      return instance;
    }
  }

  /**
   * Seeded builder for MyDownloadActivity. Its seed feeds the index factory.
   */
  private final class MyDownloadActivitySubcomponentBuilder
      extends DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent.Builder {
    private MyDownloadActivity seedInstance;

    @Override
    public DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyDownloadActivity.class.getCanonicalName() + " must be set");
      }
      return new MyDownloadActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyDownloadActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The activity presenter takes no dependencies. The one fragment binding gets a presenter over
   * this activity's DownloadService, and an Integer index from the seed is written into the
   * activity.
   */
  private final class MyDownloadActivitySubcomponentImpl
      implements DownloadBindingModule_MyDownloadActivity.MyDownloadActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<DownloadService> providerApiProvider;

    /**
     * Memoized even though its factory takes no inputs, so repeated reads in this subcomponent
     * return one presenter.
     */
    private Provider<MyDownloadContract.Presenter> presenterProvider;

    private Provider<MyDownloadActivity> seedInstanceProvider;

    /**
     * Resolved from the seeded activity at most once and written into mIndex.
     */
    private Provider<Integer> providerIndexProvider;

    private Provider<MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent.Builder>
        myDownloadedFragmentSubcomponentBuilderProvider;

    private MyDownloadActivitySubcomponentImpl(MyDownloadActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Single-entry map for MyDownloadedFragment, built with Collections.singletonMap.
      return Collections
          .<Class<? extends androidx.fragment.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
              singletonMap(
              MyDownloadedFragment.class, (Provider) myDownloadedFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The presenter is created first because it has no inputs. The fragment builder, the service
     * chain and the index provider follow, each assigned before anything captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyDownloadActivitySubcomponentBuilder builder) {
      this.presenterProvider =
          DoubleCheck.provider((Provider) MyDownloadPresenter_Factory.create());
      this.myDownloadedFragmentSubcomponentBuilderProvider = new Provider<
          MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent.Builder>() {
        @Override
        public MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent.Builder get() {
          return new MyDownloadedFragmentSubcomponentBuilder();
        }
      };
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) DownloadApiModule_ProviderApiFactory.create(providerRetrofitProvider));
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerIndexProvider =
          DoubleCheck.provider(
              (Provider) MyDownloadModule_ProviderIndexFactory.create(seedInstanceProvider));
    }

    @Override
    public void inject(MyDownloadActivity arg0) {
      injectMyDownloadActivity(arg0);
    }

    /**
     * Three writes: presenter, fragment injector, then mIndex. The service chain is not touched
     * here; it is first used when the fragment's presenter is created.
     */
    private MyDownloadActivity injectMyDownloadActivity(MyDownloadActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MyDownloadActivity_MembersInjector.injectMIndex(instance, providerIndexProvider.get());
      return instance;
    }

    /**
     * Builder for MyDownloadedFragment, nested so its subcomponent can read the activity's
     * DownloadService provider.
     */
    private final class MyDownloadedFragmentSubcomponentBuilder
        extends MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent.Builder {
      private MyDownloadedFragment seedInstance;

      @Override
      public MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyDownloadedFragment.class.getCanonicalName() + " must be set");
        }
        return new MyDownloadedFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyDownloadedFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Graph for one MyDownloadedFragment: a downloaded-list presenter memoized per fragment, built
     * over the activity's DownloadService.
     */
    private final class MyDownloadedFragmentSubcomponentImpl
        implements MyDownloadModule_MyDownloadedFragment.MyDownloadedFragmentSubcomponent {
      private MyDownloadedPresenter_Factory myDownloadedPresenterProvider;

      private Provider<MyDownloadContract.DownloadedPresenter> downloadedPresenterProvider;

      private MyDownloadedFragmentSubcomponentImpl(
          MyDownloadedFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyDownloadedFragmentSubcomponentBuilder builder) {
        // Reads the activity's DownloadService provider, so the fragment's presenter uses the one
        // service object of this activity.
        this.myDownloadedPresenterProvider =
            MyDownloadedPresenter_Factory.create(
                MyDownloadActivitySubcomponentImpl.this.providerApiProvider);
        this.downloadedPresenterProvider =
            DoubleCheck.provider((Provider) myDownloadedPresenterProvider);
      }

      @Override
      public void inject(MyDownloadedFragment arg0) {
        injectMyDownloadedFragment(arg0);
      }

      /**
       * The child fragment injector is the activity's single-entry dispatcher, so a nested
       * fragment can only be another MyDownloadedFragment.
       */
      private MyDownloadedFragment injectMyDownloadedFragment(MyDownloadedFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, downloadedPresenterProvider.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MyDownloadActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }
  }

  /**
   * Seeded builder for DownloadedListActivity.
   */
  private final class DownloadedListActivitySubcomponentBuilder
      extends DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent
          .Builder {
    private DownloadedListActivity seedInstance;

    @Override
    public DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DownloadedListActivity.class.getCanonicalName() + " must be set");
      }
      return new DownloadedListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DownloadedListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course id from the seeded activity goes both into the activity and into a
   * DownloadedPresenter that is created on each injection.
   */
  private final class DownloadedListActivitySubcomponentImpl
      implements DownloadBindingModule_DownloadedListActivity.DownloadedListActivitySubcomponent {
    private Provider<Retrofit> providerRetrofitProvider;

    private Provider<DownloadService> providerApiProvider;

    private Provider<DownloadedListActivity> seedInstanceProvider;

    private Provider<Integer> providerCourseIdProvider;

    private DownloadedListActivitySubcomponentImpl(
        DownloadedListActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections
              .<Class<? extends androidx.fragment.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                  emptyMap());
    }

    /**
     * Seed providers are created before the service chain. Either order works, since neither group
     * depends on the other.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DownloadedListActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.providerCourseIdProvider =
          DoubleCheck.provider(
              (Provider)
                  DownloadedListModule_ProviderCourseIdFactory.create(seedInstanceProvider));
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.providerApiProvider =
          DoubleCheck.provider(
              (Provider) DownloadApiModule_ProviderApiFactory.create(providerRetrofitProvider));
    }

    @Override
    public void inject(DownloadedListActivity arg0) {
      injectDownloadedListActivity(arg0);
    }

    /**
     * Builds a new presenter through the no-argument factory method and returns it only after its
     * fields are filled.
     */
    private DownloadedPresenter getDownloadedPresenter() {
      return injectDownloadedPresenter(DownloadedPresenter_Factory.newDownloadedPresenter());
    }

    /**
     * The presenter is fully built inside getDownloadedPresenter before it is handed to the
     * activity, and the activity's own mCourseId is written last.
     */
    private DownloadedListActivity injectDownloadedListActivity(
        DownloadedListActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(instance, getDownloadedPresenter());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DownloadedListActivity_MembersInjector.injectMCourseId(
          instance, providerCourseIdProvider.get());
      return instance;
    }

    /**
     * Writes the course id before the service, the reverse of the new-download presenter. Both
     * reads hit memoized providers, so the activity and its presenter hold the same course id.
     */
    private DownloadedPresenter injectDownloadedPresenter(DownloadedPresenter instance) {
      DownloadedPresenter_MembersInjector.injectMCourseId(instance, providerCourseIdProvider.get());
      DownloadedPresenter_MembersInjector.injectDownloadService(
          instance, providerApiProvider.get());
      return instance;
    }
  }

  /**
   * Seeded builder for MainActivity.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainBindingModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainBindingModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Main screen graph: four fragment bindings and one MainService and one PublicService per
   * activity. The activity itself gets an empty base presenter, and the memoized main presenter is
   * consumed by HomeMainFragment.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder>
        homeMainFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder>
        myCourseFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_UserFragment.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent.Builder>
        selectCourseFragmentSubcomponentBuilderProvider;

    private Provider<Retrofit> providerRetrofitProvider;

    /**
     * provideApiProvider holds MainService and provideApiProvider2 holds PublicService. Both are
     * Provider fields with near-identical names, so fragment code must pick the right one.
     */
    private Provider<MainService> provideApiProvider;

    private Provider<PublicService> provideApiProvider2;

    private MainPresenter_Factory mainPresenterProvider;

    /**
     * Memoized per activity. Every fragment subcomponent that reads it gets the same main
     * presenter.
     */
    private Provider<MainContract.Presenter> mainPresenterProvider2;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps the four main fragments to their builders. MyCourseFragment here is the imported
     * main-module class, not the course module's fragment with the same simple name.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends androidx.fragment.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
              newMapBuilder(4)
          .put(HomeMainFragment.class, (Provider) homeMainFragmentSubcomponentBuilderProvider)
          .put(MyCourseFragment.class, (Provider) myCourseFragmentSubcomponentBuilderProvider)
          .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
          .put(SelectCourseFragment.class, (Provider) selectCourseFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Creates the fragment builder providers, then Retrofit, the two services and the main
     * presenter. Each service is assigned before the presenter factory captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.homeMainFragmentSubcomponentBuilderProvider = new Provider<
          MainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder get() {
          return new HomeMainFragmentSubcomponentBuilder();
        }
      };
      this.myCourseFragmentSubcomponentBuilderProvider = new Provider<
          MainModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder get() {
          return new MM_MCF_MyCourseFragmentSubcomponentBuilder();
        }
      };
      this.userFragmentSubcomponentBuilderProvider = new Provider<
          MainModule_UserFragment.UserFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_UserFragment.UserFragmentSubcomponent.Builder get() {
          return new UserFragmentSubcomponentBuilder();
        }
      };
      this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<
          MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent.Builder>() {
        @Override
        public MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent.Builder get() {
          return new SelectCourseFragmentSubcomponentBuilder();
        }
      };
      this.providerRetrofitProvider =
          DoubleCheck.provider((Provider) ApiModule_ProviderRetrofitFactory.create());
      this.provideApiProvider =
          DoubleCheck.provider(
              (Provider) MainApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      this.provideApiProvider2 =
          DoubleCheck.provider(
              (Provider) PublicApiModule_ProvideApiFactory.create(providerRetrofitProvider));
      // Arguments are MainService, then PublicService, and their distinct types guard the order.
      this.mainPresenterProvider = MainPresenter_Factory.create(provideApiProvider, provideApiProvider2);
      this.mainPresenterProvider2 = DoubleCheck.provider((Provider) mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The activity gets a new BaseEmptyPresenter, not the main presenter, plus a dispatcher over
     * the four-fragment map. The main presenter is therefore first created when HomeMainFragment
     * is injected.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseAppActivity_MembersInjector.injectMPresenter(
          instance, BaseEmptyPresenter_Factory.newBaseEmptyPresenter());
      BaseAppActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Builder for HomeMainFragment, seeded by the main activity's dispatcher.
     */
    private final class HomeMainFragmentSubcomponentBuilder
        extends MainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder {
      private HomeMainFragment seedInstance;

      @Override
      public MainModule_HomeMainFragment.HomeMainFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              HomeMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeMainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomeMainFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Home fragment graph: a per-fragment course presenter over PublicService, with the activity's
     * main presenter in the base slot.
     */
    private final class HomeMainFragmentSubcomponentImpl
        implements MainModule_HomeMainFragment.HomeMainFragmentSubcomponent {
      private CoursePresenter_Factory coursePresenterProvider;

      private Provider<CourseContract.Presenter> coursePresenterProvider2;

      private HomeMainFragmentSubcomponentImpl(HomeMainFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final HomeMainFragmentSubcomponentBuilder builder) {
        // provideApiProvider2 resolves to the enclosing activity's PublicService field, since this
        // inner class declares no field with that name.
        this.coursePresenterProvider = CoursePresenter_Factory.create(provideApiProvider2);
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) coursePresenterProvider);
      }

      @Override
      public void inject(HomeMainFragment arg0) {
        injectHomeMainFragment(arg0);
      }

      /**
       * The main presenter fills the base slot. The course presenter is written after the child
       * fragment injector.
       */
      private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        HomeMainFragment_MembersInjector.injectMCoursePresenter(
            instance, coursePresenterProvider2.get());
        return instance;
      }
    }

    /**
     * Builder for the main module's MyCourseFragment.
     */
    private final class MM_MCF_MyCourseFragmentSubcomponentBuilder
        extends MainModule_MyCourseFragment.MyCourseFragmentSubcomponent.Builder {
      private MyCourseFragment seedInstance;

      @Override
      public MainModule_MyCourseFragment.MyCourseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new MM_MCF_MyCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyCourseFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds two presenters for the main module's MyCourseFragment, each memoized per fragment: a
     * my-course presenter on both services for the base slot, and a course presenter on
     * PublicService for a second field.
     */
    private final class MM_MCF_MyCourseFragmentSubcomponentImpl
        implements MainModule_MyCourseFragment.MyCourseFragmentSubcomponent {
      private CoursePresenter_Factory coursePresenterProvider;

      private Provider<CourseContract.Presenter> coursePresenterProvider2;

      private MyCoursePresenter_Factory myCoursePresenterProvider;

      private Provider<MyCourseContract.Presenter> myCoursePresenterProvider2;

      private MM_MCF_MyCourseFragmentSubcomponentImpl(
          MM_MCF_MyCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MM_MCF_MyCourseFragmentSubcomponentBuilder builder) {
        // MainService is named through MainActivitySubcomponentImpl.this, while PublicService is
        // reached by its simple name; both are the activity's fields.
        this.myCoursePresenterProvider =
            MyCoursePresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideApiProvider, provideApiProvider2);
        this.myCoursePresenterProvider2 = DoubleCheck.provider((Provider) myCoursePresenterProvider);
        // This course presenter is separate from the home fragment's, because each fragment
        // subcomponent wraps its own factory.
        this.coursePresenterProvider = CoursePresenter_Factory.create(provideApiProvider2);
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) coursePresenterProvider);
      }

      @Override
      public void inject(MyCourseFragment arg0) {
        injectMyCourseFragment(arg0);
      }

      /**
       * Creating the base presenter resolves the activity's MainService and PublicService. The
       * course presenter is then written into its own field.
       */
      private MyCourseFragment injectMyCourseFragment(MyCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, myCoursePresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        MyCourseFragment_MembersInjector.injectMCoursePresenter(
            instance, coursePresenterProvider2.get());
        return instance;
      }
    }

    /**
     * Builder for UserFragment.
     */
    private final class UserFragmentSubcomponentBuilder
        extends MainModule_UserFragment.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public MainModule_UserFragment.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * A single presenter, built on both of the activity's services and memoized per fragment.
     */
    private final class UserFragmentSubcomponentImpl
        implements MainModule_UserFragment.UserFragmentSubcomponent {
      private UserCenterPresenter_Factory userCenterPresenterProvider;

      private Provider<UserCenterContract.Presenter> userCenterPresenterProvider2;

      private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserFragmentSubcomponentBuilder builder) {
        // MainService comes first and PublicService second, matching the factory's parameter
        // order.
        this.userCenterPresenterProvider =
            UserCenterPresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideApiProvider, provideApiProvider2);
        this.userCenterPresenterProvider2 = DoubleCheck.provider((Provider) userCenterPresenterProvider);
      }

      @Override
      public void inject(UserFragment arg0) {
        injectUserFragment(arg0);
      }

      /**
       * Writes the user-center presenter and the activity's four-fragment dispatcher as the child
       * injector.
       */
      private UserFragment injectUserFragment(UserFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, userCenterPresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        return instance;
      }
    }

    /**
     * Builder for SelectCourseFragment.
     */
    private final class SelectCourseFragmentSubcomponentBuilder
        extends MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent.Builder {
      private SelectCourseFragment seedInstance;

      @Override
      public MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SelectCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectCourseFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Two presenters: the course presenter, on PublicService, fills the base slot, and the select
     * presenter, on MainService only, fills mSelectPresenter.
     */
    private final class SelectCourseFragmentSubcomponentImpl
        implements MainModule_SelectCourseFragment.SelectCourseFragmentSubcomponent {
      private CoursePresenter_Factory coursePresenterProvider;

      private Provider<CourseContract.Presenter> coursePresenterProvider2;

      private SelectCoursePresenter_Factory selectCoursePresenterProvider;

      private Provider<SelectContract.Presenter> selectCoursePresenterProvider2;

      private SelectCourseFragmentSubcomponentImpl(
          SelectCourseFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SelectCourseFragmentSubcomponentBuilder builder) {
        // The course presenter is wrapped per fragment, so it is not shared with the home or
        // my-course fragments.
        this.coursePresenterProvider = CoursePresenter_Factory.create(provideApiProvider2);
        this.coursePresenterProvider2 = DoubleCheck.provider((Provider) coursePresenterProvider);
        this.selectCoursePresenterProvider =
            SelectCoursePresenter_Factory.create(
                MainActivitySubcomponentImpl.this.provideApiProvider);
        this.selectCoursePresenterProvider2 =
            DoubleCheck.provider((Provider) selectCoursePresenterProvider);
      }

      @Override
      public void inject(SelectCourseFragment arg0) {
        injectSelectCourseFragment(arg0);
      }

      /**
       * Writes the base presenter, then the child injector, then mSelectPresenter. Both presenters
       * resolve through the activity's memoized services.
       */
      private SelectCourseFragment injectSelectCourseFragment(SelectCourseFragment instance) {
        BaseAppFragment_MembersInjector.injectMPresenter(
            instance, coursePresenterProvider2.get());
        BaseAppFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        SelectCourseFragment_MembersInjector.injectMSelectPresenter(
            instance, selectCoursePresenterProvider2.get());
        return instance;
      }
    }
  }
}
