/*
 * Creates the live module's list adapters from four string keys. Each public getter passes its key
 * to getAdapter. getAdapter looks up the adapter class in the static map and calls its public
 * Context constructor through reflection.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class Module_liveAdapterHelper {
	/**
	 * Keys use mixed case: "IMMsgItem", "CourseItem" and "TopMsgItem" start upper-case, but
	 * "qualityItem" does not. Lookups are exact, so each getter's string must match its map entry
	 * character for character.
	 */
	static final Map<String, Class<? extends BaseMultipleTypeRvAdapter>> map = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>() {
		{
			put("IMMsgItem", Module_liveImmsgitemAdapter.class);
			put("CourseItem", Module_liveCourseitemAdapter.class);
			put("TopMsgItem", Module_liveTopmsgitemAdapter.class);
			put("qualityItem", Module_liveQualityitemAdapter.class);
		}
	};

	public static BaseMultipleTypeRvAdapter getImmsgitemAdapter(Context context) {
		return getAdapter(context, "IMMsgItem");
	}

	public static BaseMultipleTypeRvAdapter getCourseitemAdapter(Context context) {
		return getAdapter(context, "CourseItem");
	}

	public static BaseMultipleTypeRvAdapter getTopmsgitemAdapter(Context context) {
		return getAdapter(context, "TopMsgItem");
	}

	public static BaseMultipleTypeRvAdapter getQualityitemAdapter(Context context) {
		return getAdapter(context, "qualityItem");
	}

	/**
	 * Never caches and never throws. A missing key makes map.get return null, and the call on it
	 * fails inside the try. Reflection and constructor errors are caught the same way, so every
	 * failure prints a stack trace and returns null.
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
