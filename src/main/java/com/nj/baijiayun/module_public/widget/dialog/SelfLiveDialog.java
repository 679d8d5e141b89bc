/*
 * Shows a dialog that copies a stored link to the clipboard and then opens another app through its
 * launcher component. The close icon only dismisses the dialog. The "open" button first copies
 * jumpUrl as plain text and then calls openWX. If that app is not installed, a toast is shown
 * instead and the dialog stays open.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_public.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SelfLiveDialog extends Dialog {


    ImageView iv_close;
    ImageView iv_tip;

    TextView tv_open_wx;

    /**
     * This is the text copied on tap. Set it through setJumpUrl before the user taps.
     */
    String jumpUrl;

    public SelfLiveDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_dialog_self_live);
        iv_close = findViewById(R.id.iv_close);
        iv_tip = findViewById(R.id.iv_tip);
        tv_open_wx = findViewById(R.id.tv_open_wx);

        iv_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The copy happens before the launch attempt, so the text stays on the clipboard even when
        // the app is missing.
        tv_open_wx.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", jumpUrl);
            cm.setPrimaryClip(mClipData);
            openWX();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    private void openWX() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required because getContext() may not be an Activity, and starting an
            // activity from a non-Activity context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.shortShow(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
        }

    }
}
