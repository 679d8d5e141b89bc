/*
 * Builds a confirm-style dialog with a title, a content text and up to two buttons. Settings can
 * come from chained setters on a live dialog or from Builder, whose builder() creates the dialog
 * and applies them in a fixed order. Button taps either dismiss the dialog or go to a
 * ClickListener. A type string controls which buttons and which divider are visible.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_public.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommonDialog extends Dialog {
    private String title;
    private String content;
    private String cancelStr;
    private String enterStr;
    /**
     * Defaults to BOTH, but the layout's own visibility applies until setType runs with a known
     * value.
     */
    private String type = BOTH;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_enter;
    private View v_line;
    /**
     * These are the values setType accepts. LEFT keeps only cancel, RIGHT keeps only enter, and
     * BOTH shows both buttons plus the divider.
     */
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    public static final String BOTH = "both";

    /**
     * Callbacks receive the dialog itself. Once a listener is set, the buttons no longer dismiss
     * on their own, so the listener must call dismiss if the dialog should close.
     */
    public interface ClickListener {
        void onCancel(CommonDialog commonDialog);

        void onEnter(CommonDialog commonDialog);
    }

    private ClickListener clickListener;

    public CommonDialog(Context context) {
        super(context);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.public_dialog_common);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_enter = findViewById(R.id.tv_enter);
        v_line = findViewById(R.id.v_line);

        // The fields are still unset at this point, so these calls put no text on the views. The
        // setters below fill them in.
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(cancelStr);
        tv_enter.setText(enterStr);

        // Without a listener, each button simply dismisses. With one, the matching callback runs
        // instead. Analytics tracking follows in both cases.
        tv_cancel.setOnClickListener(v -> {
            if (clickListener == null) {
                dismiss();
            } else {
                clickListener.onCancel(CommonDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_enter.setOnClickListener(v -> {
            if (clickListener == null) {
                dismiss();
            } else {
                clickListener.onEnter(CommonDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Each setter updates both the field and its view at once, and returns this so the calls can
     * be chained.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        tv_title.setText(title);
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        tv_content.setText(content);
        return this;
    }

    public CommonDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        tv_cancel.setText(cancelStr);
        return this;
    }

    public CommonDialog setEnterString(String enterStr) {
        this.enterStr = enterStr;
        // Logs every enter label at error level under the tag CommonDialog.
        Log.e("CommonDialog", "enterStr:" + enterStr);
        tv_enter.setText(enterStr);
        return this;
    }

    /**
     * A null or unknown type updates only the field and leaves all three views as they were. For
     * example, setType(RIGHT) hides cancel and the divider and leaves enter visible.
     */
    public CommonDialog setType(String type) {
        this.type = type;
        if (BOTH.equals(type)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_enter.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
        } else if (RIGHT.equals(type)) {
            tv_cancel.setVisibility(View.GONE);
            tv_enter.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.GONE);
        } else if (LEFT.equals(type)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_enter.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Re-registers both handlers so they use the passed listener. Passing null brings back the
     * plain dismiss behaviour.
     */
    public CommonDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        tv_cancel.setOnClickListener(v -> {
            if (clickListener == null) {
                dismiss();
            } else {
                clickListener.onCancel(CommonDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_enter.setOnClickListener(v -> {
            if (clickListener == null) {
                dismiss();
            } else {
                clickListener.onEnter(CommonDialog.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Collects values without touching any views. Nothing is inflated until builder() creates the
     * dialog.
     */
    public static class Builder {
        Context context;
        String title;
        String content;
        String cancelStr;
        String enterStr;
        String type;
        private ClickListener clickListener;

        public Builder(Context context) {
            this.context = context;

        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setCancelStr(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setEnterStr(String enterStr) {
            this.enterStr = enterStr;
            return this;
        }

        public Builder setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Applies title, content and listener, then type, then labels. A null type leaves the
         * layout's default visibility. Empty or null labels fall back to fixed cancel and confirm
         * texts. Those defaults are written back into the builder, so a later builder() call
         * reuses them.
         */
        public CommonDialog builder() {
            CommonDialog commonDialog = new CommonDialog(context);
            commonDialog.setTitle(title);
            commonDialog.setContent(content);
            commonDialog.setClickListener(clickListener);
            commonDialog.setType(type);
            if (TextUtils.isEmpty(cancelStr)) {
                cancelStr = "取消";
            }
            commonDialog.setCancelStr(cancelStr);
            if (TextUtils.isEmpty(enterStr)) {
                enterStr = "确认";
            }
            commonDialog.setEnterString(enterStr);
            return commonDialog;
        }


    }
}
