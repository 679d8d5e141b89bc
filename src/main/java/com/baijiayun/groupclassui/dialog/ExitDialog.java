/*
 * Exit confirmation shown when leaving class; its label and extra button depend on the user type
 * and report flag. onCreate reads both fields once, so setUserType and enableReport must be called
 * before the first show to take effect. The exit and extra buttons only notify the listener and
 * leave dismissal to it, while cancel closes the dialog.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.context.LPConstants;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 退出上课时显示的弹出框
 */
public class ExitDialog extends BaseDialog {

    private OnExitListener onExitListener;

    /**
     * Matters only for a teacher: with this true the teacher sees the report button, with it false
     * the button is gone.
     */
    private boolean enableReport = false;

    private LPConstants.LPUserType userType;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_exit);

        findViewById(R.id.window_exit_bg).setOnClickListener(v -> {
            //没有关闭操作，仅仅是为了点击其他背景区域不会关闭弹出框
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.window_exit_close_cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A null user type counts as not a teacher and gets the student label; in that branch the
        // extra button keeps whatever visibility the layout gives it.
        if (userType != LPConstants.LPUserType.Teacher) {
            ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_student_label);
        } else {
            if (enableReport) {
                ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_teacher_exp);
                findViewById(R.id.window_exit_exp_btn).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_teacher_non_exp);
                findViewById(R.id.window_exit_exp_btn).setVisibility(View.GONE);
            }
        }

        // Does not dismiss; the listener must close the dialog if that is wanted.
        findViewById(R.id.window_exit_close_btn).setOnClickListener(v -> {
            if (onExitListener != null) {
                onExitListener.onExit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.window_exit_exp_btn).setOnClickListener(v -> {
            if (onExitListener != null) {
                onExitListener.onExitExp();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setUserType(LPConstants.LPUserType userType) {
        this.userType = userType;
    }

    public void enableReport(boolean enable) {
        enableReport = enable;
    }
    
    @Override
    public void show() {
        super.show();
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public interface OnExitListener{

        void onExit();

        void onExitExp();
    }

}
