/*
 * Asks whether cloud recording should start afresh or continue the current recording, forwards the
 * choice to an optional callback, then closes. Both buttons dismiss the dialog after the callback
 * runs, whether or not a callback is set.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CloudRecordRestartDialog extends BaseDialog {

    public CloudRecordRestartDialog(Context context) {
        super(context);
    }

    /**
     * Read only when a button is clicked, not in onCreate, so it may be set before or after the
     * dialog is shown.
     */
    private OnCloudRecordDialogListener callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_cloud_record_restart);

        findViewById(R.id.window_cloud_record_new_record).setOnClickListener(v -> {
            if (callback != null) {
                callback.startNewRecord();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.window_cloud_record_continue_record).setOnClickListener(v -> {
            if (callback != null) {
                callback.continueCurrentRecord();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setCallback(OnCloudRecordDialogListener callback) {
        this.callback = callback;
    }

    public interface OnCloudRecordDialogListener {
        void startNewRecord();

        void continueCurrentRecord();
    }
}
