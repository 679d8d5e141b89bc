/*
 * Presenter of a learned course's outline screen: loads the course's outline and stamps each
 * period with the course it belongs to.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Course id and type arrive through qualifiers from the activity's Intent, but only the id is used
 * to load and stamp the outline.
 */
public class MyLearnedDetailPresenter extends MyLearnedDetailContract.Presenter {
    @Qualifier1
    @Inject
    int mCourseId;
    @Qualifier2
    @Inject
    int mCourseType;
    @Inject
    CourseService mCourseService;

    @Inject
    public MyLearnedDetailPresenter() {
    }

    @Override
    public void getOutline() {
        // Calls the same chapter endpoint that the course detail outline uses.
        submitRequest(mCourseService.getCourseChapter(mCourseId), new BaseObserver<OutLineResponse>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(OutLineResponse response) {
                // Returns without any update when the view is detached or the response has no data
                // or result.
                if (mView == null || response.getData() == null || response.getData().getResult() == null) {
                    return;
                }
                // The list is new, but its items are the response's own objects, so the stamping
                // below changes those beans.
                List<Object> outline = new ArrayList<Object>(response.getData().getResult());
                // The result may mix chapters and bare periods. Periods inside a chapter's child
                // list and periods at top level both receive mCourseId, while a chapter with a
                // null child list is left as it is.
                for (Object item : outline) {
                    if (item instanceof ChapterBean && ((ChapterBean) item).getChild() != null) {
                        for (SectionBean section : ((ChapterBean) item).getChild()) {
                            section.setCourseId(mCourseId);
                        }
                    } else if (item instanceof SectionBean) {
                        ((SectionBean) item).setCourseId(mCourseId);
                    }
                }
                mView.setOutline(outline);
            }

            @Override
            public void onFail(Exception e) {
                // A failure shows its message as a toast and leaves the current list in place.
                if (mView != null) {
                    mView.showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request with the presenter's other subscriptions.
                addSubscribe(d);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
