/*
 * Loads one period for the view. getDetail records the course and period as last learned, requests
 * the chapter, hands the answer to setInfo and, when the chapter has work, requests the work list.
 * refreshWorkDetail repeats the chapter request for onResume and answers through refreshWorkInfo.
 * getWorkList builds the displayed rows with the user's own entry first, followed by the others.
 * Every subscription is passed to addSubscribe.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.response.WorkResponse;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.module_course.bean.wx.WorkData;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PeriodDetailPresenter extends PeriodDetailContract.Presenter {


    /**
     * Course id from the intent extra "courseId"; 0 when it is absent.
     */
    @Qualifier1
    @Inject
    int mCourseId;

    @Inject
    CourseService mCourseService;

    @Inject
    PublicService mPublicService;

    /**
     * Period id from the "period" extra, sent to the server as the chapter id.
     */
    @Qualifier2
    @Inject
    int mPeriodId;


    @Inject
    public PeriodDetailPresenter() {
    }

    @Override
    public void getDetail() {
        // Saved before the request, so it is recorded even when the request fails.
        SaveLastLearnHelper.save(AppUtils.getContext(), mCourseId, mPeriodId);
        // The period id is passed first and the course id second.
        submitRequest(mCourseService.getOneChapterInfo(mPeriodId, mCourseId), new BaseObserver<CourseChapterResponse>() {
            @Override
            public void onSuccess(CourseChapterResponse data) {
                mView.setInfo(data);
                // The work list is requested only after the chapter reports hasWork, so
                // setWorkInfo always follows setInfo.
                if (data.getData() != null && data.getData().hasWork()) {
                    getWorkList(mPeriodId);
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                // Only this exact message closes the page; any other failure leaves it open with
                // just a toast.
                if ("请先购买课程".equals(e.getMessage()))
                    mView.finishView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void refreshWorkDetail() {
        submitRequest(mCourseService.getOneChapterInfo(mPeriodId, mCourseId), new BaseObserver<CourseChapterResponse>() {
            @Override
            public void onSuccess(CourseChapterResponse data) {
                mView.refreshWorkInfo(data);
                if (data.getData() != null && data.getData().hasWork()) {
                    getWorkList(mPeriodId);
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed refresh only shows a toast and keeps the page and its current data.
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public int getCourseId() {
        return mCourseId;
    }

    @Override
    public int getPeriodId() {
        return mPeriodId;
    }

    private void getWorkList(int chapterId) {
        submitRequest(mCourseService.getWorkList(chapterId), new BaseObserver<WorkResponse>() {
            @Override
            public void onSuccess(WorkResponse data) {
                // A null response or payload leaves the view unchanged.
                if (data != null && data.getData() != null) {
                    List<WorkBean> data1 = new ArrayList<>();
                    WorkBean my_list = data.getData().getMy_list();
                    if (null != my_list) {
                        // The self flag is what lets the activity's row click open this entry; the
                        // title labels it as the user's own.
                        my_list.setSelf(true);
                        my_list.title = "我的练习";
                        data1.add(my_list);
                    }
                    WorkData workData = data.getData();
                    List<WorkBean> other_list = workData.getOther_list();
                    if (other_list != null && !other_list.isEmpty()) {
                        // Only the first of the other entries gets the title, as a section label;
                        // with complete_number 8 it reads "已有8人提交".
                        other_list.get(0).title = "已有" + data.getData().getComplete_number() + "人提交";
                        data1.addAll(other_list);
                    }
                    // The list is empty when both parts are missing, and the activity then shows
                    // its empty state.
                    mView.setWorkInfo(data1);
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }
}
