/*
 * MVP contract for the user centre. The Presenter fetches centre info, updates user info and
 * checks messages, and the View receives a UserCenterBean and whether unread messages exist.
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_main.bean.wx.UserCenterBean;

public interface UserCenterContract {

    abstract class Presenter extends BasePresenter<View>{

        public abstract void getUserCenterInfo();

        public abstract void updatUserInfo();



        public abstract void getMessageCount();

    }

    interface View extends BaseView{
        void setUserCenterInfo(UserCenterBean userInfos);

        void setMessageUnRead(boolean hasUnRead);

    }

}
