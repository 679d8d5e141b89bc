/*
 * Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework, not served): shows the selected
 * item of its list; a tap moves to the next item (round the end) and reports the new index to the
 * listener, as a wheel's stop would. The divider settings are kept and not drawn.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    private OnItemSelectListener onItemSelectListener;
    private DividerConfig dividerConfig;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public static class DividerConfig {
        private float ratio;

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    public WheelView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (items.isEmpty()) {
                return;
            }
            select((selectedIndex + 1) % items.size());
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelected(selectedIndex);
            }
        });
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    public void setItems(List<?> items, int index) {
        this.items = items;
        select(index);
    }

    private void select(int index) {
        selectedIndex = index;
        setText(index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : "");
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    public void setTextColor(int normalColor, int focusColor) {
        setTextColor(focusColor);
    }
}
