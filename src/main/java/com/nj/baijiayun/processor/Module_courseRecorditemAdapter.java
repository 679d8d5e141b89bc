/*
 * Adapter for record items, backed by Module_courseRecorditemFactory. The helper creates it by
 * reflection under "recordItem", which needs the public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseRecorditemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseRecorditemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseRecorditemFactory();
	}
}
