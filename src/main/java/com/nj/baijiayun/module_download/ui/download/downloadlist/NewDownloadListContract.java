/*
 * Contract between the batch download screen and its presenter. The View receives rows, chapter
 * titles, the filter title, empty and error states, and a signal that course info is ready. The
 * Presenter exposes the three loads: course info, chapter list, and the periods of one chapter.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;

import java.util.List;

public interface NewDownloadListContract {
    interface View extends MultiStateView {

        void setInfo(List<DownloadBean> list);

        void setChapter(List<ChapterTitleBean> list);

        void setFilterTitle(String title);

        void showEmpty();

        /**
         * Carries no data; the view reads title, label and type back from the presenter.
         */
        void setCourseInfo();

        void showErrorView(boolean isError);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCourseInfo();

        public abstract void getChapter();

        /**
         * Called with the id of the chapter picked in the filter popup.
         */
        public abstract void getPeriodsWithChapter(String chapterId);
    }
}
