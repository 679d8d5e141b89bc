/*
 * Adapter for top messages, backed by Module_liveTopmsgitemFactory. It is created by reflection
 * under "TopMsgItem", so the public Context constructor must stay.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_liveTopmsgitemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_liveTopmsgitemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_liveTopmsgitemFactory();
	}
}
