/*
 * Dialog with a confirm and a cancel button over a transparent window background. Cancel always
 * dismisses, while confirm does nothing until a caller supplies its handler.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class WorkTipDialog extends Dialog {
    TextView tv_enter;
    TextView tv_cancel;

    public WorkTipDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.course_work_tip_dialog);

        tv_enter = (TextView) findViewById(R.id.tv_enter);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
    /**
     * The given listener replaces any earlier one and is not wrapped, so it must call dismiss
     * itself if the dialog should close.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tv_enter.setOnClickListener(listener);
    }
}
