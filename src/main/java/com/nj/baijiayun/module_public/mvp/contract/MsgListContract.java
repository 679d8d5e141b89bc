/*
 * Pairs a message-list presenter with a multi-state view that receives the loaded list. getTitle
 * returns a string, and MsgListModule provides a title from the intent.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_public.bean.MsgListBean;

import java.util.List;

public interface MsgListContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInfo();

        public abstract String getTitle();
    }

    interface View extends MultiStateView {
        void setInfo(List<MsgListBean> info);
    }
}
