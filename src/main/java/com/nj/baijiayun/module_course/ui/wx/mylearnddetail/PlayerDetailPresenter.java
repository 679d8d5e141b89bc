/*
 * Drives the chapter player detail screen: it loads one chapter's info, then that chapter's record
 * list and, when the chapter has work, its practice lists, passing each result to the view. Every
 * request goes through submitRequest with a BaseObserver whose onSubscribe hands its Disposable to
 * addSubscribe. The course id, chapter id and course type are injected at creation and can be
 * replaced through the setters. getCourseCatalog and playSection read those fields rather than
 * taking arguments, so any setter call must come before them to take effect.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier3;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.response.RecordResponse;
import com.nj.baijiayun.module_course.bean.response.WorkResponse;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayerDetailPresenter extends PlayerDetailContract.Presenter {
    @Inject
    CourseService mCourseService;
    /**
     * Course id from the Qualifier1 binding; getCourseCatalog and playSection read it, and
     * setCourseId replaces it.
     */
    @Qualifier1
    @Inject
    public int mCourseId;
    /**
     * Chapter id from the Qualifier3 binding, replaceable by setChapterId.
     */
    @Qualifier3
    @Inject
    public int mChapterId;
    /**
     * Course type from the Qualifier2 binding; playSection passes it on to
     * VideoPlayHelper.playVideo.
     */
    @Qualifier2
    @Inject
    public int mCourseType;


    /**
     * The constructor does nothing, and injection fills the fields only after it returns, so here
     * they still hold 0 and null.
     */
    @Inject
    public PlayerDetailPresenter() {
    }

    /**
     * 获取章节详情，成功后加载记录列表，有作业时加载练习列表
     *
     * @param courseId
     */
    @Override
    public void getCourseChapterDetail(int courseId, int chapterId) {
        // getOneChapterInfo takes the chapter id first and the course id second, the reverse of
        // this method's parameters.
        submitRequest(mCourseService.getOneChapterInfo(chapterId, courseId), new BaseObserver<CourseChapterResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(CourseChapterResponse courseChapterResponse) {
                // The view is updated and the follow-up requests start only when both the response
                // and its data are present; otherwise the screen is left as it was. The record
                // list is always requested and the work list only when hasWork is true, so both
                // wait for this request to succeed.
                if (courseChapterResponse != null && courseChapterResponse.getData() != null) {
                    mView.setInfo(courseChapterResponse);
                    getRecordList(courseId, chapterId);
                    if (courseChapterResponse.getData().hasWork()) {
                        getWorkList(chapterId);
                    }
                }

            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
                mView.showToastMsg(e.getMessage());
                // When the failure message equals the purchase-required text, the screen is also
                // closed after the error view is shown.
                if ("请先购买课程".equals(e.getMessage())) {
                    mView.finishView();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Repeats the chapter request but updates only the work section through refreshWorkInfo and
     * reloads the work list. The record list is not requested again, and a failure leaves the view
     * unchanged.
     */
    @Override
    public void refreshWorkDetail(int courseId, int chapterId) {
        submitRequest(mCourseService.getOneChapterInfo(chapterId, courseId), new BaseObserver<CourseChapterResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(CourseChapterResponse courseChapterResponse) {
                if (courseChapterResponse != null && courseChapterResponse.getData() != null) {
                    mView.refreshWorkInfo(courseChapterResponse);
                    if (courseChapterResponse.getData().hasWork()) {
                        getWorkList(chapterId);
                    }
                }

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds two lists from one response for setWorkInfo. dataList holds my work, a header with
     * selectNum 1, then other_list. adjList holds my work, a header with selectNum 2, then
     * other_adj_list. Example: my_list present, three entries in other_list, complete_number 5 and
     * other_adj_list empty give a dataList of five rows (mine, the "5 submitted" header, three
     * others). They also give an adjList of two rows (mine, a header with choiceIsEmpty true).
     */
    private void getWorkList(int chapterId) {
        submitRequest(mCourseService.getWorkList(chapterId), new BaseObserver<WorkResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(WorkResponse workResponse) {
                if (workResponse != null && workResponse.getData() != null) {
                    List<WorkBean> dataList = new ArrayList<>();
                    List<WorkBean> adjList = new ArrayList<>();
                    List<WorkBean> other_adj_list = workResponse.getData().getOther_adj_list();
                    // 我的练习
                    WorkBean myWork = workResponse.getData().getMy_list();
                    // The same my-work object is marked as self and placed first in both lists, so
                    // an edit to it shows in both.
                    if (myWork != null) {
                        myWork.setSelf(true);
                        myWork.title = "我的练习";
                        dataList.add(myWork);
                        adjList.add(myWork);
                    }
                    List<WorkBean> otherList = workResponse.getData().getOther_list();
                    // Both headers and both other-lists are added only when other_list has
                    // entries, so a non-empty other_adj_list is dropped whenever other_list is
                    // null or empty.
                    if (otherList != null && !otherList.isEmpty()) {
                        // 其他人练习的头部
                        WorkBean workBean = new WorkBean();
                        workBean.title = ("已有" + workResponse.getData().getComplete_number() + "人提交");
                        // selectNum tells the two header rows apart: 1 for the dataList header and
                        // 2 for the adjList header.
                        workBean.setSelectNum(1);
                        workBean.setSelf(false);
                        dataList.add(workBean);
                        dataList.addAll(otherList);

                        // A second header object is needed because this one carries a different
                        // selectNum and its own choiceIsEmpty flag.
                        WorkBean workBean2 = new WorkBean();
                        workBean2.title = ("已有" + workResponse.getData().getComplete_number() + "人提交");
                        workBean2.setSelectNum(2);
                        workBean2.setSelf(false);
                        // A null other_adj_list counts as empty, the same as one with no items.
                        if (other_adj_list == null || other_adj_list.size() == 0) {
                            workBean2.choiceIsEmpty = true;
                        } else {
                            workBean2.choiceIsEmpty = false;
                        }
                        adjList.add(workBean2);
                        if (other_adj_list != null) {
                            adjList.addAll(other_adj_list);
                        }
                    }

                    // This call is made even when both lists are empty, for example when my_list
                    // is null and other_list is empty.
                    mView.setWorkInfo(dataList, adjList);
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getRecordList(int courseId, int chapterId) {
        // Unlike getOneChapterInfo, this call takes the course id before the chapter id.
        submitRequest(mCourseService.getRecordList(courseId, chapterId, 0), new BaseObserver<RecordResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(RecordResponse recordResponse) {
                mView.setRecordInfo(recordResponse.getData());
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each setter overwrites the injected value. Only later calls that read the field see the
     * change.
     */
    @Override
    public void setCourseType(int courseType) {
        mCourseType = courseType;
    }

    @Override
    public void setCourseId(int courseId) {
        mCourseId = courseId;
    }

    @Override
    public void setChapterId(int chapterId) {
        mChapterId = chapterId;
    }

    @Override
    public void getCourseCatalog() {
        // Reads the mCourseId field, so the catalog is for whatever id was last injected or set.
        submitRequest(mCourseService.getCourseChapter(mCourseId), new BaseObserver<OutLineResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(OutLineResponse outLineResponse) {
                mView.setCatalogueInfo(outLineResponse);
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                mView.showErrorDataView();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public boolean isNeedPlayer() {
        // Always true for this presenter.
        return true;
    }

    @Override
    public void playSection(int chapterId, int lessonType) {
        // The chapter id is sent as a string together with lessonType to get the playback token.
        submitRequest(mCourseService.getBjyVideoToken(String.valueOf(chapterId), lessonType), new BaseObserver<BjyTokensRes>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BjyTokensRes res) {
                // Playback combines the token data, the mCourseType and mCourseId fields and the
                // chapterId argument. mChapterId is not read here.
                VideoPlayHelper.playVideo(res.getData(), mCourseType, mCourseId, chapterId);
            }

            @Override
            public void onFail(Exception e) {
                // A failure here only shows a toast. The error view is not shown.
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
