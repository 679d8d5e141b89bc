/*
 * Builds a toolbar pop-up that lets the user pick a drawing text size from twelve fixed values (12
 * to 30 in steps of 2, then 40 and 80) and broadcasts each pick. The constructor inflates the
 * layout, wraps it in QueryPlus, and positions it with right gravity and a top margin that depends
 * on the device kind and the current user's type. init then wires one click listener per size row.
 * Every listener shares the inherited lastImageId field, so that only the most recently picked
 * label stays highlighted blue.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Relies on inherited fields view, plus, iRouter, context and lastImageId, which the constructor
 * and listeners read or assign.
 */
public class DrawTextSizeSettingWindow extends ToolbarBaseWindow {

    public DrawTextSizeSettingWindow(Context context) {
        super(context);
        // Inflated with a null parent, so the layout params set below are the only placement the
        // view carries.
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_text_size_setting, null);
        plus = QueryPlus.with(view);
        // Wraps its content and is pinned to the right edge with a fixed 90dp gap, leaving room
        // for the toolbar beside it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.rightMargin = DisplayUtils.dip2px(context, 90);
        // Base top offset in dp: 185 (155 + 30) on a pad, 0 otherwise; the role adjustment below
        // is added on top.
        int margin = Utils.isPad(context) ? 155 + 30 : 0;
        // iRouter is dereferenced right after super(context), so it must already be set by the
        // base constructor; getLiveRoom() and getCurrentUser() must also be non-null here.
        LPConstants.LPUserType type = iRouter.getLiveRoom().getCurrentUser().getType();
        // Students get 30dp more and all other roles 20dp, giving for example 215dp on a pad for a
        // student, 205dp for a teacher, and 30dp or 20dp on a phone.
        if (type == LPConstants.LPUserType.Student) {
            layoutParams.topMargin = DisplayUtils.dip2px(context, margin += 30);
        } else {
            layoutParams.topMargin = DisplayUtils.dip2px(context, margin += 20);
        }
        // Params must be attached before the view is shown, otherwise the right gravity and
        // margins are ignored.
        view.setLayoutParams(layoutParams);
        // Listeners are registered after plus is created, since init looks every row up through
        // it.
        init();
    }

    /**
     * Registers twelve identical listeners that differ only in the row id, the label id and the
     * emitted size. A new size therefore needs a matching row and label in the layout plus a copy
     * of this block.
     */
    private void init() {
        // The clickable row and the TextView that is recoloured are separate ids; the cast to
        // TextView assumes the layout's label ids point at TextViews.
        plus.id(R.id.window_text_size_12).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_12_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                // Pushes the chosen size as an Integer onto the shared DrawTextSizeChange subject;
                // whatever subscribes elsewhere receives it immediately on the click thread.
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(12);

                // -1 marks "nothing picked yet", so the first click only highlights. Skipping the
                // same id matters because the new label was just coloured blue above; resetting it
                // would leave a re-clicked size white.
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_12_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                // Stores the label id, not the row id, because the reset branch of the next click
                // casts it to TextView.
                lastImageId = R.id.window_text_size_12_text;
                // Reports the click to the analytics helper after the selection state is fully
                // updated.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Example: with 12 selected, a click here turns the 14 label blue, emits 14, whitens the
        // 12 label, and sets lastImageId to the 14 label id.
        plus.id(R.id.window_text_size_14).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_14_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(14);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_14_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_14_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 16; a repeated click on 16 re-emits 16 and leaves its label blue.
        plus.id(R.id.window_text_size_16).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_16_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(16);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_16_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_16_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 18; the previous highlight is cleared whichever size it was.
        plus.id(R.id.window_text_size_18).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_18_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(18);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_18_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_18_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 20; the emitted value equals the number in the ids.
        plus.id(R.id.window_text_size_20).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_20_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(20);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_20_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_20_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 22, sharing lastImageId with every other row.
        plus.id(R.id.window_text_size_22).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_22_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(22);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_22_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_22_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 24.
        plus.id(R.id.window_text_size_24).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_24_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(24);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_24_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_24_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 26.
        plus.id(R.id.window_text_size_26).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_26_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(26);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_26_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_26_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 28.
        plus.id(R.id.window_text_size_28).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_28_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(28);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_28_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_28_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 30, the last of the steps of two.
        plus.id(R.id.window_text_size_30).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_30_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(30);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_30_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_30_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same pattern for 40, where the values stop rising in steps of two.
        plus.id(R.id.window_text_size_40).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_40_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(40);

                if (lastImageId != -1 && lastImageId != R.id.window_text_size_40_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                lastImageId = R.id.window_text_size_40_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Largest option: the same pattern for 80.
        plus.id(R.id.window_text_size_80).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) plus.id(R.id.window_text_size_80_text).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1));
                // Emits 80, the biggest value this window ever sends on DrawTextSizeChange.
                iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(80);

                // Example: after picking 40, clicking 80 whitens the 40 label, since its id is
                // neither -1 nor the 80 label id.
                if (lastImageId != -1 && lastImageId != R.id.window_text_size_80_text) {
                    ((TextView) plus.id(lastImageId).view()).setTextColor(ContextCompat.getColor(context, R.color.interactive_class_shadow_white));
                }
                // After this, the 80 label is the one the next different pick will reset to white.
                lastImageId = R.id.window_text_size_80_text;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
