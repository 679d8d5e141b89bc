/*
 * Unlike every other factory shown, the key here is the standard String class rather than a bean
 * class. It is paired with SearchRelativeHolder.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_course.adapter.holder.SearchRelativeHolder;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_courseSearchFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(String.class, SearchRelativeHolder.class);
    }
}
