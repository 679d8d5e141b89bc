/*
 * Presenter of the course detail screen. getDetail loads the course and hands the view its parts,
 * the buy/join button's text and the favourite state, and starts the comments again from their
 * first page. btnConfirm opens the learning page of a course the user has, joins a free course
 * through the server (behind sign-in and a bound phone), and for a paid course creates an order and
 * pays it through PayHelper. The consult dialog and the pop after joining show the course's QR code.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.config.CommonConfig;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.CommentResponse;
import com.nj.baijiayun.module_course.bean.response.CourseDetailResponse;
import com.nj.baijiayun.module_course.bean.response.PopResponse;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.SystemWebConfigBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.PayHelper;
import com.nj.baijiayun.module_public.helper.config.ConfigLoaderManager;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CourseDetailPresenter extends CourseDetailContract.Presenter {
    /**
     * The join type of PublicService.freeCourseJoinLearnedList for a course.
     */
    private static final int JOIN_TYPE_COURSE = 1;
    /**
     * The favourite type of PublicService.collect and cancelCollect for a course.
     */
    private static final int COLLECT_TYPE_COURSE = 1;

    @Inject
    CourseService mCourseServices;
    @Inject
    PublicService mPublicService;
    @Inject
    int mCourseId;
    private PublicCourseDetailBean mCourse;
    private int mCommentPage;
    private int mRoomId;

    @Inject
    public CourseDetailPresenter() {
    }

    /**
     * Observer of one request: it keeps the subscription and shows a failure's message.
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
    public void getDetail() {
        mCommentPage = 0;
        // loads the site settings once, so that the consult dialog has the service number
        ConfigLoaderManager.get().getSystemConfigLoader().get();
        submitRequest(mCourseServices.getCourseDetail(mCourseId), new Call<CourseDetailResponse>() {
            @Override
            public void onSuccess(CourseDetailResponse response) {
                if (mView == null || response.getData() == null) {
                    return;
                }
                mCourse = response.getData().getInfo();
                mRoomId = response.getData().getRoom_id();
                mView.setInfo(response.getData().getCoupon(), mCourse, response.getData().getRoom_id(), response.getData().isLiving());
                mView.setTeacherInfo(mCourse.getTeacherList());
                mView.setBottomBtnTxt(bottomText(mCourse), mCourse.isBuyOrAddJoin() ? 1 : 0, mCourse.isBuyOrAddJoin());
                mView.collectStateChange(mCourse.getCourseType(), mCourse.isCollect());
            }
        });
    }

    private static String bottomText(PublicCourseDetailBean course) {
        if (course.isBuyOrAddJoin()) {
            return ConstsCouseType.isSystem(course.getCourseType()) ? "查看课程" : "开始学习";
        }
        return course.isFree() ? "免费报名" : "立即购买";
    }

    @Override
    public void getComment() {
        int page = mCommentPage + 1;
        submitRequest(mCourseServices.getComment(mCourseId, page, CommonConfig.PAGE_LIMIT), new Call<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse response) {
                mCommentPage = page;
                if (mView != null) {
                    mView.setComment(response, page > 1);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (mView != null) {
                    mView.loadCommentFail();
                }
            }
        });
    }

    @Override
    public void getShareInfo() {
        submitRequest(mCourseServices.getShareData(mCourseId), new Call<ShareResponse>() {
            @Override
            public void onSuccess(ShareResponse response) {
                if (mView != null) {
                    mView.showShare(response.getData());
                }
            }
        });
    }

    @Override
    public void showQrCord() {
        submitRequest(mCourseServices.getPopInfo(mCourseId), new Call<PopResponse>() {
            @Override
            public void onSuccess(PopResponse response) {
                SystemWebConfigBean config = ConfigLoaderManager.get().getSystemConfigLoader().get();
                if (mView != null) {
                    mView.showQrCord(response.getData().getQrcode(), config == null ? "" : config.getContact());
                }
            }
        });
    }

    /**
     * Signed in, with a phone bound, on a loaded course: true when the action may go on.
     */
    private boolean canAct() {
        if (mCourse == null || JumpHelper.checkLogin()) {
            return false;
        }
        if (AccountHelper.getInstance().getInfo() != null && TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())) {
            ARouter.getInstance().build("/public/bind_phone").navigation();
            return false;
        }
        return true;
    }

    @Override
    public void btnConfirm() {
        if (!canAct()) {
            return;
        }
        if (mCourse.isBuyOrAddJoin()) {
            if (ConstsCouseType.isSystem(mCourse.getCourseType())) {
                mView.jumpSystemCourseFirst();
            } else {
                ARouter.getInstance().build("/course/learn/detail").withInt("courseId", mCourseId)
                        .withInt("courseType", mCourse.getCourseType()).navigation();
            }
        } else if (mCourse.isFree()) {
            join(null);
        } else {
            submitRequest(mCourseServices.createOrder(mCourseId), new Call<BaseResponse<JsonObject>>() {
                @Override
                public void onSuccess(BaseResponse<JsonObject> response) {
                    if (mView instanceof AppCompatActivity) {
                        PayHelper.payOrder((AppCompatActivity) mView, response.getData().get("order_number").getAsString(), "ali");
                    }
                }
            });
        }
    }

    /**
     * Joins the free course, tells the lists and loads the detail again; then runs next, or shows
     * the course's QR code pop when there is nothing next.
     */
    private void join(Runnable next) {
        submitRequest(mPublicService.freeCourseJoinLearnedList(mCourseId, JOIN_TYPE_COURSE), new Call<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LiveDataBus.get().with("course_has_buy_success").postValue(mCourseId);
                getDetail();
                if (next != null) {
                    next.run();
                    return;
                }
                submitRequest(mCourseServices.getPopInfo(mCourseId), new Call<PopResponse>() {
                    @Override
                    public void onSuccess(PopResponse pop) {
                        if (mView != null && pop.getData() != null && !TextUtils.isEmpty(pop.getData().getQrcode())) {
                            mView.showCordQrc(pop.getData().getQrcode());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void freeJoinLearnedAndGoInLivingRoom() {
        if (canAct()) {
            int roomId = mRoomId;
            join(() -> getTokenAndDoSomething(roomId, mCourse.getCourseStage()));
        }
    }

    /**
     * Asks for the play tokens of the lesson roomId and hands them to the player.
     */
    @Override
    public void getTokenAndDoSomething(int roomId, int courseStage) {
        submitRequest(mPublicService.getBjyVideoTokenPublicCourse(String.valueOf(roomId), courseStage), new Call<BjyTokensRes>() {
            @Override
            public void onSuccess(BjyTokensRes res) {
                VideoPlayHelper.playVideo(res.getData(), mCourse.getCourseType(), mCourseId, roomId);
            }
        });
    }

    @Override
    public void collect(boolean isCollect) {
        if (mCourse == null || JumpHelper.checkLogin()) {
            return;
        }
        Observable<BaseResponse<JsonElement>> request = isCollect
                ? mPublicService.collect(mCourseId, 0, COLLECT_TYPE_COURSE)
                : mPublicService.cancelCollect(mCourseId, COLLECT_TYPE_COURSE);
        submitRequest(request, new Call<BaseResponse<JsonElement>>() {
            @Override
            public void onSuccess(BaseResponse<JsonElement> response) {
                if (mView != null) {
                    mView.collectStateChange(mCourse.getCourseType(), isCollect);
                }
            }
        });
    }
}
