/*
 * Builds a two-button confirm dialog with a title, a content text and cancel and enter buttons on
 * a transparent window. Each setter stores its value and writes it to its view at once, so setters
 * only work after the constructor has bound the views. Without a ClickListener, both buttons just
 * dismiss. With one, the listener gets the dialog and must dismiss it itself. Builder collects the
 * values, creates the dialog and supplies default button labels when none are given.
 */
package com.nj.baijiayun.basic.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.nj.baijiayun.basic.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @describe 公用dialog
 */
public class BaseCommonDialog extends Dialog {
    private String title;
    private String content;
    private String cancelStr;
    private String enterStr;
    private ClickListener clickListener;
    private TextView tv_title,tv_content,tv_cancel,tv_enter;

    public BaseCommonDialog setTitle(String title){
        this.title=title;
        tv_title.setText(title);
        return this;
    }

    public BaseCommonDialog setContent(String content){
        this.content=content;
        tv_content.setText(content);
        return this;
    }

    public BaseCommonDialog setCancelStr(String cancelstr){
        this.cancelStr = cancelstr;
        tv_cancel.setText(cancelstr);
        return this;

    }
    public BaseCommonDialog setEnterString(String enterstr){
        this.enterStr = enterstr;

        Log.e("CommonDialog","enterStr:"+enterstr);
        tv_enter.setText(enterstr);
        return this;
    }

    /**
     * Replaces both button handlers. These lambdas use the listener passed here, and neither calls
     * dismiss when a listener exists.
     */
    public BaseCommonDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;

        tv_cancel.setOnClickListener(view1 -> {
            if (clickListener == null) {
                dismiss();
            }else{
                clickListener.onCancel(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        tv_enter.setOnClickListener(view2 -> {
            if (clickListener == null) {
                dismiss();
            }else{
                clickListener.onEnter(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
        });
        return this;
    }

    public BaseCommonDialog(Context context) {
        super(context);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.base_public_dialog_common);
        tv_title=findViewById(R.id.tv_title);
        tv_content=findViewById(R.id.tv_content);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_enter=findViewById(R.id.tv_enter);
        // All four fields are still null at this point, so the views start empty until the setters
        // run.
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(cancelStr);
        tv_enter.setText(enterStr);


        // Default handlers read the clickListener field when clicked, so they dismiss the dialog
        // while no listener is set.
        tv_cancel.setOnClickListener(view1 -> {
            if (clickListener == null) {
                dismiss();
            }else{
                clickListener.onCancel(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        tv_enter.setOnClickListener(view2 -> {
            if (clickListener == null) {
                dismiss();
            }else{
                clickListener.onEnter(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
        });
    }

    public interface ClickListener {
        void onCancel(BaseCommonDialog dialog);
        void onEnter(BaseCommonDialog dialog);
    }

    public static class Builder {
        private ClickListener clickListener;
        Context context;
        String title;
        String content;
        String cancelStr;
        String enterStr;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setTitle(String title){
            this.title=title;
            return this;
        }

        public Builder setContent(String content){
            this.content=content;
            return this;
        }
        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }
        /**
         * Applies the collected values in order and calls setClickListener even with a null
         * listener, in which case the buttons keep dismissing. An empty cancelStr or enterStr is
         * replaced by a default label before it is set.
         */
        public BaseCommonDialog builder() {
            BaseCommonDialog dialog = new BaseCommonDialog(context);
            dialog.setTitle(title);
            dialog.setContent(content);
            dialog.setClickListener(clickListener);

            if(android.text.TextUtils.isEmpty(cancelStr)) cancelStr="取消";
            dialog.setCancelStr(cancelStr);
            if(android.text.TextUtils.isEmpty(enterStr)) enterStr="确认";
            dialog.setEnterString(enterStr);
            return dialog;
        }
    }

}
