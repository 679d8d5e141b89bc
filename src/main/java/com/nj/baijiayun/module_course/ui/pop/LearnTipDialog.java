/*
 * Full-screen tip overlay on a transparent background whose image can be placed at a given screen
 * point. A tap anywhere on the root layout closes it, and show() dims what lies behind.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LearnTipDialog extends Dialog {
    LinearLayout ll_root;
    ImageView iv_tip;
    public LearnTipDialog(Context context) {
        super(context, R.style.FullScreenTheme1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.course_tip_dialog);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        iv_tip = (ImageView) findViewById(R.id.iv_tip);

        ll_root.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The top margin is used as given. The left margin is left minus the pixel size
     * DensityUtil.dp2px returns for 173.5, cast to int. If that size were 520, a left of 600 gives
     * a margin of 80, and any left under 520 gives a negative margin.
     */
    public void setTopAndLeft(int top, int left) {
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_tip.getLayoutParams();
        layoutParams1.setMargins((int) (left - DensityUtil.dp2px(173.5f)), top, 0, 0);
        iv_tip.setLayoutParams(layoutParams1);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // The dim amount only takes effect because FLAG_DIM_BEHIND is added below; both are
        // reapplied on every show().
        windowParams.dimAmount = 0.6f;
        getWindow().setAttributes(windowParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
