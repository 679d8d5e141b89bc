/*
 * Contract of the course detail screen. The presenter loads the course (with coupons and a free
 * live lesson's room), its comments page by page, the share and consult data, and runs the
 * buy/join button; the view shows each part.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_course.bean.response.CommentResponse;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

import java.util.List;

public interface CourseDetailContract {
    interface View extends BaseView {
        void updateSignAndLimitNumber(PublicCourseDetailBean bean);

        /**
         * isLiving: a free course's live lesson is on now in room roomId.
         */
        void setInfo(List<PublicCouponBean> couponList, PublicCourseDetailBean bean, int roomId, boolean isLiving);

        void setTeacherInfo(List<PublicTeacherBean> data);

        void collectStateChange(int courseType, boolean isCollect);

        void setBottomBtnTxt(String bottomBtnTxt, int courseState, boolean canWatchVideo);

        void showShare(ShareInfo shareInfo);

        void refreshSignUpInfo(PublicCourseDetailBean bean);

        void jumpSystemCourseFirst();

        void showQrCord(String qrcord, String kefu);

        void setComment(CommentResponse commentBean, boolean isLoadMore);

        void loadCommentFail();

        void showCordQrc(String cordUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetail();

        public abstract void getShareInfo();

        public abstract void btnConfirm();

        public abstract void showQrCord();

        /**
         * The next page of comments; getDetail starts them again from the first.
         */
        public abstract void getComment();

        public abstract void freeJoinLearnedAndGoInLivingRoom();

        public abstract void getTokenAndDoSomething(int roomId, int courseStage);

        public abstract void collect(boolean isCollect);
    }
}
