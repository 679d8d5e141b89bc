/*
 * A centred confirm dialog: a message with a negative and a positive button. Each setter returns
 * the dialog so calls chain; a button with no listener just closes the dialog.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.nj.baijiayun.module_common.R;

public class CommonMDDialog extends Dialog {
    private final TextView tvContent;
    private final TextView tvNegative;
    private final TextView tvPositive;
    /**
     * Both listeners start as null, and then a tap on that button just dismisses the dialog.
     */
    private OnClickListener onNegativeClickListener;
    private OnClickListener onPositiveClickListener;

    public interface OnClickListener {
        void onClick();
    }

    /**
     * setContentView must run before the findViewById calls, or the lookups find nothing and the
     * final fields stay null.
     */
    public CommonMDDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.common_dialog_md);
        tvContent = findViewById(R.id.tv_content);
        tvNegative = findViewById(R.id.tv_negative);
        tvPositive = findViewById(R.id.tv_positive);
        // The lambdas read the listener fields when the tap happens, so listeners set after
        // construction are still used.
        tvNegative.setOnClickListener(v -> click(onNegativeClickListener));
        tvPositive.setOnClickListener(v -> click(onPositiveClickListener));
    }

    /**
     * A set listener replaces the dismiss instead of running before it, so the dialog stays open
     * unless that listener closes it.
     */
    private void click(OnClickListener listener) {
        if (listener != null) {
            listener.onClick();
        } else {
            dismiss();
        }
    }

    /**
     * Each setter returns this, for example new
     * CommonMDDialog(ctx).setContentTxt(a).setPositiveTxt(b).show(), and show() comes last because
     * it returns void.
     */
    public CommonMDDialog setContentTxt(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonMDDialog setNegativeTxt(String negative) {
        tvNegative.setText(negative);
        return this;
    }

    public CommonMDDialog setPositiveTxt(String positive) {
        tvPositive.setText(positive);
        return this;
    }

    public CommonMDDialog setOnNegativeClickListener(OnClickListener listener) {
        onNegativeClickListener = listener;
        return this;
    }

    public CommonMDDialog setOnPositiveClickListener(OnClickListener listener) {
        onPositiveClickListener = listener;
        return this;
    }
}
