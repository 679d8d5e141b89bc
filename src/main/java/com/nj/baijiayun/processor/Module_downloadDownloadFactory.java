/*
 * Puts one pair into the inherited modelHolderMap: DownloadBean goes to DownloadHolder, both from
 * module_download.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_download.adapter.DownloadHolder;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_downloadDownloadFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(DownloadBean.class, DownloadHolder.class);
    }
}
