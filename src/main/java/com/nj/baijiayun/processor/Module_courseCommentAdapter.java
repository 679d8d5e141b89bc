/*
 * Adapter for the comment list, whose item types come from Module_courseCommentFactory. The helper
 * creates it by reflection under the key "comment", so its public Context constructor must stay.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_courseCommentAdapter extends BaseMultipleTypeRvAdapter {
	public Module_courseCommentAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_courseCommentFactory();
	}
}
