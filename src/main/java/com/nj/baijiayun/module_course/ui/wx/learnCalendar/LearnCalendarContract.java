/*
 * Contract of the learning calendar: the days of a month on which the user has lessons, and the
 * lessons of one day.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.CalendarRecordBean;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;

import java.util.List;

public interface LearnCalendarContract {
    interface View extends BaseView {
        void setCalendar(List<CalendarRecordBean> days);

        void setPeriods(List<PublicPeriodBean> periods);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The marked days of the month of date (yyyy-MM-dd).
         */
        public abstract void getCalendar(String date);

        /**
         * The lessons of the day date (yyyy-MM-dd).
         */
        public abstract void getPeriods(String date);
    }
}
