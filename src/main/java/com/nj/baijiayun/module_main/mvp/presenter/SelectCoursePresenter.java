/*
 * Loads the catalogue's filter choices: the course types and the attribute values.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.CourseClassifyResponse;
import com.nj.baijiayun.module_main.bean.res.CourseTypeResponse;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;

import javax.inject.Inject;


/**
 * Each request's answer goes to the view; a failure falls through to PresenterObserver's toast and
 * leaves the existing row as it was.
 */
public class SelectCoursePresenter extends SelectContract.Presenter {
    @Inject
    MainService mMainService;

    /**
     * Dagger creates this presenter through this constructor, then fills mMainService by field
     * injection.
     */
    @Inject
    SelectCoursePresenter() {
    }

    @Override
    public void getCourseType() {
        submitRequest(mMainService.getCourseType(), new PresenterObserver<CourseTypeResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(CourseTypeResponse response) {
                // Passes the list straight on; setCourseType clears the row and rebuilds it with
                // "全部" first and selected.
                mView.setCourseType(response.getData().getList());
            }
        });
    }

    @Override
    public void getCourseClassify() {
        submitRequest(mMainService.getCourseClassify(), new PresenterObserver<CourseClassifyResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(CourseClassifyResponse response) {
                // A second request, independent of getCourseType, so the two rows may fill in
                // either order.
                mView.setCourseClassify(response.getData().getList());
            }
        });
    }
}
