/*
 * Loads the catalogue's filter choices: the course types and the attribute values.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.CourseClassifyResponse;
import com.nj.baijiayun.module_main.bean.res.CourseTypeResponse;
import com.nj.baijiayun.module_main.mvp.contract.SelectContract;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class SelectCoursePresenter extends SelectContract.Presenter {
    @Inject
    MainService mMainService;

    @Inject
    SelectCoursePresenter() {
    }

    @Override
    public void getCourseType() {
        submitRequest(mMainService.getCourseType(), new Observer<CourseTypeResponse>() {
            @Override
            public void onSuccess(CourseTypeResponse response) {
                mView.setCourseType(response.getData().getList());
            }
        });
    }

    @Override
    public void getCourseClassify() {
        submitRequest(mMainService.getCourseClassify(), new Observer<CourseClassifyResponse>() {
            @Override
            public void onSuccess(CourseClassifyResponse response) {
                mView.setCourseClassify(response.getData().getList());
            }
        });
    }

    private abstract class Observer<T extends BaseResponse> extends BaseSimpleObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscribe(d);
        }

        @Override
        public void onPreRequest() {
        }

        @Override
        public void onFail(Exception e) {
            mView.showToastMsg(e.getMessage());
        }
    }
}
