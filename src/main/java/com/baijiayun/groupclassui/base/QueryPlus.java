/*
 * Small view query over an inflated layout: id() selects a view under the root, and the other calls
 * act on the selected one.
 */
package com.baijiayun.groupclassui.base;

import android.view.View;
import android.widget.ImageView;

public class QueryPlus {

    private final View root;
    private View current;

    private QueryPlus(View root) {
        this.root = root;
        this.current = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        current = root.findViewById(id);
        return this;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        current.setOnClickListener(listener);
        return this;
    }

    public QueryPlus image(int drawableRes) {
        ((ImageView) current).setImageResource(drawableRes);
        return this;
    }

    public View view() {
        return current;
    }
}
