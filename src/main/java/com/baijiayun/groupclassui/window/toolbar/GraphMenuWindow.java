/*
 * A popup toolbar menu for picking a drawing shape and a stroke width or dotted style, placed near
 * the right edge of its parent. Each button shows its pressed icon and publishes its choice on a
 * router subject: the shape on GraphDrawEnable, the width on CustomGraphWidthChange. It then puts
 * the previously chosen button back to its unpressed icon. The shape group and the width group
 * each track their current selection in lastImageId and lastWidthId. The restore icons come from
 * the imageIds and widthId maps, so a button and its map entry must be added together.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class GraphMenuWindow extends ToolbarBaseWindow {
    /**
     * Maps each width or dotted image view id to its unpressed drawable, so the handlers can reset
     * whichever width button was active before.
     */
    private HashMap<Integer, Integer> widthId;
    /**
     * These values are published unchanged on CustomGraphWidthChange by the matching width
     * buttons.
     */
    private final float paintSizeTiny = 2.0f;
    private final float paintSizeSmall = 4.0f;
    private final float paintSizeMedium = 6.0f;
    /**
     * Dotted has no event of its own: it is sent as width 0 on the same subject as the real
     * widths.
     */
    private final float paintSizeDotted = 0.0f;
    private boolean isFullScreenOn = false;
    /**
     * Starts on the line shape, so the first click on another shape resets the line icon to
     * unpressed. The initial pressed look itself comes from the layout, not from this code.
     */
    private int lastImageId = R.id.window_graph_menu_line_image;
    /**
     * Starts on the tiny width; it plays the same role for the width group as lastImageId does for
     * shapes.
     */
    private int lastWidthId = R.id.window_graph_width_tiny_image;

    public GraphMenuWindow(Context context) {
        super(context);
        // Inflated without a parent, so the root's layout params come only from the params built
        // below, not from the XML.
        view = LayoutInflater.from(context).inflate(R.layout.window_custom_graph_menu, null);
        plus = QueryPlus.with(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        // 45 dp from the right edge, converted to pixels for this device.
        layoutParams.rightMargin = DisplayUtils.dip2px(context, 45);
        // The top margin is built in dp: a base of 80 on a pad or 0 otherwise, plus 30 for
        // students or 20 for anyone else. A pad student gets 80 + 30 = 110 dp and a phone teacher
        // gets 0 + 20 = 20 dp before conversion to pixels.
        int margin = Utils.isPad(context) ? 80 : 0;

        // Needs the live room and its current user to exist already when the window is
        // constructed.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            margin += 30;
            layoutParams.topMargin = DisplayUtils.dip2px(context, margin);
        } else {
            margin += 20;
            layoutParams.topMargin = DisplayUtils.dip2px(context, margin);
        }
        view.setLayoutParams(layoutParams);
        // Must run after view and plus are assigned, because every handler set up in init looks up
        // views through plus.
        init();
    }

    private void setFullScreenOn(boolean isOn) {
        this.isFullScreenOn = isOn;
    }

    private void init() {
        // Maps each shape image view id to its unpressed drawable. A shape button whose image id
        // is missing here would make the restore lookup return null.
        imageIds = new HashMap<>();
        imageIds.put(R.id.window_graph_menu_line_image, R.drawable.ic_graph_line_unpress);
        imageIds.put(R.id.window_graph_menu_arrow_image, R.drawable.ic_graph_arrow_unpress);
        imageIds.put(R.id.window_graph_menu_double_arrow_image, R.drawable.ic_graph_doublearrow_unpress);
        imageIds.put(R.id.window_graph_menu_rect_image, R.drawable.ic_graph_rect_unpress);
        imageIds.put(R.id.window_graph_menu_oval_image, R.drawable.ic_graph_oval_unpress);
        imageIds.put(R.id.window_graph_menu_triangle_image, R.drawable.ic_graph_triangle_unpress);
        imageIds.put(R.id.window_graph_menu_solid_rect_image, R.drawable.ic_graph_solid_rect_unpress);
        imageIds.put(R.id.window_graph_menu_solid_oval_image, R.drawable.ic_graph_solid_oval_unpress);
        imageIds.put(R.id.window_graph_menu_solid_triangle_image, R.drawable.ic_graph_solid_triangle_unpress);
        widthId = new HashMap<>();
        widthId.put(R.id.window_graph_width_tiny_image, R.drawable.draw_width_1_unpress);
        widthId.put(R.id.window_graph_width_small_image, R.drawable.draw_width_2_unpress);
        widthId.put(R.id.window_graph_width_medium_image, R.drawable.draw_width_3_unpress);
        widthId.put(R.id.window_graph_dotted_image, R.drawable.iv_group_dotted_nor);
        // Every shape handler follows the same steps. It sets its own pressed icon, publishes its
        // ShapeType, resets the previous shape's icon from imageIds, and then records itself as
        // current. Clicking the already active shape skips the reset, which would otherwise
        // overwrite the pressed icon it just set.
        plus.id(R.id.window_graph_menu_line).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_line_image).image(R.drawable.ic_graph_line_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.StraightLine);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_line_image) {
                    // Example: with the line active, clicking arrow shows ic_graph_arrow_press,
                    // emits Arrow, and then resets the line image to ic_graph_line_unpress.
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                // Updated only after the reset, because the reset still needs the old id.
                lastImageId = R.id.window_graph_menu_line_image;
                // Reports the click to the analytics auto-tracker after the menu's own work is
                // done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_arrow).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_arrow_image).image(R.drawable.ic_graph_arrow_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Arrow);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_arrow_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_arrow_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_double_arrow).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_double_arrow_image).image(R.drawable.ic_graph_doublearrow_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.DoubleArrow);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_double_arrow_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_double_arrow_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_rect).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_rect_image).image(R.drawable.ic_graph_rect_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Rect);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_rect_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_rect_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_oval).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_oval_image).image(R.drawable.ic_graph_oval_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Oval);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_oval_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_oval_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_triangle).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_triangle_image).image(R.drawable.ic_graph_triangle_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.Triangle);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_triangle_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_triangle_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_solid_rect).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_solid_rect_image).image(R.drawable.ic_graph_solid_rect_press);
                // Solid shapes get their own ShapeType values, separate from the outlined
                // rectangle, oval and triangle.
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.RectSolid);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_rect_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_solid_rect_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_solid_oval).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_solid_oval_image).image(R.drawable.ic_graph_solid_oval_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.OvalSolid);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_oval_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_solid_oval_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plus.id(R.id.window_graph_menu_solid_triangle).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_menu_solid_triangle_image).image(R.drawable.ic_graph_solid_triangle_press);
                iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(LPConstants.ShapeType.TriangleSolid);
                if (lastImageId != -1 && lastImageId != R.id.window_graph_menu_solid_triangle_image) {
                    plus.id(lastImageId).image(imageIds.get(lastImageId));
                }
                lastImageId = R.id.window_graph_menu_solid_triangle_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The width handlers repeat the shape pattern, using lastWidthId, widthId and the
        // CustomGraphWidthChange subject, so only one width or dotted button looks pressed at a
        // time.
        plus.id(R.id.window_graph_width_tiny).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_tiny_image).image(R.drawable.draw_width_1_press);
                // Publishes 2.0f; the small and medium buttons below publish 4.0f and 6.0f.
                iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeTiny);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_tiny_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_tiny_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        plus.id(R.id.window_graph_width_small).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_small_image).image(R.drawable.draw_width_2_press);
                iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeSmall);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_small_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_small_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        plus.id(R.id.window_graph_width_medium).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plus.id(R.id.window_graph_width_medium_image).image(R.drawable.draw_width_3_press);
                iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeMedium);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_medium_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_width_medium_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Dotted belongs to the width group, so choosing it deselects the active width and
        // choosing a width deselects dotted.
        plus.id(R.id.window_graph_dotted).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its selected drawable follows a different naming pattern, so its entry in
                // widthId is likewise iv_group_dotted_nor rather than a draw_width resource.
                plus.id(R.id.window_graph_dotted_image).image(R.drawable.iv_group_dotted_select);
                // Emits 0.0f, the dotted value, on the width subject.
                iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeDotted);
                if (lastWidthId != -1 && lastWidthId != R.id.window_graph_dotted_image) {
                    plus.id(lastWidthId).image(widthId.get(lastWidthId));
                }
                lastWidthId = R.id.window_graph_dotted_image;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // Falls back from the dotted style to the tiny width.
    private void switchLineWidth() {
        // Does nothing, and publishes nothing, unless dotted is the current choice; an active real
        // width is left as it is.
        if (lastWidthId != R.id.window_graph_dotted_image)
            return;
        // Does the same work as the tiny button's handler, but without a click or an analytics
        // event.
        plus.id(R.id.window_graph_width_tiny_image).image(R.drawable.draw_width_1_press);
        iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(paintSizeTiny);
        // Past the early return lastWidthId is always the dotted id, so this reset always runs and
        // puts the dotted icon back to iv_group_dotted_nor.
        if (lastWidthId != -1 && lastWidthId != R.id.window_graph_width_tiny_image) {
            plus.id(lastWidthId).image(widthId.get(lastWidthId));
        }
        // Leaves the width group in the same state as a click on the tiny button would.
        lastWidthId = R.id.window_graph_width_tiny_image;

    }
}
