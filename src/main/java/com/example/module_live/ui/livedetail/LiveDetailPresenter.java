/*
 * Presenter for a live-course screen. It loads room info, pinned messages and course goods through
 * the injected services, and turns incoming chat, system and custom messages into calls on the
 * view. getRoomInfo has to succeed first: sendMsg, the whiteboard and standard checks, and several
 * system actions all read the room data it caches. Sent and received chat messages collect in one
 * shared list. That list is used to drop duplicates by message id, to rebuild the visible chat
 * when the ANCHOR/ADMIN-only filter changes, and to remove recalled messages. A switch_version
 * custom message empties the list, resets the view and reloads the room after a delay.
 */
package com.example.module_live.ui.livedetail;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.module_live.api.LiveService;
import com.example.module_live.bean.CourseBean;
import com.example.module_live.bean.CourseData;
import com.example.module_live.bean.NoticeInfo;
import com.example.module_live.bean.OnlineBean;
import com.example.module_live.bean.ParseCustomData;
import com.example.module_live.bean.RoomData;
import com.example.module_live.bean.TopNewsData;
import com.example.module_live.bean.TopNewsInfo;
import com.example.module_live.bean.im.MineMsgBean;
import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.bean.im.OtherMsgBean;
import com.example.module_live.bean.im.SendMsgParam;
import com.example.module_live.bean.response.CourseResponse;
import com.example.module_live.bean.response.LiveInfoResponse;
import com.example.module_live.bean.response.SendMsgResponse;
import com.example.module_live.bean.response.TopNewsResponse;
import com.google.gson.Gson;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built by the generated factory through the no-arg constructor, after which the members injector
 * sets the services and ids; mView, submitRequest and addSubscribe come from the contract base
 * class.
 */
public class LiveDetailPresenter extends LiveDetailContract.Presenter {

    /**
     * Course id injected under the first qualifier and used by enterLiveRoom and getCourse;
     * setCourseId may replace it, but never with 0.
     */
    @Qualifier1
    @Inject
    int mCourseId;
    /**
     * Period id injected under the second qualifier and sent with enterLiveRoom; setPeriodId may
     * replace it, but never with 0.
     */
    @Qualifier2
    @Inject
    int mPeriodId;
    @Inject
    LiveService mLiveService;
    @Inject
    PublicService mPublicService;

    /**
     * Holds every message sent or received as plain Objects; the duplicate check, the filter
     * rebuild and recall only look at entries that are MsgBody instances.
     */
    private List<Object> msgList = new ArrayList<>();
    /**
     * Room data from the last successful getRoomInfo. It is null until then, and while it is null
     * sendMsg returns without sending and the room-type checks return false.
     */
    private RoomData data;

    @Inject
    public LiveDetailPresenter() {

    }

    @Override
    void initIM() {

    }

    @Override
    void getRoomInfo() {
        submitRequest(mLiveService.enterLiveRoom(mCourseId, mPeriodId), new BaseObserver<LiveInfoResponse>() {
            @Override
            public void onSuccess(LiveInfoResponse response) {
                // A response arriving after the view has detached is dropped.
                if (mView == null) return;

                if (response != null && response.getData() != null) {
                    // Cached before being passed to the view so that later system messages and
                    // sendMsg work on the same room object.
                    data = response.getData();
                    mView.initLiveRoom(response.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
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
    void getTopNews(String roomId) {
        submitRequest(mLiveService.getTopNews(roomId), new BaseObserver<TopNewsResponse>() {

            @Override
            public void onSuccess(TopNewsResponse response) {
                if (mView == null) return;

                // Each pinned item's top_data is a JSON string that is parsed into a MsgBody,
                // keeping the server's order.
                if (response != null && response.getData() != null && response.getData().getList() != null) {
                    List<MsgBody> list = new ArrayList<>();
                    for (TopNewsInfo info : response.getData().getList()) {
                        list.add(new Gson().fromJson(info.getTop_data(), MsgBody.class));
                    }


                    mView.initTopNews(list);
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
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
    void getGoodsInfo() {
        submitRequest(mLiveService.getCourse(mCourseId), new BaseObserver<CourseResponse>() {

            @Override
            public void onSuccess(CourseResponse response) {
                if (mView == null) return;

                if (response != null && response.getData() != null && response.getData().getList() != null) {
                    List<CourseBean> list = new ArrayList<>();
                    for (CourseBean bean : response.getData().getList()) {
                        // Every course is stamped with the server_time from this same response;
                        // the pop custom message stamps device time instead.
                        bean.setServerTime(response.getData().server_time);
                        list.add(bean);
                    }
                    mView.updateGoodsMsg(list);
                }
            }

            @Override
            public void onFail(Exception e) {
                mView.showToastMsg(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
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
    void sendMsg(String msg) {
        // Without a logged-in user or loaded room data, the message is dropped before it is shown.
        UserInfoBean userInfo = AccountHelper.getInstance().getInfo();
        if (userInfo == null)
            return;
        if (data == null) {
            return;
        }

        // Builds the local copy of the message. sendTime is in seconds, so 12345678 ms becomes
        // 12345, and msgId is the placeholder "none".
        MineMsgBean send = new MineMsgBean();
        send.text = msg;
        send.type = "text";
        send.sendTime = System.currentTimeMillis() / 1000;
        send.source = 2;
        send.nick = userInfo.getNickname();
        send.avatar = userInfo.getAvatar();
        send.userId = userInfo.getId();
        send.msgId = "none";
        //角色
        send.role = "MEMBER";
        // The message is stored and shown before the network call, so it appears whatever the send
        // result is; the reply is only logged, and a failed send is told by a toast.
        msgList.add(send);
        //进行显示
        mView.addChatMsg(send);

        //向服务器发送消息
        SendMsgParam param = new SendMsgParam(data.room_info.getRoom_id(), AccountHelper.getInstance().getUserId(), send, data.room_info.getApp());


        // Sends through a Retrofit built for the live base address rather than the injected
        // mLiveService (the classroom.server setting replaces the address), with the request on
        // the io scheduler and the result delivered on the main thread.
        NetMgr.getInstance().getRetrofit(System.getProperty("classroom.server", "http://live1.example")).create(LiveService.class)
                .sendTextMsg(param).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsgResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsgResponse sendMsgResponse) {
                        Log.e("TCIM", sendMsgResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    int getCourseId() {
        return mCourseId;
    }

    @Override
    void setCourseId(int id) {
        // 0 means "no value", so passing 0 keeps the current id.
        if (id == 0) {
            return;
        }
        mCourseId = id;
    }

    @Override
    int getPeriodId() {
        return mPeriodId;
    }

    @Override
    void setPeriodId(int id) {
        if (id == 0) {
            return;
        }
        mPeriodId = id;
    }


    @Override
    void clearCache() {
        // Only the chat history is cleared; the cached room data stays.
        msgList.clear();
    }

    @Override
    boolean isWhiteBoardLive() {
        if (data == null || data.getRoom_info() == null) {
            return false;
        }
        return data.getRoom_info().isWhiteBoard();
    }

    @Override
    boolean isStandard() {
        if (data == null || data.getRoom_info() == null) {
            return false;
        }

        return data.getRoom_info().isStandard();
    }

    /**
     * Read by checkFilter for each incoming message and written only through setFilter.
     */
    boolean isFilter;

    @Override
    synchronized void setFilter(boolean filter) {
        this.isFilter = filter;
        // Rebuilds the whole visible chat from msgList. When the filter is on, only MsgBody
        // entries with role ANCHOR or ADMIN are kept; when it is off, the full list is passed.
        if (isFilter) {
            List<Object> result = new ArrayList<>();
            for (Object o : msgList) {
                if (o instanceof MsgBody) {
                    // 是否在白名单
                    if ("ANCHOR".equals(((MsgBody) o).role) || "ADMIN".equals(((MsgBody) o).role)) {
                        result.add(o);
                    }
                }
            }
            mView.setChatMsg(result);
        } else {
            mView.setChatMsg(msgList);
        }
    }

    @Override
    boolean getFilter() {
        return isFilter;
    }

    @Override
    synchronized void rcvTextMsg(MsgBody msg) {
        if (mView == null) {
            return;
        }

        // The duplicate check compares the msgId of the converted message against the stored
        // entries.
        OtherMsgBean convert = OtherMsgBean.convert(msg);
        // 防止重复消息
        if (checkMsg(convert)) {
            return;
        }

        // Stored even when the filter hides it, so turning the filter off later shows it.
        msgList.add(convert);

        if (checkFilter(convert)) {
            return;
        }
        mView.addChatMsg(convert);
    }

    @Override
    synchronized void rcvImgMsg(MsgBody msg) {
        if (mView == null) {
            return;
        }

        OtherMsgBean convert = OtherMsgBean.convert(msg);
        // 防止重复消息
        if (checkMsg(convert)) {
            return;
        }
        msgList.add(convert);

        if (checkFilter(convert)) {
            return;
        }
        mView.addChatMsg(convert);
    }

    @Override
    void rcvSysMsg(MsgBody msg) {
        // Messages with an empty action, or an action not matched below, are ignored.
        if (TextUtils.isEmpty(msg.action)) {
            return;
        }
        switch (msg.action) {
            case "anchorEnterRoom": {
                // 老师进入
                // courseInfo修改老师状态
                if (data != null && data.course_info != null) {
                    data.course_info.setTeacherState(true);
                }
                mView.updateTeacherStatus(true);
                break;
            }
            case "anchorExitRoom": {
                // 老师退出
                if (data != null && data.course_info != null) {
                    data.course_info.setTeacherState(false);
                }
                mView.updateTeacherStatus(false);
                break;
            }
            case "anchorOpenCamera":
                // 老师打开相机
                mView.updateCameraStatus(true);
                break;
            case "anchorCloseCamera":
                // 老师关闭相机
                mView.updateCameraStatus(false);
                break;
            // Resets the cached room data and re-initialises the view with it; no new request is
            // made.
            case "anchorStartPush":
                // 老师发送开始推流命令
                if (data != null) {
                    data.reset();
                    mView.initLiveRoom(data);
                }
                break;
            case "anchorStopPush":
                // 老师发送停止推流命令
                mView.showEndUI();
                break;
            case "roomForbid":
                mView.roomForbid(true, true);
                break;
            case "roomCancelForbid":
                mView.roomForbid(false, true);
                break;
            case "userForbid":
                break;
            // For recall, text carries the id of the message to remove; it is taken out of both
            // the history and the view.
            case "recall":
                if (TextUtils.isEmpty(msg.text))
                    return;
                // 删除msgList中的msg
                delList(msg);

                mView.delChatMsg(msg.text);
                break;
            case "fileTranceCodeFinished":
                break;
            case "onlineNums":
                // The text is JSON holding the online count.
                OnlineBean onlineBean = new Gson().fromJson(msg.text, OnlineBean.class);
                if (onlineBean != null) {
                    mView.updateRoomNum(onlineBean.getOnlineSum());
                }
                break;
        }
    }

    /**
     * Removes every MsgBody entry whose msgId equals msg.text. The iterator's remove avoids
     * ConcurrentModificationException during the scan.
     */
    private void delList(MsgBody msg) {
        Iterator<Object> iterator = msgList.iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (o instanceof MsgBody && msg.text.equals(((MsgBody) o).msgId)) {
                iterator.remove();
            }
        }
    }

    @Override
    void rcvCustomMsg(MsgBody msg) {
        // The text is parsed twice: once into ParseCustomData for the type, link and top ids, and
        // again below as a JSONObject for "content". The content is a string for board and
        // recommend, and an object for pop. This local data hides the room-data field.
        ParseCustomData data = new Gson().fromJson(msg.text, ParseCustomData.class);
        Log.e("TCIM", "ParseCustomData: " + (data != null ? data.type : null));
        if (data == null || TextUtils.isEmpty(data.type)) {
            return;
        }
        switch (data.type) {
            case "board":
                //公告
                try {
                    JSONObject jsonObject = new JSONObject(msg.text);
                    Log.e("TCIM", "ParseCustomData: " + jsonObject.getString("content"));
                    NoticeInfo noticeInfo = new NoticeInfo(jsonObject.getString("content"), data.link);
                    mView.updateNotice(noticeInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "recommend":
                //推荐
                try {
                    JSONObject jsonObject = new JSONObject(msg.text);
                    Log.e("TCIM", "ParseCustomData: " + jsonObject.getString("content"));
                    // The recommend UI is shown only when content is exactly "1".
                    mView.showRecommendUI("1".equals(jsonObject.getString("content")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "pop":
                try {
                    JSONObject jsonObject = new JSONObject(msg.text);
                    JSONObject contentObject = jsonObject.getJSONObject("content");
                    Log.e("TCIM", "ParseCustomData: " + jsonObject.getJSONObject("content"));
                    CourseBean course = new Gson().fromJson(contentObject.toString(), CourseBean.class);
                    // Stamped with device time in seconds, unlike the server time used in
                    // getGoodsInfo.
                    course.setServerTime(System.currentTimeMillis() / 1000);
                    Log.e("TCIM", "ParseCustomData: courseBean :" + course.toString());
                    List<CourseBean> list = new ArrayList<>();
                    list.add(course);
                    mView.updateGoodsMsg(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "switch_version":
                clearCache();
                mView.reset();
                // new Handler() binds to the calling thread's Looper, so this path needs a Looper
                // thread; the room reloads 5000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRoomInfo();
                    }
                }, 5000);
                break;
            case "set_top":
                // msgId is replaced with top_data_id so that a later cancel_top carrying the same
                // id can match it.
                MsgBody topMsg = new Gson().fromJson(data.top_data, MsgBody.class);
                if (topMsg != null) {
                    topMsg.msgId = data.top_data_id;
                    mView.updateTopNews(topMsg);
                }
                break;
            case "cancel_top":
                mView.cancelTopNews(data.top_data_id);
                break;
        }
    }

    /**
     * Returns true when the message should be hidden. For example, role "MEMBER" with the filter
     * on gives true; with the filter off, nothing is hidden.
     */
    private boolean checkFilter(OtherMsgBean msg) {
        // 仅主讲和管理可见模式，显示主讲和管理的信息
        return isFilter && !"ANCHOR".equals(msg.role) && !"ADMIN".equals(msg.role);
    }

    /**
     * Linear scan over the whole history, so the cost grows with chat length. Stored entries with
     * an empty msgId never count as a match.
     */
    private boolean checkMsg(OtherMsgBean msg) {
        for (Object o : msgList) {
            if (o instanceof MsgBody) {
                // 是否重复
                if (!TextUtils.isEmpty(((MsgBody) o).msgId)) {
                    if (((MsgBody) o).msgId.equals(msg.msgId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
