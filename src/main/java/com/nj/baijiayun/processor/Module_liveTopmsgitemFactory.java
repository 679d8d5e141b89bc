/*
 * The only key here is MsgBody from the im bean package, not a class with a Bean suffix. It is
 * paired with TopMsgHolder.
 */
package com.nj.baijiayun.processor;

import com.example.module_live.adapter.TopMsgHolder;
import com.example.module_live.bean.im.MsgBody;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_liveTopmsgitemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(MsgBody.class, TopMsgHolder.class);
    }
}
