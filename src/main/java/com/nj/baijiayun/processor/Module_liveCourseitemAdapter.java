/*
 * Adapter for the live course list, backed by Module_liveCourseitemFactory. The helper builds it
 * by reflection under "CourseItem" through this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_liveCourseitemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_liveCourseitemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_liveCourseitemFactory();
	}
}
