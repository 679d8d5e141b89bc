/*
 * A period row of the detail page's outline: its type, title, time and a trial mark. A tap asks the
 * detail screen (the adapter's tag 1001) whether the period may open; a live period then opens the
 * course's learning page, any other its player.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class SectionHolder extends BaseMultipleTypeViewHolder<SectionBean> {
    public SectionHolder(ViewGroup parent) {
        super(parent);
        itemView.setOnClickListener(v -> open(getClickModel()));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_outline_section;
    }

    @Override
    public void bindData(SectionBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_type, model.getPeriodTypeString());
        setText(R.id.tv_title, model.getPeriodsTitle());
        setText(R.id.tv_time, model.getTimeText());
        setVisible(R.id.tv_time, !TextUtils.isEmpty(model.getTimeText()));
        setVisible(R.id.tv_try_see, model.isCanTrySee() && !model.isBuy());
    }

    private void open(SectionBean model) {
        Object page = getAdapter().getTag(1001);
        if (model == null || (page instanceof WxCourseDetailActivity && ((WxCourseDetailActivity) page).checkClickSection(model))) {
            return;
        }
        if (model.getPeriodType() == 1) {
            ARouter.getInstance().build("/course/learn/detail").withInt("courseId", model.getCourseId())
                    .withInt("courseType", model.getCourseType()).navigation();
        } else {
            ARouter.getInstance().build("/course/my_learned_detail").withInt("courseType", model.getCourseType())
                    .withInt("courseId", model.getCourseId()).withInt("chapterId", model.getId()).navigation();
        }
    }
}
