/*
 * Drives the learn-detail screen. Each public action sends a CourseService request through
 * submitRequest, and the BaseObserver callbacks update fields and call the View. getDetail caches
 * the course type, the guide type and the user's existing comment, which playSection, gotoLiveRoom
 * and comment read later, so it should complete before those are used. getCatalogue rebuilds a
 * flat section list, a chapter-id-to-sections map and the chapter tab list. getPeriodsWithChapter
 * then filters those lists locally, without a new request. Every observer registers its Disposable
 * through addSubscribe in onSubscribe.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import android.app.Activity;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.GiftResponse;
import com.nj.baijiayun.module_course.bean.response.LearnDetailResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.response.PopResponse;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.GiftData;
import com.nj.baijiayun.module_course.bean.wx.LearnCommentBean;
import com.nj.baijiayun.module_course.bean.wx.OutlineWrapBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.module_public.widget.dialog.CommentDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LearnDetailPresenter extends LearnDetailContract.Presenter {
    /**
     * Both values are 0 until getDetail succeeds or a setter runs. courseType is passed to the
     * video player.
     */
    private int guide_type, courseType;
    @Inject
    CourseService mCourseService;
    @Inject
    PublicService mPublicService;
    /**
     * Comes from the Intent's "courseId" extra, or 0 if absent. setCourseId can overwrite it, and
     * every request after that uses the new id.
     */
    @Qualifier1
    @Inject
    int mCourseId;
    /**
     * Keyed by the chapter id as a string, matching the ChapterTitleBean ids, so a selected tab's
     * id can be looked up directly.
     */
    private Map<String, List<SectionBean>> map = new HashMap<>();
    /**
     * Holds the flat result list from the last catalogue response; it is returned for the "0" tab.
     */
    private List allList = new ArrayList();
    /**
     * Tab models passed to setChapter. After a catalogue load, index 0 is always the "All" entry.
     */
    private List<ChapterTitleBean> chapterList = new ArrayList<>();

    @Qualifier2
    @Inject
    boolean isPay;
    /**
     * Created on the first comment() call and reused afterwards.
     */
    private CommentDialog commentDialog;
    private LearnCommentBean mCommentBean;//本地评论对象

    @Inject
    public LearnDetailPresenter() {
    }

    @Override
    public int getGuide_type() {
        return guide_type;
    }

    @Override
    public void getDetail() {
        // Fills mCommentBean and caches courseType and guide_type before calling setInfo, so the
        // View already sees the new values from inside setInfo.
        submitRequest(mCourseService.getLearnDetal(mCourseId), new BaseObserver<LearnDetailResponse>() {
            @Override
            public void onSuccess(LearnDetailResponse info) {
                // Drops the response if the View has already been detached.
                if (mView == null) {
                    return;
                }
                if (info != null && info.getData() != null) {
                    mCommentBean = new LearnCommentBean(info.getData().getIs_comment(), info.getData().getComment_content(), info.getData().getComment_grade());
                    courseType = info.getData().getCourseType();
                    guide_type = info.getData().getGuide_type();
                    mView.setInfo(info.getData());

                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
                // A failure whose message equals this fixed text closes the screen after the
                // toast. Any other failure only shows the toast.
                if ("请先购买课程".equals(e.getMessage())){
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

            @Override
            public void onPreRequest() {

            }
        });
    }

    @Override
    public void getCatalogue() {
        submitRequest(mCourseService.getCourseChapter(mCourseId), new BaseObserver<OutLineResponse>() {

                          @Override
                          public void onSuccess(OutLineResponse periodsWrapBean) {
                              if (mView == null) {
                                  return;
                              }
                              if (periodsWrapBean != null && periodsWrapBean.getData() != null) {

                                  // The View receives the raw response first. The three local
                                  // collections are then cleared and refilled, so each load
                                  // replaces the earlier data instead of adding to it.
                                  mView.setCatalogue(periodsWrapBean);
                                  chapterList.clear();
                                  allList.clear();
                                  map.clear();
                                  allList.addAll(periodsWrapBean.getData().getResult());
                                  int num = 0;
                                  // Chapter data takes precedence over flat periods; sections are
                                  // counted from only one of the two.
                                  if (periodsWrapBean.getData().getChapter() != null) {
                                      List<SectionBean> periods;
                                      for (ChapterBean bean : periodsWrapBean.getData().getChapter()) {
                                          if (bean != null) {
                                              // Each chapter gets a fresh list. The map entry is
                                              // written inside the child loop, so a chapter with
                                              // no children still gets a tab with count 0 but has
                                              // no map entry. Selecting that tab leaves the filter
                                              // unchanged.
                                              periods = new ArrayList<>();
                                              for (SectionBean sectionBean : bean.getChild()) {
                                                  periods.add(sectionBean);
                                                  map.put(String.valueOf(bean.getId()), periods);
                                                  // num totals the sections across all chapters. For
                                                  // example, chapters with 3 and 2 children give 5 for
                                                  // the "All" tab.
                                                  num++;
                                              }
                                              ChapterTitleBean titleBean = new ChapterTitleBean();
                                              titleBean.setTitle(bean.getTitle());
                                              titleBean.setId(String.valueOf(bean.getId()));
                                              titleBean.setPeriodsNum(String.valueOf(periods.size()));
                                              titleBean.setSelect(false);
                                              chapterList.add(titleBean);
                                          }
                                      }

                                  } else if (periodsWrapBean.getData().getPeriods() != null) {
                                      // When there are no chapters, only the number of flat
                                      // periods is counted.
                                      for (SectionBean bean : periodsWrapBean.getData().getPeriods()) {
                                          num++;
                                      }
                                  }
                                  // Builds the "All" tab with id "0", selected by default. It is
                                  // inserted at index 0 after the chapter tabs, so it always comes
                                  // first.
                                  ChapterTitleBean firstBean = new ChapterTitleBean();
                                  firstBean.setTitle("全部");
                                  firstBean.setId("0");
                                  firstBean.setSelect(true);
                                  firstBean.setPeriodsNum(String.valueOf(num));
                                  chapterList.add(0, firstBean);
                                  mView.setChapter(chapterList);

                              }
                          }

                          @Override
                          public void onSubscribe(Disposable d) {
                              addSubscribe(d);
                          }

                          @Override
                          public void onComplete() {

                          }

                          // Catalogue failures are ignored without feedback to the View.
                          @Override
                          public void onFail(Exception e) {

                          }

                          @Override
                          public void onPreRequest() {

                          }
                      }
        );
    }

    @Override
    public void getShareInfo() {
        submitRequest(mCourseService.getShareData(mCourseId), new BaseObserver<ShareResponse>() {

            @Override
            public void onSuccess(ShareResponse shareResponse) {
                // Passes the share payload straight to the View.
                mView.showShare(shareResponse.getData());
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

    @Override
    public int getCourseId() {
        return mCourseId;
    }

    @Override
    public int getCourseType() {
        return courseType;
    }

    @Override
    public int setCourseId(int id) {
        // Returns the assigned value, so a caller can set and read it in one expression.
        return mCourseId = id;
    }

    @Override
    public int setCourseType(int id) {
        return courseType = id;
    }

    @Override
    public void playSection(int id, int type) {
        // Fetches a video token for the given id and second argument, then passes it to
        // VideoPlayHelper with the cached courseType and mCourseId. courseType is still 0 if
        // getDetail has not succeeded yet.
        submitRequest(mCourseService.getBjyVideoToken(String.valueOf(id), type), new BaseObserver<BjyTokensRes>() {
            @Override
            public void onSuccess(BjyTokensRes res) {
                VideoPlayHelper.playVideo(res.getData(), courseType, mCourseId, id);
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

    @Override
    public void getPeriodsWithChapter(String id) {
        // Tab id "0" shows every section. Any other id shows that chapter's sections if the last
        // getCatalogue mapped it; otherwise the View is left untouched.
        if ("0".equals(id)) {
            mView.setFilter(allList);
        } else if (map.containsKey(id)) {
            List<SectionBean> resultBeans = map.get(id);
            mView.setFilter(resultBeans);
        }

    }

    @Override
    public void getPop(int type) {
        submitRequest(mCourseService.getPopInfo(mCourseId), new BaseObserver<PopResponse>() {
            @Override
            public void onSuccess(PopResponse info) {
                if (info == null) {
                    return;
                }
                // Both popup kinds receive the same response data; only the View method differs.
                if (type == 1) {
                    mView.showSuccessPop(info.getData());

                } else {
                    mView.showPop(info.getData());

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

    @Override
    public boolean getIsPay() {
        return isPay;
    }

    @Override
    public void comment() {
        // There is nothing to show until getDetail has filled mCommentBean.
        if (mCommentBean == null) {
            return;
        }
        if (commentDialog == null) {
            // mView is cast to Activity here, so the View must be an Activity.
            commentDialog = new CommentDialog((Activity) mView)
                    .setDismissListener((commentContent, grade) -> {
                        // On dismissal, the draft text and grade are kept in mCommentBean, so
                        // reopening the dialog restores them.
                        mCommentBean.setCommentContent(commentContent);
                        mCommentBean.setGrade(grade);
                    })
                    .setCommentCommitListener((commentContent, grade) -> {
                        // Committing sends the comment to the server with the current course id.
                        submitCommentRequest(commentContent, grade);
                    });
        }
        // Refreshes the dialog from mCommentBean every time it opens. This covers both an existing
        // comment and an unsent draft.
        commentDialog.setCommented(mCommentBean.isCommented(), mCommentBean.getCommentContent(), mCommentBean.getGrade());
        commentDialog.show();
    }

    /**
     * 提交课程评论
     */
    private void submitCommentRequest(String commentContent, int grade) {
        mView.showLoadV();
        // grade, text, course id and a constant 1 are passed to addCourseComment as they are.
        submitRequest(mCourseService.addCourseComment(grade, commentContent, mCourseId, 1), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                mView.closeLoadV();
                mView.showToastMsg(R.string.course_comment_success);
                if (mCommentBean != null) {
                    // Updates the local bean after a successful submit, so the next comment()
                    // reflects it.
                    mCommentBean.setCommentSuccess();
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mView.closeLoadV();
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
    public void gotoLiveRoom(int id, int type) {
        // Performs the same token request and player hand-off as playSection.
        submitRequest(mCourseService.getBjyVideoToken(String.valueOf(id), type), new BaseObserver<BjyTokensRes>() {
            @Override
            public void onSuccess(BjyTokensRes res) {
                VideoPlayHelper.playVideo(res.getData(), courseType, mCourseId, id);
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

    @Override
    public void getGift() {
        submitRequest(mCourseService.getGift(mCourseId), new BaseObserver<GiftResponse>() {
            @Override
            public void onSuccess(GiftResponse info) {
                if (mView == null) {
                    return;
                }
                // The gift is shown only when the response, its data and the nested info are all
                // present; otherwise nothing happens.
                if (info != null && info.getData() != null && info.getData().getInfo() != null) {
                    mView.showGift(info.getData());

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
