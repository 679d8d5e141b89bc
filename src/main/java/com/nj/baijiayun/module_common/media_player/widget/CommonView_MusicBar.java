/*
 * Floating audio bar that mirrors the global playback state kept by PlayerService2, PlayList and
 * PlayControl. setSource binds it to an activity and a top container and registers it on the
 * default EventBus; if audio is already playing or paused, it restores the title, cover and button
 * state at once. PlayerAnimEvent, MusicStatusEvent and HideMusicBarEvent then drive the play
 * button, the progress text, the visibility and two animations. One animation slides the close
 * button in or out by changing rl_content's left margin; the other moves llPlayer vertically.
 * Vertical swipes forwarded by the container through doTopViewTouchEvent slide the bar out of view
 * or back, and detaching unregisters it.
 */
package com.nj.baijiayun.module_common.media_player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.playdata.PlayBean;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.helper.CrashHelper;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.PlayList;
import com.nj.baijiayun.module_common.media_player.TimeUtils;
import com.nj.baijiayun.module_common.media_player.event.HideMusicBarEvent;
import com.nj.baijiayun.module_common.media_player.event.MusicBarShowEvent;
import com.nj.baijiayun.module_common.media_player.event.MusicStatusEvent;
import com.nj.baijiayun.module_common.media_player.event.PlayerAnimEvent;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yuyh.library.imgsel.utils.LogUtils;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放悬浮条
 */
public class CommonView_MusicBar extends RelativeLayout implements RootViewLinerLayout.TouchMoveListener, View.OnClickListener {
    public static final String LogTag = "Music123";
    public static String HIDE_CLOSE = "hide_close";
    public static String SHOW_CLOSE = "show_close";
    /**
     * Last end state reached by the close-button animation; it changes only when showAnimSet or
     * hideAnimSet finishes.
     */
    public String currStatus = HIDE_CLOSE;

    public static int STATE_NOPLAY = 1;
    public static int STATE_PLAYED = 2;
    public static int STATE_CLOSE = 3;
    /**
     * Public playback phase: it starts as STATE_NOPLAY, becomes STATE_PLAYED on play or pause
     * events, and becomes STATE_CLOSE on a stop event or the close click.
     */
    public int playState = STATE_NOPLAY;

    public CommonView_MusicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself and binds the children; the bar then starts
        // GONE because of onFinishInflate.
        initView(View.inflate(context, R.layout.commonviewmusicbar, this));
    }

    private ImageView iv_stop;
    private CommonView_MusicBar_Play iv_player;
    private ImageView ivImageIcon;
    private TextView tvMediaName;
    private RelativeLayout rl_content;
    private TextView tv_progress;
    /**
     * Cover URL currently shown in ivImageIcon; the image is reloaded only when the current bean's
     * cover differs from it.
     */
    private String showBookCoverUrl = "";
    private float bookCoverRadius = 0.075f;
    private RelativeLayout llPlayer;

    /**
     * Routes all four tappable children to onClick.
     */
    private void initView(View view) {
        iv_player = view.findViewById(R.id.iv_player);
        iv_stop = view.findViewById(R.id.iv_stop);

        ivImageIcon = view.findViewById(R.id.iv_image_icon);
        tvMediaName = view.findViewById(R.id.tv_media_name);
        rl_content = view.findViewById(R.id.rl_content);
        llPlayer = view.findViewById(R.id.ll_player);
        tv_progress = view.findViewById(R.id.tv_progress_bar);
        ImageView iv_extent_label = view.findViewById(R.id.iv_extent_label);
        iv_player.setOnClickListener(this);
        iv_stop.setOnClickListener(this);
        rl_content.setOnClickListener(this);
        iv_extent_label.setOnClickListener(this);
    }

    private SupportActivity mActivity;
    private ViewGroup mTopContainer;

    public void setSource(SupportActivity activity, ViewGroup topContainer) {
        this.mActivity = activity;
        this.mTopContainer = topContainer;
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // setSource may be called again for the same bar.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only these two container types can forward touches here. gap is set for any non-null
        // container, and because it is static the last value set is shared by every bar.
        if (mTopContainer != null) {
            if (mTopContainer instanceof RootViewLinerLayout) {
                ((RootViewLinerLayout) mTopContainer).listener = this;
            } else if (mTopContainer instanceof RootViewRelativeLayout) {
                ((RootViewRelativeLayout) mTopContainer).listener = this;
            }
            gap = DensityUtil.dip2px(5);
        }
        // Restores the playing look when the bar is attached mid-playback; an empty title means no
        // bean is current, so nothing is shown.
        if (PlayControl.mediaIsPlaying() && !TextUtils.isEmpty(getTitle())) {
            play(new PlayerAnimEvent(PlayerAnimEvent.Status_playing));
        }
        // Paused case: shows the bar, title and cover directly, then lets the Status_pause branch
        // switch the icon and reveal the close button.
        if (PlayerService2.mediaPlayer != null && PlayerService2.playStatus == "pause" && !TextUtils.isEmpty(getTitle())) {
            showViewByCondition(true);
            String title = getTitle();
            tvMediaName.setText(title);
            if (TextUtils.isEmpty(showBookCoverUrl) || !showBookCoverUrl.equals(getBookCover())) {
                showBookCoverUrl = getBookCover();
                ImageLoader.with(getContext())
                        .load(showBookCoverUrl)
                        .rectRoundCorner(2)
                        .into(ivImageIcon);
            }
            play(new PlayerAnimEvent(PlayerAnimEvent.Status_pause));
        }
    }

    /**
     * Compared with each new title so that the ring progress can be reset when the track changes.
     */
    private String mLastMediaName;// 记录播放的音频名

    @Override
    public void onClick(View v) {
        int i = v.getId();
        try {
            // With a player present, the tap goes to PlayControl.pause, and revertStatus flips the
            // icon locally without waiting for an event; with no player there is nothing to
            // control, so the bar hides.
            if (i == R.id.iv_player) {
                if (PlayerService2.mediaPlayer != null) {
                    PlayControl.pause(getContext());
                    iv_player.revertStatus();
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            } else if (i == R.id.iv_stop) {//关闭
                // Close pauses playback, closes the notification, marks the bar closed and clears
                // the play list.
                PlayControl.pauseAndCloseNotify(getContext());
                playState = STATE_CLOSE;
                PlayList.delMediaList();
            } else if ((i == R.id.rl_content
                    || i == R.id.iv_extent_label)
                    && PlayList.getCurrentPlayBean() != null) {//跳转播放页
                PlayBean bean = PlayList.getCurrentPlayBean();
                ARouter.getInstance()
                        .build("/course/my_learned_detail")
                        .withInt("courseType", bean.getCourseType())
                        .withInt("courseId", bean.getCourseId())
                        .withInt("chapterId", bean.getChapterId())
                        .withBoolean("isClose", false)
                        .navigation();
            }
        } catch (Exception e) {
            // A failure is printed and reported instead of crashing the click; the tracking call
            // below still runs for every click, including ignored ones.
            e.printStackTrace();
            CrashHelper.respData(e);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Showing honours the container's isShow flag when the container is a RootViewRelativeLayout;
     * for any other container, or none, showing means VISIBLE. Hiding always means GONE.
     */
    private void showViewByCondition(boolean show) {
        if (show) {
            boolean isShow = true;
            if (mTopContainer instanceof RootViewRelativeLayout) {
                isShow = ((RootViewRelativeLayout) mTopContainer).isShow;
            }
            setVisibility(isShow ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    private ValueAnimator showAnim;
    private ValueAnimator hideAnim;
    private AnimatorSet showAnimSet;
    private AnimatorSet hideAnimSet;
    /**
     * Left margin that rl_content slides to when the close button appears; field initialisers run
     * after the super constructor, so getResources is already usable here.
     */
    private int left = (int) getResources().getDimension(R.dimen.x76);

    /**
     * Builds two 300 ms sets. showAnimSet widens rl_content's left margin from 0 to left while
     * fading iv_stop in, and hideAnimSet reverses both; their end listeners update currStatus. It
     * runs from onFinishInflate, and translationAnim depends on these sets existing.
     */
    private void initAnim() {
        showAnim = ValueAnimator.ofInt(0, left);
        showAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rl_content != null) {
                    int leftMargin = (int) animation.getAnimatedValue();
                    // The margin is written back with setLayoutParams, because only that triggers
                    // the new layout pass needed for each animation frame.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
                    layoutParams.setMargins(leftMargin, 0, 0, 0);
                    rl_content.setLayoutParams(layoutParams);
                }
            }
        });
        showAnim.addListener(new AnimatorListenerAdapter() {
            // Android also calls onAnimationEnd after a cancel, so currStatus is still set to
            // SHOW_CLOSE for an interrupted run.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currStatus = SHOW_CLOSE;
            }
        });
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_stop, "alpha", 0f, 1f);
        showAnimSet = new AnimatorSet();
        showAnimSet.setDuration(300);
        showAnimSet.play(showAnim).with(animator1);
        hideAnim = ValueAnimator.ofInt(left, 0);
        hideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rl_content != null) {
                    int leftMargin = (int) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_content.getLayoutParams();
                    layoutParams.setMargins(leftMargin, 0, 0, 0);
                    rl_content.setLayoutParams(layoutParams);
                }
            }
        });
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currStatus = HIDE_CLOSE;
            }
        });
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_stop, "alpha", 1f, 0f);
        hideAnimSet = new AnimatorSet();
        hideAnimSet.setDuration(300);
        hideAnimSet.play(hideAnim).with(animator2);
    }

    /**
     * Skips the request when currStatus already equals the target. For example, a pause event in
     * state HIDE_CLOSE starts showAnimSet, while a second pause event after it has finished does
     * nothing.
     */
    private void translationAnim(String show) {
        Log.e("translationAnim", show);
        if (showAnimSet.isRunning()) {
            showAnimSet.end();
        }
        if (hideAnimSet.isRunning()) {
            hideAnimSet.end();
        }
        if (currStatus.equals(show)) {
            return;
        }
        if (SHOW_CLOSE.equals(show)) {
            showAnimSet.start();
        } else {
            hideAnimSet.start();
        }
    }

    /**
     * Track duration in whole seconds, where 0 means not read yet; play, stop, over and new-track
     * events reset it so the next progress update reads it again.
     */
    private int max = 0;//最大时间
    /**
     * Cached "/"-prefixed duration text, rebuilt whenever max is read again.
     */
    private String maxTimeStr = "/00:00";

    /**
     * Reads duration and position straight from the player. For example, a duration of 185400 ms
     * gives max 185, and a position of 186000 is clamped to 185000, so the ring reaches exactly
     * 1.0. A zero duration falls back to 100 s, which also avoids dividing by zero.
     */
    private void updateMediaProgress() {
        try {
            if (PlayerService2.mediaPlayer == null)
                return;
            max = (PlayerService2.mediaPlayer.getDuration()) / 1000;
            int progress = PlayerService2.mediaPlayer.getCurrentPosition();
            if (max > 0 && progress > max * 1000) {
                progress = max * 1000;
            }
            if (max == 0) max = 100;
            tv_progress.setText(String.format("%s/%s", TimeUtils.formatTime(progress), TimeUtils.formatTime(max * 1000)));
            iv_player.updatePercent(progress * 1.0f / (max * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
        }
    }

    /**
     * Main-thread handler for PlayerAnimEvent; setSource also calls it directly. It does nothing
     * until the views are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(PlayerAnimEvent event) {
        if (llPlayer != null && iv_player != null) {
            try {
                if (event.isPlaying == PlayerAnimEvent.Status_playing) {
                    // Resetting max makes the next UPDATAPROGRESS read the new track's duration.
                    max = 0;
                    playState = STATE_PLAYED;
                    showViewByCondition(true);
                    iv_player.status_Playing_common();
                    String title = getTitle();
                    tvMediaName.setText(title);
                    // Resets the ring to 0 only when a different title starts; the first play, or
                    // resuming the same title, keeps the current percent.
                    if (!TextUtils.isEmpty(mLastMediaName) && !mLastMediaName.equals(title)) {
                        iv_player.updatePercent(0);
                    }
                    mLastMediaName = title;
                    if (TextUtils.isEmpty(showBookCoverUrl) || !showBookCoverUrl.equals(getBookCover())) {
                        showBookCoverUrl = getBookCover();
                        ImageLoader.with(getContext())
                                .load(showBookCoverUrl)
                                .rectRoundCorner(2)
                                .into(ivImageIcon);
                    }
                    // Slides llPlayer back in case a swipe had moved it out, and hides the close
                    // button while playing.
                    doHideAnim(false);
                    translationAnim(HIDE_CLOSE);
                } else if (event.isPlaying == PlayerAnimEvent.Status_pause) {
                    // While paused, the close button is revealed so the user can dismiss the bar.
                    iv_player.status_Pause();
                    playState = STATE_PLAYED;
                    translationAnim(SHOW_CLOSE);
                } else if (event.isPlaying == PlayerAnimEvent.Status_stop) {
                    // Stop clears the progress text, the ring and the cached duration, then hides
                    // the bar.
                    max = 0;
                    tv_progress.setText(String.format("%s%s", "00:00", "/00:00"));
                    iv_player.updatePercent(0);
                    showViewByCondition(false);
                    playState = STATE_CLOSE;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashHelper.respData(e);
            }
        }
    }

    /**
     * Main-thread handler for MusicStatusEvent. Only UPDATAPROGRESS, MUSICOVER and MUSIC_NEWONE
     * act; every other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicStatus(MusicStatusEvent event) {
        LogUtils.e(LogTag, "musicStatus");

        if (iv_player != null && tvMediaName != null) {
            try {
                if (MusicStatusEvent.UPDATAPROGRESS == event.status) {//播放进度
                    // The duration is read lazily once per track. For example, 240000 ms gives max
                    // 240, and a currentProgress of 60000 then gives a percent of 60000 / 240000 =
                    // 0.25. A missing player throws here, and the catch below reports it.
                    if (max == 0) {
                        max = (PlayerService2.mediaPlayer.getDuration()) / 1000;
                        maxTimeStr = "/" + TimeUtils.formatTime(max * 1000);
                    }
                    int progress = event.currentProgress;
                    String timeStr = TimeUtils.formatTime(progress);
                    tv_progress.setText(String.format("%s%s", timeStr, maxTimeStr));
                    iv_player.updatePercent(progress * 1.0f / (max * 1000));
                    if (max > 0 && progress >= max * 1000) {
                        setVisibility(GONE);
                    } else {
                        showViewByCondition(true);
                    }
                } else if (MusicStatusEvent.MUSICOVER == event.status) {
                    // Playlist finished: hides the bar and tells other listeners that it is no
                    // longer shown.
                    max = 0;
                    showViewByCondition(false);
                    EventBus.getDefault().post(new MusicBarShowEvent(false));
                } else if (MusicStatusEvent.MUSIC_NEWONE == event.status) {// 音频重新播放
                    // New track: shows a loading icon, clears the cached duration, shows the bar
                    // and announces it.
                    iv_player.statuc_Loading();
                    max = 0;
                    showViewByCondition(true);
                    EventBus.getDefault().post(new MusicBarShowEvent(true));
                    String title = getTitle();
                    tvMediaName.setText(title);
                    if (!TextUtils.isEmpty(mLastMediaName) && !mLastMediaName.equals(title)) {
                        iv_player.updatePercent(0);
                    }
                    mLastMediaName = title;
                    // Brings llPlayer back in case a swipe had slid it out.
                    doHideAnim(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashHelper.respData(e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideMusicBarEvent(HideMusicBarEvent event) {
        // Slides out and then sets GONE when the animation ends.
        doHideAnim(true, true);
    }

    /**
     * Returns an empty string rather than null when no bean is current, which the callers test
     * with isEmpty.
     */
    private String getTitle() {
        return PlayList.getCurrentPlayBean() != null ? PlayList.getCurrentPlayBean().getTitle() : "";
    }

    /**
     * Returns null when there is no bean or the lookup throws; a null never equals
     * showBookCoverUrl, so the loader is called again with it.
     */
    private String getBookCover() {
        try {
            return PlayList.getCurrentPlayBean() != null ? PlayList.getCurrentPlayBean().getBookCover() : null;
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
            return null;
        }
    }

    private float lastX;
    private float lastY;
    private float startY;
    private float startX;
    private static int gap;
    /**
     * Swipe state: startY marks where the current direction run began, lastY is the latest Y, and
     * startX is set only on ACTION_DOWN. curBig stays null until the first move decides the
     * direction.
     */
    private Boolean curBig = null;//true 增长，false 减小

    /**
     * Receives the container's touch events. In a direction run, travel beyond gap pixels, with
     * vertical travel times 3 at least the horizontal travel, triggers an action: downward shows
     * the bar and upward hides it. For example, with gap 15, a start at Y 400 and X 100, and an
     * upward move to Y 380 and X 130, 20 > 15 and 60 >= 30, so the bar hides.
     */
    @Override
    public void doTopViewTouchEvent(MotionEvent event) {
        float moveY = event.getY();
        float moveX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first move only fixes the direction and never acts; equal Y counts as
                // upward.
                if (curBig == null) {
                    curBig = moveY > startY;
                    break;
                }
                if (curBig) {
                    if (moveY > lastY) {//增长
                        lastY = moveY;
                        if (moveY - startY > gap && Math.abs(moveY - startY) * 3 >= Math.abs(startX - moveX)) {
                            doHideAnim(false);//显示
                        }
                    } else if (moveY < lastY) {
                        // Reversing direction restarts the run at the reversal point, so the gap
                        // is measured again from there.
                        curBig = false;
                        //说明需要重新计算手势
                        startY = moveY;
                        lastY = moveY;
                    }
                } else {
                    if (moveY > lastY) {//增长
                        curBig = true;
                        //说明需要重新计算手势
                        startY = moveY;
                        lastY = moveY;
                    } else if (moveY < lastY) {//减小
                        lastY = moveY;
                        if (startY - moveY > gap && Math.abs(moveY - startY) * 3 >= Math.abs(startX - moveX)) {
                            doHideAnim(true);//隐藏
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                startY = moveY;
                lastY = moveY;
                startX = moveX;
                lastX = moveX;
                // Each new touch clears the direction, so the next move decides it again.
                curBig = null;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean getEvent() {
        // The container forwards touches only while the bar is VISIBLE.
        return getVisibility() == VISIBLE;
    }

    /**
     * Keeps the view's visibility and only slides llPlayer.
     */
    public void doHideAnim(boolean hide) {
        doHideAnim(hide, false);
    }

    /**
     * True once llPlayer has finished sliding out; it is updated at animation end, or at once when
     * llPlayer is absent.
     */
    public boolean isAnimGone = false;

    /**
     * Does nothing when already in the requested state. Otherwise it announces the new state
     * first, then moves llPlayer down by its own height or back to 0. Duration is remaining
     * distance * 200 / getHeight(); for example, a 120 px bar fully shown and hiding gives 120 *
     * 200 / 120 = 200 ms.
     */
    public void doHideAnim(boolean hide, boolean isGone) {
        if (isAnimGone == hide) {
            return;
        }
        final boolean isHide = hide;
        float distance = hide ? getHeight() : 0;
        if (llPlayer != null) {
            EventBus.getDefault().post(new MusicBarShowEvent(!hide));
            llPlayer.animate()
                    .setDuration((long) (Math.abs(llPlayer.getTranslationY() - distance) * 200 / getHeight()))
                    .translationY(distance)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                // isGone is set only by the HideMusicBarEvent path, which also
                                // removes the bar from layout after it slides out.
                                isAnimGone = isHide;
                                if (isGone)
                                    setVisibility(GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CrashHelper.respData(e);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        } else {
            isAnimGone = isHide;
        }
    }

    /**
     * Reports llPlayer's offset instead of the view's own, or -1 before llPlayer is bound.
     */
    @Override
    public float getTranslationY() {
        return llPlayer != null ? llPlayer.getTranslationY() : -1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bar starts hidden until setSource or an event shows it; the animators are built once
        // here.
        setVisibility(GONE);
        LogUtils.e(LogTag, "onFinishInflate");
        initAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering lets EventBus drop its reference to the detached view; a later setSource
        // registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
