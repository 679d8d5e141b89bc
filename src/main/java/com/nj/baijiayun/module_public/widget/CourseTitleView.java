/*
 * A bold course-title text view in a fixed color. It can put a VIP or coupon image at the head of
 * its text through TextSpanHelper.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.TextSpanHelper;

/**
 * Describe:课程标题
 */
public class CourseTitleView extends AppCompatTextView {
    public CourseTitleView(Context context) {
        this(context, null);
    }

    public CourseTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These are set after super, so they override any text size, typeface or color given in
        // XML. setTextSize(16) uses scaled pixels.
        setTextSize(16);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextColor(ContextCompat.getColor(context,R.color.public_D9000000));
    }

    private void addCoupon() {
        TextSpanHelper.insertImgAtHead(this, R.drawable.public_ic_coupon,16," ");
    }
    private void addVip() {
        TextSpanHelper.insertImgAtHead(this, R.drawable.public_ic_vip,28,16," ");
    }

    /**
     * Passing false does nothing, so it never removes an icon added earlier; showCoupon behaves
     * the same way.
     */
    public void showVip(boolean show) {
        if (show) {
            addVip();
        }
    }
    public void showCoupon(boolean show) {
        if (show) {
            addCoupon();
        }
    }
}
