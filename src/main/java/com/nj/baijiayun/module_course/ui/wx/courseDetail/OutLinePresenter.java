/*
 * Presenter of the detail screen's outline: a course's chapters and periods (with "look at all"
 * offered while the course is not bought or joined), or the courses a system course holds.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.SysCourseBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Both loads ask CourseService with the injected courseId. They hand results to the view only
 * while one is still attached.
 */
public class OutLinePresenter extends OutLineContract.Presenter {
    @Inject
    CourseService mCourseService;
    @Inject
    int courseId;

    @Inject
    public OutLinePresenter() {
    }

    /**
     * The observer shared by both requests. It has no loading step, shows a failure as a toast
     * with the exception's message, and registers each subscription through addSubscribe so the
     * presenter tracks it.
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
    @SuppressWarnings("unchecked")
    public void getOutLine() {
        submitRequest(mCourseService.getCourseChapter(courseId), new Call<OutLineResponse>() {
            @Override
            public void onSuccess(OutLineResponse response) {
                // Returns without touching the view when the view has gone or the response lacks
                // data or its result list, so the view keeps what it already shows.
                if (mView == null || response.getData() == null || response.getData().getResult() == null) {
                    return;
                }
                // This is true only when the view's bean is a PublicCourseDetailBean that is not
                // yet bought or joined. Any other bean, including null, gives false, and "look at
                // all" stays hidden.
                boolean notJoined = mView.getCourseBean() instanceof PublicCourseDetailBean
                        && !((PublicCourseDetailBean) mView.getCourseBean()).isBuyOrAddJoin();
                // The result is copied into a List<Object> because the view takes mixed rows while
                // the response's list is typed.
                mView.setOutLineData(new ArrayList<Object>(response.getData().getResult()), notJoined);
            }
        });
    }

    @Override
    public void getPublicCourseOutLine() {
        submitRequest(mCourseService.getSysCourse(courseId), new Call<BaseResponse<SysCourseBean>>() {
            @Override
            public void onSuccess(BaseResponse<SysCourseBean> response) {
                // Uses the same guard as the outline, so a missing view, data or list skips the
                // update. The courses go out through the one-argument setter, without the "look at
                // all" flag.
                if (mView != null && response.getData() != null && response.getData().getList() != null) {
                    List<Object> courses = new ArrayList<>(response.getData().getList());
                    mView.setOutLineData(courses);
                }
            }
        });
    }
}
