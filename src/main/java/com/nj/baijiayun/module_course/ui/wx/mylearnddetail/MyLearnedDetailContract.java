/*
 * Contract of a learned course's outline screen: the presenter loads the outline (chapters with
 * their periods, or the periods alone) and the view lists it.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;

import java.util.List;

public interface MyLearnedDetailContract {
    interface View extends BaseView {
        void setOutline(List<Object> outline);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOutline();
    }
}
