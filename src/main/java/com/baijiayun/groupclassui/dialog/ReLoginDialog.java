/*
 * Dialog offered after a room error, letting the user re-enter or go back through
 * OnReEnterRoomListener. The error and message are set before show and applied once in onCreate.
 * The error code adjusts the buttons and texts, then any non-empty message replaces the label.
 * Neither button dismisses the dialog; both only notify the listener.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.context.LPError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ReLoginDialog extends BaseDialog {

    private LPError lpError;
    private String errorMessage = null;
    private OnReEnterRoomListener onReEnterRoomListener;
    /**
     * True by default; only the boolean constructor can turn it off, which hides the re-enter
     * button.
     */
    private boolean isNeedReEnter = true;

    public ReLoginDialog(Context context) {
        super(context);
    }

    public ReLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReLoginDialog(Context context, boolean isNeedReEnter) {
        super(context);
        this.isNeedReEnter = isNeedReEnter;
    }

    public ReLoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_reenteroom);

        TextView backwardBtn = (TextView) findViewById(R.id.window_backward_btn);

        if (lpError != null) {
            backwardBtn.setText(getContext().getString(R.string.interactive_class_i_know));
            // Code -23 hides re-enter and leaves only the back button; code -39 relabels the
            // button, label and title and makes the title visible.
            if (lpError.getCode() == -23) {
                findViewById(R.id.window_reenter_btn).setVisibility(View.GONE);
            } else if (lpError.getCode() == -39) {
                ((TextView) findViewById(R.id.window_reenter_btn)).setText(getContext().getString(R.string.interactive_class_enter_room));
                ((TextView) findViewById(R.id.window_text_label)).setText(getContext().getString(R.string.interactive_class_login_conflict_tip));
                ((TextView) findViewById(R.id.window_text_title)).setText(getContext().getString(R.string.interactive_class_teacher_in));
                findViewById(R.id.window_text_title).setVisibility(View.VISIBLE);
            }
        }

        // Runs after the code branch, so a non-empty message from setError overrides the label
        // text chosen for code -39.
        if (!TextUtils.isEmpty(errorMessage)) {
            ((TextView) findViewById(R.id.window_text_label)).setText(errorMessage);
        }

        // Cleared after use, so a later onCreate shows the layout or code-based label unless a new
        // message is set.
        errorMessage = null;

        if (isNeedReEnter) {
            findViewById(R.id.window_reenter_btn).setOnClickListener(v -> {
                if (onReEnterRoomListener != null) {
                    // canRepeat is false only when the error code is -39; no error, or any other
                    // code, passes true.
                    onReEnterRoomListener.reEnter(lpError == null || lpError.getCode() != -39);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            findViewById(R.id.window_reenter_btn).setVisibility(View.GONE);
        }

        findViewById(R.id.window_backward_btn).setOnClickListener(v -> {
            if (onReEnterRoomListener != null) {
                onReEnterRoomListener.back();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setError(LPError lpError) {
        this.lpError = lpError;
        // Expects a non-null error; its message becomes the label text unless setErrorMessage
        // replaces it later.
        errorMessage = lpError.getMessage();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOnReEnterRoomListener(OnReEnterRoomListener onReEnterRoomListener) {
        this.onReEnterRoomListener = onReEnterRoomListener;
    }

    public interface OnReEnterRoomListener {

        void back();

        void reEnter(boolean canRepeat);
    }
}
