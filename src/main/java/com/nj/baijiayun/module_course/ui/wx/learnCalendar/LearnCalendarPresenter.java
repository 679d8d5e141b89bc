/*
 * Presenter of the learning calendar: loads a month's marked days and a day's lessons of the
 * user's courses. A day's load cancels the one still running, so that the lessons of a day picked
 * earlier can't replace those of the day picked last.
 */
package com.nj.baijiayun.module_course.ui.wx.learnCalendar;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.CalendarRecordResponse;
import com.nj.baijiayun.module_public.bean.response.PublicPeriodResponse;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LearnCalendarPresenter extends LearnCalendarContract.Presenter {
    /**
     * The site the calendar calls name; 1 is the app.
     */
    private static final int SITE_APP = 1;

    @Inject
    CourseService mCourseService;
    @Inject
    PublicService mPublicService;
    private Disposable mPeriods;

    @Inject
    public LearnCalendarPresenter() {
    }

    private abstract class Call<T extends BaseResponse> extends BaseObserver<T> {
        @Override
        public void onPreRequest() {
        }

        @Override
        public void onFail(Exception e) {
            if (mView != null) {
                mView.showToastMsg(e.getMessage());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void getCalendar(String date) {
        submitRequest(mPublicService.getCalendar(date, SITE_APP), new Call<CalendarRecordResponse>() {
            @Override
            public void onSuccess(CalendarRecordResponse response) {
                if (mView != null && response.getData() != null) {
                    mView.setCalendar(response.getData().getInfo());
                }
            }
        });
    }

    @Override
    public void getPeriods(String date) {
        submitRequest(mPublicService.getCalendarPeroid(date, SITE_APP), new Call<PublicPeriodResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mPeriods != null) {
                    mPeriods.dispose();
                }
                mPeriods = d;
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(PublicPeriodResponse response) {
                if (mView != null && response.getData() != null) {
                    mView.setPeriods(response.getData().getInfo());
                }
            }
        });
    }
}
