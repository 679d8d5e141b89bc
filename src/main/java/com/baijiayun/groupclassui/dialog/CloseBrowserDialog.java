/*
 * Confirmation dialog for closing a web page inside the class. The close icon and the cancel
 * button just dismiss it, while the close button hands control to the registered listener. The
 * close button never dismisses the dialog itself, so the listener decides whether and when it goes
 * away.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 在小班课关闭H5页面
 */
public class CloseBrowserDialog extends BaseDialog {
    /**
     * Optional; with no listener set, the close button only records the click.
     */
    private OnCloseListener onCloseListener;

    public CloseBrowserDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_close_browser);

        findViewById(R.id.window_close_browser_iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.window_close_browser_btn_close).setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.window_close_browser_btn_cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
