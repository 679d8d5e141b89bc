/*
 * Hosts the course-period detail screen, which plays a period as video, as audio, or as rich text
 * only, depending on what the loaded detail contains. processLogic and onNewIntent ask the
 * presenter for the period detail and the course catalog. The presenter answers through setInfo,
 * setCatalogueInfo, setRecordInfo, setWorkInfo and refreshWorkInfo. These fill the player, the
 * horizontal section strip, the record tabs and the exercise list. The field data holds the latest
 * detail, and many click handlers and tracking calls read it. Playback list, learning-time
 * accounting, orientation changes and the floating-window exit on back all depend on that state
 * and on mChapterId.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.videoplayer.ui.utils.Utils;
import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.ui.BaseVideoPlayerView;
import com.example.lib_mplayer.ui.PlayerService;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.StatusBarUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.adapter.TabFragmentPagerAdapter;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier1;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier2;
import com.nj.baijiayun.module_common.di.qualifier.Qualifier3;
import com.nj.baijiayun.module_common.helper.FragmentCreateHelper;
import com.nj.baijiayun.module_common.helper.IndicatorHelper;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.PlayList;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.nj.baijiayun.module_common.media_player.widget.CommonView_MusicBar;
import com.nj.baijiayun.module_common.media_player.widget.RootViewRelativeLayout;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.PlayerDetailHeadHolder;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.CourseChapterInfoBean;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;
import com.nj.baijiayun.module_course.bean.wx.RecordData;
import com.nj.baijiayun.module_course.bean.wx.RecordTabBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.module_course.event.RecordDelSuccess;
import com.nj.baijiayun.module_course.event.RecordSuccess;
import com.nj.baijiayun.module_course.helper.HomeBackBroadcastReceiver;
import com.nj.baijiayun.module_course.helper.LearningTimeHelper;
import com.nj.baijiayun.module_course.helper.PlayerViewHelper;
import com.nj.baijiayun.module_course.helper.VideoGuideHelper;
import com.nj.baijiayun.module_course.helper.VideoHelper;
import com.nj.baijiayun.module_course.ui.pop.GuidePop;
import com.nj.baijiayun.module_course.ui.pop.PlayerSpeedChangeDialog;
import com.nj.baijiayun.module_course.ui.pop.WorkTipDialog;
import com.nj.baijiayun.module_course.ui.wx.recordpage.RecordFragment;
import com.nj.baijiayun.module_course.ui.wx.recordpage.RecordView;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadSuccessEvent;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;
import com.nj.baijiayun.module_public.helper.WXLaunchMiniHelper;
import com.nj.baijiayun.module_public.uitls.CommonInterface;
import com.nj.baijiayun.module_public.widget.CustomViewPager;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.realm.Realm;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/course/my_learned_detail")
public class PlayerActivity extends BaseAppActivity<PlayerDetailContract.Presenter> implements PlayerDetailContract.View, View.OnClickListener {
    /**
     * Course, chapter and course type arrive by injection through the qualifier annotations.
     * onNewIntent overwrites them, and setInfo overwrites mChapterId with the chapter the server
     * reports as current.
     */
    @Qualifier1 @Inject public int mCourseId;
    @Qualifier3 @Inject public int mChapterId;
    @Qualifier2 @Inject public int mCourseType;
    private RecyclerView mRv, recyclerViewC;
    private BaseMultipleTypeRvAdapter innerAdapater, adapter1;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private CourseChapterInfoBean data;
    VideoPlayerView videoPlayerView;
    private PlayerDetailHeadHolder headInfoHolder;
    public CommonView_MusicBar musicBar;
    private RootViewRelativeLayout rl_container;
    private LinearLayout ll_player_view, ll_webview,  ll_no_work,ll_top;
    RecordView recordView;
    ImageView iv_bg;
    private int systemUI;
    private String[] mTitles;
    private ArrayList<Fragment> fragments;
    private AudioPlayerView audioPlayerView;
    private TabFragmentPagerAdapter vpAdapter;
    private ImageView iv_back;
    private TextView tv_audio_title, tv_speed, tv_work, tv_title, tv_record, tv_download, tv_learn_num;
    TextView tv_do_work;
    LinearLayout ll_do_work;
    /**
     * Accumulates study time for periods that have neither video nor audio. Its business fields
     * are only filled in the no-media branch of setInfo.
     */
    private LearningTimeBean timeBean = new LearningTimeBean();
    /**
     * Wall-clock start, in milliseconds, of the current text-only viewing span. Zero means no span
     * is being timed, so every save path checks startTime > 0 first.
     */
    private long startTime = 0;
    /**
     * True while the record tabs are in manage mode. The manage button and showRecord(false) keep
     * the tab indicator, paging and the RecordFragments in step with it.
     */
    private boolean isManager = false;
    private TextView tv_manage;
    private HomeBackBroadcastReceiver receiver;
    /**
     * allList and adjList are the two work lists the presenter supplies. The tv_default and tv_adj
     * item clicks swap the adapter between them.
     */
    List<WorkBean> allList, adjList, titleList;
    MagicIndicator magic_indicator;
    CustomViewPager view_pager;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Playable video entries handed to PlayerService, rebuilt from scratch by initPlayList.
     */
    private List<PlayBean> playBeans = new ArrayList<>();
    private List<List<PlayBean>> allPlayList = new ArrayList<>();
    Realm realm;
    public LottieAnimationView animation_view;
    /**
     * Static, so it is shared by every instance of the activity. It always holds the chapter id
     * most recently applied by setInfo.
     */
    public static int currentPeriod;
    public RelativeLayout rl_bg;
    private GuidePop guidePop;
    /**
     * Requested orientation saved in onPause and reapplied in onResume, so the screen returns to
     * the mode it had before the activity was paused.
     */
    private int currOrientation;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int courseType = intent.getIntExtra("courseType", 0);
        int courseId = intent.getIntExtra("courseId", 0);
        int chapterId = intent.getIntExtra("chapterId", 0);
        Log.e("dada_wx", "courseId:" + courseId + "  chapterId:" + chapterId);
        Log.e("dada_wxcurr", "mCourseId:" + mCourseId + "  mChapterId:" + mChapterId);
        // Without a presenter nothing can be reloaded, so the new ids are ignored rather than
        // stored.
        if (mPresenter != null) {
            if (courseId != mCourseId || chapterId != mChapterId) {
                // The presenter gets the new ids before the two requests, because getCourseCatalog
                // takes no arguments and relies on the ids already set.
                mCourseType = courseType;
                mCourseId = courseId;
                mChapterId = chapterId;
                mPresenter.setCourseType(mCourseType);
                mPresenter.setCourseId(mCourseId);
                mPresenter.setChapterId(mChapterId);
                mPresenter.getCourseChapterDetail(mCourseId, mChapterId);
                mPresenter.getCourseCatalog();
            }
        }
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_layout_player_activity;
    }

    @Override
    public boolean needMultipleStatus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("szfdzf&&&", "onResume curr: " + getRequestedOrientation());
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. The saved value is reapplied only
        // when a specific orientation is requested and it has changed while the activity was
        // paused.
        if (getRequestedOrientation() != -1 && getRequestedOrientation() != currOrientation) {
            setRequestedOrientation(currOrientation);
        }

        // Exercise state can change while the user is away, for example in the mini program, so
        // the work detail is refreshed on return once a detail has been loaded.
        if (data != null) {
            mPresenter.refreshWorkDetail(mCourseId, mChapterId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        currOrientation = getRequestedOrientation();
        Log.e("szfdzf&&&", "onPause curr: " + getRequestedOrientation());
    }

    //是否关闭播放音频
    private boolean isClose;

    @Override
    protected void initView(Bundle bundle) {
        // Defaults to true, so a caller must pass isClose=false explicitly to keep the already
        // running audio playback going.
        isClose = getIntent().getBooleanExtra("isClose", true);
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        if (PlayerService2.mediaPlayer != null) {
            if (isClose) {
                PlayControl.pauseAndCloseNotify(this);
            }
        }
        setPageName("course_chapter_detail_page");
        rl_container = findViewById(R.id.rl_container);
        videoPlayerView = findViewById(R.id.video_player);
        musicBar = findViewById(R.id.music_bar);
        animation_view = findViewById(R.id.animation_view);
        rl_bg = findViewById(R.id.rl_bg);
        recordView = findViewById(R.id.recordView);
        iv_bg = findViewById(R.id.iv_bg);
        mRv = findViewById(R.id.recyclerView);
        iv_back = findViewById(R.id.iv_back);
        tv_do_work = findViewById(R.id.tv_do_work);
        ll_do_work = findViewById(R.id.ll_do_work);
        tv_manage = findViewById(R.id.tv_manage);
        magic_indicator = findViewById(R.id.magic_indicator);
        view_pager = findViewById(R.id.view_pager);
        view_pager.setScrollable(true);
        systemUI = DensityUtil.getSystemUI(this);
        videoPlayerView.setSystemUI(systemUI);
        // Forces a 16:9 player at full screen width. For a 1080 px width the height is 1080*9/16 =
        // 607 after integer division.
        ViewGroup.LayoutParams layoutParams = videoPlayerView.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth();
        layoutParams.height = (layoutParams.width * 9) / 16;
        videoPlayerView.setLayoutParams(layoutParams);
        // The record panel is pushed down by the player height so that it opens beneath the video
        // rather than over it.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) recordView.getLayoutParams();
        layoutParams1.topMargin = layoutParams.height;
        recordView.setLayoutParams(layoutParams1);
        hideToolBar();
        innerAdapater = Module_courseAdapterHelper.getWorkitemAdapter(this);
        // The work adapter is wrapped so the list can carry header and footer rows. headInfoHolder
        // is built on mRv.
        adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapater);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        headInfoHolder = new PlayerDetailHeadHolder(mRv);
        musicBar.setSource(this, rl_container);
        ll_player_view = findViewById(R.id.ll_player_view);
        ll_webview = findViewById(R.id.ll_webview);
        recyclerViewC = findViewById(R.id.recyclerViewC);
        audioPlayerView = findViewById(R.id.audioPlayerView);
        tv_audio_title = findViewById(R.id.tv_audio_title);
        tv_title = findViewById(R.id.tv_title);
        ll_top = findViewById(R.id.ll_top);
        tv_learn_num = findViewById(R.id.tv_learn_num);
        tv_record = findViewById(R.id.tv_record);
        tv_download = findViewById(R.id.tv_download);
        ll_no_work=findViewById(R.id.ll_no_work);
        tv_work=findViewById(R.id.tv_work);
        tv_speed = audioPlayerView.findViewById(R.id.tv_speed);
        nScrollView = findViewById(R.id.nScrollView);
        adapter1 = Module_courseAdapterHelper.getPlayeroutlineAdapter(this);
        recyclerViewC.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewC.setAdapter(adapter1);
        // The work list sits inside nScrollView, so its own nested scrolling is turned off and the
        // outer scroll view handles gestures.
        mRv.setNestedScrollingEnabled(false);
        // Snapping to start makes a smooth scroll leave the target section at the left edge of the
        // horizontal strip, not just barely visible.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        // The guide popup shown on first landscape entry pauses the video. Its finish callback
        // resumes playback only if the video is not already playing.
        guidePop = new GuidePop(this, new GuidePop.FinishListener() {
            @Override public void finish() {
                if (videoPlayerView != null && !videoPlayerView.isPlaying()) {
                    videoPlayerView.start();
                }
            }
        });

    }

    /**
     * The indicator is rebuilt with the new titles on every call. The pager adapter is created
     * only once. Later calls just point each RecordFragment at the current chapter, which reuses
     * the fragments made in setRecordInfo.
     */
    public void initTab(String[] mTitles, ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        this.mTitles = mTitles;
        IndicatorHelper.initRecordIndicator(this, magic_indicator, view_pager, this.mTitles, Color.parseColor("#B3B3B3"), Color.parseColor("#151515"), false, Color.parseColor("#FF6F27"), Color.parseColor("#FF9027"));
        if (vpAdapter == null) {
            vpAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, this.mTitles);
            view_pager.setAdapter(vpAdapter);
            // Keeping as many offscreen pages as there are tabs leaves every record fragment
            // alive, so switching tabs never recreates one and loses its listener.
            view_pager.setOffscreenPageLimit(this.mTitles.length);
            ViewPagerHelper.bind(magic_indicator, view_pager);
        } else {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecordFragment) {
                    ((RecordFragment) fragment).refresh(mChapterId);
                }
            }
        }


    }

    /**
     * Jumps without animation so the item at position sits at the start of the strip. It is used
     * once the catalog arrives; later layouts keep anchoring at the start edge.
     */
    private void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewC.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * The 100 ms delay lets the strip lay out freshly bound data before scrolling. Any failure
     * inside the delayed block is only printed, so a missing layout manager cannot crash the
     * screen.
     */
    private void smoothScrollToPosition(int position) {
        smoothScroller.setTargetPosition(position);
        mRv.postDelayed(() -> {
            try {
                recyclerViewC.getLayoutManager().startSmoothScroll(smoothScroller);
                // Rebinding after the scroll starts lets item views redraw their state for the new
                // current chapter.
                adapter1.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 100);

    }

    @Override
    protected void registerListener() {
        // Registered here and unregistered in onDestroy. Both calls must stay paired or the
        // receiver leaks with the activity.
        receiver = new HomeBackBroadcastReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressedSupport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        innerAdapater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseViewHolder holder, int position, View view, Object item) {
                if (item instanceof WorkBean) {
                    WorkBean bean = (WorkBean) item;
                    Log.e("szfdzf&&&", "position----" + position);
                    // The two filter buttons belong to the work list itself. They swap the shown
                    // list and return before any mini program is launched.
                    if (view.getId() == R.id.tv_default) {
                        innerAdapater.addAll(allList, true);
                        return;
                    }
                    if (view.getId() == R.id.tv_adj) {
                        innerAdapater.addAll(adjList, true);
                        return;
                    }
                    // Work the user owns opens the chapter's own mini program path from data, and
                    // other entries open the path carried by the work item.
                    if (bean.isSelf()) {
                        WXLaunchMiniHelper.launchMini(PlayerActivity.this, data.getUserName(), data.getPath());
                    } else {
                        WXLaunchMiniHelper.launchMini(PlayerActivity.this, bean.getWork_username(), bean.getWork_path());
                    }
                }
            }
        });
        // After any download finishes, every section whose video has a stored record with status 2
        // and a non-empty file path is marked with download state 2. The handler only ever sets
        // that state and never clears it.
        RxBus.getInstanceBus().registerRxBus(this, DownloadSuccessEvent.class, event -> {
            for (SectionBean bean : (List<SectionBean>) adapter1.getAllItems()) {
                if (!TextUtils.isEmpty(bean.getAliyun_video_id())) {
                    RealmDownloadBean downloadBean = RealmHelper.getDownloadBeanForVid(realm, bean.getAliyun_video_id());
                    if (downloadBean != null && downloadBean.getStatus() == 2 && !TextUtils.isEmpty(downloadBean.getFilePath())) {
                        bean.setDownloadState(2);
                    }
                }
            }
            adapter1.notifyDataSetChanged();
        });
        // A new record triggers a full reload of the record list, while a deletion only removes
        // that record from the player by id.
        RxBus.getInstanceBus().registerRxBus(this, RecordSuccess.class, success -> mPresenter.getRecordList(mCourseId, mChapterId));
        RxBus.getInstanceBus().registerRxBus(this, RecordDelSuccess.class, success -> videoPlayerView.removeRecord(success.getId()));
        tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only entering manage mode is tracked, not leaving it.
                if (!isManager) {
                    setRecordSensor("control_button", "");
                }

                isManager = !isManager;
                // The label reads 完成 while managing and 管理 otherwise. Paging is locked and the
                // indicator hidden so the tab cannot change mid-edit.
                tv_manage.setText(isManager ? "完成" : "管理");
                magic_indicator.setVisibility(isManager ? View.GONE : View.VISIBLE);
                view_pager.setScrollable(!isManager);
                for (Fragment fragment : fragments != null ? fragments : new ArrayList<Fragment>()) {
                    if (fragment instanceof RecordFragment) {
                        ((RecordFragment) fragment).setManager(isManager);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // iv_bg acts as a backdrop behind the open record panel. Its click handler closes the
        // panel, and a page view is tracked each time the panel opens with detail loaded.
        recordView.setStatusChangeListener(isShow -> {
            if (isShow) {
                iv_bg.setVisibility(View.VISIBLE);
                if (data != null) {
                    DataAPI.getInstance().trackPaveView("youshiMyCourseTagPageView", new AcquisitionData()
                            .putPageName("my_course_tag_page")
                            .put("course_type", String.valueOf(data.getCourseType()))
                            .put("course_id", String.valueOf(mCourseId))
                            .put("chapter_id", String.valueOf(data.getCurrentCollectionId()))
                            .put("period_id", String.valueOf(data.getCurrentChapterId()))
                            .put("course_stage", data.getCourseStage())
                    );
                }
            } else {
                iv_bg.setVisibility(View.GONE);
            }
        });
        iv_bg.setOnClickListener(new CustomClickListener() {
            @Override protected void onSingleClick() {
                showRecord(false);
            }
        });
        tv_speed.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showSpeed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showRecord(true);
                setSensor("my_tag_button");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Opens the download list for this course and pauses the video service so playback does
        // not continue behind it.
        findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ARouter.getInstance().build("/download/download/list")
                        .withInt("courseId", mCourseId)
                        .navigation();
                PlayerService.pause();
                setSensor("download_course_button");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseViewHolder holder, int position, View view, Object item) {
                if (item instanceof SectionBean) {
                    setSensor("chapter_list_item");
                    SectionBean bean = (SectionBean) item;
                    // Sections that are not yet open show a toast and are never loaded.
                    if (!bean.isOpen()) {
                        ToastUtil.shortShow(PlayerActivity.this, "未到上课日期，课程未开放");
                        return;
                    }
                    //直播
                    if (bean.getPeriodType() == 1) {
                        // Sections flagged as self-live open the live detail route. Other sections
                        // of period type 1 are handed to the presenter together with the course
                        // stage from data.
                        if (bean.isSelfLive()) {
                            ARouter.getInstance().build("/live/detail_page")
                                    .withInt("courseId", mCourseId)
                                    .withInt("periodId", bean.getId())
                                    .navigation();
                        } else if (data != null) {
                            mPresenter.playSection(bean.getId(), data.getCourseStage());
                        }
                    } else {
                        // Tapping the current chapter does nothing. Otherwise the loading overlay
                        // and animation start, to be hidden at the end of setInfo, and both the
                        // video service and the audio player are paused before the new detail
                        // arrives.
                        if (bean.getId() != mChapterId) {
                            rl_bg.setVisibility(View.VISIBLE);
                            animation_view.playAnimation();
                            // setInfo later replaces this value with the one from the loaded
                            // detail.
                            is_today_study = bean.getIsTodayStudy();
                            mPresenter.getCourseChapterDetail(mCourseId, bean.getId());
                            PlayerService.pause();
                            if (PlayerService2.mediaPlayer != null) {
                                PlayControl.pauseAndCloseNotify(PlayerActivity.this);
                            }
                        }
                    }
                }
            }
        });
        // The player asks the activity to rotate. The status bar is hidden for landscape and shown
        // again for portrait, and onConfigurationChanged reacts to the resulting rotation.
        videoPlayerView.setOrientation(new BaseVideoPlayerView.ChangeOrientation() {
            @Override public void changeLandscape() {
                Log.e("szfdzf&&&", "onCreate1111----");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                StatusBarUtil.hideStatusBar(PlayerActivity.this);
            }

            @Override public void changePortrait() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Log.e("szfdzf&&&", "onCreate1111");
                StatusBarUtil.showStatusBar(PlayerActivity.this);
            }
        });
        // When the player advances on its own, only the detail is reloaded. setInfo then updates
        // mChapterId and rebuilds the play list from the catalog already held by adapter1.
        videoPlayerView.setOnVideoChangeListener(new VideoPlayerView.OnVideoChangeListener() {
            @Override public void next(int chapterId) {
                mPresenter.getCourseChapterDetail(mCourseId, chapterId);
            }
        });
        tv_do_work.setOnClickListener(new CustomClickListener() {
            @Override protected void onSingleClick() {
                // A finished exercise can be redone only when data allows restarting. That path
                // confirms through a dialog and opens the alternate path, otherwise a toast
                // explains that repeat practice is not supported. An unfinished exercise opens the
                // normal path directly.
                if (data != null) {
                    if (data.workFinished()) {
                        if (data.isRestart()) {
                            WorkTipDialog dialog = new WorkTipDialog(PlayerActivity.this);

                            dialog.setOnClickListener(new CustomClickListener() {
                                @Override protected void onSingleClick() {
                                    dialog.dismiss();
                                    WXLaunchMiniHelper.launchMini(PlayerActivity.this, data.getUserName(), data.getPathV1());
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtil.shortShow(PlayerActivity.this, "本课时不支持多次练习");
                        }
                    } else {
                        WXLaunchMiniHelper.launchMini(PlayerActivity.this, data.getUserName(), data.getPath());
                    }
                }
            }
        });
    }


    /**
     * The chosen speed is applied only when the audio media player exists. It is then both applied
     * to playback and stored through VideoHelper, which the audio branch of setInfo reads back for
     * the label. A choice of 1.5 shows "1.5x".
     */
    private void showSpeed() {
        PlayerSpeedChangeDialog dialog = new PlayerSpeedChangeDialog(this, new CommonInterface<Float>() {
            @Override public void callBack(Float aFloat) {
                if (PlayerService2.mediaPlayer != null) {
                    PlayControl.changeSpeed(PlayerActivity.this, aFloat);
                    VideoHelper.setVideoSpeed(PlayerActivity.this, aFloat);
                    tv_speed.setText(aFloat + "x");
                }
            }
        });
        dialog.show();
    }

    /**
     * Closing the panel also leaves manage mode, so reopening it always starts in the normal view
     * with the indicator visible and paging enabled.
     */
    private void showRecord(boolean b) {
        recordView.show(b);
        if (!b && isManager) {
            isManager = false;
            tv_manage.setText("管理");
            magic_indicator.setVisibility(View.VISIBLE);
            view_pager.setScrollable(!isManager);
            for (Fragment fragment : fragments != null ? fragments : new ArrayList<Fragment>()) {
                if (fragment instanceof RecordFragment) {
                    ((RecordFragment) fragment).setManager(isManager);
                }
            }
        }
    }

    /**
     * No event is sent before the first detail arrives. The tracked chapter_id is the collection
     * id and period_id is the current chapter id, which also serves as item_value.
     */
    private void setSensor(String type) {
        if (data != null) {
            DataAPI.getInstance().track("youshiCourseChapterDetailPageClick", new AcquisitionData()
                    .putPageName(getPageName())
                    .put("course_type", String.valueOf(data.getCourseType()))
                    .put("course_id", String.valueOf(mCourseId))
                    .put("chapter_id", String.valueOf(data.getCurrentCollectionId()))
                    .put("period_id", String.valueOf(data.getCurrentChapterId()))
                    .put("course_stage", data.getCourseStage())
                    .put("action_name", type)
                    .put("item_type", "period")
                    .put("item_value", String.valueOf(data.getCurrentChapterId())));
        }
    }

    /**
     * Same field mapping as setSensor, but on the tag page, with tag_type carrying the record kind
     * chosen in the record tabs.
     */
    private void setRecordSensor(String type, String item) {
        if (data != null) {
            DataAPI.getInstance().track("youshiMyCourseTagPageClick", new AcquisitionData()
                    .putPageName("my_course_tag_page")
                    .put("course_type", String.valueOf(data.getCourseType()))
                    .put("course_id", String.valueOf(mCourseId))
                    .put("chapter_id", String.valueOf(data.getCurrentCollectionId()))
                    .put("period_id", String.valueOf(data.getCurrentChapterId()))
                    .put("course_stage", data.getCourseStage())
                    .put("action_name", type)
                    .put("tag_type", item)
                    .put("item_type", "period")
                    .put("item_value", String.valueOf(data.getCurrentChapterId())));
        }
    }


    @Override
    protected void processLogic(Bundle bundle) {
        // The initial load. Detail and catalog come back separately through setInfo and
        // setCatalogueInfo, in no guaranteed order.
        mPresenter.getCourseChapterDetail(mCourseId, mChapterId);
        mPresenter.getCourseCatalog();

    }

    /**
     * Study-today flag passed to the video player and copied into the audio PlayBean.
     */
    private int is_today_study;
    /**
     * Left empty, so this contract callback never changes orientation. setInfo and the orientation
     * listeners do that instead.
     */
    @Override public void setScreenOrientation() {

    }

    @Override
    public void setInfo(CourseChapterResponse courseChapterResponse) {
        // data is replaced even when the response carries none. In that case the method returns
        // before touching any view, leaving the previous screen contents in place.
        data = courseChapterResponse.getData();
        if (data == null) {
            return;
        }
        // The server decides which chapter is current. Later comparisons, the saved last-learned
        // position and the play list all use this id, not the one requested.
        mChapterId = data.getCurrentChapterId();
        is_today_study = data.isTodayStudy();
        currentPeriod = mChapterId;
        SaveLastLearnHelper.save(PlayerActivity.this, mCourseId, mChapterId);
        // Exactly one of three branches runs: video, then audio, then text only. Video allows
        // sensor rotation, while the other two force portrait.
        if (data.hasVideo()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            // Leaving a timed text-only span for a media period saves it if it lasted over 5
            // seconds, stored in whole seconds, so 12,345 ms becomes 12. Shorter spans are
            // dropped, and timing stops.
            if (startTime > 0) {
                long del = System.currentTimeMillis() - startTime;
                if (del > 5000) {
                    timeBean.setTime_length(del / 1000);
                    LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_TYPE, timeBean);
                }
            }
            startTime = 0;
            videoPlayerView.setVisibility(View.VISIBLE);
            videoPlayerView.resetView();
            videoPlayerView.setTitle(data.getPeriodTitle());
            videoPlayerView.setCover(data.getCover());
            hideToolBar();
            ll_player_view.setVisibility(View.GONE);
            ll_top.setVisibility(View.VISIBLE);
            videoPlayerView.setData(mCourseType, mCourseId, data.getCurrentCollectionId(), mChapterId, is_today_study);
            videoPlayerView.setActivity(this);
            videoPlayerView.setPageName(getPageName());
            // A downloaded copy is used only when its record has a non-empty path and the file
            // still exists on disk. Otherwise the local source is cleared, so a previous period's
            // file can never be reused.
            RealmDownloadBean downloadBean = RealmHelper.getDownloadBeanForVid(realm, data.getVideoInfo().getVideo_id());
            Log.e("szfdzf", "downloadBeanForVid:" + downloadBean);
            if (downloadBean != null && !TextUtils.isEmpty(downloadBean.getFilePath()) && new File(downloadBean.getFilePath()).exists()) {
                Log.e("szfdzf", "downloadBeanForVid.getFilePath :" + downloadBean.getFilePath());
                videoPlayerView.setLocalBean(downloadBean);
            } else {
                videoPlayerView.setLocalBean(null);
            }

            // The network source is given to the player separately from the one it starts with, so
            // the player holds it even when it plays a local file.
            videoPlayerView.setNetBean(new AliyunPlaySource()
                    .setAkId(data.getVideoInfo().getAccessKey())
                    .setAkSecret(data.getVideoInfo().getSecret())
                    .setVid(data.getVideoInfo().getVideo_id())
                    .setToken(data.getVideoInfo().getToken())
                    .setRegion(data.getVideoInfo().getRegion())
            );


            videoPlayerView.start(new AliyunPlaySource()
                    .setAkId(data.getVideoInfo().getAccessKey())
                    .setAkSecret(data.getVideoInfo().getSecret())
                    .setVid(data.getVideoInfo().getVideo_id())
                    .setToken(data.getVideoInfo().getToken())
                    .setRegion(data.getVideoInfo().getRegion()), true);
            // Rebuilds the auto-play queue from the catalog already in the strip. If the catalog
            // has not arrived yet, setCatalogueInfo rebuilds it again, so whichever of the two
            // runs last sets the list.
            initPlayList(adapter1.getAllItems());
        } else if (data.hasAudio()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e("szfdzf___", "PlayerActivity-hasAudio");
            if (startTime > 0) {
                long del = System.currentTimeMillis() - startTime;
                if (del > 5000) {
                    timeBean.setTime_length(del / 1000);
                    LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_TYPE, timeBean);
                }
            }

            startTime = 0;
            videoPlayerView.setVisibility(View.GONE);
            ll_player_view.setVisibility(View.VISIBLE);
            audioPlayerView.setVisibility(View.VISIBLE);
            setWebView(data.getContentText());
            ll_top.setVisibility(View.GONE);
            showToolBar();
            // The label shows the stored speed, so it matches what showSpeed last chose.
            float speed = VideoHelper.getVideoSpeed(this);
            tv_speed.setText(speed + "x");
            // The audio player works from a PlayBean built from the detail rather than from the
            // video player, and it is set as the current entry before play is requested.
            PlayBean bean = new PlayBean();
            bean.setCourseId(data.getCurrentCourseId());
            bean.setChapterId(data.getCurrentChapterId());
            bean.setCourseType(data.getCourseType());
            bean.setBookCover(data.getCoverImg());
            bean.setTitle(data.getPeriodTitle());
            bean.setUrl(data.getAudioPath());
            bean.setCurrentCollectionId(data.getCurrentCollectionId());
            bean.setIs_today_study(data.isTodayStudy());
            bean.setPageName(getPageName());
            PlayList.setCurrentPlayBean(bean);
            PlayControl.play(PlayerActivity.this, true, null, 0);
        } else {
            //地址没视频也没语音
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The text-only branch restarts timing only after saving. A span of 5 seconds or less
            // keeps its original start, so it carries into the next measurement instead of being
            // lost.
            if (startTime > 0) {
                long del = System.currentTimeMillis() - startTime;
                if (del > 5000) {
                    timeBean.setTime_length(del / 1000);
                    LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_TYPE, timeBean);
                    startTime = System.currentTimeMillis();
                }
            } else {
                startTime = System.currentTimeMillis();
            }
            // The business fields for the time record are set here, so every later save reports
            // this course, collection and chapter.
            timeBean.setBusiness_type(600).setBusiness_id(mCourseId)
                    .setCollectionId(data.getCurrentCollectionId()).setChapter_id(mChapterId);
            showToolBar();
            // A text-only period pauses the video player, which stays loaded but hidden.
            videoPlayerView.pause();
            videoPlayerView.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            ll_player_view.setVisibility(View.VISIBLE);
            audioPlayerView.setVisibility(View.GONE);
            setWebView(data.getContentText());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.e("szfdzf&&&", "onCreate22222");
        }
        setPageTitle("");
        String title = data.getPeriodTitle();
        tv_title.setText(title);
        tv_audio_title.setText(title);
        audioPlayerView.setTitle(title);
        // An empty or "0" count hides the line. A count of "12" reads 共12人学过.
        if (TextUtils.isEmpty(data.studyCount()) || "0".equals((data.studyCount()))) {
            tv_learn_num.setText("");
        } else {
            tv_learn_num.setText("共" + data.studyCount() + "人学过");
        }

        if (data.hasWork()) {
            tv_work.setVisibility(View.VISIBLE);
            // The exercise bar appears only in portrait. onConfigurationChanged hides it in
            // landscape and shows it again on return when the detail has work.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ll_do_work.setVisibility(View.VISIBLE);
            }
            tv_do_work.setText(data.workFinished() ? "再次练习" : "做练习");

            // With work present, the music bar is lifted 64 dp so it clears the exercise bar.
            // Without work it sits 3 dp from the bottom.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicBar.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(this, 64);
            musicBar.setLayoutParams(layoutParams);
        } else {
            tv_work.setVisibility(View.GONE);
            ll_no_work.setVisibility(View.GONE);
            ll_do_work.setVisibility(View.GONE);
            // Clearing the adapter keeps a previous period's exercises from showing under a period
            // without work.
            innerAdapater.clear();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicBar.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(this, 3);
            musicBar.setLayoutParams(layoutParams);
        }


        // -1 means the current chapter is not in the strip yet, which is the case before the
        // catalog has loaded, so no scroll is attempted.
        int position = getScrollPosition();
        if (position > -1) {
            smoothScrollToPosition(position);
        }
        // Each newly loaded period starts at the top of the page.
        nScrollView.smoothScrollTo(0, 0);

        // Ends the loading overlay started by the section click, after all views reflect the new
        // period.
        animation_view.pauseAnimation();
        rl_bg.setVisibility(View.GONE);
        DataAPI.getInstance().trackPaveView("youshiCourseChapterDetailPageView", new AcquisitionData()
                .putPageName(getPageName())
                .put("course_type", String.valueOf(data.getCourseType()))
                .put("course_id", String.valueOf(mCourseId))
                .put("chapter_id", String.valueOf(data.getCurrentCollectionId()))
                .put("period_id", String.valueOf(data.getCurrentChapterId()))
                .put("course_stage", data.getCourseStage())
        );
    }

    /**
     * Linear scan of the strip for mChapterId. It returns the last matching index, or -1 when
     * there is no match or the strip is empty.
     */
    private int getScrollPosition() {
        List<SectionBean> beans = adapter1.getAllItems();
        int position = -1;
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getId() == mChapterId) {
                position = i;
            }
        }
        return position;
    }

    //获取播放列表index
    private int getIndex(int id) {
        // Defaults to 0 when the id is not in the play list. Because initPlayList puts the current
        // chapter first, a present chapter also resolves to 0.
        int index = 0;
        for (int i = 0; i < playBeans.size(); i++) {
            if (id == playBeans.get(i).getPeriodId()) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void setCatalogueInfo(OutLineResponse courseCatalogueResponse) {
        List<SectionBean> beanList = new ArrayList<>();
        // The catalog mixes chapter groups and loose sections. Groups are flattened into their
        // child sections so the strip holds only sections, in catalog order.
        for (Object obj : courseCatalogueResponse.getData().getResult()) {
            if (obj instanceof ChapterBean) {
                beanList.addAll(((ChapterBean) obj).getChild());
            } else if (obj instanceof SectionBean) {
                beanList.add((SectionBean) obj);
            }
        }
        for (SectionBean bean : beanList) {
            // Only sections with a video id and period type 2 are checked against the download
            // store. The DownloadSuccessEvent handler checks the video id alone.
            if (!TextUtils.isEmpty(bean.getAliyun_video_id()) && bean.getPeriodType() == 2) {
                RealmDownloadBean downloadBean = RealmHelper.getDownloadBeanForVid(realm, bean.getAliyun_video_id());
                if (downloadBean != null && downloadBean.getStatus() == 2 && !TextUtils.isEmpty(downloadBean.getFilePath())) {
                    bean.setDownloadState(2);
                }
            }
        }
        if (adapter1 != null) {
            adapter1.addAll(beanList, true);
        }
        // Position 0 is already the strip's start, so scrolling is needed only for a later match.
        // A chapter not found also leaves position at 0 and skips the scroll.
        int position = 0;
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getId() == mChapterId) {
                position = i;
            }
        }
        if (position > 0) {
            scrollToPosition(position);
        }
        initPlayList(beanList);
    }

    //从当前课时起连续可播放的视频组成播放列表，遇到不可播放的课时即中断
    private void initPlayList(List<SectionBean> beanList) {
        playBeans.clear();
        PlayBean bean;
        int i2 = -1;
        for (SectionBean bean1 : beanList) {
            if (!TextUtils.isEmpty(bean1.getAliyun_video_id()) && bean1.getPeriodType() == 2 && bean1.isOpen()) {
                if (bean1.getId() == mChapterId) {
                    bean = getPlayBean(bean1);
                    playBeans.add(bean);
                    i2 = 0;
                } else if (i2 > -1) {
                    bean = getPlayBean(bean1);
                    playBeans.add(bean);
                }
            } else {
                i2 = -1;
            }
        }
        // The service gets the list together with the current chapter's index. When the current
        // chapter is not playable the list is empty and the index is 0.
        PlayerService.setPlayList(playBeans, getIndex(mChapterId));
    }

    /**
     * Only course, period id, title and video id are copied. The service must resolve the play
     * source from the video id.
     */
    private PlayBean getPlayBean(SectionBean bean1) {
        PlayBean bean = new PlayBean();
        bean.setCourseId(mCourseId);
        bean.setPeriodId(bean1.getId());
        bean.setTitle(bean1.getPeriodsTitle());
        bean.setVid(bean1.getAliyun_video_id());
        return bean;
    }

    /**
     * Lighter version of the work toggle in setInfo: it only shows or hides the work header and
     * the empty hint, not the exercise bar or the music bar margin.
     */
    public void hasWork(boolean hasWork) {
        if (hasWork) {
            tv_work.setVisibility(View.VISIBLE);
        } else {
            tv_work.setVisibility(View.GONE);
            ll_no_work.setVisibility(View.GONE);
        }
    }


    /**
     * Tab descriptors from the latest record response. The numChange callbacks update their counts
     * by index.
     */
    private List<RecordTabBean> allTab;

    @Override
    public void setRecordInfo(RecordData data) {
        try {
            allTab = data.getAll_tab();
            String[] tabStrings = new String[allTab.size()];
            // The player receives the records on every response, while tab fragments are created
            // only on the first response.
            videoPlayerView.setRecord(data.getList());
            if (fragments == null) {
                fragments = new ArrayList<>(allTab.size());
                for (int i = 0; i < allTab.size(); i++) {
                    // Tab titles take the form "name (count)", so a tab with 3 entries is labelled
                    // with its name followed by " (3)".
                    tabStrings[i] = MessageFormat.format("{0} ({1})", allTab.get(i).getName(), allTab.get(i).getNum());
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", mCourseId);
                    bundle.putInt("periodId", mChapterId);
                    bundle.putInt("type", allTab.get(i).getTab_type());
                    RecordFragment fragment = FragmentCreateHelper.newInstance(bundle, RecordFragment.class);
                    int finalI = i;
                    // finalI fixes the tab index each listener reports for. It keys both the count
                    // update and the tracked action name.
                    fragment.setDataChangeListener(new RecordFragment.DataChangeListener() {
                        @Override public void numChange(int num) {
                            allTab.get(finalI).setNum(num);
                            // Only the changed title is rewritten in mTitles, which initTab
                            // stored. The indicator is then rebuilt through initDefaultIndicator
                            // rather than initRecordIndicator.
                            mTitles[finalI] = MessageFormat.format("{0} ({1})", allTab.get(finalI).getName(), allTab.get(finalI).getNum());
                            IndicatorHelper.initDefaultIndicator(PlayerActivity.this, magic_indicator, view_pager, mTitles, Color.parseColor("#B3B3B3"), Color.parseColor("#151515"), false, Color.parseColor("#FF6F27"), Color.parseColor("#FF9027"));
                        }

                        @Override public void seekTo(long second, int type) {
                            if (videoPlayerView != null) {
                                // The received value is multiplied by 1000 before seeking, so 5
                                // becomes 5000.
                                videoPlayerView.seekAndPlay(second * 1000);
                            }
                            showRecord(false);
                            String action_name;
                            // Tab index 1 is tracked as the key point tab, index 2 as the question
                            // tab, and every other index as the all tab. The record type 1 maps to
                            // key_point, anything else to question.
                            if (finalI == 1) {
                                action_name = "key_point_tab_item";
                            } else if (finalI == 2) {
                                action_name = "question_tab_item";
                            } else {
                                action_name = "all_tab_item";
                            }
                            setRecordSensor(action_name, type == 1 ? "key_point" : "question");
                        }
                    });
                    fragments.add(fragment);
                }
            } else {
                // On later responses the same fragments are kept, and only the titles are
                // recomputed so the counts stay current.
                for (int i = 0; i < allTab.size(); i++) {
                    tabStrings[i] = MessageFormat.format("{0} ({1})", allTab.get(i).getName(), allTab.get(i).getNum());
                }
            }

            initTab(tabStrings, fragments);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setWorkInfo(List<WorkBean> allList, List<WorkBean> adjList) {
        // Both lists are kept for the filter buttons. An empty or missing all-list shows the
        // no-work hint and clears the adapter before the list is bound.
        this.allList = allList;
        this.adjList = adjList;
        if (allList == null || allList.isEmpty()) {
            ll_no_work.setVisibility(View.VISIBLE);
            tv_work.setVisibility(View.VISIBLE);
            innerAdapater.clear();
        }else{
            ll_no_work.setVisibility(View.GONE);
            tv_work.setVisibility(View.VISIBLE);
        }
        innerAdapater.addAll(allList, true);
    }

    @Override
    public void refreshWorkInfo(CourseChapterResponse courseChapterResponse) {
        if (courseChapterResponse != null && courseChapterResponse.getData() != null) {
            data = courseChapterResponse.getData();
            if (data.hasWork()) {
                tv_work.setVisibility(View.VISIBLE);

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ll_do_work.setVisibility(View.VISIBLE);
                }


                tv_do_work.setText(data.workFinished() ? "再次练习" : "做练习");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicBar.getLayoutParams();
                layoutParams.bottomMargin = Utils.dip2px(this, 64);
                musicBar.setLayoutParams(layoutParams);
            } else {
                tv_work.setVisibility(View.GONE);
                ll_no_work.setVisibility(View.GONE);
                ll_do_work.setVisibility(View.GONE);
                innerAdapater.clear();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) musicBar.getLayoutParams();
                layoutParams.bottomMargin = Utils.dip2px(this, 3);
                musicBar.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        tryOpenFloatViewPlay(this::finish);
    }

    /**
     * When floating is not needed, finish runs and the floating player helper is stopped.
     * Otherwise back first leaves landscape (ignored while locked), then closes an open record
     * panel, and only then exits. It floats the video when the float setting is on and the content
     * is not audio, and otherwise stops the playback, which closes the view's segment, and destroys
     * the player view before finishing.
     */
    private void tryOpenFloatViewPlay(ActionCallBack actionCallBack) {
        if (needFloatWindow()) {
            if (videoPlayerView != null && videoPlayerView.getVisibility() == View.VISIBLE) {
                Log.e("szfdzf@@", "开关：" + VideoHelper.getFloatWindow(this) + "  " + "isAudio:" + videoPlayerView.isAudio());
                if (videoPlayerView.isLandscape()) {
                    if (!videoPlayerView.isLocked()) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Log.e("szfdzf&&&", "onCreate33333");
                        StatusBarUtil.showStatusBar(this);
                        videoPlayerView.orientationChange(false);
                    }
                } else {
                    if (recordView.isShow()) {
                        showRecord(false);
                    } else {
                        if (VideoHelper.getFloatWindow(this) && !videoPlayerView.isAudio()) {
                            if (videoPlayerView.isCountDown()) {
                                // A running countdown is handed to the service so the floating
                                // player can keep it going after this screen closes.
                                PlayerService.setCountDownTime(videoPlayerView.getCountTime());
                            }

                            // The floating view receives the finish callback and both player
                            // activity classes, and it decides when to call the callback.
                            PlayerViewHelper.addFloatingView(getActivity(), actionCallBack::call, PlayerActivity.class, FullPlayerActivity.class);
                        } else {
                            Log.e("szfdzf&&&", "else");
                            PlayerViewHelper.stop(PlayerActivity.this);
                            videoPlayerView.onDestroy();
                            actionCallBack.call();
                        }
                    }
                }
            } else {
                actionCallBack.call();
            }
        } else {
            actionCallBack.call();
            PlayerViewHelper.stop(PlayerActivity.this);
        }
    }


    private boolean needFloatWindow() {
        // Evaluates as: the presenter needs a player AND (landscape OR (a player exists, it is
        // playing or counting down, and the screen is portrait)). Landscape therefore always
        // routes back through the rotation handling.
        return mPresenter.isNeedPlayer() &&
                (videoPlayerView.getVideoPlayer() != null && (videoPlayerView.isPlaying() || videoPlayerView.isCountDown()) && !videoPlayerView.isLandscape() || videoPlayerView.isLandscape());
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //获取方向
        Log.e("szfdzf&&&", "orientationChange  newConfig: " + newConfig.orientation);
        // The landscape guide is shown once, tracked by the VideoGuideHelper flag. It pauses the
        // video and hides the controls until the guide's finish callback restarts playback.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!VideoGuideHelper.get(PlayerActivity.this)) {
                guidePop.showAtLocation(mRv, Gravity.CENTER, 0, 0);
                VideoGuideHelper.save(PlayerActivity.this, true);
                videoPlayerView.pause();
                videoPlayerView.hideController();

            }
            iv_back.setVisibility(View.GONE);
            StatusBarUtil.hideStatusBar(PlayerActivity.this);
            videoPlayerView.orientationChange(true);
            // The exercise bar is hidden in landscape so it cannot cover the full-screen video.
            ll_do_work.setVisibility(View.GONE);
        } else {
            // Rotating back while the guide is still open dismisses it and resumes playback, which
            // otherwise would only happen from the guide's own finish callback.
            if (guidePop != null && guidePop.isShowing()) {
                guidePop.dismiss();
                if (!videoPlayerView.isPlaying()) {
                    videoPlayerView.start();
                }
            }
            StatusBarUtil.showStatusBar(PlayerActivity.this);
            videoPlayerView.orientationChange(false);

            // After returning to portrait, the requested orientation follows the system
            // auto-rotate setting. Sensor rotation applies when it is on, and the user's choice
            // applies when it is off, so the next rotation into landscape still works.
            if (AppUtils.isScreenAutoRotate(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            iv_back.setVisibility(View.VISIBLE);
            // The exercise bar returns only when a loaded detail has work, matching the
            // portrait-only rule in setInfo.
            if (data != null && data.hasWork()) {
                ll_do_work.setVisibility(View.VISIBLE);
            }

        }
    }


    private NestedScrollView nScrollView;

    /**
     * Action passed into tryOpenFloatViewPlay. The back press supplies finish, and the floating
     * view receives it to call once it takes over.
     */
    public interface ActionCallBack {
        void call();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The final text-only span is saved on teardown with the same over-5-second rule as
        // setInfo.
        if (startTime > 0) {
            long del = System.currentTimeMillis() - startTime;
            if (del > 5000) {
                timeBean.setTime_length(del / 1000);
                LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_TYPE, timeBean);
            }
        }
        // Releases the resources acquired in initView and registerListener: the download Realm,
        // the broadcast receiver and every RxBus subscription made with this activity as owner.
        realm.close();
        unregisterReceiver(receiver);
        RxBus.getInstanceBus().unSubscribe(this);
    }


    /**
     * A fresh WebView replaces the old one on each call, so content from a previous period never
     * remains.
     */
    public void setWebView(String html) {
        ll_webview.removeAllViews();
        AppWebView webView = new AppWebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView2, String str) {
                Logger.d("AppWebView onPageFinished");
                super.onPageFinished(webView2, str);
            }

            @Override
            public void onPageStarted(WebView webView2, String str, Bitmap bitmap) {
                Logger.d("AppWebView onPageStarted");
                super.onPageStarted(webView2, str, bitmap);
            }


            // Returning true after routing the link through JumpHelper stops the WebView from
            // loading the link itself. Both overloads are handled, so every link click follows the
            // same path.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView2, String str) {
                JumpHelper.jumpWebView(str);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView2, WebResourceRequest webResourceRequest) {
                JumpHelper.jumpWebView(webResourceRequest.getUrl().toString());
                return true;
            }
        });
        // The HTML is loaded before the view is attached to the container.
        webView.loadHtmlContent(html);
        ll_webview.addView(webView);
    }

}
