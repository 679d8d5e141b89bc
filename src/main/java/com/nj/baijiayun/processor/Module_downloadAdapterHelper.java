/*
 * Creates the download module's single list adapter from the key "download". getDownloadAdapter
 * passes that key to getAdapter, which reads the static map and calls the class's public Context
 * constructor through reflection.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class Module_downloadAdapterHelper {
    static final Map<String, Class<? extends BaseMultipleTypeRvAdapter>> map = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>() {
        {
            put("download", Module_downloadDownloadAdapter.class);
        }
    };

    public static BaseMultipleTypeRvAdapter getDownloadAdapter(Context context) {
        return getAdapter(context, "download");
    }

    /**
     * Gives a new instance on every call. Any error, such as an unknown key or a missing
     * constructor, is printed and turned into a null return.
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
