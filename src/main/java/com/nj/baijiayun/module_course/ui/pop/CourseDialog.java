/*
 * A course contact dialog configured through chained setters. builde() then applies those settings
 * to the views and must run before the dialog is shown. With a QR code, the dialog offers to save
 * its layout as an image and open an external chat app. Without one, it shows a contact number and
 * places a call. Both actions go through runtime permission requests that use the Activity from
 * setActivity, and every dismissal, including the one after a call, is reported to the optional
 * PopClickListener.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.permissions.PerMissionsManager;
import com.nj.baijiayun.basic.permissions.interfaces.PerMissionCall;
import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.SaveImgForViewHelper;
import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;
import com.nj.baijiayun.module_public.helper.config.ConfigLoaderManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

public class CourseDialog extends Dialog {
    private ImageView iv_close;
    private ImageView iv_icon;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView iv_qr_code;
    private TextView tv_enter;
    private boolean showIcon;
    private String title;
    private String content;
    private String QRCode;
    private PopClickListener clickListener;
    private Activity activity;

    LinearLayout ll_root;
    TextView tv_phone;
    /**
     * Callbacks for the host. dismiss fires on every close of the dialog. clickSave fires as soon
     * as the save button is tapped, before any permission result.
     */
    public interface PopClickListener{
        void dismiss();

        void clickSave();
    }

    public CourseDialog(Context context) {
        super(context);
        // A fully transparent window background, so only the layout's own drawn area is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.course_dialog);
        ll_root=findViewById(R.id.ll_root);
        iv_close = findViewById(R.id.iv_close);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        tv_enter = findViewById(R.id.tv_enter);
        tv_phone=findViewById(R.id.tv_phone);
        // The close icon goes through the overridden dismiss, so the listener is notified, and the
        // click is then reported to the analytics helper.
        iv_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public CourseDialog setActivity(Activity activity) {
       this.activity=activity;
        return this;
    }

    public CourseDialog setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public CourseDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CourseDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CourseDialog setQRCode(String QRCode) {
        this.QRCode = QRCode;
        return this;
    }

    public CourseDialog setClickListener(PopClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Copies the stored setter values into the views. Text and visibility are fixed at this call,
     * so setters used afterwards only show once builde runs again. An empty or null title, content
     * or QR code hides the matching view.
     */
    public CourseDialog builde() {
        iv_icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_content.setText(content);
        tv_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        ImageLoader.with(getContext()).load(QRCode).into(iv_qr_code);
        iv_qr_code.setVisibility(TextUtils.isEmpty(QRCode) ? View.GONE : View.VISIBLE);

        // The number comes from the loaded system config when it has a non-empty contact, and from
        // a fixed fallback string otherwise.
        SystemWebConfigBean webConfigBean = ConfigLoaderManager.get().getSystemConfigLoader().get();
        if (webConfigBean != null && !TextUtils.isEmpty(webConfigBean.getContact())) {
            tv_phone.setText(webConfigBean.getContact());
        } else {
            tv_phone.setText("4000000000");
        }
        // the phone number is only shown when there is no QR code
        tv_phone.setVisibility(!TextUtils.isEmpty(QRCode) ? View.GONE : View.VISIBLE);
        tv_enter.setText(TextUtils.isEmpty(QRCode) ? "拨打电话" : "保存二维码并打开微信");
        // The listener reads the QRCode and clickListener fields at tap time, so it acts on
        // whatever values they hold then.
        tv_enter.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(QRCode)) {
                if (clickListener!=null){
                    clickListener.clickSave();
                }
                PermissionUtil.getStoragePermission(activity, Schedulers.io(), new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        SaveImgForViewHelper.saveImg(getContext(), ll_root);
                        openWX();
                    }
                });
            } else {
                // Without a QR code, the call uses the number already written into tv_phone, and
                // it proceeds only if CALL_PHONE is granted.
                PerMissionsManager.newInstance().getUserPerMissions(activity, new PerMissionCall() {
                    @Override
                    public void userPerMissionStatus(boolean result) {
                        if (!result) {
                            return;
                        }
                        callPhone(tv_phone.getText().toString() );
                    }
                },android.Manifest.permission.CALL_PHONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    @Override
    public void dismiss() {
        // The window is closed before the listener runs.
        super.dismiss();
        if (clickListener!=null){
          clickListener.dismiss();
        }
    }

    /**
     *  打开微信
     *
     */
    final void openWX() {
        try {
            // Launches the app's launcher activity through an explicit component. NEW_TASK lets
            // the start work from the dialog's context even when that context is not an Activity.
            // If the app is missing, the ActivityNotFoundException is caught and a toast is shown.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.shortShow(getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
    public void callPhone(String phoneNumber) {
        // Hyphens are removed before building the tel: URI, so "010-1234" becomes "0101234".
        // ACTION_CALL dials directly, which is why builde asks for CALL_PHONE first; the dialog
        // then dismisses itself.
        String number = phoneNumber.replace("-", "");
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        getContext().startActivity(intent);
        dismiss();
    }
}
