/*
 * Sets up a MagicIndicator tab strip for a ViewPager from an array of titles. A CommonNavigator
 * adapter creates one title view per title, each tinted between an unselected colour and the main
 * colour. Tapping a title jumps the pager to that index. A fixed-width rounded underline serves as
 * the indicator. After the navigator is attached, its title container is given 30dp transparent
 * gaps between the titles.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.widget.BoldTransitionPagerTitleView;
import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CourseIndicatorHelper {

    /**
     * The title order must match the pager's page order, because tapping title i calls
     * setCurrentItem(i). An empty array gives a strip with no tabs.
     */
    public static void initIndicator(Context context, MagicIndicator indicator, ViewPager viewPager, String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView boldTransitionPagerTitleView = new BoldTransitionPagerTitleView(context);
                boldTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.common_tab_text_unselected));
                boldTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.common_main_color));
                boldTransitionPagerTitleView.setTextSize(16);
                boldTransitionPagerTitleView.setText(titles[index]);
                boldTransitionPagerTitleView.setOnClickListener(v -> {
                    // index is final, so each title's listener keeps its own page number.
                    viewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return boldTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline is exactly setLineWidth wide (10dp), whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                indicator.setLineWidth(DensityUtil.dip2px(10));

                indicator.setRoundRadius(DensityUtil.dip2px(2));
                indicator.setColors(ContextCompat.getColor(context, R.color.common_main_color));
                // The line's start and end edges use different interpolators, so they move at
                // different speeds and the underline stretches and shrinks during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }


        });

        // Attaching the navigator is what lays out its title container, so the divider setup below
        // has to come after this call.
        indicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is a transparent ColorDrawable; only its intrinsic width of 30dp matters.
        // SHOW_DIVIDER_MIDDLE places it only between titles, not at the ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 30);
            }
        });
    }
}
