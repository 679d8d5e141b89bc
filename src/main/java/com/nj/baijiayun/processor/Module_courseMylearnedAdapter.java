/*
 * Adapter for the my-learned list, backed by Module_courseMylearnedFactory. The helper builds it
 * by reflection under "myLearned", which needs the public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseMylearnedAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseMylearnedAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseMylearnedFactory();
	}
}
