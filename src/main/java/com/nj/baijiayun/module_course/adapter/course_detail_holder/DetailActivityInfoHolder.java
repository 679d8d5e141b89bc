/*
 * Shows a coupon strip on a course detail page and opens a coupon dialog when it is tapped. The
 * strip is filled by setInfo rather than by bindData, and setInfo stores the coupon list that the
 * click handler reads later. The strip is visible only when there is at least one coupon, and it
 * shows the largest discount.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailContract;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.helper.ConstrainsClickHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.widget.CouponDialog;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class DetailActivityInfoHolder extends BaseMultipleTypeViewHolder<PublicCourseDetailBean> {

    CourseDetailContract.Presenter mPresenter;
    private List<PublicCouponBean> mCouponBeans;


    public void setPresenter(CourseDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public DetailActivityInfoHolder(ViewGroup parent) {
        super(parent);
        // The listener is installed once here but reads mCouponBeans at click time, so it always
        // uses the list from the latest setInfo call.
        ConstrainsClickHelper.setOnClickListener((Group) getView(R.id.group_coupon), getConvertView(), view -> {
            // When checkLogin returns true, no dialog is shown; the click is tracked on both
            // paths.
            if (JumpHelper.checkLogin()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            new CouponDialog(getContext(), mCouponBeans).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.course_layout_detail_wx_activity;
    }

    @Override
    public void bindData(PublicCourseDetailBean model, int position, BaseRecyclerAdapter adapter) {

    }

    public void setInfo(List<PublicCouponBean> couponBeans, PublicCourseDetailBean courseBean) {
        mCouponBeans = couponBeans;
        // A null or empty list hides the group and skips the price text, which also keeps
        // getMaxCoupon from being called on an empty list.
        setVisible(R.id.group_coupon, couponBeans != null && couponBeans.size() > 0);
        if (couponBeans != null && couponBeans.size() > 0) {
            setText(R.id.tv_coupon_content, "领取优惠券至多可减");
            PriceTextView tvCouponPrice = (PriceTextView) getView(R.id.tv_coupon_price);
            tvCouponPrice.setPriceDefaultAttr(String.valueOf(getMaxCoupon(couponBeans)));
        }
    }

    /**
     * Linear scan for the largest discounted price. The list must be non-empty, because element 0
     * is read before the loop. Example: prices 5, 20, 10 return 20.
     */
    private long getMaxCoupon(List<PublicCouponBean> couponBeans) {
        long max = couponBeans.get(0).getDiscountedPrice();
        for (int i = 1; i < couponBeans.size(); i++) {
            long discountedPrice = couponBeans.get(i).getDiscountedPrice();
            if (discountedPrice > max) {
                max = discountedPrice;
            }
        }
        return max;
    }
}
