/*
 * Registers two message model classes, MineMsgBean and OtherMsgBean, each with its own holder. The
 * two kinds of message are told apart by class alone, not by any field value.
 */
package com.nj.baijiayun.processor;

import com.example.module_live.adapter.MineMsgHolder;
import com.example.module_live.adapter.OtherMsgHolder;
import com.example.module_live.bean.im.MineMsgBean;
import com.example.module_live.bean.im.OtherMsgBean;
import com.nj.baijiayun.refresh.recycleview.AbstractMultipleTypeHolderFactoryImpl;

public final class Module_liveImmsgitemFactory extends AbstractMultipleTypeHolderFactoryImpl {
    @Override
    public void initModelHolderMapData() {
        modelHolderMap.put(MineMsgBean.class, MineMsgHolder.class);
        modelHolderMap.put(OtherMsgBean.class, OtherMsgHolder.class);
    }
}
