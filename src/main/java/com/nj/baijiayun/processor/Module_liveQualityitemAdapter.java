/*
 * Adapter for quality items, backed by Module_liveQualityitemFactory. The helper builds it by
 * reflection under "qualityItem" through this public Context constructor.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_liveQualityitemAdapter extends BaseMultipleTypeRvAdapter {
	public Module_liveQualityitemAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_liveQualityitemFactory();
	}
}
