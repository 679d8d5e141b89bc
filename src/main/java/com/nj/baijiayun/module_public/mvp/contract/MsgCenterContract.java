/*
 * Pairs a message-center presenter with a multi-state view. getInfo leads to setInfo receiving a
 * list of items, and hasUnreadMsg tells the view whether there are unread ones. readAll takes the
 * list's adapter itself as a parameter.
 */
package com.nj.baijiayun.module_public.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

public interface MsgCenterContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInfo();

        public abstract void readAll(BaseMultipleTypeRvAdapter adapter);
    }

    interface View extends MultiStateView {
        void setInfo(List<MsgCenterBean> info);

        void hasUnreadMsg(boolean has);
    }
}
