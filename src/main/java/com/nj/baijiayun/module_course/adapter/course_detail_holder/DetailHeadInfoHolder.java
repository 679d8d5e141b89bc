/*
 * Renders the header card of a course detail page: title with VIP and coupon markers, current and
 * struck-through prices, a favourite toggle, and rows such as periods, enrolment limits, sign-up
 * deadline, schedule and address. bindData first hides every optional row through initUiVisible
 * and then re-enables only the rows for the course type, so a recycled holder never keeps rows
 * from a previous course. The favourite button flips the local isCollect flag, calls the presenter
 * and posts on the "collection_status_change" bus. setPresenter must be called before the first
 * accepted click, because the listener calls mPresenter directly. updateSignUpAndLimitNumber is
 * public so enrolment figures can be refreshed without a full rebind.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailContract;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 * 微信展示版详情头部
 */
public class DetailHeadInfoHolder extends BaseMultipleTypeViewHolder<PublicCourseDetailBean> {
    /**
     * Receives collect calls from the favourite button and is assigned only through setPresenter.
     */
    CourseDetailContract.Presenter mPresenter;
    /**
     * Local favourite state: it is seeded from model.isCollect() in bindData and flipped on each
     * accepted click, so it can differ from the model until the next bind.
     */
    private boolean isCollect;

    public DetailHeadInfoHolder(ViewGroup parent) {
        super(parent);
        setOnClickListener(R.id.iv_collect, v -> {
            // When JumpHelper.checkLogin() returns true, the click is only recorded for analytics
            // and the favourite state stays unchanged.
            if (JumpHelper.checkLogin()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            isCollect = !isCollect;
            mPresenter.collect(isCollect);
            // Always posts true whatever the new state, so listeners learn that something changed
            // but not in which direction.
            LiveDataBus.get().with("collection_status_change").postValue(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setPresenter(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_wx_head;
    }

    /**
     * Covers only the five type-dependent rows; tv_activity_quota and tv_discount are left out
     * because updateSignUpAndLimitNumber sets their visibility both ways on every call.
     */
    private void initUiVisible() {
        setVisible(R.id.tv_periods,false);
        setVisible(R.id.tv_sales_limit,false);
        setVisible(R.id.tv_sign_up_end,false);
        setVisible(R.id.tv_time_range,false);
        setVisible(R.id.tv_address,false);
    }

    public void updateSignUpAndLimitNumber(PublicCourseDetailBean model) {
        // The limit text is always filled, but whether it shows is decided in bindData, where only
        // face courses with isShowStore() display it.
        setText(R.id.tv_sales_limit, MessageFormat.format("报名上限：{0}人 | 剩余名额：{1}", model.getStoreNum(), model.getStock()));
        // A positive quota adds a trailing separator to the periods line and shows the remaining
        // places, e.g. quota 3 gives "仅剩3个名额"; zero or negative hides that label.
        if (model.getActivityQuota() > 0) {
            setText(R.id.tv_periods, MessageFormat.format("共{0}课时 | {1}人已报名 |", model.getTotalPeriods(), model.getSalesNum()));
            setText(R.id.tv_activity_quota, "仅剩" + model.getActivityQuota() + "个名额");
            setVisible(R.id.tv_activity_quota, true);
        } else {
            setText(R.id.tv_periods, MessageFormat.format("共{0}课时 | {1}人已报名", model.getTotalPeriods(), model.getSalesNum()));
            setVisible(R.id.tv_activity_quota, false);
        }

        // The stored discount goes through PriceHelper.getYuanPrice before display, and a value of
        // zero or less hides the row.
        if (model.getDiscount() > 0) {
            float money = model.getDiscount();
            setText(R.id.tv_discount, model.getCourseMenuCount() + "门课程联报立省" + PriceHelper.getYuanPrice(money) + "元");
            setVisible(R.id.tv_discount, true);
        } else {
            setVisible(R.id.tv_discount, false);
        }
    }

    @Override
    public void bindData(PublicCourseDetailBean model, int position, BaseRecyclerAdapter adapter) {
        initUiVisible();//每次初始化为隐藏
        //直播课
        if (ConstsCouseType.isLive(model.getCourseType())) {
            setVisible(R.id.tv_periods,true);
            setVisible(R.id.tv_time_range,true);
        }else if (ConstsCouseType.isSystem(model.getCourseType())) {
            setVisible(R.id.tv_periods,true);
            setVisible(R.id.tv_time_range,false);

        }else if (ConstsCouseType.isFace(model.getCourseType())) {
            setVisible(R.id.tv_sales_limit,model.isShowStore());
            setVisible(R.id.tv_sign_up_end,true);
            setVisible(R.id.tv_time_range,true);
            setVisible(R.id.tv_address,true);
        }else {
            setVisible(R.id.tv_periods,true);
        }
        // Resyncs the toggle state with the freshly bound model before any further click.
        isCollect = model.isCollect();
        setText(R.id.tv_course_title, model.getTitle());
        ((PriceTextView) getView(R.id.tv_price_discount)).setPrice(model.getPrice());
        ((PriceTextView) getView(R.id.tv_price)).setPriceDefaultAttr(model.getUnderlinedPrice());
        ((CourseTitleView) getView(R.id.tv_course_title)).showVip(model.isVipCourse());
        // The struck-through original price is hidden when it parses to 0, so a missing or zero
        // original price shows nothing crossed out.
        setVisible(R.id.tv_price, PriceHelper.parsePriceStr(model.getUnderlinedPrice()) != 0);

        ((TextView) getView(R.id.tv_price)).getPaint().setStrikeThruText(true);
        setImageResource(R.id.iv_collect, model.isCollect() ? R.drawable.public_ic_collected : R.drawable.public_ic_un_collect);
        updateSignUpAndLimitNumber(model);
        // Deadline, schedule and address texts are filled for every type; only the visibility set
        // by the type branches decides whether they appear.
        setText(R.id.tv_sign_up_end, MessageFormat.format("报名截止时间：{0} ", TimeFormatHelper.getYearMonthDayHourMinSplitByPoint(model.getFaceCourseSignUpEndTime())));
        setText(R.id.tv_time_range, MessageFormat.format("开课时间：{0}", TimeFormatHelper.getYearMonthDayHourMinRangeByPoint(model.getStartPlayDate(), model.getEndPlayDate())));
        setText(R.id.tv_address, MessageFormat.format("开课地点：{0}", model.getAddress()));
    }

    /**
     * Toggles the coupon marker on the title view independently of bindData, so it can be called
     * whenever coupon data arrives.
     */
    public void setHasCoupon(boolean hasCoupon) {
        ((CourseTitleView) getView(R.id.tv_course_title)).showCoupon(hasCoupon);
    }
}
