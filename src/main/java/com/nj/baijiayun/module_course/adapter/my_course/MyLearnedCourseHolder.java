/*
 * A course of the user's own list: cover, title, type, teachers and lessons, and a button that
 * takes it off the list (the list's screen handles that tap). A tap on the row opens the course's
 * learning page.
 */
package com.nj.baijiayun.module_course.adapter.my_course;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class MyLearnedCourseHolder extends BaseMultipleTypeViewHolder<MyCourseBean> {
    public MyLearnedCourseHolder(ViewGroup parent) {
        super(parent);
        // The remove tap goes through the base holder's inner-view callback instead of being
        // handled here.
        setOnClickListener(R.id.tv_remove, this::itemInnerViewClickCallBack);
        // getClickModel is read at tap time, so the route gets the course currently bound to this
        // recycled row, passed as the int extras courseId and courseType.
        itemView.setOnClickListener(v -> ARouter.getInstance().build("/course/learn/detail")
                .withInt("courseId", getClickModel().getCourse_id())
                .withInt("courseType", getClickModel().getCourse_type()).navigation());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_my_course;
    }

    @Override
    public void bindData(MyCourseBean model, int position, BaseRecyclerAdapter adapter) {
        // The cover image is loaded from the model's cover URL into iv_cover through the shared
        // ImageLoader.
        ImageLoader.with(getContext()).load(model.getCourse_cover_img()).into((ImageView) getView(R.id.iv_cover));
        setText(R.id.tv_title, model.getCourse_title());
        setText(R.id.tv_type, ConstsCouseType.getCourseTypeName(model.getCourse_type()));
        // Teacher names are joined with single spaces, and the separator is added only before the
        // second and later names; for example A, B and C give "A B C".
        StringBuilder teachers = new StringBuilder();
        // A null teacher list leaves the builder empty, so the teacher line is blank rather than
        // failing.
        if (model.getTeachers_info() != null) {
            for (PublicTeacherBean teacher : model.getTeachers_info()) {
                teachers.append(teachers.length() > 0 ? " " : "").append(teacher.getName());
            }
        }
        setText(R.id.tv_teacher, teachers);
        // The lesson count gets its suffix appended, so a count of 12 shows as "12课时".
        setText(R.id.tv_num, model.getCourse_menu_count() + "课时");
    }
}
