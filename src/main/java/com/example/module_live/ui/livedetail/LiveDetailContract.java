/*
 * Declares both sides of the live room screen. The View side has the screen states the presenter
 * can switch to: loading, waiting, countdown, live, ended and failed. It also has the updates
 * pushed for chat, pinned news, goods, camera, teacher presence, room count and muting. The
 * Presenter side loads room and goods data, runs chat, holds the course and period ids and the
 * filter switch, and handles each kind of received message. The presenter is tied to its View
 * through BasePresenter<View>.
 */
package com.example.module_live.ui.livedetail;

import com.example.module_live.bean.CourseBean;
import com.example.module_live.bean.NoticeInfo;
import com.example.module_live.bean.RoomData;
import com.example.module_live.bean.im.MsgBody;
import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;

import java.util.List;

/**
 * Nesting both types in one interface keeps the View and Presenter contracts for this screen
 * declared side by side.
 */
public interface LiveDetailContract {

    /**
     * Screen callbacks called by the presenter. The show*UI methods each choose one room state.
     * The other methods add, remove or replace single parts of the screen, such as chat items, top
     * news, goods, or the camera, teacher and room-count indicators.
     */
    interface View extends BaseView {

        /**
         * 初始化直播间
         *
         * @param roomData
         */
        void initLiveRoom(RoomData roomData);

        /**
         * live UI
         */
        void showLiveUI();

        /**
         * 课后
         */
        void showEndUI();

        /**
         * 即将开课准备
         */
        void showWaitingUI();

        /**
         * 倒计时
         */
        void showCountDownUI();

        /**
         * 重置LIVEPLAYER 播放器状态
         */
        void reset();


        /**
         * 加载中
         */
        void showLoadingUI();

        /**
         * 飞入飞出消息
         *
         * @param notice
         */
        void updateNotice(NoticeInfo notice);

        /**
         * 直播失败
         */
        void showFailUI();

        /**
         * 显示相关课程状态
         *
         * @param bSuccess
         */
        void showRecommendUI(boolean bSuccess);

        /**
         * 清空聊天记录状态的item
         *
         * @param msgId
         */
        void delChatMsg(String msgId);

        /**
         * 更新置顶消息
         *
         * @param data
         */
        void updateTopNews(MsgBody data);

        /**
         * 初始化置顶消息列表
         *
         * @param data
         */
        void initTopNews(List<MsgBody> data);

        /**
         * 取消置顶消息
         *
         * @param id
         */
        void cancelTopNews(String id);

        /**
         * 摄像头开关
         *
         * @param enable
         */
        void updateCameraStatus(boolean enable);

        /**
         * 讲师在线和不在线修改
         *
         * @param online
         */
        void updateTeacherStatus(boolean online);

        /**
         * 在线人数
         *
         * @param num
         */
        void updateRoomNum(long num);

        /**
         * 小黄车消息
         *
         * @param courseList
         */
        void updateGoodsMsg(List<CourseBean> courseList);

        /**
         * 聊天消息
         *
         * @param msg
         */
        void addChatMsg(MsgBody msg);

        /**
         * 聊天室禁言监听
         *
         * @param roomForbid
         * @param isShowToast
         */
        void roomForbid(boolean roomForbid, boolean isShowToast);

        /**
         * 初始化聊天记录
         *
         * @param queue
         */
        void setChatMsg(List<Object> queue);

    }

    /**
     * This is an abstract class rather than an interface because an interface cannot extend
     * BasePresenter<View>. Its abstract methods have no modifier, so they are package-private:
     * only classes in this package can implement or call them. The four rcv*Msg methods take the
     * same MsgBody that the matching Rcv*MsgEvent classes carry. The course and period ids are
     * ints; the module's providers give 0 when the intent lacks them.
     */
    abstract class Presenter extends BasePresenter<View> {


        /**
         * 初始化即时聊天
         */
        abstract void initIM();

        /**
         * 发送聊天消息
         */
        abstract void sendMsg(String commentText);

        /**
         * 公告信息
         */
        abstract void getTopNews(String roomId);

        /**
         * 直播课详情
         */
        abstract void getRoomInfo();

        /**
         * 获取商品消息
         */
        abstract void getGoodsInfo();

        /**
         * @return 是否开启屏敝功能
         */
        abstract boolean getFilter();

        /**
         * set是否开启屏敝功能
         *
         * @param filter
         */
        abstract void setFilter(boolean filter);

        /**
         * @return 获取课程id
         */
        abstract int getCourseId();

        /**
         * 设置课程id
         */
        abstract void setCourseId(int courseId);

        /**
         * @return 获取直播讲次
         */
        abstract int getPeriodId();

        /**
         * 设置直播讲次
         */
        abstract void setPeriodId(int PeriodId);

        /**
         * 退出直播间清除记录
         */
        abstract void clearCache();

        /**
         * 聊天消息
         */
        abstract void rcvTextMsg(MsgBody msgBody);

        /**
         * 图片消息
         */
        abstract void rcvImgMsg(MsgBody msgBody);

        /**
         * 系统消息
         */
        abstract void rcvSysMsg(MsgBody msgBody);

        /**
         * 自定义消息
         */
        abstract void rcvCustomMsg(MsgBody msgBody);

        /**
         * 是否显示白板直播
         */
        abstract boolean isWhiteBoardLive();

        /**
         * 是否是标准直播间
         */
        abstract boolean isStandard();
    }
}
