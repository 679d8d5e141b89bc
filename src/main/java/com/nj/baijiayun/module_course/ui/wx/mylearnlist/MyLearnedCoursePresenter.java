/*
 * Presenter of the user's own courses: the tabs (course types with their counts), a page of one
 * type's courses, and taking a course off the list (after which the tabs are counted again).
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.MyCourseTypeBean;
import com.nj.baijiayun.module_public.temple.BaseListPageResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * mTabs holds the course types with their counts. getCourseType reads each type's total from it,
 * so a page that arrives before the first tabs reply gets a total of 0.
 */
public class MyLearnedCoursePresenter extends MyLearnedCourseContract.Presenter {
    @Inject
    CourseService mCourseService;
    /**
     * Starts empty and is replaced only by a successful refreshTab reply that has data.
     */
    private List<MyCourseTypeBean> mTabs = new ArrayList<>();

    @Inject
    public MyLearnedCoursePresenter() {
    }

    /**
     * Base observer shared by every request. Each subscription is handed to addSubscribe, and
     * failures are shown as a toast while a view is attached; the pre-request and complete hooks
     * do nothing.
     */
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
    void getCourseTypeDefault() {
        // The default load fetches only the tabs; course pages are requested separately through
        // getCourseType.
        refreshTab();
    }

    /**
     * The view gets the page's courses and the number the type holds in all.
     */
    @Override
    void getCourseType(int totalState, int p, int pageSize) {
        submitRequest(mCourseService.getMyCourse(totalState, p, pageSize), new Call<BaseListPageResponse<MyCourseBean>>() {
            @Override
            public void onSuccess(BaseListPageResponse<MyCourseBean> response) {
                // A reply that arrives after the view has gone is dropped.
                if (mView == null) {
                    return;
                }
                // Missing data or a missing list gives an empty list. Because MyCourseBean items
                // are added to a List of CourseInfo, the view receives them as CourseInfo.
                List<CourseInfo> list = new ArrayList<>();
                if (response.getData() != null && response.getData().getList() != null) {
                    list.addAll(response.getData().getList());
                }
                int total = 0;
                // The total is the num of the tab whose type equals totalState; if several match,
                // the last one wins, and with none it stays 0. For tabs of type 1 with 12 and type
                // 2 with 5, asking for type 2 gives 5.
                for (MyCourseTypeBean tab : mTabs) {
                    if (tab.getType() == totalState) {
                        total = tab.getNum();
                    }
                }
                mView.setCourseInfo(list, total);
            }

            @Override
            public void onFail(Exception e) {
                // First the shared toast, then the view is told so that it can end load more and
                // step its page back.
                super.onFail(e);
                if (mView != null) {
                    mView.loadCourseFail();
                }
            }
        });
    }

    @Override
    void refreshTab() {
        submitRequest(mCourseService.getMyCourseType(), new Call<BaseResponse<List<MyCourseTypeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyCourseTypeBean>> response) {
                // A reply without data keeps the previous tabs, and therefore the totals that
                // getCourseType uses.
                if (mView != null && response.getData() != null) {
                    mTabs = response.getData();
                    mView.setTabs(mTabs);
                }
            }
        });
    }

    @Override
    void removeCourse(int courseId) {
        submitRequest(mCourseService.removeCourse(courseId), new Call<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    // The view removes the row first; the tabs are then fetched again so that the
                    // counts, and mTabs, match the list once that reply arrives.
                    mView.removeCourseSuccess(courseId);
                    refreshTab();
                }
            }
        });
    }
}
