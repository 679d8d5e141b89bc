/*
 * MVP contract of the home tab. The Presenter loads the whole feed (getList) or its course groups
 * alone (getHomeRecommod); the View gets the banners, the public courses and the list of course
 * groups (each group's title followed by its courses).
 */
package com.nj.baijiayun.module_main.mvp.contract;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.temple.IMultiRecyclerView;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_public.bean.CourseInfo;

import java.util.List;

public interface MainContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(boolean isFirst);

        public abstract void getHomeRecommod();
    }

    interface View extends IMultiRecyclerView {
        void setNewBannerData(List<NewBannerBean> banners);

        void setListData(List<Object> data, boolean hasMore);

        void setPublicCourse(List<CourseInfo> courseInfoList);
    }
}
