/*
 * Builds the home screen: a pull-to-refresh list whose adapter is wrapped so that a banner and a
 * public-course section sit above the rows. The MainContract presenter fills it through the View
 * callbacks (setNewBannerData, setPublicCourse, setListData and dataSuccess), and loadFinish ends
 * the refresh animation. A second, injected CourseContract presenter is attached and detached
 * together with the base presenter in takeView and dropView. The list reloads on first lazy init,
 * on pull-down, on retry, on any login status change and on a payment success broadcast.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.adapter.holder.MainPublicCourseHeaderHolder;
import com.nj.baijiayun.module_main.adapter.wx.NewBannerWxHolder;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_main.mvp.contract.MainContract;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.mvp.contract.CourseContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;
import com.nj.baijiayun.refresh.smartrv.INxOnRefreshListener;
import com.nj.baijiayun.refresh.smartrv.INxRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import javax.inject.Inject;

public class HomeMainFragment extends BaseAppFragment<MainContract.Presenter> implements MainContract.View {

    private RelativeLayout mRelSearch;
    private NxRefreshView mRefreshLayout;

    /**
     * Wraps adapter so header views render before its items; this wrapper, not adapter, is what
     * the refresh view displays.
     */
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private BaseMultipleTypeRvAdapter adapter;

    private NewBannerWxHolder bannerWxHolder;
    private MainPublicCourseHeaderHolder publicCourseHeaderHolder;

    @Inject
    public CourseContract.Presenter mCoursePresenter;

    @Override
    public void takeView() {
        super.takeView();
        mCoursePresenter.takeView(this);
    }

    @Override
    public void dropView() {
        super.dropView();
        mCoursePresenter.dropView();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initView(View view) {
        getConvertView().setBackground(null);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRelSearch = view.findViewById(R.id.rel_search);

        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();
        adapter = Module_publicAdapterHelper.getMain_courseAdapter(getContext());
        headerAndFooterRecyclerViewAdapter.setAdapter(adapter);

        // Headers are added in order, so the banner always sits above the public-course section.
        bannerWxHolder = new NewBannerWxHolder(mRefreshLayout.getRecyclerView());
        // Hidden until setNewBannerData supplies banners, so no empty banner shows before data
        // arrives.
        bannerWxHolder.getConvertView().setVisibility(View.GONE);
        headerAndFooterRecyclerViewAdapter.addHeaderView(bannerWxHolder.getConvertView());

        publicCourseHeaderHolder = new MainPublicCourseHeaderHolder(mRefreshLayout.getRecyclerView());
        // Starts hidden; setPublicCourse shows it only when given a non-empty list.
        publicCourseHeaderHolder.showPublicCourse(false);
        headerAndFooterRecyclerViewAdapter.addHeaderView(publicCourseHeaderHolder.getConvertView());

        mRefreshLayout.setAdapter(headerAndFooterRecyclerViewAdapter);

        //监听支付成功后请求接口
        LiveDataBus.get().with("pay_success", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                mPresenter.getList(true);
            }
        });
    }

    @Override
    public void registerListener() {
        // The value is ignored, so a change in either direction triggers a full reload with
        // getList(true).
        LiveDataBus.get().with("login_status_change", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mPresenter.getList(true);
            }
        });
        mRelSearch.setOnClickListener(v -> {
            ARouter.getInstance().build("/course/search").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // multipleStatusView comes from the base class and may be absent, hence the null check
        // before wiring retry.
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                mPresenter.getList(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Only pull-down is enabled; onLoadMore is still wired to getHomeRecommod below while
        // load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new INxOnRefreshListener() {
            @Override
            public void onRefresh(INxRefreshLayout refreshlayout) {
                //下拉刷新时先关闭轮播
                bannerWxHolder.stopAutoScroll();
                // Pull-down passes false to getList, while every other reload trigger in this
                // class passes true.
                mPresenter.getList(false);
            }

            @Override
            public void onLoadMore(INxRefreshLayout refreshLayout) {
                mPresenter.getHomeRecommod();
            }
        });

        getConvertView().findViewById(R.id.iv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns true the click ends here, so the message page opens only
                // when it returns false; the click is tracked on both paths.
                if(JumpHelper.checkLogin()){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                JumpHelper.jumpWebViewNoNeedAppTitle(ConstsH5Url.getMsg());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data request happens on lazy init, not in initView, so data loads only once
        // the fragment is lazily initialised.
        mPresenter.getList(true);
    }


    @Override
    public void processLogic() {
    }

    @Override
    public void dataSuccess(List list, boolean isHasMore) {
        // Each load is the whole list (load-more is off), so it replaces the adapter's items;
        // setListData does the same with a typed list.
        adapter.addAll(list, true);
    }

    @Override
    public void loadFinish(boolean hasMore) {
        // Always finishes with false regardless of hasMore, matching the disabled load-more.
        RefreshHelper.finishLoading(false, mRefreshLayout);
    }

    @Override
    public void setNewBannerData(List<NewBannerBean> banners) {
        // The banner list is wrapped in a WxBannerItemBean because that is the type the banner
        // holder binds.
        WxBannerItemBean wxBannerItemBean = new WxBannerItemBean();
        wxBannerItemBean.setData(banners);
        //显示banner
        bannerWxHolder.bindData(wxBannerItemBean, 0, null);
        bannerWxHolder.getConvertView().setVisibility(View.VISIBLE);
    }

    @Override
    public void setListData(List<Object> data, boolean hasMore) {
        adapter.addAll(data, true);
    }

    @Override
    public void setPublicCourse(List<CourseInfo> courseInfoList) {
        // Null or empty lists hide the section instead of binding, so stale courses are never
        // shown with an empty result.
        if (courseInfoList != null && courseInfoList.size() > 0) {
            publicCourseHeaderHolder.bindData(courseInfoList, 0, null);
            publicCourseHeaderHolder.showPublicCourse(true);
        } else {
            publicCourseHeaderHolder.showPublicCourse(false);
        }
    }
}
