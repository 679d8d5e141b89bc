/*
 * ConstraintLayout subclass whose two- and three-argument constructors run an empty initView hook.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TeachItemView extends ConstraintLayout {

    /**
     * Calls super directly, so initView is not run for instances created with only a context.
     */
    public TeachItemView(Context context) {
        super(context);
    }

    public TeachItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeachItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {


    }
}
