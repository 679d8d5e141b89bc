/*
 * Fills the header row of the course detail list from one PublicCourseDetailBean: title, top
 * image, a course-type block, the price area and an enrolment status line. bindData first hides
 * every optional block through initUiVisible, then turns on only the blocks this bean needs. A
 * recycled holder therefore never keeps a section from the bean it showed before. The course type
 * picks either the package block (course count and optional tag) or the single-course block (play
 * time range and period count). The price area appears only when the price string is non-empty.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.text.MessageFormat;

public class NewDetailHeadInfoHolder extends BaseMultipleTypeViewHolder<PublicCourseDetailBean> {

    public NewDetailHeadInfoHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_detail_header;
    }

    @Override
    public void bindData(PublicCourseDetailBean bean, int position, BaseRecyclerAdapter adapter) {
        // Reset before any branch runs, so sections that belong to a different course type stay
        // hidden.
        initUiVisible();
        setText(R.id.tv_title, bean.getTitle());
        ImageLoader.with(getContext()).load(bean.getH5Img()).into((ImageView) getView(R.id.iv_top_img));
        // A system course shows the count of courses it contains, and its second row only when a
        // tag is present; the normal-course block is hidden.
        if (ConstsCouseType.isSystem(bean.getCourseType())) {
            setVisible(R.id.ll_sys_course, true);
            setVisible(R.id.ll_normal_course, false);
            setText(R.id.tv_sys_course_num, "包含" + bean.getCourseMenuCount() + "门课");
            if (!TextUtils.isEmpty(bean.getSysCourseTag())) {
                setText(R.id.tv_sys_course_preference, bean.getSysCourseTag());
                setVisible(R.id.ll_sys_course2, true);
            } else {
                setVisible(R.id.ll_sys_course2, false);
            }
        } else {
            setVisible(R.id.ll_sys_course, false);
            setVisible(R.id.ll_sys_course2, false);
            setVisible(R.id.ll_normal_course, true);
            // When both play dates are zero or negative, the course has no schedule, so the time
            // line and its divider are hidden.
            if (bean.getStartPlayDate() <= 0 && bean.getEndPlayDate() <= 0) {
                setVisible(R.id.tv_time, false);
                setVisibleInVisible(R.id.v_normal_line, false);
            } else {
                setVisible(R.id.tv_time, true);
                setVisible(R.id.v_normal_line, true);
            }
            // The range text is set even when hidden, so the view is always filled whether or not
            // it is visible.
            setText(R.id.tv_time, TimeFormatHelper.getYearMonthDayHourMinRangeByPoint(bean.getStartPlayDate(), bean.getEndPlayDate()));
            setText(R.id.tv_course_num, MessageFormat.format("{0}课时", bean.getTotalPeriods()));
        }
        // An empty price string hides the whole price area; the free flag and the underlined price
        // are then never consulted.
        if (!TextUtils.isEmpty(bean.getPrice())) {

            // The free flag wins over the price value; only a paid price gets the bold asset
            // typeface.
            if (bean.isFree()) {
                setText(R.id.tv_now_price, "免费");
            } else {
                setText(R.id.tv_now_price, "¥" + PriceHelper.getCommonPrice(bean.getPrice()));
                ((TextView) getView(R.id.tv_now_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
            }
            setVisible(R.id.rl_price, true);

            setText(R.id.tv_origin_price, "¥" + PriceHelper.getCommonPrice(bean.getUnderlinedPrice()));
            // The struck-through original price is shown only when the underlined price parses to
            // a non-zero value; one that parses to 0 is hidden, although its text is still set.
            setVisible(R.id.tv_origin_price, PriceHelper.parsePriceStr(bean.getUnderlinedPrice()) != 0);
            ((TextView) getView(R.id.tv_origin_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_regular_3.ttf"));
            ((TextView) getView(R.id.tv_origin_price)).getPaint().setStrikeThruText(true);
        } else {
            setVisible(R.id.rl_price, false);
        }
        // With a quota of 3 the line reads "仅剩3个名额"; a quota of 0 or less falls back to the fixed
        // enrolment text.
        if (bean.getActivityQuota() > 0) {
            setText(R.id.tv_course_status, "仅剩" + bean.getActivityQuota() + "个名额");
        } else {
            setText(R.id.tv_course_status, "火热报名中");
        }
    }

    /**
     * Hides all four optional blocks; bindData calls it first and then reveals what the bean
     * requires.
     */
    private void initUiVisible() {
        setVisible(R.id.ll_normal_course, false);
        setVisible(R.id.ll_sys_course, false);
        setVisible(R.id.ll_sys_course2, false);
        setVisible(R.id.rl_price, false);
    }

    public void updateSignUpAndLimitNumber(PublicCourseDetailBean bean) {
    }
}
