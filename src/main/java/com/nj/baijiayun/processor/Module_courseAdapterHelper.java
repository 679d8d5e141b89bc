/*
 * Creates the course module's list adapters from fixed string keys. Each public getter passes its
 * own key to getAdapter. getAdapter looks the key up in the shared static map and calls that
 * adapter class's public one-argument Context constructor through reflection. The map is filled
 * once, when the class is initialised, and after that it is only read.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class Module_courseAdapterHelper {
    /**
     * Maps each key to an adapter class. Keys match exactly, case included, so "outLine",
     * "playerOutLine" and "learnOutLine" are three separate entries. The anonymous HashMap
     * subclass fills itself in its instance initializer.
     */
    static final Map<String, Class<? extends BaseMultipleTypeRvAdapter>> map = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>() {
        {
            put("learnedDetail", Module_courseLearneddetailAdapter.class);
            put("search", Module_courseSearchAdapter.class);
            put("outLine", Module_courseOutlineAdapter.class);
            put("playerOutLine", Module_coursePlayeroutlineAdapter.class);
            put("myLearned", Module_courseMylearnedAdapter.class);
            put("comment", Module_courseCommentAdapter.class);
            put("workItem", Module_courseWorkitemAdapter.class);
            put("learnOutLine", Module_courseLearnoutlineAdapter.class);
            put("recordItem", Module_courseRecorditemAdapter.class);
        }
    };

    public static BaseMultipleTypeRvAdapter getLearneddetailAdapter(Context context) {
        return getAdapter(context, "learnedDetail");
    }

    public static BaseMultipleTypeRvAdapter getSearchAdapter(Context context) {
        return getAdapter(context, "search");
    }

    public static BaseMultipleTypeRvAdapter getOutlineAdapter(Context context) {
        return getAdapter(context, "outLine");
    }

    public static BaseMultipleTypeRvAdapter getPlayeroutlineAdapter(Context context) {
        return getAdapter(context, "playerOutLine");
    }

    public static BaseMultipleTypeRvAdapter getMylearnedAdapter(Context context) {
        return getAdapter(context, "myLearned");
    }

    public static BaseMultipleTypeRvAdapter getCommentAdapter(Context context) {
        return getAdapter(context, "comment");
    }

    public static BaseMultipleTypeRvAdapter getWorkitemAdapter(Context context) {
        return getAdapter(context, "workItem");
    }

    public static BaseMultipleTypeRvAdapter getLearnoutlineAdapter(Context context) {
        return getAdapter(context, "learnOutLine");
    }

    public static BaseMultipleTypeRvAdapter getRecorditemAdapter(Context context) {
        return getAdapter(context, "recordItem");
    }

    /**
     * Builds a new adapter on every call and never caches one. Any failure is caught, its stack
     * trace is printed, and null is returned, so callers must check for null. Failures include an
     * unknown key (map.get returns null), a class with no public Context constructor, and a
     * constructor that throws.
     */
    private static BaseMultipleTypeRvAdapter getAdapter(Context context, String type) {
        BaseMultipleTypeRvAdapter adapter = null;
        try {
            adapter = map.get(type).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapter;
    }
}
