/*
 * The main screen: six tabs (home, my courses, the catalogue, practice, appointment records and the
 * user centre) over one content frame, each tab's fragment added the first time it is chosen and
 * then only shown or hidden, so each keeps its state. LiveDataBus "main_tab_switch" selects a tab
 * by index. On each resume it opens the link the splash saved (a deep link or a push's target). A
 * screen on/off receiver is registered while it lives, since those broadcasts only reach receivers
 * registered at run time.
 */
package com.nj.baijiayun.module_main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter;
import com.nj.baijiayun.module_common.helper.FragmentCreateHelper;
import com.nj.baijiayun.module_main.fragments.AppointCourseRecordFragment;
import com.nj.baijiayun.module_main.fragments.HomeMainFragment;
import com.nj.baijiayun.module_main.fragments.MyCourseFragment;
import com.nj.baijiayun.module_main.fragments.PractiseFragment;
import com.nj.baijiayun.module_main.fragments.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragments.UserFragment;
import com.nj.baijiayun.module_main.helper.ScreenStatusReceiver;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.nj.baijiayun.module_public.helper.videoplay.StartTypeClassUtil;

@Route(path = "/main/home")
public class MainActivity extends BaseAppActivity<BaseEmptyPresenter> {
    /**
     * TAB_FRAGMENTS and TAB_IDS are parallel arrays: index i is both the fragment class and the
     * tab view of tab i, so they must keep the same length and order.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomeMainFragment.class, MyCourseFragment.class,
            SelectCourseFragment.class, PractiseFragment.class, AppointCourseRecordFragment.class, UserFragment.class};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_my_course, R.id.tab_select_course,
            R.id.tab_practise, R.id.tab_record, R.id.tab_user};

    /**
     * Fragment of each tab by index, null until the tab is first chosen or restored.
     */
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped and hides nothing.
     */
    private int currentTab = -1;
    private ScreenStatusReceiver screenStatusReceiver;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            // After the activity is recreated, the fragment manager brings back the fragments it
            // held. They are found by their class-name tag, the one selectTab adds them with, and
            // reused instead of being created again.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENTS[i].getName());
            // Every restored tab except home is hidden, since currentTab starts at -1 and
            // selectTab(0) would not hide the tab that had been shown.
            if (i != 0 && fragments[i] != null && !fragments[i].isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(fragments[i]).commitNowAllowingStateLoss();
            }
        }
        selectTab(0);
    }

    @Override
    protected void registerListener() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A copy of the loop index for each listener, because the lambda needs an effectively
            // final value.
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        LiveDataBus.get().with("main_tab_switch", Integer.class).observe(this, index -> {
            // Null or out-of-range indices from the bus are ignored, since they would fall outside
            // the fragment arrays.
            if (index != null && index >= 0 && index < TAB_FRAGMENTS.length) {
                selectTab(index);
            }
        });
        // The receiver registered here is unregistered in onDestroy.
        screenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenStatusReceiver, filter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        String scheme = SchemeHelper.getSchemeOpenApp();
        if (!TextUtils.isEmpty(scheme)) {
            // The saved link is cleared before it is opened, so the next resume does not open it a
            // second time.
            SchemeHelper.clearSchemeOpenApp();
            StartTypeClassUtil.startScheme(scheme);
        }
    }

    @SuppressWarnings("unchecked")
    public void selectTab(int index) {
        // Choosing the tab already shown does nothing, so repeated taps cause no transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            // A tab's fragment is created the first time, with no arguments, and is tagged with
            // its class name so that initView can find it after recreation.
            fragments[index] = FragmentCreateHelper.newInstance((Bundle) null, (Class<Fragment>) TAB_FRAGMENTS[index]);
            transaction.add(R.id.fl_content, fragments[index], TAB_FRAGMENTS[index].getName());
        } else {
            transaction.show(fragments[index]);
        }
        // Committed at once so that the fragment is attached before the method returns. It is
        // allowed to run even after the activity's state has been saved.
        transaction.commitNowAllowingStateLoss();
        // Only the chosen tab's view is marked selected; every other tab view is cleared.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the base teardown runs.
        unregisterReceiver(screenStatusReceiver);
        super.onDestroy();
    }
}
