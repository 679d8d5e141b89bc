/*
 * Adapter for work items, backed by Module_courseWorkitemFactory. The helper creates it by
 * reflection under "workItem" and needs the public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseWorkitemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseWorkitemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseWorkitemFactory();
	}
}
