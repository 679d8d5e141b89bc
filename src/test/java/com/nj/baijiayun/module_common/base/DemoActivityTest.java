/*
 * Drives DemoActivity under Robolectric in three tests. First, with the app's real injection, it
 * checks that the presenter is injected, attached, logs during setup and is detached on destroy.
 * Second, under the nested App, it builds the activity graph by hand from the generated factories.
 * This shows how fragments are injected through the activity's fragment injector, how they run
 * their lifecycle hooks, and how they detach when removed. Third, it checks that the status view
 * shows the empty and error tips and fires retry only in the error state.
 */
package com.nj.baijiayun.module_common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_common.demo.DemoActivityBindingModule_DemoActivity.DemoActivitySubcomponent;
import com.nj.baijiayun.module_common.demo.DemoActivity_MembersInjector;
import com.nj.baijiayun.module_common.demo.DemoContract;
import com.nj.baijiayun.module_common.demo.DemoModule_ProvideTaskId2Factory;
import com.nj.baijiayun.module_common.demo.DemoModule_ProvideTaskIdFactory;
import com.nj.baijiayun.module_common.demo.DemoPresenter_Factory;
import com.nj.baijiayun.module_common.mvp.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * DemoActivity injected by the app's graph (its subcomponent builds the presenter through
 * DemoPresenter_Factory and the module's factories). The fragment test runs under an application
 * whose DemoActivity injector is wired the same way and whose fragment injector binds
 * BoundFragment only, since the app binds no fragment of this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    /**
     * Maps only DemoActivity to a provider of new builders, so each activity gets its own graph.
     */
    public static class App extends Application implements HasActivityInjector {
        @Override
        @SuppressWarnings("unchecked")
        public AndroidInjector<Activity> activityInjector() {
            // A raw Provider lets the builder's constructor reference stand as the map value,
            // whose declared type is generic.
            Provider factory = DemoActivitySubcomponentBuilder::new;
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    Collections.singletonMap(DemoActivity.class, factory));
        }
    }

    /**
     * Dagger's builder flow calls seedInstance before build, so the activity is set by the time
     * build wires its providers.
     */
    static class DemoActivitySubcomponentBuilder extends DemoActivitySubcomponent.Builder {
        private DemoActivity seedInstance;

        @Override
        public void seedInstance(DemoActivity instance) {
            seedInstance = instance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public DemoActivitySubcomponent build() {
            // Wraps the seeded activity so the module factories can read from it.
            Provider<DemoActivity> activity = InstanceFactory.create(seedInstance);
            // DoubleCheck caches the first result, so each task id and the presenter are made once
            // per subcomponent and shared by every injection through it.
            Provider<String> remote = DoubleCheck.provider(DemoModule_ProvideTaskIdFactory.create(activity));
            Provider<String> local = DoubleCheck.provider(DemoModule_ProvideTaskId2Factory.create(activity));
            Provider<DemoContract.Presenter> presenter = DoubleCheck.provider((Provider) DemoPresenter_Factory.create(remote, local));
            // Each lookup yields an injector that sets the fragment's mPresenter to a new
            // BaseEmptyPresenter. The map key is the exact class BoundFragment, so its subclass
            // UnboundFragment finds no entry.
            Provider fragmentFactory = () -> (AndroidInjector.Factory<BoundFragment>) fragment -> instance ->
                    BaseAppFragment_MembersInjector.injectMPresenter(instance, BaseEmptyPresenter_Factory.create().get());
            DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    Collections.singletonMap(BoundFragment.class, fragmentFactory));
            // The subcomponent is the injectMembers method of a MembersInjector. That injector
            // gets the cached presenter and a provider that always returns the same fragment
            // injector.
            return DemoActivity_MembersInjector.create(presenter, () -> fragments)::injectMembers;
        }
    }

    /**
     * Records each lifecycle hook in call order so the test can compare the whole sequence as one
     * string.
     */
    public static class BoundFragment extends BaseAppFragment<BaseEmptyPresenter> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void initParms(Bundle args) {
            calls.add("initParms");
        }

        @Override
        protected int bindContentViewLayoutId() {
            return R.layout.common_activity_demo;
        }

        @Override
        protected void initView(View root) {
            // Records whether the presenter already has this fragment as its view when initView
            // runs. With no presenter, view() gives null, so this records false.
            calls.add("initView:" + (view(mPresenter) == this));
        }

        @Override
        protected void registerListener() {
            calls.add("registerListener");
        }

        @Override
        protected void processLogic() {
            calls.add("processLogic");
        }
    }

    public static class UnboundFragment extends BoundFragment {
    }

    /**
     * Reads BasePresenter's private mView by reflection and returns null for a null presenter. A
     * missing field becomes an AssertionError, which fails the test.
     */
    private static Object view(BasePresenter presenter) {
        try {
            Field field = BasePresenter.class.getDeclaredField("mView");
            field.setAccessible(true);
            return presenter == null ? null : field.get(presenter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theScreenIsInjectedAttachedAndDetached() {
        // Clears earlier logs so the check below sees only this activity's output.
        ShadowLog.clear();
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity activity = controller.get();

        BasePresenter presenter = activity.mPresenter;
        assertNotNull(presenter);
        assertSame(activity, view(presenter));
        // The exact message must be logged under the DemoPresenter tag during setup.
        assertTrue(ShadowLog.getLogsForTag("DemoPresenter").stream().anyMatch(log -> log.msg.equals("11299----")));
        assertNotNull(activity.mStatusView);

        controller.destroy();
        // Destroying the activity must clear the presenter's view reference.
        assertNull(view(presenter));
    }

    /**
     * Runs under App so the activity and its fragments are injected by the hand-built graph above.
     */
    @Test
    @Config(application = DemoActivityTest.App.class)
    public void fragmentsAreInjectedByTheirScreenAndUnboundOnesStillOpen() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        BoundFragment bound = new BoundFragment();
        UnboundFragment unbound = new UnboundFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.common_content, bound).add(R.id.common_content, unbound).commitNow();

        // Only the bound fragment gets a presenter. The unbound one still runs every hook in the
        // same order, with a null presenter.
        assertNotNull(bound.mPresenter);
        assertEquals("[initParms, initView:true, registerListener, processLogic]", bound.calls.toString());
        assertNull(unbound.mPresenter);
        assertEquals("[initParms, initView:false, registerListener, processLogic]", unbound.calls.toString());

        BasePresenter presenter = bound.mPresenter;
        // Removing the fragment must detach its presenter, checked through the reference kept
        // before removal.
        activity.getSupportFragmentManager().beginTransaction().remove(bound).commitNow();
        assertNull(view(presenter));
    }

    @Test
    public void theStatusViewShowsTheEmptyTipAndRetriesOnlyAfterAnError() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        List<View> retries = new ArrayList<>();
        // Each retry click adds the clicked view, so the list size counts retries.
        activity.mStatusView.setOnRetryClickListener(retries::add);
        TextView tip;

        activity.setEmptyTip("还没有课程");
        activity.showNoDataView();
        tip = activity.findViewById(R.id.common_status_tip);
        assertEquals("还没有课程", tip.getText().toString());
        // In the no-data state, clicking the tip or its container must not trigger a retry.
        tip.performClick();
        ((View) tip.getParent()).performClick();
        assertTrue(retries.isEmpty());

        activity.showErrorDataView();
        // The error state swaps the tip to the error string and makes the container fire the retry
        // listener exactly once.
        assertEquals(activity.getString(R.string.common_status_error), tip.getText().toString());
        ((View) tip.getParent()).performClick();
        assertEquals(1, retries.size());

        activity.showContentView();
        // The content state hides the status container and shows the first child of the status
        // view.
        assertEquals(View.GONE, ((View) tip.getParent()).getVisibility());
        assertEquals(View.VISIBLE, activity.mStatusView.getChildAt(0).getVisibility());
    }
}
