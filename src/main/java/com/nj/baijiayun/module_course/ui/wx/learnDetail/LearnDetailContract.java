/*
 * Defines the two-way contract for the learn-detail screen. The presenter loads course detail, the
 * outline, popups, share info and gifts, and pushes the results into the View callbacks. The View
 * reports user actions back through the presenter methods. The chapter filter depends on
 * getCatalogue having run first, because getPeriodsWithChapter only reads the lists that the
 * catalogue load fills.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.GiftData;
import com.nj.baijiayun.module_course.bean.wx.LearnDetailBean;
import com.nj.baijiayun.module_course.bean.wx.PopData;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

import java.util.List;

public interface LearnDetailContract {
    interface View extends BaseView {
        void setInfo(LearnDetailBean data);

        void setCatalogue(OutLineResponse periodsWrapBean);


        /**
         * Receives the chapter tabs, with the "All" entry whose id is "0" placed at index 0.
         */
        void setChapter(List<ChapterTitleBean> dataWrap);

        void showPop(PopData data);

        void showSuccessPop(PopData data);

        void showShare(ShareInfo data);

        void finishView();

        void setFilterTitle(String s);

        /**
         * Uses a raw List because it carries either the full flat result list or one chapter's
         * sections.
         */
        void setFilter(List list);

        void showGift(GiftData dataWrap);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCatalogue();

        public abstract void getPeriodsWithChapter(String id);

        public abstract void playSection(int id, int type);

        /**
         * The setters return the value they store.
         */
        public abstract int setCourseId(int id);

        public abstract int setCourseType(int id);

        public abstract int getCourseId();

        public abstract int getCourseType();

        public abstract void getDetail();


        /**
         * Reflects the pay flag read from the launching Intent's "isPay" extra.
         */
        public abstract boolean getIsPay();

        public abstract void comment();

        public abstract int getGuide_type();
        public abstract void gotoLiveRoom(int id, int type);

        /**
         * A popType of 1 leads to showSuccessPop; any other value leads to showPop.
         */
        public abstract void getPop(int popType);
        public abstract void getShareInfo();
        public abstract void getGift();


    }
}
