/*
 * Supplies pages for a banner carousel that cycles without end. With more than one banner it
 * reports Integer.MAX_VALUE pages and maps each page position onto the list by modulo, building a
 * new rounded ImageView for every page. Clicking a banner opens a course page for bought course
 * banners, or hands the link type and content to JumpHelper otherwise, and then sends analytics.
 * NewBannerWxHolder creates a new instance on every bind and drives its auto-scroll.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.JumpWrapBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyAdapter extends PagerAdapter {
    Context context;
    private List<NewBannerBean> bannerBeans;

    public MyAdapter(Context context, List<NewBannerBean> bannerBeans) {
        this.context = context;
        this.bannerBeans = bannerBeans;
    }

    @Override
    public int getCount() {


        // A single banner reports one page, so it does not cycle; any other size reports
        // Integer.MAX_VALUE pages. For example, with 3 banners page 7 shows banner 7 % 3 = 1.
        return bannerBeans.size() == 1 ? bannerBeans.size() : Integer.MAX_VALUE;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Java's % keeps the sign of the left operand, so a negative remainder is shifted up by
        // the list size to keep the index in range.
        int p = position % bannerBeans.size();
        ImageView imageView = initImageView(p < 0 ? p + bannerBeans.size() : p);
        // A view can have only one parent, and adding an attached view throws
        // IllegalStateException, so any existing parent is detached first.
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            if (vp instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }
        }
        container.addView(imageView);
        return imageView;
    }

    private ImageView initImageView(int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoader.with(context).load(bannerBeans.get(position).getBannerImg()).rectRoundCorner(7).into(imageView);

        imageView.setOnClickListener(v -> {
            NewBannerBean data = bannerBeans.get(position);
            if (data == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // A bought banner treats its link content as the course id: system courses open the
            // detail page and the rest open the learning page. Link content that is not numeric
            // throws NumberFormatException from parseInt.
            if (data.isBuy()) {

                if (ConstsCouseType.isSystem(data.getCourseType())) {
                    ARouter.getInstance()
                            .build("/course/detail")
                            .withInt("courseId", Integer.parseInt(data.getLinkContent()))
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/course/learn/detail")
                            .withInt("courseId", Integer.parseInt(data.getLinkContent()))
                            .navigation();
                }
            } else {

                // Unbought banners defer to JumpHelper with the banner's link type and content.
                JumpWrapBean wrapBean = new JumpWrapBean();
                wrapBean.setTypeContent(data.getLinkContent());
                wrapBean.setType(data.getLinkType());
                JumpHelper.jump(wrapBean);
            }

            if (data != null)
                if (!TextUtils.isEmpty(data.getSdet()) && !TextUtils.isEmpty(data.getSded()))
                    DataAPI.getInstance().track(
                            data.getSdet(),
                            new AcquisitionData()
                                    .put(data.getSded())
                    );

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; each destroyed view is removed, and instantiateItem builds a fresh
        // one.
        container.removeView((View) object);
    }

}
