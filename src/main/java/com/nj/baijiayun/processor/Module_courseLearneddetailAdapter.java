/*
 * Adapter for the learned-detail list, backed by Module_courseLearneddetailFactory. The helper
 * builds it by reflection under "learnedDetail", which needs this exact public Context
 * constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseLearneddetailAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseLearneddetailAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseLearneddetailFactory();
	}
}
