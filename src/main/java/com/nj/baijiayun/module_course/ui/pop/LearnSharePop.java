/*
 * Shows a bottom sheet of share choices for a course, built around the ShareInfo and
 * JPushHelper.ShareListener given to the constructor. The two chat-share rows hand that ShareInfo
 * to JPushHelper.platFormShare with different ShapeTypeConfig targets. The poster row opens the
 * "/public/share_img" route with the same ShareInfo. Every share row closes the sheet, and an
 * optional ShareClickListener is told about the choice before the share starts. The js and pj rows
 * get no handler here; callers wire them through the two setters.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.widget.dialog.BaseBottomDialog;
import com.nj.baijiayun.module_common.config.ShapeTypeConfig;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LearnSharePop extends BaseBottomDialog {
    /**
     * Read at click time, not at construction, so it may be set or replaced after the sheet is
     * built; null means no notification.
     */
    private ShareClickListener shareClickListener;
    private TextView tv_wx;
    private TextView tv_pyq;
    private TextView tv_hb;
    private TextView tv_js;
    private TextView tv_pj;
    private TextView tv_cancel;


    public LearnSharePop(Context context, ShareInfo info, JPushHelper.ShareListener shareListener) {
        super(context);
        setContentView(R.layout.course_share_pop);

        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_pyq = (TextView) findViewById(R.id.tv_pyq);
        tv_hb = (TextView) findViewById(R.id.tv_hb);
        tv_js = (TextView) findViewById(R.id.tv_js);
        tv_pj = (TextView) findViewById(R.id.tv_pj);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);


        // Order for each share row: notify the optional listener, start the share, dismiss, then
        // record the click for SensorsData analytics.
        tv_wx.setOnClickListener(view -> {
            if (shareClickListener != null) {
                shareClickListener.shareWX();
            }
            JPushHelper.platFormShare(context, info, new CommonShareDialog.ShareBean(com.nj.baijiayun.module_common.R.drawable.common_share_wx, "微信", ShapeTypeConfig.WX), shareListener);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_pyq.setOnClickListener(view -> {
            if (shareClickListener != null) {
                shareClickListener.sharePYQ();
            }
            // Same call as the row above except for the ShapeTypeConfig.WXP target, which selects
            // the other share destination.
            JPushHelper.platFormShare(context, info, new CommonShareDialog.ShareBean(com.nj.baijiayun.module_common.R.drawable.common_share_wx, "微信", ShapeTypeConfig.WXP), shareListener);

            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_hb.setOnClickListener(view -> {
            if (shareClickListener != null) {
                shareClickListener.shareHB();
            }
            // withParcelable requires ShareInfo to be Parcelable; the target route reads it back
            // under the key "shareInfo".
            ARouter.getInstance().build("/public/share_img").withParcelable("shareInfo", info).navigation();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv_cancel.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Until this is called, tapping the row does nothing. The given listener is not wrapped, so
     * unlike the share rows it must dismiss the sheet itself if needed.
     */
    public void setJSClickListener(View.OnClickListener jsClickListener) {
        tv_js.setOnClickListener(jsClickListener);
    }

    public void setPJClickListener(View.OnClickListener pjClickListener) {
        tv_pj.setOnClickListener(pjClickListener);
    }

    public void setShareClickListener(ShareClickListener listener) {
        this.shareClickListener = listener;
    }

    public interface ShareClickListener {

        void shareWX();

        void sharePYQ();

        void shareHB();
    }
}
