/*
 * Fills a course card row: a rounded cover, the title, lesson and enrollment counts, teacher names
 * and a price in a bold asset font. Every value comes from the PublicCourseBean given to bindData,
 * and the holder keeps no state of its own.
 */
package com.nj.baijiayun.module_course.adapter.holder;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.text.MessageFormat;

public class SysCourseHolder extends BaseMultipleTypeViewHolder<PublicCourseBean> {

  public SysCourseHolder(ViewGroup parent) {
    super(parent);
  }

  @Override
  public int bindLayout() {
    return R.layout.course_layout_sys_course;
  }

  @Override
  public void bindData(PublicCourseBean model, int position, BaseRecyclerAdapter adapter) {
    ImageLoader.with(getContext()).load(model.getCoverImg()).rectRoundCorner(5).into((ImageView)getView(R.id.iv_cover));
    setText(R.id.tv_title, model.getTitle());
    // MessageFormat groups digits by locale, so 1234 enrollments would read 1,234.
    setText(R.id.tv_course_num, MessageFormat.format("共{0}课时 | {1}人已报名", model.getRealCourseNum(), model.getSalesNum()));
    StringBuilder stringBuilder = new StringBuilder();
    // Each non-null teacher name is followed by two spaces, and a null list or null entries are
    // skipped. With no teachers, the author label is empty.
    if (model.getTeacher_list() != null) {
      for (PublicTeacherBean teacherBean : model.getTeacher_list()) {
        if (teacherBean != null) {
          stringBuilder.append(teacherBean.getName());
          stringBuilder.append("  ");
        }
      }
    }
    setText(R.id.tv_author, stringBuilder.toString());
    // The price is formatted by PriceHelper.getCommonPrice. The font is then loaded from the
    // gilroy_bold_4.ttf asset on every bind and applied to the same view.
    setText(R.id.tv_price, PriceHelper.getCommonPrice(model.getPrice()));
    ((TextView)getView(R.id.tv_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(),"gilroy_bold_4.ttf"));
  }
}
