/*
 * Kick-out dialog with two modes chosen by setDialogType. Confirm mode shows cancel and kick
 * buttons and names the target user; notify mode shows a single close button saying the user was
 * removed. The kick button and the notify close button both call confirmKickOut and then dismiss.
 * onCreate reads type and userName once, so both must be set before the first show.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 踢出提示的弹出框
 */
public class KickOutTipsDialog extends BaseDialog {

    public static final int KICK_OUT_CONFIRM = 1;
    public static final int KICK_OUT_NOTIFY = 2;

    /**
     * Any value other than the two constants leaves both button groups as the layout defines them
     * and wires no buttons.
     */
    private int type;
    private String userName;
    private KickOutListener kickOutListener;

    private LinearLayout confirmLl;
    private Button closeBtn;
    private TextView tipsLabel;

    public KickOutTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_kick_user_out);

        confirmLl = findViewById(R.id.confirm_btn_ll);
        closeBtn = findViewById(R.id.window_kicked_out_notify_btn);
        tipsLabel = findViewById(R.id.window_kick_out_label);

        if (type == KICK_OUT_CONFIRM) {
            confirmLl.setVisibility(View.VISIBLE);

            findViewById(R.id.window_kick_out_cancel).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            findViewById(R.id.window_kick_out_btn).setOnClickListener(v -> {
                if (kickOutListener != null) {
                    kickOutListener.confirmKickOut();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // A null or empty name keeps the label text from the layout instead of the formatted
            // tip.
            if (!TextUtils.isEmpty(userName)) {
                tipsLabel.setText(getContext().getResources().getString(R.string.kick_out_tips, userName));
            }
        } else if (type == KICK_OUT_NOTIFY) {
            confirmLl.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(v -> {
                if (kickOutListener != null) {
                    kickOutListener.confirmKickOut();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            tipsLabel.setText(R.string.kicked_out_tips);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener once the window detaches, so a dialog shown again needs
        // setKickOutListener called again.
        kickOutListener = null;
    }

    public void setUserName(String user) {
        userName = user;
    }

    public void setDialogType(int type) {
        this.type = type;
    }

    public void setKickOutListener(KickOutListener kickOutListener) {
        this.kickOutListener = kickOutListener;
    }

    public interface KickOutListener {
        void confirmKickOut();
    }
}
