/*
 * Resizes each tab of a TabLayout to the width of its text and centers it in an equal share of the
 * given total width. It reaches the tab strip and each tab's text view through reflection.
 */
package com.nj.baijiayun.module_common.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutHelper {

    public static void setIndicatorWithEqualsText(TabLayout tabLayout, int width) {
        // The layout is hidden until the posted work runs, so tabs are not shown at their old
        // sizes, and both paths inside the post make it visible again.
        tabLayout.setVisibility(View.GONE);
        tabLayout.post(() -> {
            try {
                Class<TabLayout> tSClass = (Class<TabLayout>) tabLayout.getClass();
                // This relies on private fields named mTabStrip and mTextView. If either is
                // missing, the catch only shows the layout without resizing.
                Field tabStrip = tSClass.getDeclaredField("mTabStrip");
                tabStrip.setAccessible(true);
                LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
                int left,right;
                // Each tab gets an equal slot: a width of 900 over 3 tabs gives 300 each, and
                // integer division drops any remainder.
                int mWidth = width / ll_tab.getChildCount();

                for (int i = 0; i < ll_tab.getChildCount(); i++) {
                    View child = ll_tab.getChildAt(i);

                    Field tView = child.getClass().getDeclaredField("mTextView");
                    tView.setAccessible(true);

                    TextView textView = (TextView) tView.get(child);

                    child.setPadding(0, 0, 0, 0);

                    // measure the text when it has not been laid out yet
                    int contentWidth = textView.getWidth();
                    if (contentWidth == 0) {
                        // Two zero specs mean UNSPECIFIED, so the text reports its natural width.
                        textView.measure(0, 0);
                        contentWidth = textView.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();

                    params.width = contentWidth;
                    // The space left over is split evenly: a 300 slot holding 120 of text gives
                    // margins of 90 on each side, and a text wider than its slot gives negative
                    // margins.
                    left = (mWidth - contentWidth) / 2;
                    params.leftMargin = left;
                    right = (mWidth - contentWidth) / 2;

                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();

                }


                tabLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
