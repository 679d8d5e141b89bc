/*
 * Base of the toolbar's pop-up panels. It keeps the context and the room's router, which is the
 * context itself (the room that creates the panel); each subclass inflates its view, wraps it in
 * plus and wires its choices to the router's subjects.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.View;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.IRouter;

import java.util.HashMap;

public class ToolbarBaseWindow {

    protected Context context;
    protected IRouter iRouter;
    protected View view;
    protected QueryPlus plus;
    /**
     * Image view id to the drawable it shows when not selected.
     */
    protected HashMap<Integer, Integer> imageIds;
    /**
     * Id of the view selected last, -1 while nothing is selected.
     */
    protected int lastImageId = -1;

    public ToolbarBaseWindow(Context context) {
        this.context = context;
        this.iRouter = (IRouter) context;
    }
}
