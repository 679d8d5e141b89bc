/*
 * View holder for a course section header that shows the section name, plus a more link when the
 * section holds more than six courses. Tapping the link hands the section to a helper class in
 * another module by reflection, then opens the course list route, which can read what the helper
 * was given.
 */
package com.nj.baijiayun.module_public.adapter;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.CourseTitleBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;

public class CourseTitleHolder extends BaseMultipleTypeViewHolder<CourseTitleBean> {
    public CourseTitleHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.public_course_title_item;
    }

    @Override
    public void bindData(CourseTitleBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title,model.getName());
        setVisible(R.id.tv_more,model.getList().size()>6);
        setOnClickListener(R.id.tv_more,view -> {
            try {
                //CourseListHelper类在其它组件,用反射调用
                Class courseListuHelper = Class.forName("com.nj.baijiayun.module_main.helper.CourseListHelper");
                Method setName = courseListuHelper.getDeclaredMethod("setName",String.class);
                // Both helper methods are invoked with a null target, so they must be static; the
                // whole bean is handed over as its Gson JSON.
                setName.invoke(null,model.getName());
                Method setListString = courseListuHelper.getDeclaredMethod("setListString",String.class);
                setListString.invoke(null,new Gson().toJson(model));
                ARouter.getInstance().build("/main/course_list").navigation();
            } catch (Exception e) {
                // A missing class or method is only printed, and the navigation is skipped; the
                // click is still tracked after the catch.
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
