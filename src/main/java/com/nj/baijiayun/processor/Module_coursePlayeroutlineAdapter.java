/*
 * Adapter for the player outline, backed by Module_coursePlayeroutlineFactory. The helper builds
 * it by reflection under "playerOutLine" through this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_coursePlayeroutlineAdapter extends BaseMultipleTypeRvAdapter {
	public Module_coursePlayeroutlineAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_coursePlayeroutlineFactory();
	}
}
