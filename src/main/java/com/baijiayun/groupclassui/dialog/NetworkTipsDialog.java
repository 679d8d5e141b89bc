/*
 * Shows a network warning whose text comes from the constructor and reports the single button
 * press to an optional listener.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NetworkTipsDialog extends BaseDialog {

    private OnConfirmListener onConfirmListener;
    /**
     * Applied once in onCreate; there is no setter, so the text is fixed for this instance.
     */
    private String tips;

    public NetworkTipsDialog(Context context, String tips) {
        super(context);
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_network_tips);
        ((TextView) findViewById(R.id.window_network_tips_text)).setText(tips);
        // The dialog is not dismissed here, so it stays open until the listener or other code
        // closes it.
        findViewById(R.id.window_network_tips_btn).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
