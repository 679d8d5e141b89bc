/*
 * Shows an app update prompt and, when the user taps update, downloads the APK and starts its
 * installation. The constructor builds the views and wires the buttons. setData must supply the
 * update data before the update button does anything, and it also decides whether the cancel
 * button is shown.
 */
package com.nj.baijiayun.module_public.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.update.AppUpdateBean;
import com.nj.baijiayun.module_public.helper.update.DownloadManager;
import com.nj.baijiayun.module_public.helper.update.InstallHelper;

public class UpdateDialog extends Dialog {
    TextView tv_content;
    TextView tv_update;
    TextView tv_cancel;
    ProgressBar pb_update;
    AppUpdateBean.AppUpdateData data;

    public UpdateDialog(Context context) {
        super(context);
        // A transparent window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_update_dialog);
        setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog; before a download starts, only
        // the cancel button dismisses it.
        setCancelable(false);
        tv_content = findViewById(R.id.tv_content);
        tv_update = findViewById(R.id.tv_update);
        tv_cancel = findViewById(R.id.tv_cancel);
        pb_update = findViewById(R.id.pb_update);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_update.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                download();
            }
        });
    }

    /**
     * Returns silently when there is no data or no APK address. Otherwise both buttons are hidden,
     * so the dialog stays open with only the progress bar until the download completes.
     */
    private void download() {
        if (data == null || TextUtils.isEmpty(data.getApk_address())) {
            return;
        }
        tv_cancel.setVisibility(View.GONE);
        tv_update.setVisibility(View.GONE);
        pb_update.setVisibility(View.VISIBLE);
        ToastUtil.shortShow(getContext(), "开始更新");
        DownloadManager manager = DownloadManager.getInstance();
        // Sets the listener on the shared DownloadManager instance; each progress value goes
        // straight into pb_update, whose range comes from the layout.
        manager.setProgressListener(new DownloadManager.ProgressListener() {
            @Override
            public void progressChanged(int progress) {
                Log.e("retrofitdownload", "progress = " + progress);
                pb_update.setProgress(progress);
            }

            @Override
            public void progressCompleted(String fileAbsolutePath) {
                Log.e("retrofitdownload", "progressCompleted fileAbsolutePath=" + fileAbsolutePath);
                ToastUtil.shortShow(getContext(), "下载完成");
                // Installs through the application context, then closes the dialog.
                InstallHelper.installApk(AppUtils.getContext(), fileAbsolutePath);
                UpdateDialog.this.dismiss();
            }
        });
        // The millisecond timestamp prefix gives each download its own file name under
        // FilePathHelper.oldDataPath.
        manager.start(data.getApk_address(), FilePathHelper.oldDataPath, System.currentTimeMillis() + "exampleapp.apk");
    }

    public void setData(AppUpdateBean.AppUpdateData data) {
        if (data == null)
            return;
        this.data = data;
        // Version notes are parsed as HTML; the scrolling movement method set in the constructor
        // lets long notes scroll inside the text view.
        tv_content.setText(Html.fromHtml(data.getVersion_detail_new()));
        // Only the exact string 1 counts as a forced update; cancel is then hidden, and since the
        // dialog is not cancelable, update is the only way forward.
        if ("1".equals(data.getIs_force_update())) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void show() {
        super.show();
    }
}
