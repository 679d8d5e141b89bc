/*
 * Loads the home tab: the banners, the public courses and the course groups, each from its own
 * request. The groups are flattened for the list adapter, each group's title (a CourseTitleBean
 * holding all of its courses, for "more") followed by the courses the home shows of it. A failed
 * first load shows the error view, a failed refresh only a toast.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.HomeBannerResponse;
import com.nj.baijiayun.module_main.mvp.contract.MainContract;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.MainCourseInfoBean;
import com.nj.baijiayun.module_public.bean.response.MainCourseResponse;
import com.nj.baijiayun.module_public.bean.response.PublicCourseResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


public class MainPresenter extends MainContract.Presenter {
    @Inject
    MainService mainService;
    @Inject
    PublicService publicService;

    private boolean isFirst;

    @Inject
    MainPresenter() {
    }

    @Override
    public void getList(boolean isFirst) {
        this.isFirst = isFirst;
        if (isFirst) {
            mView.showLoadView();
        }
        submitRequest(mainService.getBanner(), new PresenterObserver<HomeBannerResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(HomeBannerResponse response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mView.setNewBannerData(response.getData());
                }
            }
        });
        submitRequest(mainService.getPublicCourse(), new PresenterObserver<PublicCourseResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(PublicCourseResponse response) {
                mView.setPublicCourse(response.getData() == null ? null : response.getData().getInfo());
            }
        });
        getHomeRecommod();
    }

    @Override
    public void getHomeRecommod() {
        submitRequest(mainService.getHomeCourse(), new PresenterObserver<MainCourseResponse>(this::addSubscribe, mView) {
            @Override
            public void onSuccess(MainCourseResponse response) {
                List<Object> list = new ArrayList<>();
                if (response.getData() != null && response.getData().getInfo() != null) {
                    for (MainCourseInfoBean group : response.getData().getInfo()) {
                        list.add(group.getTitle());
                        list.addAll(group.getList());
                    }
                }
                mView.showContentView();
                mView.setListData(list, false);
                mView.loadFinish(false);
            }

            @Override
            public void onFail(Exception e) {
                if (isFirst) {
                    mView.showErrorDataView();
                }
                super.onFail(e);
                mView.loadFinish(false);
            }
        });
    }
}
