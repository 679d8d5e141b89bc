/*
 * Builds a MagicIndicator tab strip for a ViewPager: one bold-when-selected title per entry, in the
 * normal and selected colours, tapping a title turns to its page, and a short rounded line under
 * the current title that blends from the line start colour to the end colour as the pages turn.
 * With adjust the titles share the strip's width equally. The record strip (the lesson's tabs that
 * carry counts) uses a smaller text than the default one.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.module_common.widget.BoldTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndicatorHelper {

    public static void initRecordIndicator(Context context, MagicIndicator indicator, ViewPager viewPager, String[] titles,
                                           int normalColor, int selectedColor, boolean adjust, int lineStartColor, int lineEndColor) {
        initIndicator(context, indicator, viewPager, titles, normalColor, selectedColor, adjust, lineStartColor, lineEndColor, 14);
    }

    public static void initDefaultIndicator(Context context, MagicIndicator indicator, ViewPager viewPager, String[] titles,
                                            int normalColor, int selectedColor, boolean adjust, int lineStartColor, int lineEndColor) {
        initIndicator(context, indicator, viewPager, titles, normalColor, selectedColor, adjust, lineStartColor, lineEndColor, 16);
    }

    private static void initIndicator(Context context, MagicIndicator indicator, ViewPager viewPager, String[] titles,
                                      int normalColor, int selectedColor, boolean adjust, int lineStartColor, int lineEndColor, int textSize) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(adjust);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setTextSize(textSize);
                titleView.setText(titles[index]);
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setMode(LinePagerIndicator.MODE_EXACTLY);
                line.setLineWidth(UIUtil.dip2px(context, 16));
                line.setRoundRadius(UIUtil.dip2px(context, 2));
                line.setColors(lineStartColor, lineEndColor);
                return line;
            }
        });
        indicator.setNavigator(commonNavigator);
        // A rebuilt strip starts on the page the pager already shows.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
