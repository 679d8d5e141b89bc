/*
 * Adapter for the learn-outline list, backed by Module_courseLearnoutlineFactory. It is created by
 * reflection under the key "learnOutLine" and needs this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseLearnoutlineAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseLearnoutlineAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseLearnoutlineFactory();
	}
}
