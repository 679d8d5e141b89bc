package com.nj.baijiayun.module_course;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseAppActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseAppFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter_Factory;
import com.nj.baijiayun.module_common.di.base.ApiModule_ProviderRetrofitFactory;
import com.nj.baijiayun.module_course.api.CourseApiModule_ProviderApiFactory;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.OutLinePresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarActivity;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailModule_ProviderIsPayFactory;
import com.nj.baijiayun.module_course.ui.wx.learnDetail.LearnDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderChapterIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderCourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailModule_ProviderCourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerDetailPresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCourseContract;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnedCoursePresenter_Factory;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter_Factory;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.api.PublicApiModule_ProvideApiFactory;
import com.nj.baijiayun.module_public.api.PublicService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import io.realm.Realm;
import retrofit2.Retrofit;

/**
 * The course screens as the app's graph wires them (each through its module's factories and
 * injectors), with what the app base would start (PublicPagesServer's server stand-in, NetMgr,
 * router and signed-out account) and Realm.
 */
public class CourseScreens extends PublicPagesServer {
    /** The application of the course screen tests: it injects each screen as DaggerAppComponent does. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public void onCreate() {
            super.onCreate();
            AppUtils.init(this);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public AndroidInjector<Activity> activityInjector() {
            Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> map = new HashMap<>();
            Provider<Retrofit> retrofit = ApiModule_ProviderRetrofitFactory.create();
            Provider<CourseService> course = CourseApiModule_ProviderApiFactory.create(retrofit);
            Provider<PublicService> pub = PublicApiModule_ProvideApiFactory.create(retrofit);
            map.put(WxCourseDetailActivity.class, factory((WxCourseDetailActivity a) -> {
                Provider<Integer> id = CourseDetailModule_ProviderCourseIdFactory.create(() -> a);
                BaseAppActivity_MembersInjector.injectMPresenter(a, CourseDetailPresenter_Factory.create(course, pub, id).get());
                WxCourseDetailActivity_MembersInjector.injectMOutLinePresenter(a, OutLinePresenter_Factory.create(course, id).get());
            }));
            map.put(LearnDetailActivity.class, factory((LearnDetailActivity a) -> BaseAppActivity_MembersInjector.injectMPresenter(a,
                    LearnDetailPresenter_Factory.create(course, pub, LearnDetailModule_ProviderCourseIdFactory.create(() -> a),
                            LearnDetailModule_ProviderIsPayFactory.create(() -> a)).get())));
            map.put(CourseSearchActivity.class, factory((CourseSearchActivity a) ->
                    BaseAppActivity_MembersInjector.injectMPresenter(a, CourseSearchPresenter_Factory.create(pub).get())));
            map.put(LearnCalendarActivity.class, factory((LearnCalendarActivity a) ->
                    BaseAppActivity_MembersInjector.injectMPresenter(a, LearnCalendarPresenter_Factory.create(course, pub).get())));
            map.put(MyCourseActivity.class, factory((MyCourseActivity a) -> {
                MyLearnedCourseContract.Presenter presenter = MyLearnedCoursePresenter_Factory.create(course).get();
                BaseAppActivity_MembersInjector.injectMPresenter(a, presenter);
                Provider fragment = () -> (AndroidInjector.Factory<MyCourseFragment>) f -> fragmentInstance -> {
                    BaseAppFragment_MembersInjector.injectMPresenter(fragmentInstance, BaseEmptyPresenter_Factory.newBaseEmptyPresenter());
                    MyCourseFragment_MembersInjector.injectMLearnedPresenter(fragmentInstance, presenter);
                };
                BaseAppActivity_MembersInjector.injectSupportFragmentInjector(a, DispatchingAndroidInjector_Factory
                        .newDispatchingAndroidInjector(Collections.singletonMap(MyCourseFragment.class, fragment)));
            }));
            map.put(PlayerActivity.class, factory((PlayerActivity a) -> {
                Provider<Integer> id = PlayerDetailModule_ProviderCourseIdFactory.create(() -> a);
                Provider<Integer> chapter = PlayerDetailModule_ProviderChapterIdFactory.create(() -> a);
                Provider<Integer> type = PlayerDetailModule_ProviderCourseTypeFactory.create(() -> a);
                BaseAppActivity_MembersInjector.injectMPresenter(a, PlayerDetailPresenter_Factory.create(id, chapter, type, course).get());
                PlayerActivity_MembersInjector.injectMCourseId(a, id.get());
                PlayerActivity_MembersInjector.injectMChapterId(a, chapter.get());
                PlayerActivity_MembersInjector.injectMCourseType(a, type.get());
            }));
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static <A extends BaseAppActivity> Provider<AndroidInjector.Factory<? extends Activity>> factory(Inject<A> inject) {
            DispatchingAndroidInjector<Fragment> noFragments = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
            return () -> (AndroidInjector.Factory<A>) activity -> instance -> {
                BaseAppActivity_MembersInjector.injectSupportFragmentInjector(instance, noFragments);
                inject.into(instance);
            };
        }
    }

    interface Inject<A> {
        void into(A activity);
    }

    @Override
    protected void before() throws Throwable {
        super.before();
        Realm.init(RuntimeEnvironment.getApplication());
    }

    /** The texts of the shown text views under root, in order. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
