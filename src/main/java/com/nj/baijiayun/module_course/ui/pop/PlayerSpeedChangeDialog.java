/*
 * Bottom-anchored dialog that lists playback speeds and reports a new pick. The constructor
 * inflates the layout, then initData builds one row per fixed speed and marks the row equal to the
 * speed VideoHelper returns. Tapping a row passes its speed to the CommonInterface callback only
 * when it differs from that speed. Every tap closes the dialog, and show() stretches the window
 * across the bottom of the screen.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.VideoHelper;
import com.nj.baijiayun.module_public.uitls.CommonInterface;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 倍速选择弹窗
 */
public class PlayerSpeedChangeDialog extends Dialog {

    private Context context;
    private LinearLayout ll_speed_list;
    private CommonInterface callback;
    /**
     * Every inflated row, in the same order as mSpeeds.
     */
    private List<View> speedIds = new ArrayList<View>();
    /**
     * Speeds shown top to bottom, from 2 down to 0.75.
     */
    private List<Float> mSpeeds = new ArrayList<Float>();
    TextView tv_cancel;

    public PlayerSpeedChangeDialog(Context context, CommonInterface<Float> callback) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.callback = callback;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.player_speed_change_dialog);
        // Container that receives the rows; its id in the layout is ll_quality_list.
        ll_speed_list = (LinearLayout) findViewById(R.id.ll_quality_list);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        // Must run after setContentView, because it adds rows into ll_speed_list.
        initData();
        tv_cancel.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void initData() {
        // Read once here. The click handlers compare against this captured value, so a speed
        // changed elsewhere while the dialog is open is not seen.
        float currSpeed = VideoHelper.getVideoSpeed(getContext());

        if (mSpeeds == null) {
            mSpeeds = new ArrayList<Float>();
        }
        if (speedIds == null) {
            speedIds = new ArrayList<View>();
        }
        mSpeeds.add(2f);
        mSpeeds.add(1.75f);
        mSpeeds.add(1.5f);
        mSpeeds.add(1.25f);
        mSpeeds.add(1f);
        mSpeeds.add(0.75f);

        int size = mSpeeds.size();

        for (int i = 0; i < size; i++) {

            View inflate = LayoutInflater.from(context).inflate(R.layout.player_speed_change_item, null);
            Float speed = mSpeeds.get(i);
            TextView speedText = inflate.findViewById(R.id.tv_speed);
            CheckBox box = inflate.findViewById(R.id.course_checkbox);
            // The label comes from Float.toString, so 1.5f shows as " 1.5倍" and 2f as " 2.0倍".
            speedText.setText(" " + speed + "倍");
            // The click handler reads the speed back from this tag, so a row needs no index into
            // the list.
            inflate.setTag(speed);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    float selectSpeed = (float) v.getTag();
                    Log.e("szfdzf___", "currSpeed:" + currSpeed + "selectSpeed:" + selectSpeed);

                    // Exact float comparison: picking the current speed, for example 1.0 when 1.0
                    // is stored, only closes the dialog without calling back.
                    if (selectSpeed != currSpeed) {
                        callback.callBack(selectSpeed);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            if (speed.floatValue() == currSpeed) {
                speedText.setTextColor(Color.parseColor("#FF7935"));
                box.setChecked(true);

            }
            speedIds.add(inflate);
            ll_speed_list.addView(inflate);
        }
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clears the decor padding so the MATCH_PARENT content can reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
