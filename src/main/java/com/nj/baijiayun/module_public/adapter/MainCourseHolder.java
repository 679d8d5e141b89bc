/*
 * View holder for a course card in a multi-type list. It fills the title, first tag, schedule
 * line, teacher avatars and either the price or the study button from a CourseInfo, and handles
 * taps on the whole card. The click listener is attached once in the constructor and reads the
 * bound item through getClickModel. Hidden courses, and bought courses that are not system
 * courses, open the learning detail; every other course opens the course detail. A tracking event
 * follows unless the item belongs to the study page.
 */
package com.nj.baijiayun.module_public.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.TextViewUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.CourseTagInfo;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MainCourseHolder extends BaseMultipleTypeViewHolder<CourseInfo> {
    public MainCourseHolder(ViewGroup parent) {
        super(parent);
        // The listener is set once per holder rather than per bind, so it must fetch the current
        // item through getClickModel on every tap.
        getConvertView().setOnClickListener(view -> {
            // With no bound item the tap is still tracked, but nothing is opened.
            if (getClickModel() == null){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // isHide is checked before isBuy, so a hidden course opens the learning detail even
            // when it is also bought.
            if (getClickModel().isHide()) {
                ARouter.getInstance()
                        .build("/course/learn/detail")
                        .withInt("courseType", getClickModel().getCourse_type())
                        .withInt("courseId", getClickModel().getCourse_id())
                        .navigation();
            } else if (getClickModel().isBuy()) {
                // Bought system courses open the plain detail page with only the id; other bought
                // courses open the learning detail with both type and id.
                if (ConstsCouseType.isSystem(getClickModel().getCourse_type())) {
                    ARouter.getInstance().build("/course/detail")
                            .withInt("courseId", getClickModel().getCourse_id())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/course/learn/detail")
                            .withInt("courseType", getClickModel().getCourse_type())
                            .withInt("courseId", getClickModel().getCourse_id())
                            .navigation();
                }
            } else {
                ARouter.getInstance()
                        .build("/course/detail")
                        .withInt("courseId", getClickModel().getCourse_id())
                        .navigation();
            }
            // When getSdet and getSded are both non-empty, the item supplies its own event name
            // and data. Otherwise a fixed my-course click event is built from the course type, id,
            // stage, flag and self-live fields.
            if(!getClickModel().isStudyPage()){
                if(!TextUtils.isEmpty(getClickModel().getSdet())&&!TextUtils.isEmpty(getClickModel().getSded())){
                    DataAPI.getInstance().track(getClickModel().getSdet(), new AcquisitionData().put(getClickModel().getSded()));
                }else {
                    DataAPI.getInstance().track("youshiMyCoursePageClick",new AcquisitionData().
                            putActionName("all_course_list_item").
                            putPageName("my_course_page").
                            put("course_type",String.valueOf(getClickModel().getCourse_type())).
                            put("course_id",String.valueOf(getClickModel().getCourse_id())).
                            put("course_stage",getClickModel().getCourse_stage()).
                            put("course_flag",getClickModel().getCourse_flag()).
                            put("is_self_live",getClickModel().getIs_self_live()) );
                }

            }
            // Reached on every path except the early return above, which tracks the tap on its
            // own.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ((TextView)getView(R.id.tv_underline_price)).getPaint().setStrikeThruText(true);
        ((TextView)getView(R.id.tv_underline_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_medium_2.ttf"));
        ((TextView)getView(R.id.tv_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
    }

    @Override
    public int bindLayout() {
        return R.layout.public_course_item;
    }

    @Override
    public void bindData(CourseInfo model, int position, BaseRecyclerAdapter adapter) {
        // Pixel margin handed to TextViewUtils.getSpannableString along with the title; it grows
        // by 19dp when the coupon icon shows.
        int totalMargin = 0;
        if (model.hasCoupon()) {
            totalMargin += DensityUtil.dp2px(19);
            setVisible(R.id.iv_coupon, true);
        } else {
            setVisible(R.id.iv_coupon, false);
        }
        // The title is set at once with only the coupon margin, then set again below once the
        // tag's width is known.
        setText(R.id.tv_title, TextViewUtils.getSpannableString(model.getCourse_title(), totalMargin));

        List<CourseTagInfo> tagInfos = model.getCourse_tag_info();


        // Only the first tag is used; a null list, an empty list, a null first entry or an empty
        // tag name all hide the tag view.
        if (tagInfos != null && tagInfos.size() > 0) {
            CourseTagInfo courseTagInfo = tagInfos.get(0);
            String tag_name = "";
            if (courseTagInfo != null) {
                tag_name = courseTagInfo.getTag_name();
            }
            if (!TextUtils.isEmpty(tag_name)) {
                setText(R.id.tv_tag, tag_name);
                int finalTotalMargin = totalMargin;
                // The width is read in a posted runnable so that it is taken after the tag view
                // has laid out its new text. For example, a 40px tag on a couponed card gives a
                // margin of 19dp + 40px + 5dp.
                getView(R.id.tv_tag).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("szfdzf", "tag_name:" + getView(R.id.tv_tag).getWidth());
                        setText(R.id.tv_title, TextViewUtils.getSpannableString(model.getCourse_title(), (int) (finalTotalMargin + getView(R.id.tv_tag).getWidth() + DensityUtil.dp2px(5))));
                    }
                });

                setVisible(R.id.tv_tag, true);

            } else {
                setVisible(R.id.tv_tag, false);
            }
        } else {
            setVisible(R.id.tv_tag, false);
        }
        StringBuilder sb = new StringBuilder();
        // System courses show only the count of bundled courses. Other courses join the play date
        // range and the lesson count with a separator, and each part appears only when its fields
        // are non-empty; a lesson count of 8 alone gives 共8课时.
        if (ConstsCouseType.isSystem(model.getCourse_type())){
            if(!TextUtils.isEmpty(model.getSon_course_num()))
                sb.append(model.getSon_course_num()+"门课程联报");
        }else {
            if (!TextUtils.isEmpty(model.getStart_play_date()) && !TextUtils.isEmpty(model.getEnd_play_date())) {
                sb.append(model.getStart_play_date());
                sb.append(" - ");
                sb.append(model.getEnd_play_date());
            }


            if (!TextUtils.isEmpty(model.getCourse_menu_count())) {
                if (sb.length() > 0) {
                    sb.append("  |  ");
                }
                sb.append("共" + model.getCourse_menu_count() + "课时");
            }
        }

        // An empty builder leaves the description blank, which also clears any text left on a
        // recycled row.
        setText(R.id.tv_desc, sb.toString());

        List<PublicTeacherBean> teacherInfos = model.getTeachers_info();
        // One teacher shows a single avatar with name and role. Two teachers show two avatars, and
        // three or more show three, all without name or role; teachers past the third are ignored.
        if (teacherInfos != null && teacherInfos.size() > 0) {
            if(teacherInfos.size()==1){
                ImageLoader.with(getContext()).load(teacherInfos.get(0).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_1));
                setText(R.id.tv_name1,teacherInfos.get(0).getName());
                setVisible(R.id.iv_1, true);
                setVisible(R.id.iv_2, false);
                setVisible(R.id.iv_3, false);
                setVisible(R.id.tv_name1, true);
                setVisible(R.id.tv_role1, true);
            }else {
                if(teacherInfos.size()==2){
                    ImageLoader.with(getContext()).load(teacherInfos.get(0).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_1));
                    ImageLoader.with(getContext()).load(teacherInfos.get(1).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_2));
                    setVisible(R.id.iv_1, true);
                    setVisible(R.id.iv_2, true);
                    setVisible(R.id.iv_3, false);
                }else {
                    ImageLoader.with(getContext()).load(teacherInfos.get(0).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_1));
                    ImageLoader.with(getContext()).load(teacherInfos.get(1).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_2));
                    ImageLoader.with(getContext()).load(teacherInfos.get(2).getAvatar()).asCircle().into((ImageView) getView(R.id.iv_3));
                    setVisible(R.id.iv_1, true);
                    setVisible(R.id.iv_2, true);
                    setVisible(R.id.iv_3, true);
                }

                setVisible(R.id.tv_name1, false);
                setVisible(R.id.tv_role1, false);
            }

        } else {
            // With no teachers, every teacher view is hidden, so a recycled row shows none.
            setVisible(R.id.iv_1, false);
            setVisible(R.id.tv_name1, false);
            setVisible(R.id.tv_role1, false);
            setVisible(R.id.iv_2, false);
            setVisible(R.id.iv_3, false);
        }

        //判断是否显示学习按钮
        if (model.isHide()) {
            // A hidden course shows neither the study button, the prices nor the tag image.
            setVisible(R.id.tv_btn, false);
            setVisible(R.id.tv_price, false);
            setVisible(R.id.tv_underline_price, false);
            setVisible(R.id.iv_tag, false);
        } else {
            // The bought and unbought branches toggle the same views in opposite ways, so each
            // branch must set all of them for rows that are recycled.
            if (model.isBuy()) {
                //显示学习按钮
                setVisible(R.id.tv_btn, true);
                //隐藏价格
                setVisible(R.id.tv_price, false);
                //隐藏划线价
                setVisible(R.id.tv_underline_price, false);
                //隐藏标签
                setVisible(R.id.iv_tag, false);
            } else {
                //隐藏学习按钮
                setVisible(R.id.tv_btn, false);
                //显示价格
                setVisible(R.id.tv_price, true);
                //判断是否为免费课程，如果免费课程显示免费
                if (!TextUtils.isEmpty(model.getCourse_price()) && !"0".equals(model.getCourse_price())) {
                    // An empty, null or exactly "0" price shows the free label; any other string
                    // follows a yuan sign, so 99 becomes ¥99.
                    setText(R.id.tv_price, "¥" + model.getCourse_price());
                } else {
                    setText(R.id.tv_price, "免费");
                }

                //判断是否显示划线价格
                if (!TextUtils.isEmpty(model.getCourse_underlined_price()) && !"0".equals(model.getCourse_underlined_price())) {
                    // The underlined price uses the same empty-or-"0" rule, but it is hidden
                    // instead of being labelled free.
                    setText(R.id.tv_underline_price, "¥" + model.getCourse_underlined_price());
                    setVisible(R.id.tv_underline_price, true);
                } else {
                    setVisible(R.id.tv_underline_price, false);
                }

                // The limited-time tag takes priority over the bundle tag when a system course is
                // also discounted.
                if(model.isDiscounts()){
                    setImageResource(R.id.iv_tag,R.drawable.public_xianshi_tag);
                    setVisible(R.id.iv_tag, true);
                }else if (ConstsCouseType.isSystem(model.getCourse_type())) {
                    setImageResource(R.id.iv_tag,R.drawable.public_lianbao_tag);
                    setVisible(R.id.iv_tag, true);
                }else {
                    setVisible(R.id.iv_tag, false);
                }

            }
        }
    }

    /**
     * Works together with the root click listener that the constructor attaches to the whole card.
     */
    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
