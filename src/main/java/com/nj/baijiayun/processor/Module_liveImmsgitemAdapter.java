/*
 * Adapter for instant messages, backed by Module_liveImmsgitemFactory. It is created by reflection
 * under "IMMsgItem" and needs the public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_liveImmsgitemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_liveImmsgitemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_liveImmsgitemFactory();
	}
}
