/*
 * Attaches one click or long-click listener to every view that a ConstraintLayout Group
 * references. A Group stores only the ids of those views, so each method reads the id array and
 * looks up each id with findViewById. The lookup runs either under a caller-given base view, such
 * as an adapter item, or under the group's parent. The listener is then set on each view found, so
 * every view of the group shares the same listener instance.
 */
package com.nj.baijiayun.module_public.helper;

import android.view.View;

import androidx.constraintlayout.widget.Group;

public class ConstrainsClickHelper {
    /**
     * description: 为某一个group 里面的id进行点击事件非绑定设置
     *
     * @param baseView 基准View。如：在adapter里的onBindViewHolder第一个参数。一般是item
     */
    public static void setOnClickListener(Group group, View baseView, View.OnClickListener clickListener) {
        int[] ids = group.getReferencedIds();
        // An empty id array sets nothing, and ids not found under baseView are skipped, so a base
        // view holding only part of the group still works.
        for (int id : ids) {
            // This for ConstraintLayout to findViewById;
            View view = baseView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * description: 为某一个group 里面的id进行长按事件非绑定设置
     *
     * @param baseView 基准View。如：在adapter里onBindViewHolder第一个参数。一般是item
     */
    public static void setOnLongClickListener(Group group, View baseView, View.OnLongClickListener longClickListener) {
        int[] ids = group.getReferencedIds();
        for (int id : ids) {
            View view = baseView.findViewById(id);
            if (view != null) {
                view.setOnLongClickListener(longClickListener);
            }
        }
    }

    /**
     * description: 为某一个group里面的id进行事件绑定设置
     */
    public static void setOnClickListener(Group group, View.OnClickListener clickListener) {
        int[] ids = group.getReferencedIds();
        for (int id : ids) {
            View view = ((View) group.getParent()).findViewById(id);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * description: 为某一个group里面的id进行事件绑定设置
     */
    public static void setOnLongClickListener(Group group, View.OnLongClickListener longClickListener) {
        int[] ids = group.getReferencedIds();
        for (int id : ids) {
            View view = ((View) group.getParent()).findViewById(id);
            view.setOnLongClickListener(longClickListener);
        }
    }
}
