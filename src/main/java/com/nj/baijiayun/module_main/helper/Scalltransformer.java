package com.nj.baijiayun.module_main.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Scalltransformer implements ViewPager.PageTransformer {

    private float MINSCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {

        float scale = position;
        if (position > 1 || position < -1) {
            scale = MINSCALE;
        } else if (position < 0) {
            scale = MINSCALE + (position + 1) * (1 - MINSCALE);
        } else {
            scale = MINSCALE + (1 - position) * (1 - MINSCALE);
        }
        page.setScaleY(scale);

    }
}
