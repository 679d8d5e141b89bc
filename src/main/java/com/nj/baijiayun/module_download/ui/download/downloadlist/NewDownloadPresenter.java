/*
 * Loads a course's chapters and lessons from DownloadService and groups the lessons so the view
 * can filter them by chapter; it also fetches the course title, label and type. getChapter fills
 * three shared collections and pushes them to the view: allList with every lesson, map from
 * chapter id to that chapter's lessons, and chapterList of chapter tabs headed by an "All" entry.
 * getPeriodsWithChapter only reads those collections, so it shows nothing useful until getChapter
 * has succeeded. getCourseInfo stores course fields that the view reads back through the getters
 * after setCourseInfo is called.
 */
package com.nj.baijiayun.module_download.ui.download.downloadlist;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_download.api.DownloadService;
import com.nj.baijiayun.module_download.bean.ChapterInfoBean;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.module_download.bean.DownloadChapterBean;
import com.nj.baijiayun.module_download.res.ChapterResponse;
import com.nj.baijiayun.module_download.res.CourseDetailResponse;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewDownloadPresenter extends NewDownloadListContract.Presenter {

    @Inject
    DownloadService downloadService;

    /**
     * Filled by injection with the course id used by both requests. The injector writes this field
     * directly, so it must stay non-private.
     */
    @Inject
    int mCourseId;
    /**
     * Every lesson of the course, in response order. It is replaced, not appended to, on each
     * successful chapter load.
     */
    private List<DownloadBean> allList;
    private List<ChapterTitleBean> chapterList;
    /**
     * Maps a chapter id, as a string, to that chapter's lessons. A chapter with no lessons never
     * gets an entry.
     */
    private Map<String, List<DownloadBean>> map;

    private int display_style;  //课程的排列方式
    private String courseTitle;
    private int courseType;
    private String courseLabel;

    @Inject
    public NewDownloadPresenter() {
        map = new HashMap<>();
        allList = new ArrayList<>();
        chapterList = new ArrayList<>();
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseLabel() {
        return courseLabel;
    }




    @Override
    public void getChapter() {

        submitRequest(downloadService.getCourseChapter(mCourseId), new BaseObserver<ChapterResponse>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(ChapterResponse response) {
                // The view may have been detached by the time the response arrives, and everything
                // below writes to it.
                if (mView == null) {
                    return;
                }
                mView.showErrorView(false);
                mView.showContentView();
                if (response != null && response.getData() != null) {
                    // Clearing before refilling keeps a repeated call from duplicating lessons or
                    // tabs.
                    chapterList.clear();
                    allList.clear();
                    map.clear();
                    // A non-null chapter list wins: when both chapters and periods are present,
                    // only the chapter form is used.
                    if (response.getData().getChapter() != null) {
                        //多章节课程
                        display_style = 1;
                        List<DownloadBean> periodList;
                        for (DownloadChapterBean downloadBean : response.getData().getChapter()) {
                            if (downloadBean != null) {
                                periodList = new ArrayList<>();
                                for (DownloadBean periodsBean : downloadBean.getChild()) {
                                    allList.add(periodsBean);
                                    periodList.add(periodsBean);
                                    // The put runs once per lesson with the same list object, so
                                    // the entry ends up holding all of the chapter's lessons. A
                                    // chapter with an empty child list is never put, and selecting
                                    // it later shows the empty view.
                                    map.put(String.valueOf(downloadBean.getId()), periodList);
                                }
                                ChapterTitleBean chapterTitleBean = new ChapterTitleBean();
                                chapterTitleBean.setTitle(downloadBean.getTitle());
                                chapterTitleBean.setId(String.valueOf(downloadBean.getId()));
                                // Count shown on the tab; for example, a chapter with 3 lessons
                                // gets "3".
                                chapterTitleBean.setPeriodsNum(String.valueOf(periodList.size()));
                                chapterTitleBean.setSelect(false);
                                chapterList.add(chapterTitleBean);
                            }
                        }
                    } else if (response.getData().getPeriods() != null) {
                        //单章节课程
                        display_style = 0;
                        for (DownloadBean periodsBean : response.getData().getPeriods()) {
                            allList.add(periodsBean);
                        }
                    }
                    mView.setInfo(allList);
                    ChapterTitleBean chapterTitleBean = new ChapterTitleBean();
                    chapterTitleBean.setTitle("全部");
                    chapterTitleBean.setId("0");
                    chapterTitleBean.setSelect(true);
                    chapterTitleBean.setPeriodsNum(String.valueOf(allList.size()));
                    // The "All" (全部) tab gets id "0", is inserted at index 0 and starts selected.
                    // Its count covers every lesson, so chapters of 3 and 2 lessons give "5".
                    chapterList.add(0, chapterTitleBean);
                    mView.setChapter(chapterList);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(Exception e) {
                if (mView == null) {
                    return;
                }
                mView.showErrorView(true);
            }

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void getPeriodsWithChapter(String id) {

        // "0" is the id of the All tab built in getChapter and returns the full list. Any other id
        // is looked up in map, and an unknown id leads to showEmpty.
        if ("0".equals(id)) {
            mView.setInfo(allList);
        } else {
            if (map.containsKey(id)) {
                List<DownloadBean> list = map.get(id);
                mView.setInfo(list);
            } else {
                mView.showEmpty();
            }
        }
    }

    @Override
    public void getCourseInfo() {
        // Unlike getChapter, this observer is built without the view and ignores failures, so on
        // error the course fields keep their previous values (null or 0 at first).
        submitRequest(downloadService.getCourseInfo(mCourseId), new BaseObserver<CourseDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onSuccess(CourseDetailResponse response) {
                courseTitle = response.getData().getTitle();
                courseLabel = response.getData().getCourseLabel();
                courseType = response.getData().getCourseType();
                if (mView != null) {
                    mView.setCourseInfo();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onPreRequest() {

            }
        });
    }
}
