/*
 * Runs the user's course screen as a refreshable list whose content sits mostly in four stacked
 * header holders: a header, a calendar holder, a learning list and a completed list. These holders
 * wrap an inner adapter from Module_publicAdapterHelper. initView must run before registerListener
 * and onLazyInitView, because both use the holders and views it assigns. Data is requested through
 * mPresenter.getList and getCompletedCourse, and arrives back through setLearningCourse,
 * setCompletedCourse, loadFinish and showWifiError, which show or hide holders by their item
 * counts. Purchase, payment and login events from LiveDataBus, and the first lazy display, all
 * reset the calendar with retrunToday and reload with getList(true).
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.adapter.holder.MyCourseCalendarHolder;
import com.nj.baijiayun.module_main.adapter.holder.MyCourseHolder;
import com.nj.baijiayun.module_main.adapter.wx.MyCourseHeaderHolder;
import com.nj.baijiayun.module_main.mvp.contract.MyCourseContract;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.helper.AccountHelper;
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

public class MyCourseFragment extends BaseAppFragment<MyCourseContract.Presenter> implements MyCourseContract.View {
    /**
     * Hosts the RecyclerView that every holder is built against; hidden while no account info and
     * token are stored, shown again once they are.
     */
    private NxRefreshView mRefreshLayout;

    /**
     * Outer adapter actually set on the refresh view; it carries the four holder views as headers
     * in front of the inner adapter's items.
     */
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private BaseMultipleTypeRvAdapter adapter;
    private TextView tv_mid_title;
    private MyCourseHeaderHolder headerHolder;
    private MyCourseCalendarHolder coursePeriodHolder;
    /**
     * learningHolder and completeHolder are both MyCourseHolder instances; each stays GONE until a
     * bind leaves its outline adapter non-empty.
     */
    private MyCourseHolder learningHolder;
    private MyCourseHolder completeHolder;
    private LinearLayout ll_logout;
    private TextView tv_login;

    /**
     * Assigned by MyCourseFragment_MembersInjector writing the field directly, so it must stay
     * non-private.
     */
    @Inject
    public CourseContract.Presenter mCoursePresenter;

    @Override
    public void takeView() {
        super.takeView();
        // Attaches this second presenter to the same view after the base presenter, so both can
        // call back into this fragment; dropView releases it in the same pairing.
        mCoursePresenter.takeView(this);
    }

    @Override
    public void dropView() {
        super.dropView();
        mCoursePresenter.dropView();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_course;
    }

    @Override
    protected void initView(View rootView) {

        getConvertView().setBackground(null);
        tv_mid_title = rootView.findViewById(R.id.tv_mid_title);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        ll_logout = rootView.findViewById(R.id.ll_logout);
        tv_login = rootView.findViewById(R.id.tv_login);
        tv_mid_title.setText("我的课程");

        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();
        // The inner adapter comes from Module_publicAdapterHelper and is set inside the header
        // wrapper, so the holder headers are added in front of its items.
        adapter = Module_publicAdapterHelper.getMain_courseAdapter(getContext());

        headerAndFooterRecyclerViewAdapter.setAdapter(adapter);
        // Headers are added in this order: header, calendar, learning list, completed list.
        headerHolder = new MyCourseHeaderHolder(mRefreshLayout.getRecyclerView());
        headerAndFooterRecyclerViewAdapter.addHeaderView(headerHolder.getConvertView());
        coursePeriodHolder = new MyCourseCalendarHolder(mRefreshLayout.getRecyclerView());
        headerAndFooterRecyclerViewAdapter.addHeaderView(coursePeriodHolder.getConvertView());

        learningHolder = new MyCourseHolder(mRefreshLayout.getRecyclerView());
        // Starts hidden; setLearningCourse shows it only when its outline adapter has items.
        learningHolder.getConvertView().setVisibility(View.GONE);
        headerAndFooterRecyclerViewAdapter.addHeaderView(learningHolder.getConvertView());
        completeHolder = new MyCourseHolder(mRefreshLayout.getRecyclerView());
        // Only the completed holder gets its own title and showTopEmpty(true); it also starts
        // hidden until setCompletedCourse binds items.
        completeHolder.setTitle("已结课");
        completeHolder.showTopEmpty(true);
        completeHolder.getConvertView().setVisibility(View.GONE);
        headerAndFooterRecyclerViewAdapter.addHeaderView(completeHolder.getConvertView());
        // The wrapper is handed to the refresh view only after all four headers are in place.
        mRefreshLayout.setAdapter(headerAndFooterRecyclerViewAdapter);

    }

    @Override
    public void registerListener() {
        // A finished purchase resets the calendar with retrunToday and reloads with getList(true);
        // the Integer payload is only logged.
        LiveDataBus.get().with("course_has_buy_success", Integer.class).observe(this, integer -> {
            Log.e("szfdzf", "refreshCourseList-->" + integer + "--->");
            coursePeriodHolder.retrunToday();
            mPresenter.getList(true);
        });

        LiveDataBus.get().with("pay_success", Boolean.class).observe(this, success -> {
            Log.e("szfdzf", "refreshCourseList COURSE_HAS_BUY_SUCCESS_BY_PAY-->" + success);
            // Only a true payment result reloads; false leaves the screen as it is.
            if (success) {
                coursePeriodHolder.retrunToday();
                mPresenter.getList(true);
            }
        });

        LiveDataBus.get().with("login_status_change", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // Null and false values change nothing here; only true is acted on, and even then
                // the account must hold both info and a token.
                if (o != null) {
                    if (o) {
                        //登录
                        if (AccountHelper.getInstance().getInfo() != null && AccountHelper.getInstance().getToken() != null) {
                            Log.e("szfdzf", "is login");
                            coursePeriodHolder.retrunToday();
                            mPresenter.getList(true);
                            ll_logout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }else{
                            // A true event without stored info or token shows the login prompt and
                            // hides the title and the list.
                            Log.e("szfdzf", "unlogin");
                            ll_logout.setVisibility(View.VISIBLE);
                            tv_mid_title.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        // Opens the login route, records the tap as a login_button event on my_course_page, then
        // reports the click to the Sensors auto-track helper.
        tv_login.setOnClickListener(v -> {
            ARouter.getInstance().build("/public/login").navigation();
            DataAPI.getInstance().track("youshiMyCoursePageClick",
                    new AcquisitionData().putActionName("login_button").putPageName("my_course_page"));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        // multipleStatusView belongs to the base class and may be null, so the retry listener is
        // set only when it exists.
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                coursePeriodHolder.retrunToday();
                mPresenter.getList(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        // Pull-to-refresh uses scrollToSelectCalendar instead of retrunToday and calls
        // getList(false). Load-more fetches only completed courses, which arrive through
        // setCompletedCourse.
        mRefreshLayout.setOnRefreshLoadMoreListener(new INxOnRefreshListener() {
            @Override
            public void onRefresh(INxRefreshLayout refreshLayout) {
                coursePeriodHolder.scrollToSelectCalendar();
                mPresenter.getList(false);
            }

            @Override
            public void onLoadMore(INxRefreshLayout refreshLayout) {
                mPresenter.getCompletedCourse();
            }
        });

        mRefreshLayout.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the title while position 0, the header holder, is completely visible, and
                // shows it otherwise. For example, 0 hides it, while 1 or -1 (no item completely
                // visible) shows it.
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (lastPosition == 0) {
                    tv_mid_title.setVisibility(View.GONE);
                }
                else{
                    tv_mid_title.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Repeats the login_status_change check, so the first display picks either the list or the
        // login prompt depending on whether AccountHelper holds both info and a token.
        super.onLazyInitView(savedInstanceState);
        // 当fragment第一次切换显示的时候调用此方法
        //登录
        if (AccountHelper.getInstance().getInfo() != null && AccountHelper.getInstance().getToken() != null) {
            coursePeriodHolder.retrunToday();
            mPresenter.getList(true);
            ll_logout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            ll_logout.setVisibility(View.VISIBLE);
            tv_mid_title.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void dataSuccess(List data, boolean hasMore) {


    }

    @Override
    public void loadFinish(boolean hasMore) {
        // hasMore is passed to RefreshHelper to end the refresh or load-more state of
        // mRefreshLayout.
        RefreshHelper.finishLoading(hasMore, mRefreshLayout);
    }

    @Override
    public void setLearningCourse(List<CourseInfo> data) {
        // Each course is marked with setHide(true) before binding, which changes the caller's
        // CourseInfo objects themselves.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setHide(true);
        }
        learningHolder.bindData(data, 0, null);
        // Visibility follows the outline adapter's count after binding rather than data.size().
        learningHolder.getConvertView().setVisibility(learningHolder.getOutlineAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCompletedCourse(List<CourseInfo> data, boolean hasMore) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setHide(true);
        }
        // The second bindData argument is 0 while more completed courses remain and 1 once hasMore
        // is false.
        completeHolder.bindData(data, hasMore ? 0 : 1, null);
        completeHolder.getConvertView().setVisibility(completeHolder.getOutlineAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        Log.e("szfdzf", "learningHolder.getOutlineAdapter().getItemCount():" + learningHolder.getOutlineAdapter().getItemCount() + "" + "   completeHolder.getOutlineAdapter().getItemCount():" + completeHolder.getOutlineAdapter().getItemCount());
        // When both outline adapters are empty the calendar holder shows its empty state. For
        // example, counts 0 and 0 turn it on, while 0 and 3 turn it off. This check only runs on
        // completed updates, so setLearningCourse alone never changes it.
        if (learningHolder.getOutlineAdapter().getItemCount() == 0 && completeHolder.getOutlineAdapter().getItemCount() == 0) {
            coursePeriodHolder.showEmpty(true);
        } else {
            coursePeriodHolder.showEmpty(false);

        }
    }

    @Override
    public void showWifiError(boolean isRefresh) {
        coursePeriodHolder.showWifiError(isRefresh);
        // Each error replaces the calendar holder's click listener; a tap takes the same path as
        // the status-view retry, retrunToday then getList(true).
        coursePeriodHolder.setErrorClick(v -> {
            coursePeriodHolder.retrunToday();
            mPresenter.getList(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
