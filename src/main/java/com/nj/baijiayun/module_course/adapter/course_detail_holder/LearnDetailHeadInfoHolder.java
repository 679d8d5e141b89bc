/*
 * Renders the header of a learning detail page: cover, optional tag with title, date range,
 * section count, contact and gift buttons, the lecturer list and the course type label. bindData
 * fills everything from a LearnDetailBean and picks between alternative layouts for dated and
 * undated courses and for courses with or without a gift. The click setters only attach listeners
 * supplied by the owning page. getTop and getDownloadLocal report window coordinates of views so
 * the page can position things relative to them.
 */
package com.nj.baijiayun.module_course.adapter.course_detail_holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.TextViewUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.LearnDetailBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.text.MessageFormat;
import java.util.List;

public class LearnDetailHeadInfoHolder extends BaseMultipleTypeViewHolder<LearnDetailBean> {

    public LearnDetailHeadInfoHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_learn_detail_header;
    }

    @Override
    public void bindData(LearnDetailBean model, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).load(model.getCover()).rectRoundCorner(5).into((ImageView) getView(R.id.iv_cover));
        if (!TextUtils.isEmpty(model.getCourse_tag_info())) {
            setVisible(R.id.tv_tag, true);
            setText(R.id.tv_tag, model.getCourse_tag_info());
            // The post waits for layout so that the tag's width is known; before layout getWidth()
            // returns 0. The measured width plus 5dp is then passed to
            // TextViewUtils.getSpannableString with the title.
            getView(R.id.tv_tag).post(() -> setText(R.id.tv_title, TextViewUtils.getSpannableString(model.getTitle(), (int) (getView(R.id.tv_tag).getWidth() + DensityUtil.dp2px(5)))));

        } else {
            setVisible(R.id.tv_tag, false);
            // Without a tag, 0 is passed so the title gets no offset.
            setText(R.id.tv_title, TextViewUtils.getSpannableString(model.getTitle(), 0));
        }

        // Both timestamps must be positive; otherwise the time row shows the section count
        // instead, e.g. "共12节", the divider is hidden and tv_course_num is cleared.
        if (model.getStartTime() > 0 && model.getEndTime() > 0) {
            setText(R.id.tv_time, MessageFormat.format("{0} - {1}", TimeFormatHelper.getYearMonthAndDayByPoint(model.getStartTime()), TimeFormatHelper.getYearMonthAndDayByPoint(model.getEndTime())));
            setVisible(R.id.view_line, true);
            setText(R.id.tv_course_num, MessageFormat.format("共{0}节", model.getShowsectionNum()));
        } else {
            setText(R.id.tv_time, MessageFormat.format("共{0}节", model.getShowsectionNum()));
            setVisible(R.id.view_line, false);
            setText(R.id.tv_course_num, "");
        }
        // guide_type 1 selects the teacher-contact wording; any other value shows the
        // follow-account wording on both labels.
        setText(R.id.tv_contact_teacher, model.getGuide_type() == 1 ? "联系专属辅导老师" : "关注公众号");
        setText(R.id.tv_contact_teacher1, model.getGuide_type() == 1 ? "联系老师" : "关注公众号");

        // Exactly one of the two contact blocks is visible, chosen by hasGift().
        setVisible(R.id.rl_contact_teacher_and_gift, model.hasGift());
        setVisible(R.id.rl_contact_teacher, !model.hasGift());

        List<PublicTeacherBean> teacherList = model.getTeacherList();

        StringBuilder sTeacherName = new StringBuilder("主讲：");
        // The separator goes before every name except the first non-null one and null entries are
        // skipped, so [A, null, B] gives "主讲：A、B", while a null or empty list leaves just "主讲：".
        boolean isFirst = true;
        if (teacherList != null) {
            for (PublicTeacherBean bean : teacherList) {
                if (bean != null) {
                    if (!isFirst) {
                        sTeacherName.append("、");
                    } else {
                        isFirst = false;
                    }
                    sTeacherName.append(bean.getName());
                }
            }
        }
        setText(R.id.tv_author, sTeacherName.toString());
        setText(R.id.tv_label, ConstsCouseType.getCourseTypeName(model.getCourseType()));
    }

    public void goDownloadPage(View.OnClickListener listener) {
        setOnClickListener(R.id.iv_download, listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(R.id.rl_contact_teacher, listener);
        setOnClickListener(R.id.ll_contact_teacher1, listener);
    }

    public void setGiftClickListener(View.OnClickListener listener) {
        setOnClickListener(R.id.ll_gift, listener);
    }

    public void setFilterClick(View.OnClickListener listener) {
        setOnClickListener(R.id.ll_filter, listener);
    }

    /**
     * Returns only the y coordinate of rl_slid in window coordinates, which changes as the header
     * scrolls.
     */
    public int getTop() {
        int[] location = new int[2];
        getView(R.id.rl_slid).getLocationInWindow(location);
        return location[1];
    }

    /**
     * Returns the download icon's window position as {x, y}.
     */
    public int[] getDownloadLocal() {
        int[] location = new int[2];
        getView(R.id.iv_download).getLocationInWindow(location);
        return location;
    }


    public void setFilterTitle(String title) {
        setText(R.id.tv_filter, title);
    }

    public void setFilterImage(int resId) {
        setImageResource(R.id.iv_filter, resId);
    }

}
