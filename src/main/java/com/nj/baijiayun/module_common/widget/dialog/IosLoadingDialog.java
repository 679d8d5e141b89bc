/*
 * A small dark loading box with a spinner and a line of text; an empty text hides the line. It is
 * not cancelled by a touch outside.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_common.R;

public class IosLoadingDialog extends Dialog {
    private final TextView tvLoading;

    public IosLoadingDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.common_dialog_ios_loading);
        setCanceledOnTouchOutside(false);
        tvLoading = findViewById(R.id.tv_loading);
    }

    public IosLoadingDialog setLoadingTxt(String txt) {
        tvLoading.setText(txt);
        tvLoading.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
        return this;
    }
}
