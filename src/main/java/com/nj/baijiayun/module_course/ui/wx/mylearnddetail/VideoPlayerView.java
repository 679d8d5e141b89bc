/*
 * Implements the course player view on top of BaseVideoPlayerView. It binds the overlay controls,
 * turns player callbacks (prepared, start, pause, position, buffering, completion, snapshot,
 * quality result) into UI updates, and records learning time and analytics events. Learning time
 * lives in the shared timeBean: initTime opens a segment with a start position and wall-clock
 * start, and updateTime, savePreTime, onAutoPlay and onLoopPlay close and save it. Gestures from
 * VideoGestureRelativeLayout adjust brightness, volume and position, and delayed Runnables hide
 * the overlays again. When a video ends, an Rx countdown plays the next local item or fetches the
 * next chapter over the network, while the speed and quality popups are rebuilt from the player's
 * tracks and the preferences saved in VideoHelper.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.lib_mplayer.gesture.BrightnessHelper;
import com.example.lib_mplayer.gesture.VideoGestureRelativeLayout;
import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.ui.BaseVideoPlayerView;
import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.lib_mplayer.ui.PlayerService;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.PermissionUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.BJYDialogHelper;
import com.nj.baijiayun.module_common.helper.CrashHelper;
import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseChapterInfoBean;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.module_course.helper.Formatter;
import com.nj.baijiayun.module_course.helper.LearningTimeHelper;
import com.nj.baijiayun.module_course.helper.RecordHelper;
import com.nj.baijiayun.module_course.helper.SaveImgForViewHelper;
import com.nj.baijiayun.module_course.helper.VideoHelper;
import com.nj.baijiayun.module_course.helper.VideoRecordHelper;
import com.nj.baijiayun.module_course.ui.pop.RecordPop;
import com.nj.baijiayun.module_course.ui.pop.SelectRecordPop;
import com.nj.baijiayun.module_course.ui.wx.recordpage.RecordSeekBar;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.InterruptTimeEvent;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;
import com.nj.baijiayun.module_public.uitls.CallBackBean;
import com.nj.baijiayun.module_public.uitls.CommonInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * description:播放器布局
 */

public class VideoPlayerView extends BaseVideoPlayerView implements View.OnClickListener, VideoGestureRelativeLayout.VideoGestureListener {
    /**
     * Values for the type field. FLOAT_WINDOW suppresses the loading spinner in start.
     * ONLY_LANDSCAPE leaves the system UI alone when popups close or controls hide. STANDARD is
     * the only mode in which the lock button pins or releases the activity orientation and the
     * exit button also runs orientationChange(false).
     */
    public static final String FLOAT_WINDOW = "FLOAT_WINDOW";
    public static final String ONLY_LANDSCAPE = "ONLY_LANDSCAPE";
    public static final String STANDARD = "STANDARD";

    ImageView iv_lock;
    VideoGestureRelativeLayout rootView;
    ImageView iv_cover;
    ImageView iv_gaosi_cover;
    RelativeLayout rl_cover;
    RecordSeekBar seek_bar;
    RecordSeekBar seek_bar_l;
    LinearLayout ll_progress_view;
    LinearLayout ll_light_view;
    ProgressBar progressBar_light;
    ProgressBar progressBar;
    LinearLayout ll_volume_view;
    ProgressBar progressBar_volume;
    LinearLayout ll_right;
    private Activity activity;
    TextView tv_user_id;
    TextView tv_quality;
    TextView tv_speed;
    ImageView iv_record;
    private ImageView iv_float_window;
    private ImageView iv_change_audio;
    ImageView iv_screenshot;
    TextView tv_sign;
    private TextView tv_next_cancel;
    TextView tv_screen_bg;
    SurfaceView surfaceView;
    RelativeLayout rl_audio;
    RelativeLayout rl_audio_center;
    private OnViewClickListener onViewClickListener;//显示隐藏ui回调
    /**
     * setCommonInterface fills playViewCallback on its first call and replaces playBarCallback on
     * every later call. Both receive the same onStart, onPause and onCurrentPosition CallBackBean
     * events.
     */
    private CommonInterface playBarCallback;
    private CommonInterface playViewCallback;
    SelectRecordPop selectRecordPop;
    private RecordPop recordPop;
    /**
     * Shared learning-time record for the current chapter. setData fills in its ids, initTime
     * opens a segment, and updateTime, savePreTime, onAutoPlay and onLoopPlay close it. All times
     * and positions stored in it are whole seconds.
     */
    private LearningTimeBean timeBean = LearningTimeHelper.getLearningTime();
    /**
     * netBean is the online source kept so playback can switch back from a downloaded file.
     * localBean is non-null when a download exists for the current video, and it changes the
     * first-start path in onPrepared and the choices in the quality popup.
     */
    AliyunPlaySource netBean;
    RealmDownloadBean localBean;
    private LinearLayout ll_replay;
    private RelativeLayout rl_play_next;
    RelativeLayout rl_bottom_p;
    RelativeLayout rl_bottom_l;
    private PopupWindow selectVideoSpeedPopupWindow;
    private PopupWindow selectVideoQualityPopupWindow;
    TextView tv_current_time;
    TextView tv_total_time;
    TextView tv_current_time_l;
    TextView tv_total_time_l;
    private AudioManager mAudioManager;
    private int maxVolume;
    private BrightnessHelper mBrightnessHelper;
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;
    private ImageView iv_replay;
    /**
     * All three are in milliseconds. currentPosition follows playback, or the seek target during a
     * drag or swipe. totalTime comes from the player duration in initTotalTime and is 0 until
     * then, which disables the swipe seek. loadingPosition is the buffered position; the spinner
     * shows while playback has reached it.
     */
    private long currentPosition;
    private long totalTime;
    private long loadingPosition;
    /**
     * Subscription of the next-up countdown, kept so onDetachedFromWindow can dispose it and stop
     * a pending auto-advance.
     */
    private Disposable disposable;
    private LinearLayout ll_quality_list;
    TextView tv_change_video;
    RelativeLayout rl_top;
    View view_gap;
    View view_right_gap;
    RelativeLayout rl_bottom;
    ProgressBar progressBar_play;
    private ObjectAnimator animator;
    private ObjectAnimator indicateStartAni;
    private ObjectAnimator indicatePauseAni;
    ImageView iv_indicate;
    /**
     * Purpose of the next snapshot, set just before videoPlayer.snapshot() is called. 1 and 2 come
     * from the record popup's two choices and 3 from the screenshot button. onSnapShot crops and
     * saves an image for 3 and hands the bitmap to RecordHelper for the others.
     */
    private int currentType;
    private OnVideoChangeListener onVideoChangeListener;
    ImageView iv_screenshot_image;
    ImageView iv_exit_full;
    ImageView iv_play;
    ImageView iv_play_l;
    private LinearLayout ll_speed_list;
    ImageView iv_full_screen;
    ImageView iv_close;
    TextView tv_progress_view;
    Realm realm;
    TextView tv_video_title;
    private OnViewClickListener onCloseBtnClickListener;
    private TextView tv_time;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private boolean isLocked = false;
    String type = STANDARD;//默认标准模式
    private boolean isLandscape = false;
    private boolean isFirstStart = false;
    /**
     * While true, onCurrentPosition stops moving the seek bars and stops saving the resume record,
     * so a drag or swipe in progress is not overwritten by playback ticks.
     */
    private boolean isSeek;
    private float brightness = 1.0f;
    /**
     * onDown copies currentPosition into oldProgress. A horizontal swipe adds its offset to
     * oldProgress and stores the target in newProgress, and playAction later seeks there.
     */
    private long newProgress = 0;
    private long oldProgress = 0;
    private int oldVolume = 0;
    /**
     * -1 means no pending quality. When the user leaves a local file for a network quality, this
     * holds that track's index until onPrepared applies it after the net source is ready.
     */
    private int currentQuality = -1;
    /**
     * When true, the next quality-switch success toast is swallowed and the flag is reset. It is
     * set for switches the code makes on its own, such as applying the saved quality or moving to
     * the local file.
     */
    private boolean changeQualityPassive;
    private boolean hideQuality;
    /**
     * When true, the countdown's onComplete does nothing. start, the cancel button and
     * InterruptTimeEvent set it; the countdown's onSubscribe clears it.
     */
    private boolean nextIsCancel = false;
    private List<TextView> speedIds = new ArrayList<>();
    private List<TextView> qualityIds = new ArrayList<>();
    private Map<String, String> qualityList = new HashMap<>();
    /**
     * Delayed hide and seek actions. Each is posted on a fixed view and removed from that same
     * view before it is posted again, which debounces repeated gestures.
     */
    private Runnable hideAction, volumeAction, lightAction, playAction, progressAction;

    /**
     * Passed through unchanged into the startStudyMedia and endStudyMedia analytics events.
     */
    private int is_today_study;

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void showCloseBtn() {
        // Looks the button up lazily in case this is called before findViewById has bound it.
        if (iv_close == null) {
            iv_close = findViewById(R.id.iv_close);
        }
        iv_close.setVisibility(VISIBLE);
    }

    public void setCommonInterface(CommonInterface commonInterface) {
        if (playViewCallback == null) {
            this.playViewCallback = commonInterface;
        } else {
            playBarCallback = commonInterface;
        }

    }

    //点击调用ui的回调
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    public void setOnCloseBtnClickListener(OnViewClickListener listener) {
        this.onCloseBtnClickListener = listener;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        this.onVideoChangeListener = listener;
    }

    /**
     * Returns 0 when no player exists yet. start also treats 0 as the state that needs no reset.
     */
    public int getState() {
        if (videoPlayer != null) {
            return videoPlayer.getPlayState();
        }
        return 0;
    }


    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentView() {
        return R.layout.course_layout_player;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
    }

    @Override
    protected void initVideoPlayer() {

        initVideoPlayer(1);

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                //更新surface视图
                if (videoPlayer != null) {
                    videoPlayer.setDisplay(surfaceHolder);
                    videoPlayer.redraw();
                    Log.e("szfdzf", "videoPlayer.setDisplay(holder);");
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (videoPlayer != null) {
                    //重新绘制
                    videoPlayer.redraw();
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });


    }

    /**
     * savePreTime runs first so the running segment is closed and saved under the old chapter ids
     * before they are overwritten; reversing the order would credit the time to the new chapter.
     * The business type is always set to 600, and the course and chapter are shared with
     * PlayerService.
     */
    public void setData(int businessType, int courseId, int collectionId, int chapterId, int is_today_study) {
        savePreTime();
        PlayerService.setCourseId(courseId);
        PlayerService.setPeriodId(chapterId);
        timeBean.setBusiness_type(600).setBusiness_id(courseId).setCollectionId(collectionId).setChapter_id(chapterId);
        this.is_today_study = is_today_study;
    }

    private String pageName;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Prepares and starts a new source. It shows the spinner (except in floating-window mode),
     * hides the next and replay overlays, and sets nextIsCancel so a running countdown cannot fire
     * afterwards. A player that has left state 0 is reset first, and resetPop drops the quality
     * popup so initPop rebuilds it for the new video. The saved speed is applied before the source
     * is set, and the speed popup is rebuilt only when the speed actually changes.
     */
    public void start(AliyunPlaySource aliyunPlaySource, boolean resetPop) {
        if (!type.equals(FLOAT_WINDOW)) {
            progressBar.setVisibility(VISIBLE);
        }
        nextIsCancel = true;
        rl_play_next.setVisibility(GONE);
        ll_replay.setVisibility(GONE);
        if (videoPlayer != null && videoPlayer.getPlayState() != 0) {
            if (resetPop) {
                selectVideoQualityPopupWindow = null;
            }
            videoPlayer.reset();
        }
        if (videoPlayer == null) {
            initVideoPlayer(1);
        }
        float videoSpeed = VideoHelper.getVideoSpeed(getContext());
        if (videoSpeed != videoPlayer.getSpeed()) {
            videoPlayer.setSpeed(videoSpeed);
            initSpeedPop();
        }
        videoPlayer.setPlaySource(aliyunPlaySource);
        videoPlayer.start();
        resetView();
    }


    public boolean isInterrupt() {
        // True while the next-up or the replay overlay is showing. Most buttons and every gesture
        // check this and do nothing while it is true.
        return rl_play_next.getVisibility() == VISIBLE || ll_replay.getVisibility() == VISIBLE;
    }

    public void hideController() {
        rl_top.setVisibility(GONE);
        rl_bottom.setVisibility(GONE);

        ll_right.setVisibility(GONE);
        iv_lock.setVisibility(GONE);
    }

    public void resetView() {
        // Creates the player again if it has been released. It then hides and re-shows the surface
        // view before the next frame.
        if (videoPlayer == null) {
            initVideoPlayer(1);
        }
        if (surfaceView != null) {
            surfaceView.setVisibility(GONE);
            surfaceView.setVisibility(VISIBLE);
        }

    }

    @Override
    protected void findViewById() {
        Log.e("szfdzf___", "findViewById:");

        surfaceView = findViewById(R.id.surface_view);
        rl_top = findViewById(R.id.rl_top);
        iv_exit_full = findViewById(R.id.iv_exit_full);
        tv_video_title = findViewById(R.id.tv_video_title);
        rl_bottom = findViewById(R.id.rl_bottom);
        iv_play = findViewById(R.id.iv_play);
        tv_current_time = findViewById(R.id.tv_current_time);
        tv_speed = findViewById(R.id.tv_speed);
        tv_quality = findViewById(R.id.tv_quality);
        iv_full_screen = findViewById(R.id.iv_full_screen);
        tv_total_time = findViewById(R.id.tv_total_time);
        seek_bar = findViewById(R.id.seek_bar);

        iv_close = findViewById(R.id.iv_close);
        iv_lock = findViewById(R.id.iv_lock);
        tv_user_id = findViewById(R.id.tv_user_id);
        progressBar = findViewById(R.id.progressBar);
        rootView = findViewById(R.id.root_view);
        ll_progress_view = findViewById(R.id.ll_progress_view);
        tv_progress_view = findViewById(R.id.tv_progress_view);
        ll_volume_view = findViewById(R.id.ll_volume_view);
        progressBar_volume = findViewById(R.id.progressBar_volume);
        ll_light_view = findViewById(R.id.ll_light_view);
        progressBar_light = findViewById(R.id.progressBar_light);
        tv_sign = findViewById(R.id.tv_sign);
        iv_record = findViewById(R.id.iv_record);
        iv_float_window = findViewById(R.id.iv_float_window);
        iv_change_audio = findViewById(R.id.iv_change_audio);
        iv_screenshot = findViewById(R.id.iv_screenshot);
        iv_screenshot_image = findViewById(R.id.iv_screenshot_image);
        ll_right = findViewById(R.id.ll_right);
        tv_screen_bg = findViewById(R.id.tv_screen_bg);
        ll_replay = findViewById(R.id.ll_replay);
        iv_replay = findViewById(R.id.iv_replay);
        rl_play_next = findViewById(R.id.rl_play_next);
        tv_time = findViewById(R.id.tv_time);
        tv_next_cancel = findViewById(R.id.tv_next_cancel);
        rl_audio = findViewById(R.id.rl_audio);
        rl_audio_center = findViewById(R.id.rl_audio_center);
        rl_cover = findViewById(R.id.rl_cover);
        iv_cover = findViewById(R.id.iv_cover);
        iv_gaosi_cover = findViewById(R.id.iv_gaosi_cover);
        iv_indicate = findViewById(R.id.iv_indicate);
        tv_change_video = findViewById(R.id.tv_change_video);
        view_gap = findViewById(R.id.view_gap);
        view_right_gap = findViewById(R.id.view_right_gap);
        rl_bottom_p = findViewById(R.id.rl_bottom_p);
        rl_bottom_l = findViewById(R.id.rl_bottom_l);
        tv_current_time_l = findViewById(R.id.tv_current_time_l);
        tv_total_time_l = findViewById(R.id.tv_total_time_l);
        seek_bar_l = findViewById(R.id.seek_bar_l);
        progressBar_play = findViewById(R.id.progressBar_play);
        iv_play_l = findViewById(R.id.iv_play_l);

        //显示打点
        seek_bar_l.showRecord(true);
        // Only the landscape bar draws the record markers; the portrait bar keeps them hidden.
        seek_bar.showRecord(false);

        iv_exit_full.setOnClickListener(this);
        tv_next_cancel.setOnClickListener(this);
        iv_replay.setOnClickListener(this);
        iv_record.setOnClickListener(this);
        tv_change_video.setOnClickListener(this);
        iv_screenshot.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_play_l.setOnClickListener(this);
        tv_speed.setOnClickListener(this);
        tv_quality.setOnClickListener(this);
        iv_change_audio.setOnClickListener(this);
        iv_float_window.setOnClickListener(this);
        iv_full_screen.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_lock.setOnClickListener(this);
        rootView.setVideoGestureListener(this);

        //动感定位水印
        tv_sign.setAlpha(0);
        // Chooses the portrait or landscape control bar from the orientation known at bind time.
        // orientationChange switches them later.
        if (isLandscape) {
            rl_bottom_p.setVisibility(GONE);
            rl_bottom_l.setVisibility(VISIBLE);
            iv_exit_full.setVisibility(VISIBLE);
            tv_video_title.setVisibility(VISIBLE);
        } else {
            rl_bottom_p.setVisibility(VISIBLE);
            rl_bottom_l.setVisibility(GONE);
            iv_exit_full.setVisibility(GONE);
            tv_video_title.setVisibility(GONE);
        }
        initFloatWindow();

        // An interrupt event during the next-up countdown turns it into the replay state.
        // nextIsCancel keeps the countdown from playing the next item when it finishes.
        RxBus.getInstanceBus().registerRxBus(this, InterruptTimeEvent.class, new Consumer<InterruptTimeEvent>() {
            @Override
            public void accept(InterruptTimeEvent interruptTimeEvent) throws Exception {
                if (rl_play_next.getVisibility() == VISIBLE) {
                    nextIsCancel = true;
                    ll_replay.setVisibility(VISIBLE);
                    rl_play_next.setVisibility(GONE);
                }
            }
        });

        selectRecordPop = new SelectRecordPop(context);
        // Closing the popup hides the system bars again, except in ONLY_LANDSCAPE mode.
        selectRecordPop.setOnDismissListener(() -> {
            if (type != ONLY_LANDSCAPE) {
                DensityUtil.goneSystemUi(activity);
            }
        });

        selectRecordPop.setRecordListener(new SelectRecordPop.RecordListener() {
            @Override
            public void recordKeyPoint() {
                // Each record choice stores its currentType before requesting the snapshot,
                // because the snapshot arrives later in onSnapShot, which reads currentType to
                // decide what to save.
                currentType = 1;
                videoPlayer.snapshot();
                sensors("full_screen_key_point_tag");
            }

            @Override
            public void recordQuestion() {
                currentType = 2;
                videoPlayer.snapshot();
                sensors("full_screen_question_tag");
            }
        });


        signHandler = new SignHandler(this, tv_sign, surfaceView);
        // The watermark loop starts only when account info exists and the user id is not 721728.
        // The first message is handled right away, and the handler then reschedules itself.
        if (AccountHelper.getInstance().getInfo() != null && AccountHelper.getInstance().getUserId() != 721728) {
            tv_sign.setText("学员 4002020" + AccountHelper.getInstance().getInfo().getId());
            signHandler.sendEmptyMessage(0);
        }

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Cached so onVolumeGesture can turn a drag distance into volume steps. onDown reads it
        // again if it is still 0.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(getContext());

        // These three Runnables hide the volume, brightness and progress overlays. hideDelay posts
        // them 300 ms after the latest gesture event, so each overlay stays visible while the
        // finger keeps moving.
        volumeAction = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_volume_view != null) {
                        ll_volume_view.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        lightAction = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_light_view != null) {
                        ll_light_view.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        progressAction = new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_progress_view != null) {
                        ll_progress_view.setVisibility(GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs 300 ms after the last horizontal swipe event. It ends the seek freeze and seeks to
        // newProgress. While playing, it also saves the running segment through updateTime, ending
        // at the swipe's start position, and opens a new one from the seek bar's position. It then
        // records the target as currentPosition.
        playAction = new Runnable() {
            @Override
            public void run() {
                isSeek = false;
                boolean playing = videoPlayer != null && videoPlayer.isPlaying();
                if (videoPlayer != null) {
                    videoPlayer.seekTo(newProgress);
                }
                if (playing) {
                    currentPosition = oldProgress;
                    updateTime();
                    initTime();
                }
                currentPosition = newProgress;
            }
        };

        //全屏非锁定的时候，过5s隐藏控制控制系
        hideAction = new Runnable() {
            @Override
            public void run() {
                try {
                    rl_top.setVisibility(GONE);
                    rl_bottom.setVisibility(GONE);
                    iv_lock.setVisibility(GONE);
                    ll_right.setVisibility(GONE);
                    if (isLandscape) {
                        if (type != ONLY_LANDSCAPE) {
                            DensityUtil.goneSystemUi(activity);
                        }
                    }
                    if (recordPop != null && recordPop.isShowing()) {
                        recordPop.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        seek_bar.setOnSeekBarChangeListener(new RecordSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RecordSeekBar seekBar, long i, boolean b) {
                if (b) {
                    currentPosition = i;
                    tv_current_time.setText(Formatter.formatTime(i));
                    tv_current_time_l.setText(Formatter.formatTime(i));
                    tv_progress_view.setText(Formatter.formatTime(i) + "/" + Formatter.formatTime(totalTime));
                    progressBar_play.setProgress((int) ((float) i * 100f / (float) totalTime));
                }
            }

            @Override
            public void onStartTrackingTouch(RecordSeekBar seekBar) {
                isSeek = true;
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    updateTime();
                }
                iv_lock.removeCallbacks(hideAction);
                ll_light_view.setVisibility(GONE);
                ll_progress_view.setVisibility(GONE);
                ll_progress_view.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(RecordSeekBar seekBar) {
                isSeek = false;
                if (videoPlayer != null) {
                    videoPlayer.seekTo(seekBar.getProgress());
                }
                Log.e("szfdzf!!!", "onStopTrackingTouch");
                initTime();
                ll_progress_view.setVisibility(GONE);
                hideControllerDelay();
                sensors(isLandscape ? "full_screen_touchMove" : "touchMove");
            }

            @Override
            public void showRecordPop(RecordBean bean, float x, float y) {

            }
        });
        seek_bar_l.setOnSeekBarChangeListener(new RecordSeekBar.OnSeekBarChangeListener() {
            // Same drag handling as the portrait bar, kept in step so both bars always show one
            // position. This bar also opens the marker popup.
            @Override
            public void onProgressChanged(RecordSeekBar seekBar, long i, boolean b) {
                Log.e("szfdzf", "onProgressChanged   i:" + i + "; b:" + b);
                if (b) {
                    currentPosition = i;
                    tv_current_time.setText(Formatter.formatTime(i));
                    tv_current_time_l.setText(Formatter.formatTime(i));
                    tv_progress_view.setText(Formatter.formatTime(i) + "/" + Formatter.formatTime(totalTime));
                    progressBar_play.setProgress((int) ((float) i * 100f / (float) totalTime));
                }
            }

            @Override
            public void onStartTrackingTouch(RecordSeekBar seekBar) {
                Log.e("szfdzf!!!", "onStartTrackingTouch");
                isSeek = true;
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    updateTime();
                }
                iv_lock.removeCallbacks(hideAction);
                ll_light_view.setVisibility(GONE);
                ll_progress_view.setVisibility(GONE);
                ll_progress_view.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(RecordSeekBar seekBar) {
                isSeek = false;
                if (videoPlayer != null) {
                    videoPlayer.seekTo(seekBar.getProgress());
                }
                Log.e("szfdzf!!!", "onStopTrackingTouch");
                initTime();
                ll_progress_view.setVisibility(GONE);
                hideControllerDelay();
                sensors(isLandscape ? "full_screen_touchMove" : "touchMove");
            }

            @Override
            public void showRecordPop(RecordBean bean, float x, float y) {
                Log.e("szfdzf!!!", "x:" + x + "y:" + y + "showRecordPop " + bean.toString());
                if (recordPop == null) {
                    recordPop = new RecordPop(getContext());
                }
                hideControllerDelay();
                recordPop.setData(bean);
                recordPop.setClickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // tab_second is in seconds and the player seeks in milliseconds; playback
                        // is also resumed if it was paused.
                        videoPlayer.seekTo(bean.getTab_second() * 1000l);
                        if (!videoPlayer.isPlaying()) {
                            videoPlayer.start();
                        }
                        recordPop.dismiss();
                    }

                });
                recordPop.setOnDismissListener(() -> {
                    if (type != ONLY_LANDSCAPE) {
                        DensityUtil.goneSystemUi(activity);
                    }
                });
                int[] local = new int[2];
                seek_bar_l.getLocationInWindow(local);
                int popWidth = (int) (DensityUtil.dp2px((float) 73.5));
                int left = (int) (local[0] + x - popWidth);
                Log.e("szf!!", "ACTION_UP left:" + (local[0] + x) + " local[0]: " + local[0] + " x:" + local[0]);
                recordPop.showAtLocation(seek_bar_l, Gravity.LEFT | Gravity.BOTTOM, left, DensityUtil.getFullActivityHeight(AppUtils.getContext()) - local[1]);

            }
        });

        // The cover disc spins about the point (55 dp, 55 dp) from 0 to 720 degrees every 10 s and
        // repeats forever, so it turns once every 5 s at a steady speed. audioStartAni and
        // audioPauseAni start, pause and resume it.
        rl_cover.setPivotY(DensityUtil.dp2px(55));
        rl_cover.setPivotX(DensityUtil.dp2px(55));
        animator = ObjectAnimator.ofFloat(rl_cover, "rotation", 0, 720);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(10000);

        // The indicator rotates about its top-left corner. The pause animation moves it from 5 to
        // 25 degrees in 300 ms and the start animation moves it back.
        iv_indicate.setPivotX(0);
        iv_indicate.setPivotY(0);
        indicatePauseAni = ObjectAnimator.ofFloat(iv_indicate, "rotation", 5, 25);
        indicatePauseAni.setInterpolator(new AccelerateDecelerateInterpolator());
        indicatePauseAni.setDuration(300);

        indicateStartAni = ObjectAnimator.ofFloat(iv_indicate, "rotation", 25, 5);
        indicateStartAni.setInterpolator(new AccelerateDecelerateInterpolator());
        indicateStartAni.setDuration(300);
    }

    public void showCountDown() {
        // Resumes a next-up countdown from the seconds PlayerService still holds. It applies only
        // outside the local mode (currType 1) and only when time remains.
        Log.e("szfdzf@@", "currType:" + currType + "  time" + PlayerService.getCountDownTime());
        if (currType != 1 && PlayerService.getCountDownTime() > 0) {
            rl_play_next.setVisibility(VISIBLE);
            ll_replay.setVisibility(GONE);
            next(false, PlayerService.getCountDownTime());
        }
    }

    private void initFloatWindow() {
        // Local playback has no floating-window button. Otherwise the saved preference stays on
        // only if overlay permission is granted, and it is forced off and saved as off when
        // permission is missing.
        if (currType == 1) {
            iv_float_window.setVisibility(GONE);

        } else {
            if (PermissionUtils.checkPermission(getContext()) && VideoHelper.getFloatWindow(getContext())) {
                iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_on);
                VideoHelper.setFloatWindow(getContext(), true);
            } else {
                iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_off);
                VideoHelper.setFloatWindow(getContext(), false);
            }
        }
    }


    /**
     * Drives the moving watermark. Each message fades the label out over 1 s; after 1001 ms it
     * moves the label to a random spot inside the surface and fades it back in, then queues the
     * next message in 10 s. The loop keeps going until its messages are removed. Soft references
     * let the views be collected, and once any of them is gone the message is dropped and the loop
     * ends.
     */
    public static class SignHandler extends Handler {
        SoftReference<TextView> textViewSoftReference;
        SoftReference<SurfaceView> surfaceViewSoftReference;
        SoftReference<VideoPlayerView> reference;

        public SignHandler(VideoPlayerView playerView, TextView textView, SurfaceView surfaceView) {
            super();
            textViewSoftReference = new SoftReference<>(textView);
            surfaceViewSoftReference = new SoftReference<>(surfaceView);
            reference = new SoftReference<>(playerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (textViewSoftReference == null || textViewSoftReference.get() == null) {
                return;
            }
            if (surfaceViewSoftReference == null || surfaceViewSoftReference.get() == null) {
                return;
            }
            if (reference == null || reference.get() == null) {
                return;
            }
            TextView tv_sign = textViewSoftReference.get();
            SurfaceView surfaceView = surfaceViewSoftReference.get();
            VideoPlayerView playerView = reference.get();
            ObjectAnimator animator = ObjectAnimator.ofFloat(tv_sign, "alpha", 1f, 0f);
            animator.setDuration(1000);
            animator.start();
            tv_sign.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (tv_sign == null || surfaceView == null) {
                            return;
                        }
                        int height = tv_sign.getMeasuredHeight();
                        int width = tv_sign.getMeasuredWidth();
                        int parentHeight = surfaceView.getMeasuredHeight();
                        int parentWidth = surfaceView.getMeasuredWidth();
                        if (playerView.isLandscape()) {
                            // Text size is reset on each move: 14 sp in landscape and 13 sp in
                            // portrait.
                            tv_sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(14));
                        } else {
                            tv_sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.sp2px(13));
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_sign.getLayoutParams();
                        // Margins are drawn from [0, parentWidth - width) and [0, parentHeight -
                        // height). For example, a 1080 px wide surface and a 300 px wide label
                        // give a left margin from 0 to 779. If the label does not fit, nextInt
                        // gets a bound of zero or less and throws, and the catch skips this move.
                        layoutParams.setMargins(new Random().nextInt(parentWidth - width), new Random().nextInt(parentHeight - height), 0, 0);
                        tv_sign.setLayoutParams(layoutParams);
                        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(tv_sign, "alpha", 0f, 1f);
                        animatorHide.setDuration(1000);
                        animatorHide.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1001);
            // Reschedules the next message unconditionally, so one message keeps the cycle running
            // every 10 s.
            sendEmptyMessageDelayed(0, 10000);
        }
    }

    private Handler signHandler;

    public void removeRecord(int chapterId) {
        seek_bar_l.removeRecord(chapterId);
    }


    private void updateTime() {
        // Closes the open segment at the current wall-clock second and playback second, reports
        // endStudyMedia, saves the segment, and opens the next one at once with initTime, so
        // tracking continues without a gap.
        timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
        timeBean.setLearning_progress(currentPosition / 1000);
        endStudyMedia();
        LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_VIDEO, timeBean);
        initTime();
    }

    public void savePreTime() {
        // Acts only when a segment is open, which means its start time is above zero. It closes,
        // reports and saves the segment, then clears it without reopening, so time stops being
        // counted until initTime runs again.
        if (timeBean.getPlay_start_time() > 0) {
            timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
            timeBean.setLearning_progress(currentPosition / 1000);
            endStudyMedia();
            LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_VIDEO, timeBean);
            timeBean.clear();
        }

    }

    private void initTime() {
        // Opens a segment in whole seconds. The start position comes from the seek bar, so a bar
        // at 65 400 ms gives 65. The start time is the current epoch second and the total is the
        // player duration divided by 1000.
        timeBean.clear();
        // 单位  秒
        timeBean.setStart_progress(seek_bar.getProgress() / 1000);
        timeBean.setPlay_start_time(System.currentTimeMillis() / 1000);
        timeBean.setTotal_progress(videoPlayer.getDuration() / 1000);
    }

    public void setRecord(List<RecordBean> recordBeanList) {
        seek_bar_l.setRecord(recordBeanList);
    }


    @Override
    public void orientationChange(boolean isLandscape) {
        Log.e("szfdzf", "orientationChange:isLandscape = " + isLandscape);
        this.isLandscape = isLandscape;
        if (isLandscape) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.setLayoutParams(params);
            if (type != ONLY_LANDSCAPE) {
                DensityUtil.goneSystemUi(activity);
            }

            Log.e("szfdzf", "orientationChange:" + "SCREEN_ORIENTATION_LANDSCAPE");
            // Quality stays hidden when the track list was empty, in local mode, or in audio mode.
            tv_quality.setVisibility(hideQuality || isAudio() ? GONE : VISIBLE);
            rl_bottom_p.setVisibility(GONE);
            rl_bottom_l.setVisibility(VISIBLE);
            iv_exit_full.setVisibility(VISIBLE);
            tv_video_title.setVisibility(VISIBLE);
            if (currType == 1) {
                view_gap.setVisibility(GONE);
                view_right_gap.setVisibility(GONE);
            } else {
                view_gap.setVisibility(VISIBLE);
                view_right_gap.setVisibility(VISIBLE);
            }
            rl_audio_center.setScaleX(1.35f);
            rl_audio_center.setScaleY(1.35f);
        } else {
            // Leaving landscape cancels a pending auto-hide and forces the view unlocked, so a
            // portrait view is never left locked.
            iv_lock.removeCallbacks(hideAction);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Portrait height is 9/16 of the screen width; for example, 1080 px wide gives 607 px.
            params.height = DensityUtil.getScreenWidth() * 9 / 16;
            this.setLayoutParams(params);
            // Restores the system UI flags that were passed in through setSystemUI.
            DensityUtil.visibleSystemUi(activity, systemUI);
            requestLayout();

            Log.e("szfdzf", "orientationChange:" + "SCREEN_ORIENTATION_PORTRAIT");

            rl_bottom_p.setVisibility(VISIBLE);
            rl_bottom_l.setVisibility(GONE);
            iv_lock.setVisibility(GONE);
            view_gap.setVisibility(GONE);
            view_right_gap.setVisibility(GONE);
            ll_right.setVisibility(GONE);
            iv_exit_full.setVisibility(GONE);
            tv_video_title.setVisibility(GONE);
            isLocked = false;
            setLocked(isLocked);
            rl_audio_center.setScaleX(1.0f);
            rl_audio_center.setScaleY(1.0f);
        }
        // Restarts the watermark loop at once so it resizes and moves for the new layout. Removing
        // the queued messages first keeps only one loop running.
        if (signHandler != null) {
            signHandler.removeCallbacksAndMessages(null);
            signHandler.sendEmptyMessage(0);
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (realm != null) {
            realm.close();
        }
    }

    public void initPop(boolean isChangePlaySource) {
        // If the media info cast or the popup build throws, the error is only logged and any
        // popups already built stay as they were.
        try {
            MediaInfo mediaInfo = (MediaInfo) videoPlayer.getMediaInfo();
            initVideoPop(mediaInfo, isChangePlaySource);
        } catch (Exception e) {
            Log.e("szfdzf","e : "+e.toString());
            e.printStackTrace();
        }
    }

    private void initVideoPop(MediaInfo mediaInfo, boolean isChangePlaySource) {

        if (selectVideoQualityPopupWindow == null) {
            initQualityPop(mediaInfo, isChangePlaySource);
        }
        if (selectVideoSpeedPopupWindow == null) {
            initSpeedPop();
        }

    }

    /**
     * Playback is resumed after the seek, so jumping from a paused state also starts playing.
     */
    public void seekAndPlay(long timeMill) {
        if (videoPlayer != null) {
            videoPlayer.seekTo(timeMill);
            if (!videoPlayer.isPlaying()) {
                videoPlayer.start();
            }
        }

    }

    public void initTotalTime() {
        // The duration is also cast to int for the seek bars' maximum. totalTime feeds the swipe
        // seek and the percentage bar.
        totalTime = videoPlayer.getDuration();
        tv_total_time.setText(Formatter.formatTime(videoPlayer.getDuration()));
        tv_total_time_l.setText(Formatter.formatTime(videoPlayer.getDuration()));
        seek_bar.setMax((int) videoPlayer.getDuration());
        seek_bar_l.setMax((int) videoPlayer.getDuration());
    }

    /**
     * isFirstStart tells the next onStart to resume from the saved position.
     */
    public void onPrepared() {
        super.onPrepared();
        Log.e("szfdzf****", "onPrepared");
        isFirstStart = true;
        //        第一次播放local和net的区别:
        //        local:执行initPop --> initQualityPop --> videoPlayer.start
        //        net:初始化qualityText,设置聚焦,播放
        if (localBean == null) {
            // With no download, the source starts right away.
            videoPlayer.start();
        } else {
            // A download exists and the popup is already built, so this prepare follows a switch
            // between the local file and the network. A toast names the new quality unless the
            // switch was passive. A pending currentQuality from a local-to-net switch is applied
            // to the player and then reset to -1.
            if (videoPlayer != null && selectVideoQualityPopupWindow != null) {
                Log.e("szfdzf****", "start");
                if (changeQualityPassive) {
                    changeQualityPassive = false;
                } else {
                    Toast.makeText(context, "已成功切换至" + tv_quality.getText().toString(), Toast.LENGTH_SHORT).show();
                }
                if (currentQuality != -1) {
                    videoPlayer.setQuality(currentQuality);
                    if (currentQuality == 0) {
                        Toast.makeText(context, "已成功切换至" + tv_quality.getText().toString(), Toast.LENGTH_SHORT).show();
                    }
                    currentQuality = -1;
                }
                videoPlayer.start();
            } else {
                // Otherwise only a URL source starts here. A vid source waits for initPop below,
                // which restarts playback with the local file when the file's quality is among the
                // tracks.
                if (!TextUtils.isEmpty(videoPlayer.getPlaySource().getUrl())) {//播放本地
                    videoPlayer.start();
                }
            }
        }
        // initPop runs after start, so the track list comes from the prepared media. In local mode
        // it may call start again with the downloaded file.
        initPop(false);
        initTotalTime();
        hideControllerDelay();

    }

    /**
     * Runs on every start or resume. It switches the icons to pause, runs the audio animations,
     * refreshes the duration and opens a time segment. On the first start after prepare it seeks
     * to the saved resume position, then reports startStudyMedia and notifies the listener and
     * both callbacks.
     */
    public void onStart() {
        Log.e("szfdzf****", "onStart");
        iv_play.setImageResource(R.drawable.course_full_icon_pause);
        iv_play_l.setImageResource(R.drawable.course_full_icon_pause);
        audioStartAni();
        initTotalTime();
        initTime();
        if (isFirstStart) {
            isFirstStart = false;
            LearningTimeBean time = timeBean;
            if (time != null) {
                // The saved position is used only if it is before the end. For example, 600 000 ms
                // in a 900 000 ms video seeks to 10 minutes and sets the segment start to 600 s; a
                // position at or past the end leaves playback where it is.
                long record = VideoRecordHelper.getVideoRecord(timeBean.getBusiness_id(), timeBean.getChapter_id());
                if (record < videoPlayer.getDuration()) {
                    timeBean.setStart_progress(record / 1000l);
                    videoPlayer.seekTo(record);
                }
                startStudyMedia();

            }
        } else {
            startStudyMedia();
        }
        // An empty URL means a streaming vid source, so a data-usage toast is shown when the
        // device is on mobile data.
        if (TextUtils.isEmpty(videoPlayer.getPlaySource().getUrl()) && NetUtils.isMobile(context)) {
            ToastUtil.shortShow(getContext(), "当前正在使用流量播放");
        }
        if (onStartedListener != null) {
            onStartedListener.onStart();
        }
        CallBackBean callBackBean = new CallBackBean();
        callBackBean.methodName = "onStart";
        if (playViewCallback != null) {
            playViewCallback.callBack(callBackBean);
        }

        if (playBarCallback != null) {
            playBarCallback.callBack(callBackBean);
        }

    }

    private void audioStartAni() {
        // Resumes the paused disc animation instead of restarting it, so the disc keeps its angle.
        if (animator != null) {
            if (animator.isPaused()) {
                animator.resume();
            } else {
                animator.start();
            }
        }

        if (indicateStartAni != null) {
            indicateStartAni.start();
        }

    }


    /**
     * Does nothing when timeBean is null. Otherwise it sends a mediaAction event with the chapter
     * ids and total length taken from the current segment.
     */
    private void sensors(String action_name) {
        if (timeBean == null) {
            return;
        }
        DataAPI.getInstance().track("mediaAction", new AcquisitionData()
                .putPageName(pageName)
                .putActionName(action_name)
                .put("media_type", "video")
                .put("media_time", timeBean.total_progress)
                .put("is_audition", 0)
                .put("business_type", String.valueOf(timeBean.business_type))
                .put("business_id", String.valueOf(timeBean.business_id))
                .put("collection_id", String.valueOf(timeBean.collection_id))
                .put("chapter_id", String.valueOf(timeBean.chapter_id))
        );
    }

    /**
     * Reports the start of study with the segment's start position. It is called from onStart
     * after initTime, so the values are fresh.
     */
    private void startStudyMedia() {
        if (timeBean == null) {
            return;
        }
        DataAPI.getInstance().track("startStudyMedia", new AcquisitionData()
                .putPageName(pageName)
                .put("media_type", "video")
                .put("media_time", timeBean.total_progress)
                .put("play_start_location_time", timeBean.start_progress)
                .put("is_audition", 0)
                .put("is_today_study", is_today_study)
                .put("business_type", String.valueOf(timeBean.business_type))
                .put("business_id", timeBean.business_id)
                .put("collection_id", String.valueOf(timeBean.collection_id))
                .put("chapter_id", timeBean.chapter_id)
        );
    }

    private void endStudyMedia() {
        //无意义数据不上报
        if (timeBean != null && timeBean.getTime_length() > 0) {
            // The end location is the learning_progress that updateTime or savePreTime set just
            // before this call.
            DataAPI.getInstance().track("endStudyMedia", new AcquisitionData()
                    .putPageName(pageName)
                    .put("media_type", "video")
                    .put("media_time", timeBean.total_progress)
                    .put("media_study_time", timeBean.time_length)
                    .put("play_start_location_time", timeBean.start_progress)
                    .put("play_end_location_time", timeBean.learning_progress)
                    .put("is_audition", 0)
                    .put("is_today_study", is_today_study)
                    .put("business_type", String.valueOf(timeBean.business_type))
                    .put("business_id", timeBean.business_id)
                    .put("collection_id", String.valueOf(timeBean.collection_id))
                    .put("chapter_id", timeBean.chapter_id)
            );
        }
    }

    public void onPause() {
        // Switches the icons to play, pauses the audio animations, closes and saves the segment
        // without opening a new one, then forwards onPause to both callbacks.
        Log.e("szfdzf!!!", "VideoPlayerView:onPause");
        iv_play.setImageResource(R.drawable.course_full_icon_start);
        iv_play_l.setImageResource(R.drawable.course_full_icon_start);
        audioPauseAni();
        savePreTime();
        CallBackBean callBackBean = new CallBackBean();
        callBackBean.methodName = "onPause";
        if (playViewCallback != null) {
            playViewCallback.callBack(callBackBean);
        }
        if (playBarCallback != null) {
            playBarCallback.callBack(callBackBean);
        }

    }

    private void audioPauseAni() {
        // The disc is paused rather than cancelled, so audioStartAni can resume it from the same
        // angle.
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
        if (indicatePauseAni != null) {
            indicatePauseAni.start();
        }
    }

    public void onCompletion() {
        // savePreTime closes the last segment and leaves it cleared. The local service (currType
        // 1) or the network service decides whether a next item exists: if so a 5 s next-up
        // countdown starts, otherwise the replay overlay shows.
        Log.e("szfdzf!!!", "onCompletion");
        savePreTime();
        progressBar.setVisibility(GONE);
        audioPauseAni();
        if (currType == 1) {
            if (LocalPlayerService.hasNext()) {
                rl_play_next.setVisibility(VISIBLE);
                ll_replay.setVisibility(GONE);
                next(true, 5);
            } else {
                ll_replay.setVisibility(VISIBLE);
            }

        } else {
            if (PlayerService.hasNext()) {
                rl_play_next.setVisibility(VISIBLE);
                ll_replay.setVisibility(GONE);
                next(false, 5);
            } else {
                ll_replay.setVisibility(VISIBLE);
            }

        }
    }

    public boolean isAudio() {
        // Audio mode is read from the audio layout's visibility; there is no separate flag.
        return rl_audio.getVisibility() == VISIBLE;
    }

    private void next(boolean isLocal, int second) {
        // Emits 0 to second-1, one per second, starting at once. The remaining time shown is
        // second minus the value, so 5 shows 5s, 4s, 3s, 2s and 1s, and onComplete arrives right
        // after the last tick, about 4 s after subscribing.
        Observable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeps the subscription for disposal on detach, and clears the cancel
                        // flag that start or an earlier cancel had set, so this countdown can
                        // fire.
                        VideoPlayerView.this.disposable = disposable;
                        nextIsCancel = false;
                        tv_time.setText("5");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("szfdzf@@", "aLong:" + aLong);
                        try {
                            countDownTime = (int) (second - aLong);
                            tv_time.setText((second - aLong) + "s");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // countDownTime drops to 0 before the cancel check, so isCountDown turns
                        // false whether or not the next video plays. The network path stores that
                        // 0 in PlayerService.
                        countDownTime = 0;
                        if (nextIsCancel) return;
                        try {
                            if (isLocal) {
                                playLocalNext();
                            } else {
                                PlayerService.setCountDownTime(countDownTime);
                                playNetNext();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clears the local bean and placeholder cover, sets the chapter data, starts the next source
     * with a rebuilt quality popup, then moves the local service forward.
     */
    private void playLocalNext() {
        PlayBean playBean = LocalPlayerService.getNextPlayBean();
        if (playBean != null) {
            setLocalBean(null);
            setTitle(playBean.getTitle());
            setCover("");
            setData(600, playBean.getCourseId(), playBean.getChapterId(), playBean.getPeriodId(), 0);
            start(playBean.getPlaySource(), true);
            LocalPlayerService.setNext();
        }
    }

    private void playNetNext() {
        // If a change listener is set, it decides how to load the next chapter. Otherwise this
        // view fetches it itself.
        PlayBean playBean = PlayerService.getNextPlayBean();
        if (playBean != null) {
            if (onVideoChangeListener == null) {
                getVideoData(playBean.getCourseId(), playBean.getPeriodId());
            } else {
                onVideoChangeListener.next(playBean.getPeriodId());
            }

        }
    }

    private void getVideoData(int courseId, int chapterId) {
        // Fetches the chapter and plays it. It updates the time record, title and cover, builds a
        // vid source from the returned video info, and finds any downloaded copy for that vid. It
        // then calls start with resetPop so the popups are rebuilt, moves PlayerService forward
        // and saves the last-learned chapter. On failure only a toast with the error message
        // appears.
        NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class).getOneChapterInfo(chapterId, courseId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<CourseChapterResponse>() {
                    @Override
                    public void onSuccess(CourseChapterResponse response) {
                        CourseChapterInfoBean mVideoBean = response.getData();
                        setData(600, courseId, mVideoBean.getCurrentCollectionId(), chapterId, mVideoBean.isTodayStudy());
                        setLocalBean(null);
                        setTitle(mVideoBean.getPeriodTitle());
                        setCover(mVideoBean.getCover());
                        AliyunPlaySource source = new AliyunPlaySource()
                                .setAkId(mVideoBean.getVideoInfo().getAccessKey())
                                .setAkSecret(mVideoBean.getVideoInfo().getSecret())
                                .setVid(mVideoBean.getVideoInfo().getVideo_id())
                                .setToken(mVideoBean.getVideoInfo().getToken())
                                .setRegion(mVideoBean.getVideoInfo().getRegion());
                        setNetBean(source);
                        RealmDownloadBean localBean = RealmHelper.getDownloadBeanForVid(realm, mVideoBean.getVideoInfo().getVideo_id());
                        setLocalBean(localBean);
                        start(source, true);
                        PlayerService.setNext();
                        SaveLastLearnHelper.save(getContext(), courseId, mVideoBean.getCurrentChapterId());
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {

                    }
                });
    }

    @Override
    public void onCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
        if (!isSeek) {
            seek_bar.setProgress((int) currentPosition);
            seek_bar_l.setProgress((int) currentPosition);
            tv_current_time.setText(Formatter.formatTime(currentPosition));
            tv_current_time_l.setText(Formatter.formatTime(currentPosition));
            LearningTimeBean time = this.timeBean;
            if (time != null) {
                VideoRecordHelper.setVideoRecord(this.timeBean.getBusiness_id(), this.timeBean.getChapter_id(), currentPosition);
            }
        }
        // The spinner shows once playback reaches the buffered position. For example, at 40 000 ms
        // played with 40 000 buffered it shows, and with 55 000 buffered it hides.
        if (currentPosition >= loadingPosition) {
            progressBar.setVisibility(VISIBLE);
        } else {
            Log.e("szfdzf@@!", progressBar + "  progressBar.setVisibility(GONE);" + Thread.currentThread());
            progressBar.setVisibility(GONE);
        }

        CallBackBean callBackBean = new CallBackBean();
        callBackBean.methodName = "onCurrentPosition";
        callBackBean.position = currentPosition;
        if (playViewCallback != null) {
            playViewCallback.callBack(callBackBean);
        }
        if (playBarCallback != null) {
            playBarCallback.callBack(callBackBean);
        }

    }

    /**
     * An automatic or looping restart closes the segment at the full duration before the player
     * jumps back, then opens a new segment.
     */
    public void onAutoPlay() {
        super.onAutoPlay();
        Log.e("szfdzf!!!", "onAutoPlay");
        timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
        timeBean.setLearning_progress(videoPlayer.getDuration() / 1000);
        LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_VIDEO, timeBean);
        initTime();
    }

    public void onLoopPlay() {
        super.onLoopPlay();
        Log.e("szfdzf!!!", "onLoopPlay");
        timeBean.setPlay_end_time(System.currentTimeMillis() / 1000);
        timeBean.setLearning_progress(videoPlayer.getDuration() / 1000);
        LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_VIDEO, timeBean);
        initTime();
    }

    @Override
    public void onLoading(long position) {
        loadingPosition = position;
        seek_bar.setSecondaryProgress((int) position);
        seek_bar_l.setSecondaryProgress((int) position);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_exit_full) {
            // Asks the host to rotate to portrait. Only STANDARD mode also switches the layout
            // here.
            if (orientation != null) {
                orientation.changePortrait();
            }
            if (STANDARD.equals(type)) {
                orientationChange(false);
            }
        } else if (view.getId() == R.id.iv_play || view.getId() == R.id.iv_play_l) {
            if (!isInterrupt()) {
                if (videoPlayer != null) {
                    if (videoPlayer.isPlaying()) {
                        // Play and pause both call videoPlayer.start(). The event name is chosen
                        // from the state before the call.
                        sensors("pause");
                    } else {
                        sensors("play");
                    }
                    videoPlayer.start();
                }
                hideControllerDelay();
            }
        } else if (view.getId() == R.id.tv_speed) {
            if (!isInterrupt()) {
                if (selectVideoSpeedPopupWindow != null) {
                    // The popup is shown only if it exists. The controller is hidden and the
                    // auto-hide cancelled while the popup is open; the quality button below works
                    // the same way.
                    selectVideoSpeedPopupWindow.showAtLocation(tv_speed, Gravity.RIGHT, 0, 0);
                    hideController();
                    sensors("full_screen_speed");
                }
                iv_lock.removeCallbacks(hideAction);
            }
        } else if (view.getId() == R.id.tv_quality) {
            if (!isInterrupt()) {
                if (selectVideoQualityPopupWindow != null) {
                    selectVideoQualityPopupWindow.showAtLocation(tv_quality, Gravity.RIGHT, 0, 0);
                    hideController();
                }
                iv_lock.removeCallbacks(hideAction);
            }
        } else if (view.getId() == R.id.iv_full_screen) {
            if (!isInterrupt()) {
                if (orientation != null) {
                    orientation.changeLandscape();
                }
                orientationChange(true);
            }
        } else if (view.getId() == R.id.iv_close) {
            // Closing is ignored while the next-up countdown is showing.
            if (rl_play_next.getVisibility() == VISIBLE) {
                return;
            }
            if (onCloseBtnClickListener != null) {
                onCloseBtnClickListener.onClick();
            }

        } else if (view.getId() == R.id.iv_lock) {
            if (!isInterrupt()) {
                // Toggles the lock. setLocked updates the controls and orientation and re-arms the
                // auto-hide.
                isLocked = !isLocked;
                setLocked(isLocked);
                sensors("full_screen_lock");
            }
        } else if (view.getId() == R.id.iv_record) {
            if (!isInterrupt()) {
                if (selectRecordPop != null) {
                    selectRecordPop.showAtLocation(iv_record, Gravity.RIGHT, 0, 0);
                }
                hideController();
            }
        } else if (view.getId() == R.id.iv_float_window) {
            if (!isInterrupt()) {
                setFloatWindow();
            }
        } else if (view.getId() == R.id.iv_change_audio) {
            if (!isInterrupt()) {
                changeAudio(true);
            }
        } else if (view.getId() == R.id.iv_screenshot) {
            if (!isInterrupt()) {
                // Type 3 tells onSnapShot to save a screenshot instead of a record.
                currentType = 3;
                videoPlayer.snapshot();
                sensors("screen_shot");
            }
        } else if (view.getId() == R.id.iv_replay) {
            // Replay restarts from 0 and removes the overlay, which ends the interrupt state.
            ll_replay.setVisibility(GONE);
            videoPlayer.seekTo(0);
            videoPlayer.start();
        } else if (view.getId() == R.id.tv_next_cancel) {
            // Cancelling the countdown swaps it for the replay overlay, and the flag keeps
            // onComplete from advancing.
            nextIsCancel = true;
            ll_replay.setVisibility(VISIBLE);
            rl_play_next.setVisibility(GONE);
        } else if (view.getId() == R.id.tv_change_video) {
            if (!isInterrupt()) {
                changeAudio(false);
            }
        }
    }

    private void setFloatWindow() {
        // Without overlay permission, a dialog offers to request it; declining turns the
        // preference off. With permission, the click toggles the saved preference and updates the
        // icon and toast.
        if (!PermissionUtils.checkPermission(getContext())) {
            //没有打开浮窗
            CommonMDDialog dialog = BJYDialogHelper.buildMDDialog(getContext());
            dialog.setContentTxt("开启浮窗播放功能，需要您授权悬浮窗权限。")
                    .setNegativeTxt("暂不开启")
                    .setOnNegativeClickListener(() -> {
                        dialog.dismiss();
                        //不需要
                        iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_off);
                        VideoHelper.setFloatWindow(getContext(), false);
                    }).setPositiveTxt("去开启").setOnPositiveClickListener(() -> {
                dialog.dismiss();
                requestPermission();
            }).show();
            sensors("open_small_window");
        } else {
            if (VideoHelper.getFloatWindow(getContext())) {
                iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_off);
                VideoHelper.setFloatWindow(getContext(), false);
                ToastUtil.shortShow(getContext(), "关闭小窗模式");
                sensors("close_small_window");
            } else {
                iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_on);
                VideoHelper.setFloatWindow(getContext(), true);
                ToastUtil.shortShow(getContext(), "开启小窗模式");
                sensors("open_small_window");
            }
        }

    }

    private void requestPermission() {
        // Showing a small EasyFloat window tagged requestPer starts the overlay permission flow.
        // createdResult checks permission again: if granted it dismisses that window and turns the
        // preference on, otherwise it turns it off. The filter lists the activities on which the
        // window is not shown.
        EasyFloat.with(activity)
                .setTag("requestPer")
                .setSidePattern(SidePattern.RESULT_SIDE)
                .setFilter(PlayerActivity.class, FullPlayerActivity.class, LocalFullPlayerActivity.class)
                .setShowPattern(ShowPattern.ALL_TIME)
                .invokeView(view -> {
                })
                .setLayout(R.layout.course_req)
                .setLocation(0, DensityUtil.dip2px(200))
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, String s, View view) {
                        if (PermissionUtils.checkPermission(context)) {
                            EasyFloat.dismissAppFloat(context, "requestPer");
                            iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_on);
                            VideoHelper.setFloatWindow(getContext(), true);
                            ToastUtil.shortShow(getContext(), "开启小窗模式");
                        } else {
                            iv_float_window.setImageResource(R.drawable.course_video_chuang_icon_off);
                            VideoHelper.setFloatWindow(getContext(), false);
                        }
                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(View view) {

                    }

                    @Override
                    public void show(View view) {

                    }

                    @Override
                    public void hide(View view) {

                    }
                })
                .show();
    }

    private void changeAudio(boolean isAudio) {
        // Audio mode shows the disc layout and hides screenshot, float, audio and quality buttons.
        // Video mode brings them back, with the float button only outside local mode. The disc
        // animation follows the player state, and the choice is stored in the matching service.
        if (isAudio) {
            rl_audio.setVisibility(VISIBLE);
            iv_screenshot.setVisibility(GONE);
            iv_float_window.setVisibility(GONE);
            iv_change_audio.setVisibility(GONE);
            tv_quality.setVisibility(GONE);
            sensors("change_media");
        } else {
            rl_audio.setVisibility(GONE);
            iv_screenshot.setVisibility(VISIBLE);
            if (currType != 1) {
                iv_float_window.setVisibility(VISIBLE);
            }
            iv_change_audio.setVisibility(VISIBLE);
            // rl_audio is already GONE here, so isAudio() is false and only hideQuality can keep
            // the quality button hidden.
            tv_quality.setVisibility(hideQuality || isAudio() ? GONE : VISIBLE);
            sensors("change_video");
        }
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            audioStartAni();
        } else {
            audioPauseAni();
        }

        if (currType == 1) {
            LocalPlayerService.setIsAudio(isAudio);
        } else {
            PlayerService.setIsAudio(isAudio);
        }
    }

    private void setLocked(boolean isLocked) {
        // In STANDARD mode, locking fixes the activity's current orientation and unlocking hands
        // it back to AppUtils.isScreenAutoRotate. Locking hides all controls; unlocking shows the
        // bars, plus the side bar and lock in landscape.
        if (isLocked) {
            if (type == STANDARD) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            }
            iv_lock.setImageResource(R.drawable.course_video_icon_lock);
            rl_top.setVisibility(GONE);
            rl_bottom.setVisibility(GONE);
            ll_right.setVisibility(GONE);
        } else {
            if (type == STANDARD) {
                AppUtils.isScreenAutoRotate(context);
            }
            iv_lock.setImageResource(R.drawable.course_video_icon_closet);
            if (isLandscape) {
                ll_right.setVisibility(VISIBLE);
                iv_lock.setVisibility(VISIBLE);
            }
            rl_top.setVisibility(VISIBLE);
            rl_bottom.setVisibility(VISIBLE);
        }
        hideControllerDelay();
    }

    public void onDestroy() {
        // Detaches the player from the surface and drops the unsaved segment.
        if (videoPlayer != null) {
            videoPlayer.setDisplay(null);
        }
        timeBean.clear();

    }

    /**
     * Speeds in the order they appear in the popup, top to bottom.
     */
    private List<Float> mSpeeds = new ArrayList<>();

    /**
     * Rebuilds the speed popup from scratch: it creates the window, clears the old rows and adds
     * one row per speed tagged with its Float value. The saved speed is highlighted and applied
     * through changeSpeed without a toast.
     */
    private void initSpeedPop() {
        if (mSpeeds == null) {
            mSpeeds = new ArrayList<>();
        }
        if (speedIds == null) {
            speedIds = new ArrayList<>();
        }

        mSpeeds.clear();
        mSpeeds.add(2.0f);
        mSpeeds.add(1.5f);
        mSpeeds.add(1.75f);
        mSpeeds.add(1.25f);
        mSpeeds.add(1.0f);
        mSpeeds.add(0.75f);

        View pop_view = LayoutInflater.from(context).inflate(R.layout.course_layout_popupwindow_video_quality, null);
        selectVideoSpeedPopupWindow = new PopupWindow(pop_view, (int) DensityUtil.dp2px(200), ViewGroup.LayoutParams.MATCH_PARENT, true);

        ll_speed_list = pop_view.findViewById(R.id.ll_quality_list);
        RelativeLayout rl_pop = pop_view.findViewById(R.id.ll_pop);
        rl_pop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectVideoSpeedPopupWindow.dismiss();
            }
        });
        selectVideoSpeedPopupWindow.setOnDismissListener(() -> {
            if (type != ONLY_LANDSCAPE) {
                DensityUtil.goneSystemUi(activity);
            }
        });
        selectVideoSpeedPopupWindow.setFocusable(true);
        selectVideoSpeedPopupWindow.setOutsideTouchable(true);
        selectVideoSpeedPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        selectVideoSpeedPopupWindow.update();
        Log.e("szfdzf___", "speedIds.clear();");
        //每次刷新倍速列表，清空缓存,并清除所有视图
        speedIds.clear();
        ll_speed_list.removeAllViews();

        float currSpeed = VideoHelper.getVideoSpeed(getContext());
        Log.e("szfdzf___", "currSpeed = " + currSpeed);

        int speedSize = mSpeeds.size();
        for (int i = 0; i < speedSize; i++) {
            final Float speed = mSpeeds.get(i);
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setHeight((int) DensityUtil.dp2px(39));
            view.setWidth((int) DensityUtil.dp2px(200));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16));
            view.setTextColor(Color.WHITE);
            view.setText(" " + speed + " ");
            view.setTag(speed);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSpeed((TextView) v, true);
                    selectVideoSpeedPopupWindow.dismiss();
                    hideControllerDelay();
                }
            });
            Log.e("szfdzf___", "currSpeed:" + currSpeed);
            // The boxed speed is unboxed for the comparison, so 1.5 from the list matches a saved
            // 1.5 exactly.
            if (speed == currSpeed) {
                view.setTextColor(Color.parseColor("#FF7935"));
                changeSpeed(view, false);
            } else {
                view.setTextColor(Color.WHITE);
            }
            speedIds.add(view);
            ll_speed_list.addView(view);
        }
        // The label shows the plain speed word at 1.0 and the value with X otherwise, for example
        // 1.5X.
        if (currSpeed == 1) {
            tv_speed.setText("倍速");
        } else {
            tv_speed.setText(currSpeed + "X");
        }

        Log.e("szfdzf___----", "speedIds: " + speedIds.size());
    }

    private void changeSpeed(TextView view, boolean isToast) {
        // Applies only in play states 2, 3, 4 and 7; in any other state nothing changes, not even
        // the highlight. The label uses the row text, which has padding spaces, so 1.5 shows as "
        // 1.5 X".
        if (videoPlayer != null && (videoPlayer.getPlayState() == 2
                || videoPlayer.getPlayState() == 4
                || videoPlayer.getPlayState() == 3
                || videoPlayer.getPlayState() == 7)) {
            view.setTextColor(Color.parseColor("#FF7935"));
            videoPlayer.setSpeed((Float) view.getTag());
            Log.e("szfdzf___", "speedIds-------" + speedIds.size());
            for (int i = 0; i < ll_speed_list.getChildCount(); i++) {
                TextView childAt = (TextView) ll_speed_list.getChildAt(i);
                if (!childAt.equals(view)) {
                    childAt.setTextColor(Color.WHITE);
                }
            }
            Float speed = (Float) view.getTag();
            VideoHelper.setVideoSpeed(getContext(), speed);

            if (speed == 1) {
                tv_speed.setText("倍速");
            } else {
                tv_speed.setText(view.getText().toString() + "X");
            }
            if (isToast) {
                Toast.makeText(context, "当前倍速为" + view.getText().toString() + "X", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void initQualityPop(MediaInfo mediaInfo, boolean isChangePlaySource) {
        // Builds the quality popup. It names the track codes, picks the current quality, and fills
        // rows from the media's tracks or from the list cached in PlayerService. With a download
        // it may restart playback on the local file, and with no download it applies the saved
        // quality preference.
        if (qualityList == null) {
            qualityList = new HashMap<>();
        }
        if (qualityIds == null) {
            qualityIds = new ArrayList<>();
        }

        hideQuality = false;
        qualityList.put("FD", context.getString(R.string.course_video_fd));
        qualityList.put("LD", context.getString(R.string.course_video_ld));
        qualityList.put("SD", context.getString(R.string.course_video_sd));
        qualityList.put("HD", context.getString(R.string.course_video_hd));
        qualityList.put("2K", context.getString(R.string.course_video_k2));
        qualityList.put("4K", context.getString(R.string.course_video_k4));
        qualityList.put("OD", context.getString(R.string.course_video_od));

        TrackInfo trackInfo = (TrackInfo) videoPlayer.getQuality();
        // Local mode (currType 1) never offers quality choices.
        if (currType == 1) {
            hideQuality = true;
            tv_quality.setVisibility(GONE);
        } else {
            String current;
            // Without a current track, the quality shown in PlayerService is used. If that service
            // also has no list, the button hides and no popup is built.
            if (trackInfo == null) {
                if (PlayerService.getTrackInfoList() == null || PlayerService.getTrackInfoList().isEmpty()) {
                    hideQuality = true;
                    tv_quality.setVisibility(GONE);
                    return;
                } else {
                    current = PlayerService.getCurrentQuality();
                }
            } else {
                current = trackInfo.getVodDefinition();
            }

            Log.e("szfdzf___", "current:" + current);
            if (localBean != null) {
                if (!isChangePlaySource) {
                    setQualityText(qualityList.get(localBean.getQuality()), localBean.getQuality());
                } else {
                    setQualityText(qualityList.get(current), current);
                }
                // The downloaded quality's name gets a local suffix in the map, so its row reads
                // differently. updateQualityUI strips the suffix again before showing it on the
                // button.
                if (qualityList.containsKey(localBean.getQuality())) {
                    String value = qualityList.get(localBean.getQuality());
                    qualityList.put(localBean.getQuality(), value + "(本地)");
                }
            } else {
                setQualityText(qualityList.get(current), current);
            }

            View pop_view = LayoutInflater.from(context).inflate(R.layout.course_layout_popupwindow_video_quality, null);
            selectVideoQualityPopupWindow = new PopupWindow(pop_view, (int) DensityUtil.dp2px(200), DensityUtil.getRealScreenWidth(context), true);
            ll_quality_list = pop_view.findViewById(R.id.ll_quality_list);
            RelativeLayout rl_pop = pop_view.findViewById(R.id.ll_pop);
            rl_pop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectVideoQualityPopupWindow.dismiss();
                }
            });
            selectVideoQualityPopupWindow.setOnDismissListener(() -> {
                if (type != ONLY_LANDSCAPE) {
                    DensityUtil.goneSystemUi(activity);
                }
            });
            selectVideoQualityPopupWindow.setFocusable(true);
            selectVideoQualityPopupWindow.setOutsideTouchable(true);
            selectVideoQualityPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            selectVideoQualityPopupWindow.update();

            List<TrackInfo> qualitylist;
            List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
            // Fewer than two tracks, as with a local file, means the source offers no choice, so
            // the list cached from an earlier network source is used. Otherwise the new list
            // replaces the cache.
            if (trackInfos == null || trackInfos.isEmpty() || trackInfos.size() < 2) {
                qualitylist = PlayerService.getTrackInfoList();
                if (qualitylist == null) {
                    qualitylist = trackInfos != null ? trackInfos : new ArrayList<>();
                }
                Log.e("szfdzf___", "qualitylist:" + qualitylist.toString());
            } else {
                qualitylist = trackInfos;
                PlayerService.setTrackInfoList(qualitylist);
            }
            Log.e("szfdzf___", "qualityIds.clear();");
            //每次刷新清晰度列表，清空缓存,并清除所有视图
            qualityIds.clear();
            ll_quality_list.removeAllViews();
            // Tracks are added in reverse order of the list.
            for (int i = qualitylist.size() - 1; i >= 0; i--) {
                final TrackInfo quality = qualitylist.get(i);
                // On the first build with a download, the track whose definition matches the file
                // switches playback to the local file. The switch is marked passive so no toast
                // appears.
                if (localBean != null && !isChangePlaySource) {
                    if (quality.getVodDefinition().equals(localBean.getQuality())) {
                        changeQualityPassive = true;
                        start(new AliyunPlaySource().setUrl(localBean.getFilePath()), false);
                    }
                    Log.e("szfdzf___", localBean.getQuality() + "----");
                }
                Log.e("szfdzf___", quality.getVodDefinition() + "----");
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setHeight((int) DensityUtil.dp2px(39));
                view.setWidth((int) DensityUtil.dp2px(200));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(16));
                view.setTextColor(Color.WHITE);
                view.setText(qualityList.get(quality.getVodDefinition()));
                view.setTag(quality);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty vid means the local file is playing. Choosing the file's own
                        // quality just closes the popup; any other quality stores its index, and
                        // playback restarts on netBean, with onPrepared applying the index. While
                        // streaming, choosing the downloaded quality restarts on the file and
                        // anything else switches tracks. Every choice is saved as the preference.
                        if (localBean != null) {
                            //当前播放的是本地文件
                            if (TextUtils.isEmpty(((AliyunPlaySource) videoPlayer.getPlaySource()).getVid())) {
                                if (quality.getVodDefinition().equals(localBean.getQuality())) {
                                    selectVideoQualityPopupWindow.dismiss();
                                    hideControllerDelay();
                                } else {
                                    updateQualityUI((TextView) v);
                                    changeQualityPassive = true;
                                    currentQuality = ((TrackInfo) ((TextView) v).getTag()).getIndex();
                                    start(netBean, false);
                                    selectVideoQualityPopupWindow.dismiss();
                                }
                            } else {
                                if (quality.getVodDefinition().equals(localBean.getQuality())) {
                                    updateQualityUI((TextView) v);
                                    //播放本地
                                    start(new AliyunPlaySource().setUrl(localBean.getFilePath()), false);
                                    selectVideoQualityPopupWindow.dismiss();
                                    hideControllerDelay();
                                } else {
                                    changeQuality((TextView) v);
                                    selectVideoQualityPopupWindow.dismiss();
                                    hideControllerDelay();
                                }
                            }
                        } else {
                            changeQuality((TextView) v);
                            selectVideoQualityPopupWindow.dismiss();
                            hideControllerDelay();
                        }
                        TrackInfo qualityInfo = (TrackInfo) ((TextView) v).getTag();
                        VideoHelper.setVideoQuality(getContext(), qualityInfo.getVodDefinition());
                    }
                });

                // Highlights the downloaded quality on the first build with a download, and the
                // current quality otherwise.
                if (localBean != null && !isChangePlaySource) {
                    if (quality.getVodDefinition().equals(localBean.getQuality())) {
                        view.setTextColor(Color.parseColor("#FF7935"));
                    } else {
                        view.setTextColor(Color.WHITE);
                    }
                } else {
                    if (current.equals(quality.getVodDefinition())) {
                        view.setTextColor(Color.parseColor("#FF7935"));
                    } else {
                        view.setTextColor(Color.WHITE);
                    }
                }
                qualityIds.add(view);
                ll_quality_list.addView(view);
            }

            String quality = VideoHelper.getVideoQuality(getContext());
            // With no download, the saved preferred quality is applied silently. Every row whose
            // track matches is selected.
            if (localBean == null && !TextUtils.isEmpty(quality)) {
                for (TextView view : qualityIds) {
                    TrackInfo info = (TrackInfo) view.getTag();
                    if (info != null && quality.equals(info.getVodDefinition())) {
                        changeQualityPassive = true;
                        changeQuality(view);
                    }
                }
            }

            Log.e("szfdzf___----", "qualityIds: " + qualityIds.size());
        }
    }

    private void setQualityText(String quality, String curr) {
        // Shows the label and records the track code in PlayerService, which the fallback path
        // above reads back.
        tv_quality.setText(quality);
        PlayerService.setCurrentQuality(curr);
    }

    private TextView initLine() {
        // Builds a 1 dp white separator half the screen height wide.
        TextView lineView = new TextView(context);
        lineView.setWidth(DensityUtil.getScreenHeight() / 2);
        lineView.setHeight((int) DensityUtil.dp2px(1));
        lineView.setBackgroundColor(Color.WHITE);
        return lineView;
    }

    private void changeQuality(TextView view) {
        // The row is always highlighted, but the player switches track only in play states 2, 3, 4
        // and 7.
        updateQualityUI(view);
        TrackInfo qualityId = (TrackInfo) view.getTag();
        if (videoPlayer != null && (videoPlayer.getPlayState() == 2
                || videoPlayer.getPlayState() == 4
                || videoPlayer.getPlayState() == 3
                || videoPlayer.getPlayState() == 7)) {
            Log.e("szfdzf___----", "change quality-------" + qualityId.getVodDefinition());
            videoPlayer.setQuality(qualityId.getIndex());
        }
    }

    private void updateQualityUI(TextView view) {
        // Highlights the chosen row, resets the others and shows the spinner until onSuccess or
        // onFailed. A label with the local suffix is cut before it, so the button shows the plain
        // quality name.
        view.setTextColor(Color.parseColor("#FF7935"));
        progressBar.setVisibility(VISIBLE);
        Log.e("szfdzf___----", "qualityIds-------" + qualityIds.size());
        for (int i = 0; i < ll_quality_list.getChildCount(); i++) {
            TextView childAt = (TextView) ll_quality_list.getChildAt(i);
            if (!childAt.equals(view)) {
                childAt.setTextColor(Color.WHITE);
            }
        }
        String text = view.getText().toString();
        if (text.contains("(本地)")) {
            text = text.substring(0, text.indexOf("(本地)"));
        }
        setQualityText(text, ((TrackInfo) view.getTag()).getVodDefinition());
    }

    public void stop() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    public void setTitle(String title) {
        tv_video_title.setText(title);
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public boolean isPlaying() {
        // Reads the playing state from the local or network service, not from this view's player.
        if (currType == 1) {
            return LocalPlayerService.isPlaying();
        }
        return PlayerService.isPlaying();
    }


    public void onError(Object code) {
        // Only ErrorInfo errors are reported, with code, message and extra text; other objects are
        // ignored.
        if (code instanceof ErrorInfo) {
            ErrorInfo errorinfo = (ErrorInfo) code;
            CrashHelper.respData("video play error: code = " + errorinfo.getCode() + "; msg = " + errorinfo.getMsg() + "; ext = " + errorinfo.getExtra());
        }
    }

    /**
     * Remaining seconds of the next-up countdown; 0 when none is running.
     */
    private int countDownTime;

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceY, float percent) {
        if (isLocked || isInterrupt()) {
            return;
        }
        Log.e("szfdzf~~~", "onBrightnessGesture  distanceX:" + distanceY + "   distanceY:" + percent);
        ll_progress_view.setVisibility(GONE);
        ll_volume_view.setVisibility(GONE);

        Log.d("szfdzf~~~", "onBrightnessGesture: old" + brightness);
        float newBrightness = (e1.getY() - e2.getY()) / rootView.getHeight() + brightness;
        Log.d("szfdzf~~~", "onBrightnessGesture: new" + newBrightness);
        newBrightness = newBrightness < 0 ? 0 : (newBrightness > 1 ? 1 : newBrightness);
        if (mLayoutParams != null && mWindow != null) {
            ll_light_view.setVisibility(VISIBLE);
            mLayoutParams.screenBrightness = newBrightness;
            mWindow.setAttributes(mLayoutParams);
            progressBar_light.setProgress((int) (newBrightness * 100));
            hideDelay(ll_light_view, lightAction);
        }
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceY, float percent) {
        if (isLocked || isInterrupt()) {
            return;
        }
        Log.e("szfdzf~~~", "onVolumeGesture  distanceX:" + distanceY + "   distanceY:" + percent + "  maxVolume:" + maxVolume);
        // A zero step count would divide by zero, so the gesture is ignored.
        if (maxVolume <= 0) {
            return;
        }
        ll_light_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);

        int max = rootView.getHeight() / maxVolume;
        float newVolume = (e1.getY() - e2.getY()) / max;
        int currVolume = (int) (oldVolume + newVolume);

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, AudioManager.FLAG_PLAY_SOUND);
        int progress = (int) (currVolume / Float.valueOf(maxVolume) * 100);
        ll_volume_view.setVisibility(VISIBLE);
        progressBar_volume.setProgress(progress);

        hideDelay(ll_volume_view, volumeAction);
    }

    private void hideDelay(View view, Runnable runnable) {
        // Debounces an overlay: each call pushes its hide back to 300 ms after the latest gesture
        // event.
        view.removeCallbacks(runnable);
        view.postDelayed(runnable, 300);
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceY, float percent) {
        if (isLocked || isInterrupt()) {
            return;
        }
        Log.e("szfdzf~~~", "onFF_REWGesture  distanceX:" + distanceY + "   distanceY:" + percent);
        // With no duration known yet, a swipe has nothing to scale against and is ignored.
        if (totalTime <= 0) {
            return;
        }
        isSeek = true;
        ll_light_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);
        ll_progress_view.setVisibility(VISIBLE);
        float numX = e2.getX() - e1.getX();
        if (numX > 0) {
            newProgress = (int) (oldProgress + (numX / rootView.getWidth()) * totalTime);
            newProgress = newProgress > totalTime ? totalTime : newProgress;
        } else {
            newProgress = (int) (oldProgress + (numX / rootView.getWidth()) * totalTime);
            newProgress = newProgress < 0 ? 0 : newProgress;
        }
        currentPosition = newProgress;
        tv_progress_view.setText(Formatter.formatTime(newProgress) + "/" + Formatter.formatTime(totalTime));
        progressBar_play.setProgress((int) ((float) newProgress * 100f / (float) totalTime));
        tv_current_time.setText(Formatter.formatTime(newProgress));
        tv_current_time_l.setText(Formatter.formatTime(newProgress));
        seek_bar.setProgress((int) newProgress);
        seek_bar_l.setProgress((int) newProgress);

        playDelay();
        hideDelay(ll_progress_view, progressAction);
    }

    private void playDelay() {
        // Each swipe event pushes the seek back. The seek is scheduled only while a player
        // exists.
        tv_progress_view.removeCallbacks(playAction);
        if (videoPlayer != null) {
            tv_progress_view.postDelayed(playAction, 300);
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        if (isInterrupt()) {
            return;
        }
        Log.e("szfdzf~~~", "onSingleTapGesture:");
        ll_light_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);

        if (onViewClickListener != null) {
            onViewClickListener.onClick();
        } else {
            if (isLocked) {
                if (iv_lock.getVisibility() == GONE) {
                    iv_lock.setVisibility(VISIBLE);
                } else {
                    iv_lock.setVisibility(GONE);
                }
            } else {
                if (rl_top.getVisibility() == GONE) {
                    rl_top.setVisibility(VISIBLE);
                    rl_bottom.setVisibility(VISIBLE);
                    if (isLandscape) {
                        iv_lock.setVisibility(VISIBLE);
                        ll_right.setVisibility(VISIBLE);
                    }
                    hideControllerDelay();
                } else {
                    rl_top.setVisibility(GONE);
                    rl_bottom.setVisibility(GONE);
                    iv_lock.setVisibility(GONE);
                    ll_right.setVisibility(GONE);
                }
            }
        }

    }

    private void hideControllerDelay() {
        // Restarts the 5 s auto-hide. iv_lock is the view that hosts the timer, so removals have
        // to use it too.
        iv_lock.removeCallbacks(hideAction);
        iv_lock.postDelayed(hideAction, 5 * 1000);
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (isLocked || isInterrupt()) {
            return;
        }
        Log.e("szfdzf~~~", "onDoubleTapGesture:");
        ll_light_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);
        ll_progress_view.setVisibility(GONE);
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                sensors("pause");
            } else {
                sensors("play");
            }
            videoPlayer.start();
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        if (isLocked) {
            return;
        }
        Log.e("szfdzf~~~", "onDown:");
        oldProgress = currentPosition;
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (maxVolume == 0) {
            maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (activity != null && mLayoutParams == null) {
            mWindow = activity.getWindow();
            mLayoutParams = mWindow.getAttributes();
        }
        if (mLayoutParams != null) {
            brightness = mLayoutParams.screenBrightness;
        }
        if (brightness == -1) {
            if (mBrightnessHelper == null) {
                mBrightnessHelper = new BrightnessHelper(getContext());
            }
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
        Log.e("szfdzf~~~", "onDown:" + "  brightness= " + brightness);
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
        Log.e("szfdzf~~~", "onEndFF_REW:");
        sensors(isLandscape ? "full_screen_touchMove" : "touchMove");
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(GONE);
        Log.e("szfdzf___----", "changeQualityPassive:" + changeQualityPassive);
        if (changeQualityPassive) {
            changeQualityPassive = false;
        } else {
            Toast.makeText(context, "已成功切换至" + tv_quality.getText().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(Object code) {
        if (code instanceof ErrorInfo) {
            ErrorInfo errorinfo = (ErrorInfo) code;
            if (errorinfo != null) {
                Toast.makeText(context, "清晰度切换失败 code:" + errorinfo.getCode() + ", msg:" + errorinfo.getMsg(), Toast.LENGTH_SHORT).show();
                CrashHelper.respData("清晰度切换失败 code:" + errorinfo.getCode() + ", msg:" + errorinfo.getMsg());
            }
        }
    }

    public void showSign(boolean isShow) {
        // INVISIBLE rather than GONE, so the watermark keeps its size and the move loop keeps
        // working.
        tv_sign.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setLocalBean(RealmDownloadBean localBean) {
        this.localBean = localBean;
    }

    public void setNetBean(AliyunPlaySource netBean) {
        // Also shared with PlayerService for use outside this view.
        this.netBean = netBean;
        PlayerService.setAliyunPlaySource(netBean);
    }

    public void onSnapShot(Bitmap bm, int width, int height) {
        // scale is the video aspect ratio, width / height; for example, 1920x1080 gives about
        // 1.78. A screenshot (type 3) is saved on the main thread once storage permission is
        // granted. The other types are recorded on an io thread with the chapter ids and the
        // current second.
        Log.e("szfdzf&&", "bitmap:" + bm.toString() + " width:" + width + "  height:" + height);
        if (timeBean != null && videoPlayer != null) {
            float scale = (float) videoPlayer.getVideoWidth() / (float) videoPlayer.getVideoHeight();
            Log.e("szfdzf&&", " width:" + videoPlayer.getVideoWidth() + "  height:" + videoPlayer.getVideoHeight());
            if (currentType == 3) {
                PermissionUtil.getStoragePermission(activity, AndroidSchedulers.mainThread(), new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        screenshot(bm, width, height, scale);
                    }
                });
            } else {
                PermissionUtil.getStoragePermission(activity, Schedulers.io(), new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        RecordHelper.recordVideo(bm, timeBean.getBusiness_id(), timeBean.getChapter_id(), currentPosition / 1000l, currentType, scale);
                    }
                });
            }

        }

    }

    private void screenshot(Bitmap bm, int width1, int height1, float scale) {
        //这里是截屏，视频区域，
        Bitmap bitmap = SaveImgForViewHelper.getCropBitmap(bm, scale);

        iv_screenshot_image.setImageBitmap(bitmap);
        SaveImgForViewHelper.saveBitmapToFileAndUpdate(bitmap, getContext());
        int width = width1;
        int height = height1;
        int tvWidth = (int) (height1 * scale);
        if (tvWidth > width1) {
            height = (int) ((float) width1 / scale);
        } else {
            width = tvWidth;
        }
        ViewGroup.LayoutParams layoutParams = iv_screenshot_image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iv_screenshot_image.setLayoutParams(layoutParams);
        iv_screenshot_image.setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        iv_screenshot_image.setPivotX(width / 2);
        iv_screenshot_image.setPivotY(height / 2);
        float scaleX = 1f * DensityUtil.dp2px(200) / (float) width;
        float scaleY = 1f * DensityUtil.dp2px(112.5f) / (float) height;
        // Uses the smaller factor so both sides fit the box while the aspect ratio is kept.
        float scaleXY = Math.min(scaleX, scaleY);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_screenshot_image, "scaleX", 1f, scaleXY);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_screenshot_image, "scaleY", 1f, scaleXY);
        ObjectAnimator animatorTrY = ObjectAnimator.ofFloat(iv_screenshot_image, "translationY", 0, -DensityUtil.dp2px(18.75f));
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(tv_screen_bg, "alpha", 0, 1f);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(animatorX).with(animatorY).with(animatorTrY).with(animatorAlpha);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            // After the 500 ms shrink, the backdrop stays visible and both the preview and the
            // backdrop hide 2 s later.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (tv_screen_bg != null) {
                    tv_screen_bg.setVisibility(VISIBLE);
                }
                if (iv_screenshot_image != null) {
                    iv_screenshot_image.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (iv_screenshot_image != null) {
                                iv_screenshot_image.setVisibility(GONE);
                            }
                            if (tv_screen_bg != null) {
                                tv_screen_bg.setVisibility(GONE);
                            }
                        }
                    }, 2000);

                }
            }
        });
        animatorSet.start();
    }

    public void setCover(String srcUrl) {
        // An empty URL shows the placeholder. Otherwise the image loads as a circle on the disc
        // and blurred behind it. The URL, even an empty one, is passed to PlayerService.
        if (TextUtils.isEmpty(srcUrl)) {
            iv_cover.setImageResource(R.drawable.course_yinpin_zhanwei);
        } else {
            ImageLoader.with(getContext()).load(srcUrl).asCircle().into(iv_cover);
            Glide.with(this).load(srcUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                    .into(iv_gaosi_cover);
        }
        PlayerService.setCover(srcUrl);
    }

    public boolean isCountDown() {
        // True only while the next-up overlay shows and seconds remain.
        return countDownTime > 0 && rl_play_next.getVisibility() == VISIBLE;
    }

    public int getCountTime() {
        return countDownTime;
    }

    /**
     * System UI flags restored when returning to portrait.
     */
    private int systemUI;

    public void setSystemUI(int systemUI) {
        this.systemUI = systemUI;
    }


    public interface OnViewClickListener {
        /**
         * 点击屏幕时调用
         */
        void onClick();
    }

    public interface OnCloseBtnClickListener {
        void onClick();
    }

    public interface OnVideoChangeListener {
        /**
         * Receives the period id of the next chapter when the view hands the loading to the host.
         */
        void next(int chapterId);
    }
}
