/*
 * Builds the drawing-colour picker panel of the toolbar, a grid of sixteen swatches, and publishes
 * each pick to the rest of the room UI. The constructor inflates the layout and places it at the
 * right edge, with a top offset chosen by device type and user role. It then calls init, which
 * fills imageIds and attaches one click listener per swatch. Each listener swaps its swatch image
 * to the pressed look, sends the swatch drawable id and the colour value on the DrawColorChange
 * subject, and restores the unpressed look of whichever swatch was picked before. lastGraphId is
 * the single piece of state all sixteen listeners share to track that previous pick.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

/**
 * Panel shown from the toolbar; view, plus, imageIds, iRouter and context come from
 * ToolbarBaseWindow and are assigned or used here, so this class only builds content and wires
 * clicks.
 */
public class DrawColorSettingWindow extends ToolbarBaseWindow {

    /**
     * Image view id of the swatch picked most recently, or -1 while nothing has been clicked in
     * this window; only the click listeners below change it, so a colour set from elsewhere leaves
     * it untouched.
     */
    private int lastGraphId = -1;

    /**
     * The view must be inflated and wrapped in plus before init runs, because every listener
     * lookup in init goes through plus.
     */
    public DrawColorSettingWindow(Context context) {
        super(context);
        // Inflated with a null parent, so the layout root gets no parent params; the params built
        // next are what position it.
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_color_setting, null);
        plus = QueryPlus.with(view);
        // Wraps its content and sits against the right edge, 45 dp in from it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        params.rightMargin = DisplayUtils.dip2px(context, 45);
        // This sum ends up as the top margin, in dp before conversion.
        int margin = 0;
        // Tablets are pushed 220 dp further down than phones.
        if(Utils.isPad(context)) {
            margin += 220;
        }
        // Students get 30 dp and every other role 20 dp on top of the device offset: a student on
        // a tablet gets 220 + 30 = 250 dp, a teacher on a phone 20 dp. The live room's current
        // user is read here, so it must already be reachable through iRouter when this window is
        // created.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            margin += 30;
            params.topMargin = DisplayUtils.dip2px(context, margin);
        } else {
            margin += 20;
            params.topMargin = DisplayUtils.dip2px(context, margin);
        }
        // Params are set before init so the view is already positioned whenever the base class
        // attaches it.
        view.setLayoutParams(params);
        init();
    }

    /**
     * Registers the unpressed drawables and one listener per swatch; it runs once from the
     * constructor, and calling it again would replace imageIds and stack a second set of
     * listeners.
     */
    private void init() {
        // Keyed by swatch image view id, valued by the drawable that shows that swatch unselected;
        // listeners read it to repaint the previously picked swatch, so every id assigned to
        // lastGraphId must be a key here or the Integer unboxing of a null would throw.
        imageIds = new HashMap<>();
        imageIds.put(R.id.window_color_panel_red_1_image, R.drawable.ic_color_panel_red_1_unpress);
        imageIds.put(R.id.window_color_panel_red_2_image, R.drawable.ic_color_panel_red_2_unpress);
        imageIds.put(R.id.window_color_panel_purple_image, R.drawable.ic_color_panel_purple_unpress);
        imageIds.put(R.id.window_color_panel_blue_image, R.drawable.ic_color_panel_blue_unpress);
        imageIds.put(R.id.window_color_panel_blue_1_image, R.drawable.ic_color_panel_blue_1_unpress);
        imageIds.put(R.id.window_color_panel_blue_2_image, R.drawable.ic_color_panel_blue_2_unpress);
        imageIds.put(R.id.window_color_panel_green_image, R.drawable.ic_color_panel_green_1_unpress);
        imageIds.put(R.id.window_color_panel_green_2_image, R.drawable.ic_color_panel_green_2_unpress);
        imageIds.put(R.id.window_color_panel_yellow_image, R.drawable.ic_color_panel_yellow_unpress);
        imageIds.put(R.id.window_color_panel_orange_image, R.drawable.ic_color_panel_orange_unpress);
        // From orange_1 on, the unselected drawables carry no _unpress suffix; these same ids are
        // also what the listeners emit for these colours.
        imageIds.put(R.id.window_color_panel_orange_1_image, R.drawable.ic_color_panel_orange_1);
        imageIds.put(R.id.window_color_panel_orange_2_image, R.drawable.ic_color_panel_orange_2);
        imageIds.put(R.id.window_color_panel_brown_image, R.drawable.ic_color_panel_brown);
        imageIds.put(R.id.window_color_panel_black_image, R.drawable.ic_color_panel_black);
        imageIds.put(R.id.window_color_panel_grey_image, R.drawable.ic_color_panel_grey);
        imageIds.put(R.id.window_color_panel_white_image, R.drawable.ic_color_panel_white);
        // Each listener runs the same fixed order: show pressed, flag the change, emit drawable
        // then colour, restore the old swatch, remember the new one, report the click.
        plus.id(R.id.window_color_panel_red_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed image is set first, so a re-click of the current swatch simply sets
                // the same pressed image again.
                plus.id(R.id.window_color_panel_red_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_red_1_press);
                // Stored through the router so other parts of the room can tell the user has
                // picked a paint colour in this panel.
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // The drawable id goes out as an Integer and the colour next as a String on the
                // same subject, so subscribers tell the two apart by type.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_red_1_unpress);
                // The colour resource is resolved to a packed ARGB int and sent as its signed
                // decimal text; an opaque pure red, 0xFFFF0000, would be sent as "-65536".
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_red_1)));
                // Skipped on the first pick, when lastGraphId is still -1, and when the same
                // swatch is clicked again, which would otherwise overwrite the pressed image just
                // set with the unpressed one.
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_red_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                // Must come after the restore step, which reads the old value.
                lastGraphId = R.id.window_color_panel_red_1_image;
                // Reports the click to the Sensors Data auto-track library; it runs last, after
                // the colour has been published.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same sequence as red_1, using the red_2 drawables and colour.
        plus.id(R.id.window_color_panel_red_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_red_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_red_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_red_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_red_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_red_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_red_2_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Purple swatch; clicking purple after red_2, for example, turns purple pressed and puts
        // red_2 back to ic_color_panel_red_2_unpress via imageIds.
        plus.id(R.id.window_color_panel_purple).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_purple_image).view().setBackgroundResource(R.drawable.ic_color_panel_purple_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_purple_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_purple)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_purple_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_purple_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Blue swatch, following the shared order of steps.
        plus.id(R.id.window_color_panel_blue).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // First of the two extra blue shades; its key in imageIds is the blue_1 image id that
        // lastGraphId is set to below.
        plus.id(R.id.window_color_panel_blue_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_1_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_1_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_1_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Second extra blue shade.
        plus.id(R.id.window_color_panel_blue_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_blue_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_blue_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_blue_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_blue_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_blue_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_blue_2_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Green swatch, whose view ids lack the _1 suffix its drawables and colour use.
        plus.id(R.id.window_color_panel_green).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed drawable here is ic_color_panel_green_press, while the emitted and
                // restored ones are the green_1 variants mapped in imageIds.
                plus.id(R.id.window_color_panel_green_image).view().setBackgroundResource(R.drawable.ic_color_panel_green_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_green_1_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_green_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_green_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_green_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Second green shade, with matching _2 ids and drawables throughout.
        plus.id(R.id.window_color_panel_green_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_green_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_green_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_green_2_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_green_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_green_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_green_2_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Yellow swatch.
        plus.id(R.id.window_color_panel_yellow).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_yellow_image).view().setBackgroundResource(R.drawable.ic_color_panel_yellow_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_yellow_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_yellow)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_yellow_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_yellow_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Orange swatch, the last one whose unselected drawable uses the _unpress name.
        plus.id(R.id.window_color_panel_orange).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_unpress);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // From here on, the emitted drawable id is the plain drawable also stored in imageIds
        // rather than an _unpress one.
        plus.id(R.id.window_color_panel_orange_1).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_1_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_1_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // Emits ic_color_panel_orange_1, the same id used to restore this swatch when
                // another is picked later.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_1);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange_1)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_1_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_1_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Second orange shade.
        plus.id(R.id.window_color_panel_orange_2).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_orange_2_image).view().setBackgroundResource(R.drawable.ic_color_panel_orange_2_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_orange_2);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_orange_2)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_orange_2_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_orange_2_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Brown swatch.
        plus.id(R.id.window_color_panel_brown).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_brown_image).view().setBackgroundResource(R.drawable.ic_color_panel_brown_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_brown);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_brown)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_brown_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_brown_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Black swatch.
        plus.id(R.id.window_color_panel_black).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_black_image).view().setBackgroundResource(R.drawable.ic_color_panel_black_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_black);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_black)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_black_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_black_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Grey swatch; its colour resource is named with the gray spelling while its ids use grey.
        plus.id(R.id.window_color_panel_grey).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_grey_image).view().setBackgroundResource(R.drawable.ic_color_panel_grey_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                // Unlike the other fifteen listeners, the colour string is emitted before the
                // drawable id here, so subscribers see the two values in the opposite order for
                // grey.
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_gray)));
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_grey);
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_grey_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_grey_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // White swatch, the last one wired; after init returns, all sixteen image ids used by the
        // listeners are present in imageIds.
        plus.id(R.id.window_color_panel_white).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_color_panel_white_image).view().setBackgroundResource(R.drawable.ic_color_panel_white_press);
                iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(R.drawable.ic_color_panel_white);
                iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(String.valueOf(ContextCompat.getColor(context, R.color.interactive_class_toolbar_white)));
                if (lastGraphId != -1 && lastGraphId != R.id.window_color_panel_white_image) {
                    plus.id(lastGraphId).view().setBackgroundResource(imageIds.get(lastGraphId));
                }
                lastGraphId = R.id.window_color_panel_white_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
