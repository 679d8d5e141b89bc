/*
 * Adapter for search results, backed by Module_courseSearchFactory. The helper builds it by
 * reflection under "search", which needs this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseSearchAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseSearchAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseSearchFactory();
	}
}
