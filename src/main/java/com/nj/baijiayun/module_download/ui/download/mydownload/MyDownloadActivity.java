/*
 * Hosts two tabs, downloaded (已下载) and downloading (下载中), and drives the header button that
 * toggles between 管理 ("manage") and 完成 ("done"). mIndex, injected from the launching intent, picks
 * the starting tab and decides whether the button shows. The page listener keeps the button
 * visible only on the first tab and leaves manage mode when the user moves to the second. The
 * button's label and color follow the state of the downloaded fragment, read from fragments index
 * 0. The downloaded fragment can also update the button through the public methods cancelM,
 * setManager and updateM.
 */
package com.nj.baijiayun.module_download.ui.download.mydownload;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.module_common.base.BaseAppMultipleTabActivity;
import com.nj.baijiayun.module_common.helper.FragmentCreateHelper;
import com.nj.baijiayun.module_download.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 下载列表activity
 */
@Route(path = "/download/my/download/list")
public class MyDownloadActivity extends BaseAppMultipleTabActivity<MyDownloadContract.Presenter>
        implements MyDownloadContract.View {

    /**
     * 0 opens on the downloaded tab and 1 on the downloading tab. Injection assigns this field
     * directly, so it must stay non-private.
     */
    @Inject
    int mIndex;

    private TextView tv_manager;
    private ImageView iv_back;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.download_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        iv_back = findViewById(R.id.iv_back);
        tv_manager = findViewById(R.id.tv_manager);
        // The manage button applies only to the downloaded tab, index 0.
        tv_manager.setVisibility(mIndex == 0 ? View.VISIBLE : View.GONE);
        hideToolBar();
        DataAPI.getInstance().trackPaveView("youshiDownloadListPageView",new AcquisitionData().putPageName("download_list_page"));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void setTab() {
        // fragments must be filled here before any manage method runs, because they all read index
        // 0. The adds follow tabTitles: downloaded first, then downloading.
        fragments = new ArrayList<>(2);
        fragments.add(FragmentCreateHelper.newInstance(null, MyDownloadedFragment.class));
        String[] tabTitles = {"已下载", "下载中"};
        fragments.add(FragmentCreateHelper.newInstance(null, MyDownloadingFragment.class));
        initTab(tabTitles, fragments);
        mVp.setCurrentItem(mIndex);
    }

    @Override
    public ArrayList<Fragment> addFragment() {
        return null;
    }

    @Override
    public String[] addTabs() {
        return new String[0];
    }

    @Override
    public boolean isNeedAdjust() {
        return true;
    }

    @Override
    public void update() {
    }

    @Override
    protected void registerListener() {

        iv_back.setOnClickListener(view -> {
            finish();
            // finish closes the screen before the click is reported to the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moving to the downloading tab ends manage mode, so the downloaded list is not
                // left selecting items while it is out of view.
                if (i == 1) {
                    cancelManager();
                }
                tv_manager.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

    }

    /**
     * 取消管理按钮
     */
    private void cancelManager() {
        // Acts only when the downloaded fragment is in manage mode. It then turns manage mode off
        // and restores the 管理 label, with one color when the list has data and another when it is
        // empty.
        Fragment fragment = fragments.get(0);
        if (fragment instanceof MyDownloadedFragment) {
            MyDownloadedFragment downloadedFragment = (MyDownloadedFragment) fragment;
            if (downloadedFragment.isManager()) {
                downloadedFragment.manager(false);
                tv_manager.setText("管理");
                if (downloadedFragment.hasData()) {
                    tv_manager.setTextColor(Color.parseColor("#30353D"));
                } else {
                    tv_manager.setTextColor(Color.parseColor("#C9CACF"));
                }
            }
        }
    }


    /**
     * 切换管理按钮和完成按钮
     */
    private void manager() {
        Fragment fragment = fragments.get(0);
        if (fragment instanceof MyDownloadedFragment) {
            MyDownloadedFragment downloadedFragment = (MyDownloadedFragment) fragment;

            // Taps on an empty list are ignored, so manage mode can only be entered while items
            // are present.
            if (!downloadedFragment.hasData()) {
                //无数据情况下不被点击
                return;
            }
            // Toggles the mode. In manage mode it leaves it, refreshes the fragment's selected
            // count and shows 管理; otherwise it enters manage mode and shows 完成.
            if (downloadedFragment.isManager()) {
                //切换为管理
                downloadedFragment.manager(false);
                downloadedFragment.updateSelectNum();
                tv_manager.setText("管理");
            } else {
                //切换为完成

                downloadedFragment.manager(true);
                tv_manager.setText("完成");
            }
        }
    }

    /**
     * 退出完成，回到管理按钮状态
     */
    public void cancelM() {
        // Resets the button only: unlike cancelManager, it leaves the fragment's mode unchanged
        // and sets just the label and color.
        tv_manager.setText("管理");
        Fragment fragment = fragments.get(0);
        if (fragment instanceof MyDownloadedFragment) {
            MyDownloadedFragment downloadedFragment = (MyDownloadedFragment) fragment;
            if (downloadedFragment.hasData()) {
                tv_manager.setTextColor(Color.parseColor("#30353D"));
            } else {
                tv_manager.setTextColor(Color.parseColor("#C9CACF"));
            }
        }
    }

    /**
     * 进入管理状态，按钮显示为完成
     */
    public void setManager() {
        // Changes only the label; the fragment's mode is left to the caller.
        tv_manager.setText("完成");
    }


    public void updateM() {

        // Recolors the button after the downloaded list changes, with the same has-data rule as
        // cancelM and without touching the label.
        Fragment fragment = fragments.get(0);
        if (fragment instanceof MyDownloadedFragment) {
            MyDownloadedFragment downloadedFragment = (MyDownloadedFragment) fragment;
            if (downloadedFragment.hasData()) {
                tv_manager.setTextColor(Color.parseColor("#30353D"));
            } else {
                tv_manager.setTextColor(Color.parseColor("#C9CACF"));
            }
        }
    }

}
