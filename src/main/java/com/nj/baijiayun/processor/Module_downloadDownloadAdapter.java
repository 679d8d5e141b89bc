/*
 * Adapter for the download list, backed by Module_downloadDownloadFactory. It is created by
 * reflection under "download", so its public Context constructor must stay.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.MultipleTypeHolderFactory;

public final class Module_downloadDownloadAdapter extends BaseMultipleTypeRvAdapter {
	public Module_downloadDownloadAdapter(Context context) {
		super(context);
	}

	@Override
	public MultipleTypeHolderFactory createTypeFactory() {
		return new Module_downloadDownloadFactory();
	}
}
