/*
 * Builds toolbar setting windows on a Room that serves as both their context and their router,
 * clicks their views, and reads back what they published and how they restyled themselves. A
 * window reports a pick by emitting on a router subject. The Room backs every subject with a
 * ReplaySubject, so all emissions stay readable after the clicks even though nothing subscribes.
 * Drawables are identified by the resource id that Robolectric's shadow recorded when they were
 * created.
 */
package com.baijiayun.groupclassui.window.toolbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarWindowsTest {

    /** The hosting room: the context the windows are made with, and their router. */
    private static class Room extends ContextWrapper implements IRouter {
        /**
         * Created lazily, one per EventKey.
         */
        final Map<EventKey, ReplaySubject<Object>> subjects = new EnumMap<>(EventKey.class);
        /**
         * Holds only the latest value set for each key.
         */
        final Map<EventKey, Object> values = new EnumMap<>(EventKey.class);

        Room() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public LiveRoom getLiveRoom() {
            // Nested lambdas: the room's single method returns an object whose single method
            // reports the Student user type.
            return () -> () -> LPConstants.LPUserType.Student;
        }

        @Override
        public Subject<Object> getSubjectByKey(EventKey key) {
            // computeIfAbsent returns the same subject for a key on every call, so a window's
            // emissions and the test's reads meet on one subject.
            return subjects.computeIfAbsent(key, k -> ReplaySubject.create());
        }

        @Override
        public void setObjectByKey(EventKey key, Object value) {
            values.put(key, value);
        }

        List<Object> published(EventKey key) {
            // Creates the subject if nothing has asked for it yet, so get never returns null and a
            // key with no emissions yields an empty list.
            getSubjectByKey(key);
            return Arrays.asList(subjects.get(key).getValues());
        }
    }

    private final Room room = new Room();

    private static int resOf(Drawable drawable) {
        // Compares drawables by the resource id they were made from rather than by instance.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private int color(int res) {
        // getColor with a null theme resolves the plain color resource into the same ARGB int that
        // getCurrentTextColor returns.
        return room.getResources().getColor(res, null);
    }

    @Test
    public void colourPanelPublishesTheSwatchAndItsColourAndUnpressesThePreviousPick() {
        DrawColorSettingWindow window = new DrawColorSettingWindow(room);
        // The expected top margin is 30dp in pixels: at density 1.5 that is Math.round(45.0f) =
        // 45.
        assertEquals(Math.round(30 * room.getResources().getDisplayMetrics().density),
                ((FrameLayout.LayoutParams) window.view.getLayoutParams()).topMargin);
        window.view.findViewById(R.id.window_color_panel_red_1).performClick();
        assertEquals(R.drawable.ic_color_panel_red_1_press,
                resOf(window.view.findViewById(R.id.window_color_panel_red_1_image).getBackground()));
        window.view.findViewById(R.id.window_color_panel_black).performClick();

        // Each pick publishes two values, a drawable id and then the color as String.valueOf of
        // the ARGB int. Opaque colors give negative ints, so 0xFF000000 becomes "-16777216". The
        // red pick publishes the unpress drawable even though the red image itself shows the press
        // one right after the click.
        assertEquals(Arrays.asList(R.drawable.ic_color_panel_red_1_unpress, String.valueOf(0xFFF44336),
                R.drawable.ic_color_panel_black, String.valueOf(0xFF000000)), room.published(EventKey.DrawColorChange));
        assertEquals(true, room.values.get(EventKey.IsChangedPaintColor));
        // Picking black restores red's unpressed background, so only the latest swatch looks
        // pressed.
        assertEquals(R.drawable.ic_color_panel_red_1_unpress,
                resOf(window.view.findViewById(R.id.window_color_panel_red_1_image).getBackground()));
        assertEquals(R.drawable.ic_color_panel_black_press,
                resOf(window.view.findViewById(R.id.window_color_panel_black_image).getBackground()));
    }

    @Test
    public void textSizePanelPublishesTheSizeAndHighlightsOnlyThePick() {
        DrawTextSizeSettingWindow window = new DrawTextSizeSettingWindow(room);
        window.view.findViewById(R.id.window_text_size_12).performClick();
        window.view.findViewById(R.id.window_text_size_80).performClick();

        // Sizes are published as Integers in click order.
        assertEquals(Arrays.asList(12, 80), room.published(EventKey.DrawTextSizeChange));
        TextView twelve = window.view.findViewById(R.id.window_text_size_12_text);
        TextView eighty = window.view.findViewById(R.id.window_text_size_80_text);
        // The earlier pick falls back to the plain color; only the latest pick carries the
        // highlight color.
        assertEquals(color(R.color.interactive_class_shadow_white), twelve.getCurrentTextColor());
        assertEquals(color(R.color.interactive_class_toolbar_blue_1), eighty.getCurrentTextColor());
    }

    @Test
    public void graphMenuPublishesShapeAndWidthAndUnpressesTheDefaults() {
        GraphMenuWindow window = new GraphMenuWindow(room);
        window.view.findViewById(R.id.window_graph_menu_solid_oval).performClick();
        window.view.findViewById(R.id.window_graph_dotted).performClick();

        // Shape and width go to different keys. The dotted button publishes the width 0.0f, a
        // Float, so the expected list must hold 0.0f and not 0.
        assertEquals(Arrays.asList(LPConstants.ShapeType.OvalSolid), room.published(EventKey.GraphDrawEnable));
        assertEquals(Arrays.asList(0.0f), room.published(EventKey.CustomGraphWidthChange));
        ImageView line = window.view.findViewById(R.id.window_graph_menu_line_image);
        ImageView solidOval = window.view.findViewById(R.id.window_graph_menu_solid_oval_image);
        ImageView tiny = window.view.findViewById(R.id.window_graph_width_tiny_image);
        // Each pick unpresses the previous choice in its group: the line shape and the tiny width
        // are expected unpressed after the oval and dotted clicks.
        assertEquals(R.drawable.ic_graph_line_unpress, resOf(line.getDrawable()));
        assertEquals(R.drawable.ic_graph_solid_oval_press, resOf(solidOval.getDrawable()));
        assertEquals(R.drawable.draw_width_1_unpress, resOf(tiny.getDrawable()));
    }
}
