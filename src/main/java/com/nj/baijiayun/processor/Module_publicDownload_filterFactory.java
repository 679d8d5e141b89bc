/*
 * Registers the download_filter adapter's only pairing in the inherited modelHolderMap:
 * ChapterTitleBean items go to DownloadFilterHolder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_public.adapter.DownloadFilterHolder;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_publicDownload_filterFactory extends AbstractMultipleTypeHolderFactoryImpl {
  @Override
  public void initModelHolderMapData() {
    modelHolderMap.put(ChapterTitleBean.class, DownloadFilterHolder.class);
  }
}
