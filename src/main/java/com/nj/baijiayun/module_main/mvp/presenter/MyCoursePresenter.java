/*
 * Loads the MyCourse view's learning and completed course lists with two chained requests. getList
 * resets paging and calls getLearningCourse. When that succeeds, it starts getCompletedCourse for
 * page 1, and later direct calls fetch the following pages. isFrist decides whether a failure
 * shows the view's network-error state or only a toast.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.wx.ChannelInfoBean;
import com.nj.baijiayun.module_main.bean.wx.HomeDataWrapperBean;
import com.nj.baijiayun.module_main.mvp.contract.MyCourseContract;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.bean.CourseInfoBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.bean.response.PublicCourseResponse;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCoursePresenter extends MyCourseContract.Presenter {

    @Inject
    MainService mainService;
    @Inject
    PublicService publicService;

    @Inject
    MyCoursePresenter() {
    }

    /**
     * Holds the flag from the latest getList call, and both failure handlers check it.
     */
    private boolean isFrist = false;

    @Override
    public void getList(boolean isFrist) {
        this.isFrist = isFrist;
        if (isFrist) {
            mView.showLoadView();
        }
        // Resetting page to 0 makes the chained request fetch page 1, which the view then gets as
        // a first page.
        page = 0;


        getLearningCourse();
    }

    @Override
    public void getLearningCourse() {
        submitRequest(publicService.getCourseList(9999, 0, 1), new BaseObserver<PublicCourseResponse>() {
            @Override
            public void onSuccess(PublicCourseResponse publicCourseResponse) {
                mView.showContentView();
                mView.showWifiError(false);
                mView.setLearningCourse(publicCourseResponse.getData() == null ? new ArrayList<>() : publicCourseResponse.getData().getInfo());

                // Completed courses load only after learning courses succeed, so a failure here
                // leaves the completed list unrefreshed.
                getCompletedCourse();
            }

            @Override
            public void onFail(Exception e) {
                if (isFrist) {
                    mView.showContentView();
                    mView.showWifiError(true);
                }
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

    /**
     * Holds the last requested completed-course page. It is incremented before each request.
     */
    private int page = 0;

    @Override
    public void getCompletedCourse() {
        // Pre-increment example: after getList, page goes from 0 to 1, and each later call asks
        // for 2, then 3, and so on.
        final int requestPage = ++page;
        submitRequest(publicService.getCourseList(10, requestPage, 0), new BaseObserver<PublicCourseResponse>() {
            @Override
            public void onSuccess(PublicCourseResponse publicCourseResponse) {
                mView.showContentView();
                mView.showWifiError(false);
                List<CourseInfo> info = publicCourseResponse.getData() == null ? null : publicCourseResponse.getData().getInfo();
                // The flag is true only for page 1 and false for every later page; a missing list
                // counts as an empty one.
                mView.setCompletedCourse(info == null ? new ArrayList<>() : info, requestPage == 1);
                // A non-empty result passes true to loadFinish. An empty or missing list passes
                // false, and past page 1 it also toasts "no more".
                if (info != null && info.size() > 0) {
                    mView.loadFinish(true);
                } else {
                    if (requestPage > 1) {
                        ToastUtil.shortShow(AppUtils.getContext(), "没有更多了");
                    }
                    mView.loadFinish(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (isFrist) {
                    mView.showContentView();
                    mView.showWifiError(true);
                }
                mView.showToastMsg(e.getMessage());

                // Undoes the pre-increment so a retry asks for the same page again. The guard
                // stops page going below 0.
                if (page > 0)
                    page--;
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

    /**
     * 解析数据
     */
    private List<Object> parseData(List<HomeDataWrapperBean> data) {

        List<Object> tempData = new ArrayList<>();

        // Flattens the wrappers into one list, with each channel header followed by its items.
        // Course channels yield PublicCourseBean and teacher channels yield PublicTeacherBean. For
        // any other channel only the header is kept, so two course channels of three items each
        // give eight entries.
        for (int i = 0; i < data.size(); i++) {

            ChannelInfoBean channelInfoBean = data.get(i).getChannelInfo();
            tempData.add(channelInfoBean);

            if (channelInfoBean.isCourseType()) {

                tempData.addAll(parseJsonData(data.get(i).getList(), new TypeToken<List<PublicCourseBean>>() {
                }.getType()));
            } else if (channelInfoBean.isTeacherType()) {

                tempData.addAll(parseJsonData(data.get(i).getList(), new TypeToken<List<PublicTeacherBean>>() {
                }.getType()));
            }

        }

        return tempData;
    }

    private List<Object> parseJsonData(List<Object> jsonData, Type type) {
        // Turns the untyped items into typed beans by writing them to JSON and reading them back
        // as the given type, using the shared GsonHelper instance.
        return GsonHelper.getGsonInstance().fromJson(GsonHelper.getGsonInstance().toJson(jsonData), type);
    }
}
