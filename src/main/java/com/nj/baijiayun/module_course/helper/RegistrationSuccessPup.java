/*
 * Full-width popup that shows a QR image and lets the user save it. The close icon dismisses the
 * popup. The save text asks for storage permission and, once it is granted, draws ll_root to a
 * bitmap and stores it in the gallery through SaveImgForViewHelper.saveImg. Each click is reported
 * to the click tracker after its handler runs.
 */
package com.nj.baijiayun.module_course.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

public class RegistrationSuccessPup extends BasePop {
    ImageView iv_close, iv_qrc;
    LinearLayout ll_root;
    TextView tv_save_qrc;
    public RegistrationSuccessPup(Activity context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.course_registration_success, null);
        iv_close = contentView.findViewById(R.id.iv_close);
        iv_qrc = contentView.findViewById(R.id.iv_qrc);
        tv_save_qrc = contentView.findViewById(R.id.tv_save_qrc);
        ll_root = contentView.findViewById(R.id.ll_root);
        iv_close.setOnClickListener((clickedView)->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);  });
        tv_save_qrc.setOnClickListener((clickedView)->{
            // The save runs only from onSuccess, so nothing is written when permission is refused.
            // The whole ll_root is captured, not just iv_qrc, so everything else drawn inside it
            // ends up in the saved image as well.
            PermissionUtil.getStoragePermission(context, Schedulers.io(), new PermissionUtil.PermissionCallBack() {
                @Override
                public void onSuccess() {
                    SaveImgForViewHelper.saveImg(context,ll_root);
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);  });
        setSoftInput();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(com.nj.baijiayun.module_public.R.style.PublicAnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(new BitmapDrawable());
    }
    /**
     * Loads the image at uri into iv_qrc, the only image this popup fills from outside.
     */
    public void setImage(Context context, String uri){
        ImageLoader.with(context).load(uri).into(iv_qrc);
    }
}
