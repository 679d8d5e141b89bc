/*
 * Adapter for the course outline list, backed by Module_courseOutlineFactory. The helper builds it
 * by reflection under "outLine", which needs this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseOutlineAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseOutlineAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseOutlineFactory();
	}
}
