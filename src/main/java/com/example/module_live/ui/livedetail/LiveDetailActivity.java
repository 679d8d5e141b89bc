/*
 * Runs a live class screen. It loads room data through the presenter, then sets up the video
 * player or whiteboard, chat list, pinned messages, announcement and room status panels, and
 * rearranges them when the device rotates. Control starts at processLogic, which calls
 * mPresenter.getRoomInfo; the result comes back through initLiveRoom. After that, the presenter
 * and the RxBus IM events push chat, pinned-message and status changes back through the View
 * methods. isLandscape is shared state: hasNotice, hasTopMsg, showPlayer, the quality popup and
 * the course dialog all read it, so onConfigurationChanged re-applies each of them after a
 * rotation. Viewing time runs from onResume to onStop and is reported through DataAPI, together
 * with a page-view event sent once.
 */
package com.example.module_live.ui.livedetail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.ui.PlayerService;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.example.module_html.h5localcache.H5CacheConstans;
import com.example.module_live.R;
import com.example.module_live.bean.AddressInfo;
import com.example.module_live.bean.CourseBean;
import com.example.module_live.bean.CourseInfo;
import com.example.module_live.bean.LiveAddressInfo;
import com.example.module_live.bean.NoticeInfo;
import com.example.module_live.bean.QualityBean;
import com.example.module_live.bean.RoomData;
import com.example.module_live.bean.RoomInfo;
import com.example.module_live.bean.im.MsgBody;
import com.example.module_live.ui.event.ShowPopEvent;
import com.example.module_live.ui.helper.LinkClickSpan;
import com.example.module_live.ui.helper.MyIm;
import com.example.module_live.ui.im.client.IMClient;
import com.example.module_live.ui.im.event.RcvCustomMsgEvent;
import com.example.module_live.ui.im.event.RcvImgMsgEvent;
import com.example.module_live.ui.im.event.RcvSysMsgEvent;
import com.example.module_live.ui.im.event.RcvTextMsgEvent;
import com.example.module_live.ui.view.BoardWebView;
import com.example.module_live.ui.view.CourseDialog;
import com.example.module_live.ui.view.DragView;
import com.example.module_live.ui.view.LiveGestureLayout;
import com.example.module_live.ui.view.LiveStatusLayout;
import com.example.module_live.ui.view.QualityPop;
import com.example.module_live.ui.view.TXLivePlayerView;
import com.example.module_live.ui.view.TopMsgPop;
import com.example.module_live.ui.view.WebViewDialog;
import com.google.gson.Gson;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.StatusBarUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.PayHelper;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;
import com.nj.baijiayun.module_public.helper.videoplay.StartTypeClassUtil;
import com.nj.baijiayun.processor.Module_liveAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the contract's View so the presenter can call back into the screen. mPresenter,
 * inherited from BaseAppActivity, is already read in initView, so every callback below assumes it
 * is set.
 */
@Route(path = "/live/detail_page")
public class LiveDetailActivity extends BaseAppActivity<LiveDetailContract.Presenter> implements LiveDetailContract.View {

    /**
     * 腾讯云直播播放器
     */
    TXLivePlayerView playView;

    /**
     * 直播播放器周边区域
     */
    LinearLayout ll_player;

    /**
     * 直播播放器父控件
     */
    RelativeLayout rl_top;

    /**
     * 无直播源提示
     */
    TextView tv_empty;

    /**
     * 白板直播View
     */
    BoardWebView wb_white_board;

    /**
     * 手势控制layout
     */
    LiveGestureLayout v_gesture;

    /**
     * 标题栏区域
     */
    RelativeLayout rl_title;
    /**
     * 返回按钮
     */
    ImageView iv_back;
    /**
     * 标题
     */
    TextView tv_title;
    /**
     * 举报
     */
    TextView tv_right_report;

    /**
     * 视频控制区域
     */
    RelativeLayout rl_control;

    /**
     * 在线人数
     */
    TextView tv_join_num;

    /**
     * 全屏
     */
    ImageView iv_full_screen;

    /**
     * 清晰度
     */
    TextView tv_quality;

    /**
     * 刷新按钮
     */
    ImageView iv_refresh;

    /**
     * 老师状态
     */
    TextView tv_teacher_status;

    /**
     * 横屏顶部区域
     */
    LinearLayout ll_landscape_top;

    /**
     * 横屏返回按钮
     */
    ImageView iv_landscape_back;

    /**
     * 横屏标题
     */
    TextView tv_landscape_title;

    /**
     * 直播状态布局
     */
    LiveStatusLayout liveStatusLayout;

    /**
     * 底部输入及功能区域
     */
    RelativeLayout rl_bottom;

    /**
     * 直播Logo
     */
    ImageView iv_expand;
    /**
     * 只看老师
     */
    ImageView iv_filter;

    /**
     * 输入框
     */
    EditText edit_input;

    /**
     * 发送按钮
     */
    TextView tv_send;

    /**
     * 全员禁言
     */
    TextView tv_room_forbid;

    /**
     * 推荐按钮
     */
    ImageView iv_pay;


    /**
     * Set on the first initLiveRoom together with teacherId, liveState and teacherName, and sent
     * again with the stay-time event in saveReadTime.
     */
    private String roomId;
    /**
     * 屏幕横屏标识
     */
    private boolean isLandscape;
    /**
     * 直播状态
     */
    int liveStatus = -1;
    /**
     * 屏幕方向
     */
    private int currOrientation;

    /**
     * 控制台消失任务
     */
    private Runnable hideAction;

    /**
     * 画质选择弹窗
     */
    private QualityPop qualityPop;
    /**
     * 开课时间与当前服务器时间的倒计时
     */
    private long countdownTime;

    /**
     * 推荐金品课程弹窗
     */
    private CourseDialog courseDialog;

    /**
     * 是否允许消息自动滚动到底部
     */
    private boolean canAutoScroll = true;
    /**
     * 镜头是否开启
     */
    private boolean cameraIsOpen = true;
    /**
     * 是否第一次加载白板直播间
     */
    private boolean isFirst = true;
    /**
     * 是否已埋点
     */
    private boolean isSaveData = false;


    /**
     * Chat list adapter. addChatMsg appends, setChatMsg refills and delChatMsg removes by msgId,
     * and each of them then shows tv_empty only when the adapter holds no items.
     */
    BaseMultipleTypeRvAdapter msgAdapter;
    /**
     * Holds the pinned messages. rl_msg shows its size and latest text, and tapping rl_msg opens
     * it as a dropdown under that bar.
     */
    private TopMsgPop topMsgPop;
    /**
     * Created on the first non-course link passed to showH5Pop and reused after that; rotating to
     * landscape dismisses it.
     */
    private WebViewDialog webViewDialog;

    /**
     * Chat message list, laid out vertically by linearLayoutManager; its scroll state drives
     * canAutoScroll.
     */
    RecyclerView recyclerView;

    /**
     * Announcement bar and pinned-message bar. Their visibility always combines the stored
     * hasNotice or hasTopMsg flag with portrait orientation.
     */
    RelativeLayout rl_announcement;
    RelativeLayout rl_msg;
    TextView tv_num, tv_msg, tv_announcement;
    ImageView iv_close_announcement;

    /**
     * Kept as a field so addChatMsg and the filter toggle can jump to the last message with
     * scrollToPositionWithOffset.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Dragging or tapping this view asks the presenter for goods; the answer arrives in
     * updateGoodsMsg.
     */
    DragView dragView;

    /**
     * Screen width and a 16:9 player height derived from it in initView. For example, width 1080
     * gives 1080*9/16 = 9720/16 = 607 after integer truncation. Landscape reuses width as the
     * player height.
     */
    private int height;
    private int width;
    /**
     * System UI flags captured at start, so that visibleSystemUi can restore them when rotating
     * back to portrait after goneSystemUi.
     */
    private int systemUI;
    /**
     * Remembered so that rotating back to portrait can restore the pinned-message and announcement
     * bars that landscape hid.
     */
    private boolean hasTopMsg;
    private boolean hasNotice;
    /**
     * Viewing start in epoch seconds; 0 means no span is being measured. saveReadTime sets it back
     * to 0.
     */
    private long startTime;
    /**
     * Analytics fields filled only on the first initLiveRoom. saveReadTime skips reporting while
     * any of them is empty.
     */
    private String teacherId, liveState, teacherName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the live stream is watched; onResume adds the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pauses PlayerService playback before the live player starts.
        PlayerService.pause();
    }

    @Override
    protected int bindContentViewLayoutId() {
        // Layout that supplies every view looked up in initView.
        return R.layout.live_detail_page;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only set when zero. saveReadTime clears it in onStop, so resuming after a stop starts a
        // new span, while a pause without a stop keeps the original start.
        if (startTime == 0) {
            startTime = System.currentTimeMillis() / 1000;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pauses the PlayerService2 media player and closes its notification when one exists, so
        // it does not play alongside the live stream.
        if (PlayerService2.mediaPlayer != null) {
            PlayControl.pauseAndCloseNotify(this);
        }
        // isFirst becomes false only in initLiveRoom, so the IM client is resumed only after a
        // room has been loaded at least once.
        if (!isFirst) {
            IMClient.getInstance().resume();
        }

        // Unless full screen was forced to landscape, the screen follows the sensor when the
        // system auto-rotate setting is on.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (AppUtils.isScreenAutoRotate(this))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        currOrientation = getRequestedOrientation();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();

        // Records this course and period as the last learned item, using ids the presenter already
        // holds.
        SaveLastLearnHelper.save(this, mPresenter.getCourseId(), mPresenter.getPeriodId());

        rl_title = findViewById(R.id.rl_title);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right_report = findViewById(R.id.tv_right_report);
        rl_top = findViewById(R.id.rl_top);
        tv_empty = findViewById(R.id.tv_empty);
        wb_white_board = findViewById(R.id.wb_white_board);
        v_gesture = findViewById(R.id.v_gesture);
        rl_control = findViewById(R.id.rl_control);
        tv_join_num = findViewById(R.id.tv_join_num);
        iv_full_screen = findViewById(R.id.iv_full_screen);
        tv_quality = findViewById(R.id.tv_quality);
        iv_refresh = findViewById(R.id.iv_refresh);
        ll_player = findViewById(R.id.ll_player);
        playView = findViewById(R.id.playView);
        iv_pay = findViewById(R.id.iv_pay);
        iv_expand = findViewById(R.id.iv_expand);
        tv_teacher_status = findViewById(R.id.tv_teacher_status);
        ll_landscape_top = findViewById(R.id.ll_landscape_top);
        iv_landscape_back = findViewById(R.id.iv_landscape_back);
        tv_landscape_title = findViewById(R.id.tv_landscape_title);
        liveStatusLayout = findViewById(R.id.live_status_layout);
        rl_bottom = findViewById(R.id.rl_bottom);
        iv_filter = findViewById(R.id.iv_filter);
        tv_send = findViewById(R.id.tv_send);
        edit_input = findViewById(R.id.edit_input);
        tv_room_forbid = findViewById(R.id.tv_room_forbid);
        rl_announcement = findViewById(R.id.rl_announcement);
        tv_announcement = findViewById(R.id.tv_announcement);
        iv_close_announcement = findViewById(R.id.iv_close_announcement);
        rl_msg = findViewById(R.id.rl_msg);
        tv_num = findViewById(R.id.tv_num);
        tv_msg = findViewById(R.id.tv_msg);
        dragView = findViewById(R.id.dragView);
        recyclerView = findViewById(R.id.recyclerView);

        // Created up front because updateTopNews, initTopNews and cancelTopNews add messages to it
        // before it is ever shown.
        topMsgPop = new TopMsgPop(this);

        // Saved before any orientation change alters the system UI flags.
        systemUI = DensityUtil.getSystemUI(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        msgAdapter = Module_liveAdapterHelper.getImmsgitemAdapter(this);
        recyclerView.setAdapter(msgAdapter);
        // The leading spaces give the icon span room. The span over indices 0 to 2 draws the
        // comment icon in place of the first two spaces, and the remaining spaces leave a gap
        // before the hint text.
        SpannableString spannableString = new SpannableString("    说点什么吧...");
        MyIm imageSpan = new MyIm(this, R.drawable.live_tabbar_user_comment_icon);
        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        edit_input.setHint(new SpannedString(spannableString));
        // Portrait player size is a 16:9 box at full screen width; onConfigurationChanged restores
        // these same values when returning to portrait.
        width = DensityUtil.getScreenWidth();
        height = width * 9 / 16;

        ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        rl_top.setLayoutParams(layoutParams);

        qualityPop = new QualityPop(this);

        // Kept as one Runnable instance so resetHideTime can remove exactly this pending task
        // before posting it again.
        hideAction = () -> hideControl();
        // Starts the first auto-hide countdown for the control bar.
        resetHideTime();

        // Static pay source tag; onDestroy sets it back to "from_other".
        PayHelper.PAY_SOURCE = "from_live";
    }

    /**
     * Hides both the portrait control bar and the landscape top bar. It does not cancel a pending
     * hideAction, which simply hides them again harmlessly.
     */
    private void hideControl() {
        if (rl_control != null)
            rl_control.setVisibility(View.GONE);
        if (ll_landscape_top != null)
            ll_landscape_top.setVisibility(View.GONE);
    }

    /**
     * The landscape top bar is shown only in landscape. Showing the controls also restarts the
     * 5000 ms auto-hide countdown.
     */
    private void showControl() {
        if (isLandscape)
            ll_landscape_top.setVisibility(View.VISIBLE);
        rl_control.setVisibility(View.VISIBLE);
        resetHideTime();
    }

    /**
     * Removing before posting keeps at most one pending hide, so each call moves the hide to 5000
     * ms from now instead of stacking several hides.
     */
    private void resetHideTime() {
        rl_control.removeCallbacks(hideAction);
        rl_control.postDelayed(hideAction, 5000);
    }

    @Override
    protected void registerListener() {

        dragView.setListener(() -> {
            mPresenter.getGoodsInfo();
        });


        // Auto-scroll for new chat messages stays on only while the user sits at the bottom.
        // Dragging turns it off, and once scrolling settles it turns back on only if the list
        // cannot scroll further down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.canScrollVertically(1)) {
                        canAutoScroll = false;
                    } else {
                        canAutoScroll = true;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canAutoScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // 返回按钮
        iv_back.setOnClickListener(view -> {
            // Leaves the screen; onStop and onDestroy then report viewing time and release the
            // player, whiteboard and IM client.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // 举报
        tv_right_report.setOnClickListener(view -> {
            // Only shows a confirmation toast; nothing is sent from here.
            ToastUtil.shortShow(this, "举报成功！");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 横屏返回按钮
        iv_landscape_back.setOnClickListener(view -> {
            // 设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A single tap on the gesture layer toggles the control bars. Showing them also restarts
        // the hide timer.
        v_gesture.setOnSingleClickListener(event -> {
            if (rl_control.getVisibility() == View.VISIBLE) {
                hideControl();
            } else {
                showControl();
            }
        });

        // Flips the presenter's teacher-only filter and reads it back to pick the toast and icon.
        // Turning the filter off also re-enables auto-scroll and jumps to the newest message.
        iv_filter.setOnClickListener(view -> {
            mPresenter.setFilter(!mPresenter.getFilter());
            if (mPresenter.getFilter()) {
                ToastUtil.shortShow(this, "已开启只看老师");
                iv_filter.setImageResource(R.drawable.live_zhikan_off);
            } else {
                ToastUtil.shortShow(this, "已关闭只看老师");
                iv_filter.setImageResource(R.drawable.live_zhikan_on);
                canAutoScroll = true;
                if (linearLayoutManager != null) {
                    // Integer.MIN_VALUE is LinearLayoutManager's invalid-offset marker, so the
                    // last item is just brought into view.
                    linearLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // CustomClickListener routes taps through onSingleClick. The raw, untrimmed text goes to
        // the presenter, and the box is cleared straight away without waiting for a send result.
        tv_send.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                String content = edit_input.getText().toString();
                mPresenter.sendMsg(content);
                edit_input.setText("");
            }
        });

        // 聊天输入框文字改变监听
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_send.setVisibility(TextUtils.isEmpty(edit_input.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // Losing focus closes the soft keyboard. rl_msg's click and the landscape switch clear
        // focus to rely on this.
        edit_input.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Only requests the new orientation. The layout switch happens in onConfigurationChanged
        // once the system applies it, and isLandscape is updated there.
        iv_full_screen.setOnClickListener(view -> {
            if (isLandscape) {
                // 设置为竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // 设置为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 设置SEI数据监听
        playView.setOnSeiDataListener(seiData -> {
            wb_white_board.setSeiData(seiData);
        });

        // 画质选择
        qualityPop.setClickListener((holder, position, view, item) -> {
            if (item instanceof QualityBean) {
                QualityBean qualityBean = (QualityBean) item;
                // UI
                tv_quality.setText(qualityBean.getLabel());
                // 切换播放源
                playView.start(qualityBean.getUrl());
                // 是否选中状态
                for (Object object : holder.getAdapter().getAllItems()) {
                    QualityBean temp = (QualityBean) object;
                    if (temp.getLabel().equals(qualityBean.getLabel())) {
                        temp.setSelect(true);
                    } else {
                        temp.setSelect(false);
                    }
                }
                holder.getAdapter().notifyDataSetChanged();
                // 关闭窗口
                qualityPop.dismiss();
            }
        });
        // The popup is as tall as the player. In landscape it anchors to the right edge. In
        // portrait it is placed just under the title bar; for example, a title bar at window y 0
        // with height 132 gives a y offset of 132.
        tv_quality.setOnClickListener(view -> {
            if (qualityPop == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            qualityPop.setHeight(rl_top.getHeight());
            hideControl();
            if (isLandscape) {
                qualityPop.showAtLocation(rl_top, Gravity.RIGHT, 0, 0);
            } else {
                int[] location = new int[2];
                rl_title.getLocationInWindow(location);
                qualityPop.showAtLocation(rl_top, Gravity.RIGHT | Gravity.TOP, 0, location[1] + rl_title.getHeight());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // 刷新按钮
        iv_refresh.setOnClickListener(view -> {
            wb_white_board.onRefresh();
            playView.refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Storing false through hasNotice keeps the announcement hidden even after a later
        // rotation back to portrait.
        iv_close_announcement.setOnClickListener(view -> {
            hasNotice(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // When the input has focus, clearing it hides the keyboard through the focus listener. The
        // 200 ms delay lets the layout settle before showPop reads rl_msg's screen position.
        rl_msg.setOnClickListener(view -> {
            if (edit_input.hasFocus()) {
                edit_input.clearFocus();
                edit_input.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPop();
                    }
                }, 200l);
            } else {
                showPop();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // IM messages arrive as RxBus events and are handed to the presenter, which decides what
        // to show. All subscriptions tied to this activity are dropped in onDestroy.
        RxBus.getInstanceBus().registerRxBus(this, RcvTextMsgEvent.class, rcvTextMsgEvent -> {
            mPresenter.rcvTextMsg(rcvTextMsgEvent.getMsgBody());
        });
        RxBus.getInstanceBus().registerRxBus(this, RcvImgMsgEvent.class, rcvImgMsgEvent -> {
            mPresenter.rcvImgMsg(rcvImgMsgEvent.getMsgBody());
        });
        RxBus.getInstanceBus().registerRxBus(this, RcvSysMsgEvent.class, rcvSysMsgEvent -> {
            mPresenter.rcvSysMsg(rcvSysMsgEvent.getMsgBody());
        });
        RxBus.getInstanceBus().registerRxBus(this, RcvCustomMsgEvent.class, rcvCustomMsgEvent -> {
            mPresenter.rcvCustomMsg(rcvCustomMsgEvent.getMsgBody());
        });

        // An RxBus event can open a link through the same route as a tap on the announcement.
        RxBus.getInstanceBus().registerRxBus(this, ShowPopEvent.class, showPopEvent -> {
            showH5Pop(showPopEvent.url);
        });
    }

    /**
     * Passes rl_msg's on-screen y to the popup as its top margin, then drops it down under the
     * bar. Any exception during positioning is swallowed, so the popup simply does not appear.
     */
    final void showPop() {
        try {
            int[] xy = new int[2];// 计算两个点的坐标
            rl_msg.getLocationOnScreen(xy);
            topMsgPop.setTopMagin(xy[1]);
            topMsgPop.showAsDropDown(rl_msg, 0, 0);
        } catch (Exception e) {

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First room load; the result returns through initLiveRoom.
        mPresenter.getRoomInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int courseId = intent.getIntExtra("courseId", 0);
        int periodId = intent.getIntExtra("periodId", 0);

        Log.e("TCIM", "onNewIntent  courseId:" + courseId + "  periodId:" + periodId);

        mPresenter.setCourseId(courseId);
        mPresenter.setPeriodId(periodId);
        mPresenter.clearCache();

        reset();

        mPresenter.getRoomInfo();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("szfdzf", "newConfig.orientation:" + newConfig.orientation);
        // Any orientation other than landscape is treated as portrait here.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {//竖屏
            isLandscape = false;
            // 标题
            rl_title.setVisibility(View.VISIBLE);
            // 白板直播界面是隐藏视频直播view
            showPlayer(mPresenter.isWhiteBoardLive() && cameraIsOpen && liveStatus == 2);
            // 头部
            ll_landscape_top.setVisibility(View.GONE);
            // 顶部消息提示
            hasTopMsg(hasTopMsg);
            hasNotice(hasNotice);
            // 视频区域
            ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
            // Back to the 16:9 portrait size computed in initView.
            layoutParams.width = width;
            layoutParams.height = height;
            rl_top.setLayoutParams(layoutParams);
            // 视频控制区域
            rl_control.setBackgroundColor(Color.parseColor("#4D000000"));
            layoutParams = rl_control.getLayoutParams();
            // Portrait uses a slim 37 dp control bar; landscape uses 60 dp.
            layoutParams.height = (int) DensityUtil.dp2px(37);
            rl_control.setLayoutParams(layoutParams);
            rl_control.setVisibility(View.VISIBLE);
            //彻底显示状态栏
            StatusBarUtil.showStatusBar(this);

            // Releases the portrait lock from the back buttons. It follows the sensor when
            // auto-rotate is on, otherwise the user's setting.
            if (AppUtils.isScreenAutoRotate(this))
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            if (qualityPop != null) {
                // 纵屏显示
                qualityPop.setLandscape(isLandscape);
                if (qualityPop.isShowing()) {
                    qualityPop.dismiss();
                }
            }

            // 底部区域
            rl_bottom.setVisibility(View.VISIBLE);
            // Restores the system UI flags saved in initView.
            DensityUtil.visibleSystemUi(this, systemUI);

        } else {//横屏
            // Landscape branch: the player fills the screen and chat, title and overlays are
            // hidden.
            isLandscape = true;
            // 标题
            rl_title.setVisibility(View.GONE);
            // 白板直播界面是隐藏视频直播view
            showPlayer(mPresenter.isWhiteBoardLive() && cameraIsOpen && liveStatus == 2);
            // 头部
            ll_landscape_top.setVisibility(View.VISIBLE);

            // 公告
            rl_msg.setVisibility(View.GONE);
            rl_announcement.setVisibility(View.GONE);
            if (topMsgPop != null && topMsgPop.isShowing()) {
                topMsgPop.dismiss();
            }
            if (webViewDialog != null && webViewDialog.isShowing()) {
                webViewDialog.dismiss();
            }

            // 视频区域
            ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
            // Width fills the parent and height takes the portrait screen width, which is the
            // short side in landscape; for example, 1080.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = width;
            rl_top.setLayoutParams(layoutParams);
            // 视频控制区域
            rl_control.setBackgroundResource(R.drawable.live_gradient_up);
            layoutParams = rl_control.getLayoutParams();
            layoutParams.height = (int) DensityUtil.dp2px(60);
            rl_control.setLayoutParams(layoutParams);
            rl_control.setVisibility(View.VISIBLE);
            // 隐藏状态栏
            StatusBarUtil.hideStatusBar(this);
            // 底部区域
            rl_bottom.setVisibility(View.GONE);
            // Clearing focus hides the keyboard, since the input is hidden along with rl_bottom.
            edit_input.clearFocus();
            if (qualityPop != null) {
                // 横屏显示
                qualityPop.setLandscape(isLandscape);
                if (qualityPop.isShowing()) {
                    qualityPop.dismiss();
                }
            }
            // Hides the system bars for full-screen viewing; visibleSystemUi reverses this in
            // portrait.
            DensityUtil.goneSystemUi(this);
        }

        // An open course dialog is resized for the new orientation rather than closed.
        if (courseDialog != null && courseDialog.isShowing()) {
            courseDialog.setHeight(isLandscape);
        }

        // Both branches make rl_control visible, so its hide countdown restarts here.
        resetHideTime();
    }

    /**
     * 是否显示播放器
     *
     * @param show
     */
    private void showPlayer(boolean show) {
        Log.e("TCIM", "ll_player: show:" + show);
        // In portrait the player box is pushed 300 dp down from the top; in landscape its top
        // margin is 0. Hiding only toggles visibility and leaves the margin unchanged.
        if (show) {
            Log.e("TCIM", "ll_player: isLandscape:" + isLandscape);
            if (isLandscape) {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_player.getLayoutParams();
                layoutParams2.topMargin = 0;
                ll_player.setLayoutParams(layoutParams2);
            } else {
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_player.getLayoutParams();
                layoutParams2.topMargin = (int) DensityUtil.dp2px(300);
                ll_player.setLayoutParams(layoutParams2);
            }
            ll_player.setVisibility(View.VISIBLE);
        } else {
            Log.e("TCIM", "ll_player: false:");
            ll_player.setVisibility(View.GONE);
        }
    }

    /**
     * 根据服务器信息初始化直播间
     *
     * @param data
     */
    @Override
    public void initLiveRoom(RoomData data) {
        // A null room or room info stops setup early. isFirst is still cleared when room info is
        // missing, so later resumes call IMClient.resume.
        if (data == null) return;

        isFirst = false;
        RoomInfo roomInfo = data.getRoom_info();
        if (roomInfo == null) return;

        // The input area stays hidden in landscape; onConfigurationChanged shows it again on
        // return to portrait.
        if (!isLandscape) {
            rl_bottom.setVisibility(View.VISIBLE);
        }

        // 登录IM
        IMClient.getInstance().setInfo(LiveDetailActivity.this, roomInfo.getSdk_app_id(), roomInfo.getUserSigId(), roomInfo.getUserSig(), roomInfo.getRoom_id());
        // 拉取主题消息
        mPresenter.getTopNews(roomInfo.getRoom_id());

        // Course info supplies the recommend button, teacher presence, analytics fields, title and
        // live state; a room without it shows neither the button nor the teacher.
        CourseInfo courseInfo = data.getCourse_info();
        // 推荐按钮
        showRecommendUI(courseInfo != null && courseInfo.showRecommend());
        // 老师是否在房间
        updateTeacherStatus(courseInfo != null && courseInfo.teacherInRoom());

        // The page-view event and the stay-time fields are captured only once per activity
        // instance, even when the room reloads after a countdown or a new intent.
        if (!isSaveData && courseInfo != null) {
            teacherId = courseInfo.getTeacherId();
            liveState = String.valueOf(courseInfo.getCourse_live_state());
            teacherName = courseInfo.getTeacher_name();
            this.roomId = roomInfo.getRoom_id();

            DataAPI.getInstance().trackPaveView("youshiLiveRoomPageView", new AcquisitionData()
                    .putPageName("youshi_live_room_page")
                    .put("live_state", String.valueOf(courseInfo.getCourse_live_state()))
                    .put("live_id", roomInfo.getRoom_id())
                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                    .put("live_user_id", courseInfo.getTeacherId())
                    .put("live_user_name", courseInfo.getTeacher_name()));
            isSaveData = true;
        }

        if (courseInfo != null) {
            // 标题
            tv_title.setText(courseInfo.getPeriod_title());
            tv_landscape_title.setText(courseInfo.getPeriod_title());

            // 直播状态
            switch (courseInfo.getCourse_live_state()) {
                // A class that has not started becomes "waiting" (1) once server time reaches the
                // start time, otherwise a countdown (0). For example, start 1000 and server 940
                // give status 0 and countdownTime 60, in the units of those server fields.
                case 1://未上课
                    if (data.getServerTime() >= roomInfo.getLive_start_time()) {
                        liveStatus = 1;
                    } else {
                        liveStatus = 0;
                        countdownTime = roomInfo.getLive_start_time() - data.getServerTime();
                    }
                    break;
                case 2://正在直播
                    liveStatus = 2;
                    break;
                // State 3 keeps its own value but setLiveStatusUI shows the same end panel for 3
                // and 4.
                case 3:
                    liveStatus = 3;
                    break;
                case 4://已下课
                    liveStatus = 4;
                    break;
                default:
                    liveStatus = -1;
                    break;
            }
            // Shows the status panel before deciding between whiteboard and plain video below.
            setLiveStatusUI(liveStatus);
        }

        // 在线人数
        updateRoomNum(roomInfo.getWatch_number());

        // 全员禁言
        roomForbid(roomInfo.isRoomForbid(), false);

        // 白板直播
        if (roomInfo.isWhiteBoard()) {
            // Whiteboard rooms play video inside the smaller ll_player box. playView is moved
            // there only when it has a parent that is not already ll_player.
            ViewGroup parent = (ViewGroup) playView.getParent();
            if (parent != null) {
                if (parent != ll_player) {
                    parent.removeView(playView);
                    ll_player.addView(playView);
                }
            }
            // 画质
            tv_quality.setVisibility(View.GONE);
            // The whiteboard page and stream load only while live (status 2). Otherwise the player
            // box and refresh button stay hidden.
            if (liveStatus == 2) {
                // 注入JS调用所需数据
                wb_white_board.setRoomInfo(new Gson().toJson(data));
                // 加载白板
                String webviewIndexPath = H5CacheConstans.getWebviewIndexPath(this);
                Log.e("szfdzf", "webviewIndexPath : " + webviewIndexPath);
                // The whiteboard page is a local file, addressed with a file: URL built from the
                // cached H5 index path.
                String webUrl = "file:" + webviewIndexPath;
                wb_white_board.loadUrl(webUrl);
                // Reports the same loadUrl call to the analytics JS hook.
                JSHookAop.loadUrl(wb_white_board, webUrl);

                // 刷新按钮
                iv_refresh.setVisibility(View.VISIBLE);
                // 加载视频源
                AddressInfo address = roomInfo.getPull_flow_address();
                // Whiteboard rooms play only the main RTMP address. The quality list is not used
                // and tv_quality was hidden above.
                if (address != null) {
                    LiveAddressInfo lai = address.getLive_main_rtmp();
                    playView.start(lai.getAddress());// 启动播放
                }
                // The player is shown first; updateCameraStatus may then hide it again if the room
                // reports the camera off.
                showPlayer(true);
                updateCameraStatus(roomInfo.isCamera());
            } else {
                showPlayer(false);
                // 刷新按钮
                iv_refresh.setVisibility(View.GONE);
            }
        }
        // 非白板直播
        else {
            // Plain video rooms put playView back directly in rl_top at full player size and tear
            // down the whiteboard.
            ViewGroup parent = (ViewGroup) playView.getParent();
            if (parent != null) {
                if (parent != rl_top) {
                    parent.removeView(playView);
                    rl_top.addView(playView);
                }
            }
            wb_white_board.destroy();
            // Only a live room starts playback; other states just hide the refresh button.
            if (liveStatus == 2) {
                // 刷新按钮
                iv_refresh.setVisibility(View.VISIBLE);
                // 视频源
                AddressInfo address = roomInfo.getPull_flow_address();
                if (address != null) {
                    List<LiveAddressInfo> addressInfos = address.getLive_rtmp();
                    // 多个源
                    if (addressInfos != null && !addressInfos.isEmpty()) {
                        // The first address is the default source. Its resolution is the initial
                        // label and the only item pre-selected in the quality list.
                        playView.start(addressInfos.get(0).getAddress());// 启动播放
                        // 画质区域
                        tv_quality.setVisibility(View.VISIBLE);
                        // 默认画质
                        tv_quality.setText(addressInfos.get(0).getResolution());
                        // 画质列表
                        List<QualityBean> list = new ArrayList<>();
                        // Builds one quality item per address, in server order. The label is the
                        // resolution and the URL is the stream address.
                        for (int i = 0; i < addressInfos.size(); i++) {
                            QualityBean qb = new QualityBean();
                            qb.setLabel(addressInfos.get(i).getResolution());
                            qb.setUrl(addressInfos.get(i).getAddress());
                            qb.setSelect(i == 0);
                            list.add(qb);
                        }
                        qualityPop.setList(list);
                    }
                }
            } else {
                iv_refresh.setVisibility(View.GONE);
            }
            // ll_player is always hidden in plain video mode, since playView now lives in rl_top.
            showPlayer(false);
        }

        // 公告
        updateNotice(data.getAnnouncement_info());
    }

    /**
     * Maps liveStatus to a panel: 0 countdown, 1 waiting, 2 live, 3 or 4 ended, 5 failure, -1
     * default. Any other value leaves the panel unchanged.
     */
    private void setLiveStatusUI(int liveStatus) {
        Log.e("TCIM", "liveStatus:" + liveStatus);
        switch (liveStatus) {
            case 0:// 倒计时开课
                showCountDownUI();
                break;
            case 1:// 等待中
                showWaitingUI();
                break;
            case 2:// 直播中
                showLiveUI();
                break;
            case 3:
            case 4:// 结束
                showEndUI();
                break;
            case 5:// 错误
                showFailUI();
                break;
            case -1:// 默认
                showIdleUI();
                break;
        }
    }

    /**
     * Default panel for an unknown live state (-1).
     */
    private void showIdleUI() {
        liveStatusLayout.showDefaultUI();
    }

    @Override
    public void updateNotice(NoticeInfo info) {
        // Empty or missing content hides the bar. Otherwise each link text found by LinkClickSpan
        // is underlined where it occurs, searching on from the end of the previous link. A tap
        // anywhere on the text opens info.getLink through showH5Pop.
        if (info == null || TextUtils.isEmpty(info.getContent())) {
            hasNotice(false);
        } else {
            SpannableString string = new SpannableString(info.getContent());
            List<String> linkTextList = LinkClickSpan.linkString(info.getContent());
            int from = 0;
            for (String str : linkTextList) {
                int start = info.getContent().indexOf(str, from);
                from = start + str.length();
                string.setSpan(new UnderlineSpan(), start, from, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_announcement.setText(string);
            tv_announcement.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    showH5Pop(info.getLink());
                }
            });
            hasNotice(true);
        }
    }

    /**
     * Stores the flag for later rotations; the bar is visible only when there is a notice and the
     * screen is in portrait.
     */
    private void hasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
        rl_announcement.setVisibility(hasNotice && !isLandscape ? View.VISIBLE : View.GONE);
    }

    /**
     * Links whose path contains CourseShow open the course detail page with the course_id query
     * value. A missing or non-numeric id makes parseInt throw NumberFormatException, which is
     * caught, so nothing opens. Other links open in the shared WebViewDialog.
     */
    private void showH5Pop(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path) && path.contains("CourseShow")) {
                String courseId = StartTypeClassUtil.getSchemeQueryParameter(uri, "course_id");
                try {
                    ARouter.getInstance().build("/course/detail").withInt("courseId", Integer.parseInt(courseId)).navigation();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                WebViewDialog dialog;
                if (webViewDialog == null) {
                    dialog = new WebViewDialog(this);
                    webViewDialog = dialog;
                } else {
                    dialog = webViewDialog;
                }
                // The dialog fills the space below the player. For example, a full activity height
                // of 2200, rl_top at window y 80 with height 607 gives 2200 - 687 = 1513.
                int fullActivityHeight = DensityUtil.getFullActivityHeight(this);
                int[] xy = new int[2];// 计算两个点的坐标
                rl_top.getLocationInWindow(xy);
                int distX = xy[1] + rl_top.getHeight();


                dialog.setHeight(fullActivityHeight - distX);
                dialog.setLink(url);
                dialog.show();
            }
        }
    }

    @Override
    public void updateTopNews(MsgBody msgBody) {
        // Each new pinned message is added to the popup; the bar shows the popup's total count and
        // this message's text.
        if (msgBody == null) return;
        topMsgPop.addMsg(msgBody);
        tv_num.setText(topMsgPop.getSize() + "");
        tv_msg.setText(msgBody.text);
        hasTopMsg(true);
    }


    /**
     * Stores the flag for later rotations; the bar is visible only when messages exist and the
     * screen is in portrait.
     */
    private void hasTopMsg(boolean hasMsg) {
        hasTopMsg = hasMsg;
        rl_msg.setVisibility(hasTopMsg && !isLandscape ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelTopNews(String msgId) {
        if (TextUtils.isEmpty(msgId)) return;
        topMsgPop.cancelMsg(msgId);
        MsgBody msgBody = topMsgPop.getTopMsg();
        if (msgBody == null) {
            hasTopMsg(false);
        } else {
            tv_num.setText(topMsgPop.getSize() + "");
            tv_msg.setText(msgBody.text);
            hasTopMsg(true);
        }
    }

    @Override
    public void initTopNews(List<MsgBody> list) {
        if (list == null || list.isEmpty()) {
            hasTopMsg(false);
        } else {
            topMsgPop.addMsg(list);
            tv_num.setText(list.size() + "");
            tv_msg.setText(list.get(0).text);
            hasTopMsg(true);
        }
    }

    /**
     * 添加新信息到聊天界面
     *
     * @param msgBody 新信息
     */
    @Override
    public void addChatMsg(MsgBody msgBody) {
        // Appends and redraws the whole list, then follows to the newest item only while
        // canAutoScroll is true, so a reader scrolled up keeps their place.
        Log.e("TCIM", "addChatMsg : " + msgBody.toString());
        msgAdapter.addItem(msgBody);
        msgAdapter.notifyDataSetChanged();
        if (canAutoScroll) {
            linearLayoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }
        tv_empty.setVisibility(View.GONE);
    }

    /**
     * 重置聊天界面
     *
     * @param items 新的聊天内容
     */
    @Override
    public void setChatMsg(List<Object> items) {
        // An empty list clears the adapter; otherwise the items go through addAll with its flag
        // set to true. The empty hint follows the resulting item count.
        if (items.isEmpty()) {
            msgAdapter.clear();
        } else {
            msgAdapter.addAll(items, true);
        }
        tv_empty.setVisibility(msgAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void updateGoodsMsg(List<CourseBean> list) {
        if (courseDialog == null) {
            courseDialog = new CourseDialog(this);
        }
        courseDialog.setList(list);
        courseDialog.setHeight(isLandscape);
        courseDialog.show();
    }

    /**
     * 显示倒计时开课UI
     */
    @Override
    public void showCountDownUI() {
        // Does nothing when no time remains, which leaves the previous panel in place. When the
        // countdown ends, the screen moves to waiting and reloads the room so initLiveRoom can
        // pick up the new server state.
        if (countdownTime <= 0) return;
        liveStatusLayout.showCountDownUI(countdownTime, () -> {
            countdownTime = 0;
            liveStatus = 1;
            setLiveStatusUI(liveStatus);
            // 到点后重新刷新房间信息
            mPresenter.getRoomInfo();
        });
    }

    /**
     * 显示等待上课UI
     */
    @Override
    public void showWaitingUI() {
        // Shown when the start time has passed but the class is not live yet.
        liveStatusLayout.showNoStartUI();
    }

    /**
     * 老师是否在房间
     *
     * @param isIn
     */
    @Override
    public void updateTeacherStatus(boolean isIn) {
        // The "teacher absent" label is visible only while the teacher is out of the room.
        tv_teacher_status.setVisibility(isIn ? View.GONE : View.VISIBLE);
    }

    /**
     * 镜头状态改变的回调
     *
     * @param isOpen
     */
    @Override
    public void updateCameraStatus(boolean isOpen) {
        // Camera changes matter only for whiteboard rooms, where the video sits in its own box.
        // The value is kept so rotations in a live room call showPlayer with the same result.
        if (mPresenter.isWhiteBoardLive()) {
            cameraIsOpen = isOpen;
            showPlayer(isOpen);
        }
    }

    /**
     * 显示已结束UI
     */
    @Override
    public void showEndUI() {
        // Stops the stream, hides the player box and refresh button, and blanks the whiteboard by
        // loading an empty URL, which is also reported to the JS hook.
        liveStatusLayout.showEndUI();
        // A stop-push message ends a room that was live, so rotations keep the player box hidden.
        if (liveStatus == 2) {
            liveStatus = 4;
        }
        showPlayer(false);
        playView.stopPlay();
        // 刷新按钮
        iv_refresh.setVisibility(View.GONE);
        // 白板直播
        if (mPresenter.isWhiteBoardLive()) {
            wb_white_board.loadUrl("");
            String webUrl = "";
            JSHookAop.loadUrl(wb_white_board, webUrl);
        }
    }

    /**
     * 显示正在上课UI
     */
    @Override
    public void showLiveUI() {
        // Hides the status overlay. Whiteboard rooms show the player box; standard rooms also hide
        // the teacher-absent label.
        liveStatusLayout.show(false);
        // 刷新按钮
        iv_refresh.setVisibility(View.VISIBLE);
        // 白板直播
        if (mPresenter.isWhiteBoardLive()) {
            showPlayer(true);
        } else if (mPresenter.isStandard()) {
            tv_teacher_status.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingUI() {

    }

    @Override
    public void showFailUI() {
    }

    @Override
    public void showRecommendUI(boolean show) {
        // The recommend button's visibility comes from the course's showRecommend flag.
        iv_pay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 全体禁言
     *
     * @param roomForbid
     */
    @Override
    public void roomForbid(boolean roomForbid, boolean isShowToast) {
        // While the room is muted, the input is hidden and loses focus, which closes the keyboard,
        // and a label replaces it. initLiveRoom passes false so the initial state shows no toast.
        if (roomForbid) {
            tv_room_forbid.setVisibility(View.VISIBLE);
            edit_input.clearFocus();
            edit_input.setVisibility(View.GONE);
            if (isShowToast)
                ToastUtil.shortShow(this, "全体禁言中");
        } else {
            tv_room_forbid.setVisibility(View.GONE);
            edit_input.setVisibility(View.VISIBLE);
            if (isShowToast)
                ToastUtil.shortShow(this, "禁言已解除");
        }
    }

    /**
     * 在线人数
     *
     * @param num 人数
     */
    @Override
    public void updateRoomNum(long num) {
        // Counts above 10000 are shown in units of ten thousand, rounded half-up to one decimal.
        // For example, 12500 gives 1.25, which becomes 1.3 with the ten-thousand suffix. Exactly
        // 10000 stays in the plain branch.
        if (num > 10000) {
            double a = 1.0 * num / 10000;
            BigDecimal b = BigDecimal.valueOf(a);
            double wNum = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_join_num.setText(wNum + "万人在线");
        } else {
            tv_join_num.setText(num + "人在线");
        }
    }

    /**
     * 删除聊天内容
     *
     * @param msgID 要删除的ID
     */
    @Override
    public void delChatMsg(String msgID) {
        // Removes every MsgBody with this id through the iterator of the list returned by
        // getAllItems. Other item types are never removed.
        for (Iterator iterator = msgAdapter.getAllItems().iterator(); iterator.hasNext(); ) {
            Object next = iterator.next();
            if (next instanceof MsgBody && msgID.equals(((MsgBody) next).msgId)) {
                iterator.remove();
            }
        }
        msgAdapter.notifyDataSetChanged();
        tv_empty.setVisibility(msgAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 重置相关内容
     */
    @Override
    public void reset() {
        // Drops the IM session and chat history before another room loads; onNewIntent calls this
        // before reloading.
        IMClient.getInstance().destroy();
        msgAdapter.clear();
    }

    @Override
    public void onBackPressedSupport() {
        // In landscape, Back first returns to portrait instead of leaving the screen.
        if (isLandscape) {
            // 设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressedSupport();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the player, whiteboard and IM client, restores the pay source tag and drops
        // every RxBus subscription registered in registerListener.
        super.onDestroy();
        if (playView != null) playView.destroy();
        wb_white_board.clear();
        IMClient.getInstance().destroy();
        PayHelper.PAY_SOURCE = "from_other";
        RxBus.getInstanceBus().unSubscribe(this);
    }

    @Override
    protected void onStop() {
        // Each stop closes the current viewing span; the next onResume starts a new one.
        super.onStop();
        saveReadTime();
    }

    /**
     * Reports only when a span is open and the analytics fields from initLiveRoom are set. A clock
     * that moved backwards skips the report. Stay time is capped at 10000 seconds; for example,
     * start 1000 and end 1300 give 300. Start and end, in seconds, are sent as formatted dates.
     */
    private void saveReadTime() {
        if (startTime <= 0) return;
        if (TextUtils.isEmpty(teacherId) || TextUtils.isEmpty(teacherName) || TextUtils.isEmpty(liveState))
            return;

        long endTime = System.currentTimeMillis() / 1000;
        long keepTime = endTime - startTime;
        if (keepTime < 0) return;

        if (keepTime > 10000) {
            keepTime = 10000;
        }

        DataAPI.getInstance().track("youshiLiveStudyTime", new AcquisitionData().putPageName("youshi_live_room_page")
                .put("live_state", liveState)
                .put("live_id", roomId)
                .put("course_id", String.valueOf(mPresenter.getCourseId()))
                .put("live_user_id", teacherId)
                .put("live_user_name", teacherName)
                .put("stay_time", keepTime)
                .put("live_start_time", TimeFormatHelper.getFullDateSplitByCross(startTime))
                .put("live_end_time", TimeFormatHelper.getFullDateSplitByCross(endTime)));

        // Closes the span so a repeated stop cannot report the same time twice.
        startTime = 0;
    }

}
