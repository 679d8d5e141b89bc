/*
 * Puts one pair into the inherited modelHolderMap: QualityBean goes to QualityHolder, both from
 * module_live.
 */
package com.nj.baijiayun.processor;

import com.example.module_live.adapter.QualityHolder;
import com.example.module_live.bean.QualityBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_liveQualityitemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(QualityBean.class, QualityHolder.class);
    }
}
