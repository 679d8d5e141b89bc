/*
 * Shows one course's learning page: a header holder above a RecyclerView outline of chapters and
 * their sections, filled by the presenter through the LearnDetailContract.View callbacks.
 * processLogic asks for course details once, and every onResume asks for the catalogue.
 * setCatalogue builds the outline on the first load; on later loads it records each section's
 * progress, live flag and homework in three maps keyed by the section id as a string, then
 * updateLearnProgress copies those values onto the items already in the adapter. A Realm instance
 * is opened in initView, queried for finished downloads on both paths and closed in onDestroy.
 * Section clicks route to live, playback or detail pages, most actions send an analytics event,
 * and the contact, success and gift dialogs are cached in fields once built.
 */
package com.nj.baijiayun.module_course.ui.wx.learnDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.StatusBarUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.media_player.widget.CommonView_MusicBar;
import com.nj.baijiayun.module_common.media_player.widget.RootViewRelativeLayout;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.LearnDetailHeadInfoHolder;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.GiftData;
import com.nj.baijiayun.module_course.bean.wx.LearnDetailBean;
import com.nj.baijiayun.module_course.bean.wx.PopData;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.bean.wx.WorkRecordBean;
import com.nj.baijiayun.module_course.helper.LearnTipHelper;
import com.nj.baijiayun.module_course.helper.PlayerViewHelper;
import com.nj.baijiayun.module_course.ui.pop.CourseDialog;
import com.nj.baijiayun.module_course.ui.pop.GiftDialog;
import com.nj.baijiayun.module_course.ui.pop.LearnSharePop;
import com.nj.baijiayun.module_course.ui.pop.LearnTipDialog;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.LivingDialog;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.PopDismissEvent;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.ui.DownloadFilterPop;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.ExpandHelper;
import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/course/learn/detail")
public class LearnDetailActivity extends BaseAppActivity<LearnDetailContract.Presenter> implements LearnDetailContract.View {
    private RecyclerView mRv;
    /**
     * Holds the outline items, ChapterBean and SectionBean objects in response order; adapter
     * wraps it so the header view can sit above them in mRv.
     */
    private BaseMultipleTypeRvAdapter innerAdapater;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private LearnDetailHeadInfoHolder headInfoHolder;
    /**
     * Built in registerListener; it carries the target position set by scrollToPosition and lands
     * the target 48dp below the top of the list.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private DownloadFilterPop downloadFilterPop;
    private ImageView iv_back;
    private RelativeLayout rl_anchor;
    private ImageView iv_share;
    private TextView tv_top_title;

    private ImageView iv_filter;
    private TextView tv_filter;


    private LinearLayout ll_filter;

    private ImageView iv_download;
    /**
     * Section id as a string to learning progress. Refilled on every setCatalogue call and read by
     * updateLearnProgress.
     */
    Map<String, Integer> map = new HashMap<>();
    /**
     * Section id as a string to the is_self_live value, refreshed and applied the same way as map.
     */
    Map<String, Integer> isSelfLiveMap = new HashMap<>();
    /**
     * Section id as a string to homework status, review and path, refreshed and applied the same
     * way as map.
     */
    Map<String, WorkRecordBean> workMap = new HashMap<>();

    /**
     * Null until showPop(PopData) builds it. The contact click asks the presenter with getPop(2)
     * while it is null and reshows the cached dialog after that.
     */
    CourseDialog contactPop;
    /**
     * Built on the first showSuccessPop call and reused afterwards, so later PopData content is
     * not applied to it.
     */
    CourseDialog successPop;
    //在离线缓存中查找下载时的参数
    private Realm realm;

    /**
     * Null until showGift runs; after that the gift click reshows this dialog instead of asking
     * the presenter again.
     */
    private GiftDialog giftDialog;
    /**
     * Set from the details in setInfo and sent with analytics events; it stays 0 until the details
     * arrive.
     */
    private int courseStage;

    public CommonView_MusicBar musicBar;
    private RootViewRelativeLayout rl_container;

    /**
     * Together with titleHeight it forms the scroll threshold that shows or hides rl_anchor.
     */
    private int statusBarHeight;
    private int titleHeight;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int courseType = intent.getIntExtra("courseType", 0);
        int courseId = intent.getIntExtra("courseId", 0);
        if (mPresenter != null && courseId != mPresenter.getCourseId()) {
            mPresenter.setCourseType(courseType);
            mPresenter.setCourseId(courseId);
            // Emptying the adapter matters because setCatalogue treats an empty adapter as a first
            // load: it rebuilds the list instead of patching the old course's items.
            innerAdapater.clear();
            downloadFilterPop.clear();
            map.clear();
            isSelfLiveMap.clear();
            workMap.clear();
            contactPop = null;
            successPop = null;
            giftDialog = null;
            mPresenter.getDetail();

        }
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_learn_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This page name goes into every analytics event sent from this screen through
        // getPageName().
        setPageName("course_detail_page");
        hideToolBar();
        // Opened with the download config and kept open for the whole page, because setCatalogue
        // and updateLearnProgress look up downloads by video id on every catalogue load.
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        mRv = findViewById(R.id.rv);
        iv_back = findViewById(R.id.iv_back);
        rl_anchor = findViewById(R.id.rl_anchor);

        iv_share = findViewById(R.id.iv_share);
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_filter = findViewById(R.id.tv_filter);
        iv_download = findViewById(R.id.iv_download);

        iv_filter = findViewById(R.id.iv_filter);
        ll_filter = findViewById(R.id.ll_filter);
        rl_container = findViewById(R.id.rl_container);

        innerAdapater = Module_courseAdapterHelper.getLearnoutlineAdapter(this);
        // Attaches this activity to the outline adapter under tag key 1001.
        innerAdapater.setTag(1001, this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapater);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(adapter);
        // The holder is inflated against mRv and added as the header of the wrapping adapter, so
        // it scrolls with the list; its top edge drives the anchor bar in the scroll listener.
        headInfoHolder = new LearnDetailHeadInfoHolder(mRv);
        adapter.addHeaderView(headInfoHolder.getConvertView());
        downloadFilterPop = new DownloadFilterPop(this);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // 44dp converted to pixels, for example 132px at density 3.
        titleHeight = (int) DensityUtil.dp2px(44);
        musicBar = findViewById(R.id.music_bar);
    }

    @Override
    protected void registerListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        iv_share.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                mPresenter.getShareInfo();
            }
        });
        // Both filter triggers flip their own arrow up when they open the shared popup, so one
        // dismiss event turns both arrows back down.
        RxBus.getInstanceBus().registerRxBus(this, PopDismissEvent.class, popDismissEvent -> {
            iv_filter.setImageResource(R.drawable.course_class_change_sanjiao_xiala);
            headInfoHolder.setFilterImage(R.drawable.course_class_change_sanjiao_xiala);
        });


        // The filter trigger in the anchor bar; headInfoHolder has a second trigger that opens the
        // same popup.
        ll_filter.setOnClickListener(v -> {
            iv_filter.setImageResource(R.drawable.course_class_change_sanjiao_up);
            showPop(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        headInfoHolder.setFilterClick(v -> {
            headInfoHolder.setFilterImage(R.drawable.course_class_change_sanjiao_up);
            showPop(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Picking a chapter in the popup asks the presenter for that chapter's periods; the result
        // reaches the list through setFilter, and both filter labels change at once.
        downloadFilterPop.setItemClick(chapterTitleBean -> {
            mPresenter.getPeriodsWithChapter(chapterTitleBean.getId());
            setFilterTitle(chapterTitleBean.getTitle());
        });
        headInfoHolder.setGiftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click fetches gift data through the presenter and showGift displays
                // it; later clicks reuse the cached dialog.
                if (giftDialog != null) {
                    giftDialog.show(getSupportFragmentManager(), "tag");
                } else {
                    mPresenter.getGift();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        headInfoHolder.setClickListener(v -> {

            DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                    .putPageName(getPageName())
                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                    .put("course_stage", courseStage)
                    .putActionName("add_teacher_wechat")
            );

            // While contactPop is null the presenter is asked for pop data of type 2, which
            // arrives through showPop(PopData); after that the cached dialog is shown directly.
            if (contactPop == null) {
                mPresenter.getPop(2);
            } else {
                contactPop.show();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Scroll distance is the target's decorated top minus 48dp. Example at density 3:
                // a top of 500px minus 144px gives dy 356, leaving the target 144px below the top
                // of the list.
                int dy = (int) (OrientationHelper.createVerticalHelper(getLayoutManager()).getDecoratedStart(targetView) - DensityUtil.dp2px(48));
                final int time = calculateTimeForDeceleration(dy);
                // A zero dy gives zero time, so no action is updated and the scroll ends where it
                // is.
                if (time > 0) {
                    action.update(0, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Snap preference used while the target is still off screen; once it is found,
                // onTargetFound replaces the distance.
                return SNAP_TO_START;
            }
        };

        // Shows the anchor bar once the header's top rises above the status bar plus title height.
        // Example: 72px plus 132px means the bar appears when the header top is below 204px, and
        // it hides again when the header scrolls back down.
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    if (headInfoHolder.getTop() < statusBarHeight + titleHeight) {
                        rl_anchor.setVisibility(View.VISIBLE);
                    } else {
                        rl_anchor.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The header's download entry and iv_download below both send the batch_download event and
        // open the download list for the current courseId.
        headInfoHolder.goDownloadPage(v -> {
            DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                    .putPageName(getPageName())
                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                    .put("course_stage", courseStage)
                    .putActionName("batch_download")
            );

            ARouter.getInstance().build("/download/download/list").withInt("courseId", mPresenter.getCourseId()).navigation();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iv_download.setOnClickListener(v -> {
            DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                    .putPageName(getPageName())
                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                    .put("course_stage", courseStage)
                    .putActionName("batch_download")
            );

            ARouter.getInstance().build("/download/download/list").withInt("courseId", mPresenter.getCourseId()).navigation();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only SectionBean items react, so chapter rows fall through to the adapter's own
        // handling. Sections that are not open show a toast and stop before any navigation.
        innerAdapater.setOnItemClickListener((holder, position, view, object) -> {
            if (!(object instanceof SectionBean)) {
                return;
            }
            SectionBean sectionBean = (SectionBean) object;
            if (!sectionBean.isOpen()) {
                ToastUtil.shortShow(this, "未到上课日期，课程未开放");
                return;
            }

            // The extra last_learn_icon event is sent only when the clicked section is the one
            // saved as last learned for this course.
            if (SaveLastLearnHelper.get(this, mPresenter.getCourseId()) == sectionBean.getId()) {

                DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                        .putPageName(getPageName())
                        .put("course_type", String.valueOf(mPresenter.getCourseType()))
                        .put("course_id", String.valueOf(mPresenter.getCourseId()))
                        .put("course_stage", courseStage)
                        .put("chapter_id", String.valueOf(sectionBean.getChapterId()))
                        .put("period_id", String.valueOf(sectionBean.getId()))
                        .putActionName("last_learn_icon")
                );
            }
            // For period type 1, a self live section opens the live detail route and closes the
            // floating player; any other period type 1 section is played through the presenter
            // with the current stage. Every other type opens my_learned_detail, passing the
            // section id as the chapterId extra.
            if (sectionBean.getPeriodType() == 1) {
                if (sectionBean.isSelfLive()) {//自己的直播
                    ARouter.getInstance().build("/live/detail_page").withInt("courseId", mPresenter.getCourseId()).withInt("periodId", sectionBean.getId()).navigation();
                    PlayerViewHelper.closeFloatingView(this);
                } else {
                    mPresenter.playSection(sectionBean.getId(), courseStage);
                }
            } else {
                ARouter.getInstance().build("/course/my_learned_detail").withInt("courseType", sectionBean.getCourseType()).withInt("courseId", mPresenter.getCourseId()).withInt("chapterId", sectionBean.getId()).navigation();
                PlayerViewHelper.closeFloatingView(this);

            }
        });

    }


    /**
     * Opens the chapter filter popup under the given anchor. The popup's top margin is the
     * anchor's screen Y plus 38dp, and it drops 10dp below the anchor. Example at density 3: an
     * anchor at y 600px gives a top margin of 714px.
     */
    private void showPop(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        downloadFilterPop.setTopMagin(location[1] + (int) DensityUtil.dp2px(38));
        downloadFilterPop.showAsDropDown(anchor, 0, (int) DensityUtil.dp2px(10));
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only the details are requested here; the catalogue request comes from onResume, which
        // runs after this on every start.
        mPresenter.getDetail();
    }

    @Override
    public void setInfo(LearnDetailBean bean) {
        courseStage = bean.getCourseStage();
        tv_top_title.setText(bean.getTitle());
        headInfoHolder.bindData(bean, 0, null);
        if (bean.isLive() && bean.getLive_id() != 0) {
            LivingDialog dialog = new LivingDialog(this);
            dialog.setOnClick(() -> {
                mPresenter.gotoLiveRoom(bean.getLive_id(), bean.getCourseStage());
                dialog.dismiss();
            });
            dialog.show();
        } else if (mPresenter.getIsPay()) {
            mPresenter.getPop(1);
        } else {
            // LearnTipHelper is set to true right after showing, so the tip appears only on the
            // first unpaid, non-live visit.
            if (!LearnTipHelper.get()) {
                showTip();
                LearnTipHelper.set(true);
            }
        }
        // The page view event is wrapped so a tracking failure cannot interrupt setInfo.
        try {
            DataAPI.getInstance().trackPaveView("youshiCourseDetailPageView", new AcquisitionData()
                    .putPageName(getPageName())
                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                    .put("course_stage", courseStage));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showTip() {
        LearnTipDialog learnTipDialog = new LearnTipDialog(this);
        learnTipDialog.show();
    }

    @Override
    public void setCatalogue(OutLineResponse response) {
        List<Object> chapterBeans = new ArrayList<>();
        // Reset at each chapter, so the first dated section in every chapter always gets a filter
        // title.
        String lastTime = "";
        // Top-level index of the chapter holding the last-learned section, which is then expanded.
        // It stays 0 when nothing matches, and is set to -1 when the match is a top-level section,
        // so that no chapter is expanded.
        int index = 0;

        // For a chapter child it is i + j + 1: a chapter at i 2 with a match at child j 3 gives 6.
        // A top-level match uses i directly.
        int lastLearnPosition=0;
        for (int i = 0; i < response.getData().getResult().size(); i++) {
            Object obj = response.getData().getResult().get(i);
            if (obj instanceof ChapterBean) {
                lastTime = "";
                ChapterBean bean = (ChapterBean) obj;

                for (int j = 0; j < bean.getChild().size(); j++) {
                    bean.getChild().get(j).setCourseId(mPresenter.getCourseId());

                    String openTime = bean.getChild().get(j).getOpenTimeText();
                    // Example: children with open times A, A, B. j 0 gets a title; j 1 does not; j
                    // 2 gets a title and hides j 1's bottom line, so the groups stay visually
                    // separate.
                    if (!TextUtils.isEmpty(openTime) && !openTime.equals(lastTime)) {
                        bean.getChild().get(j).setHasFilterTitle(true);
                        if (j > 0) {
                            bean.getChild().get(j - 1).setShowBottomLine(false);
                        }
                        lastTime = openTime;
                    }
                    if (!TextUtils.isEmpty(bean.getChild().get(j).getAliyun_video_id())) {
                        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, bean.getChild().get(j).getAliyun_video_id());
                        // Here the download state is only ever raised to 2, for a record with
                        // status 2 and a non-empty file path; it is never lowered to 1 on this
                        // path.
                        if (realmDownloadBean != null && realmDownloadBean.getStatus() == 2
                                && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                            //退出本页后查看下载状态
                            bean.getChild().get(j).setDownloadState(2);
                        }
                    }
                    //播放进度恢复
                    map.put(String.valueOf(bean.getChild().get(j).getId()), bean.getChild().get(j).getLearning_progress());

                    isSelfLiveMap.put(String.valueOf(bean.getChild().get(j).getId()), bean.getChild().get(j).getIs_self_live());
                    //作业恢复
                    workMap.put(String.valueOf(bean.getChild().get(j).getId()),
                            new WorkRecordBean(
                                    bean.getChild().get(j).getWorkStatus(),
                                    bean.getChild().get(j).getWorkReview(),
                                    bean.getChild().get(j).getWorkPath()
                            ));

                    // The saved last-learned id is read again for every section and compared with
                    // the section id.
                    if (SaveLastLearnHelper.get(this, mPresenter.getCourseId()) == bean.getChild().get(j).getId()) {
                        bean.getChild().get(j).setLastLearn(true);
                        lastLearnPosition = i + j + 1;
                        index = i;
                    } else {
                        bean.getChild().get(j).setLastLearn(false);
                    }
                    // The last child of every chapter always loses its bottom line.
                    if (j == bean.getChild().size() - 1) {
                        bean.getChild().get(j).setShowBottomLine(false);
                    }
                }
            } else if (obj instanceof SectionBean) {
                SectionBean sectionBean = (SectionBean) obj;
                sectionBean.setCourseId(mPresenter.getCourseId());
                String openTime = sectionBean.getOpenTimeText();
                if (!TextUtils.isEmpty(openTime) && !openTime.equals(lastTime)) {
                    sectionBean.setHasFilterTitle(true);
                    // Only a preceding top-level section loses its bottom line; a preceding
                    // chapter item is left unchanged.
                    if (i > 0) {
                        Object objBefore = response.getData().getResult().get(i - 1);
                        if (objBefore instanceof SectionBean) {
                            ((SectionBean) objBefore).setShowBottomLine(false);
                        }
                    }
                    lastTime = openTime;
                }
                if (!TextUtils.isEmpty(sectionBean.getAliyun_video_id())) {
                    RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, sectionBean.getAliyun_video_id());
                    if (realmDownloadBean != null && realmDownloadBean.getStatus() == 2
                            && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                        //退出本页后查看下载状态
                        sectionBean.setDownloadState(2);
                    }
                }
                //播放进度恢复
                map.put(String.valueOf(sectionBean.getId()), sectionBean.getLearning_progress());

                isSelfLiveMap.put(String.valueOf(sectionBean.getId()), sectionBean.getIs_self_live());
                //作业恢复
                workMap.put(String.valueOf(sectionBean.getId()),
                        new WorkRecordBean(
                                sectionBean.getWorkStatus(),
                                sectionBean.getWorkReview(),
                                sectionBean.getWorkPath()
                        ));

                if (SaveLastLearnHelper.get(this, mPresenter.getCourseId()) == sectionBean.getId()) {
                    sectionBean.setLastLearn(true);
                    lastLearnPosition = i;
                    index = -1;
                } else {
                    sectionBean.setLastLearn(false);
                }

            }
            // Chapters and top-level sections alike are kept, in response order, for the
            // first-load path.
            chapterBeans.add(obj);

        }


        // On the first load, or after onNewIntent has cleared the adapter, the built list is
        // added, the last-learned chapter is expanded and the list scrolls to it. Otherwise
        // chapterBeans is dropped and updateLearnProgress copies the map values just recorded onto
        // the items already in the adapter.
        if (innerAdapater.getItemCount() == 0) {
            innerAdapater.addAll(chapterBeans, true);
            //展开对应章节
            if (index >= 0) {
                ExpandHelper.expandOrCollapseTree(innerAdapater, index);
            }
            // Positions 0 to 3 are not scrolled to.
            if(lastLearnPosition>3){
                scrollToPosition(lastLearnPosition);
            }
        } else {
            updateLearnProgress();
        }

    }

    /**
     * Sets the target at once but starts the scroll 100ms later, and only when the wrapped adapter
     * has more items than index. Otherwise, or if starting the scroll throws, nothing moves.
     */
    private void scrollToPosition(int index) {
        smoothScroller.setTargetPosition(index);
        mRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                //防止未加载完就去加载
                try {
                    if (adapter.getItemCount() > 0 && adapter.getItemCount() > index) {
                        mRv.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 100);
    }

    @Override
    public void showShare(ShareInfo shareInfo) {
        JPushHelper.ShareListener shareListener = new JPushHelper.ShareListener(this);

        LearnSharePop sharePop = new LearnSharePop(this, shareInfo, shareListener);
        sharePop.setJSClickListener(view -> {
            ARouter.getInstance().build("/course/detail")
                    .withInt("courseId", mPresenter.getCourseId())
                    .navigation();
            sharePop.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        sharePop.setPJClickListener(view -> {
            sharePop.dismiss();
            mPresenter.comment();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        sharePop.setShareClickListener(new LearnSharePop.ShareClickListener() {
            @Override
            public void shareWX() {
                DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                        .putPageName(getPageName())
                        .put("course_type", String.valueOf(mPresenter.getCourseType()))
                        .put("course_id", String.valueOf(mPresenter.getCourseId()))
                        .put("course_stage", courseStage)
                        .putActionName("head_share_wechat")
                );
            }

            @Override
            public void sharePYQ() {
                DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                        .putPageName(getPageName())
                        .put("course_type", String.valueOf(mPresenter.getCourseType()))
                        .put("course_id", String.valueOf(mPresenter.getCourseId()))
                        .put("course_stage", courseStage)
                        .putActionName("head_share_wechat_circle")
                );
            }

            @Override
            public void shareHB() {
                DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                        .putPageName(getPageName())
                        .put("course_type", String.valueOf(mPresenter.getCourseType()))
                        .put("course_id", String.valueOf(mPresenter.getCourseId()))
                        .put("course_stage", courseStage)
                        .putActionName("head_share_generate_poste")
                );
            }
        });
        sharePop.show();

    }

    @Override
    public void setChapter(List<ChapterTitleBean> list) {
        // Only the first chapter list fills the filter popup; later lists are ignored until
        // onNewIntent clears it.
        if (!downloadFilterPop.hasData()) {
            downloadFilterPop.addCatalogue(list);
        }
    }

    @Override
    public void setFilterTitle(String text) {
        tv_filter.setText(text);
        headInfoHolder.setFilterTitle(text);
    }

    @Override
    public void setFilter(List list) {
        innerAdapater.addAll(list, true);
    }

    @Override
    public void showPop(PopData popData) {
        if (popData == null) {
            return;
        }

        if (contactPop == null) {
            contactPop = new CourseDialog(this).setActivity(this).setShowIcon(false).setTitle(mPresenter.getGuide_type() == 0 ? "关注公众号" : "联系专属老师").setContent(popData.getGuide_text()).setQRCode(popData.getQrcode()).builde();
        }
        contactPop.show();

    }

    @Override
    public void showSuccessPop(PopData popData) {
        if (popData == null) {
            return;
        }
        if (successPop == null) {
            successPop = new CourseDialog(this).setActivity(this).setShowIcon(popData.getCourse_flag() == 2).setTitle(popData.getCourse_flag() == 1 ? "离报名成功，只差最后一步" : "报名成功").setContent(popData.getGuide_text()).setQRCode(popData.getQrcode())
                    .setClickListener(new CourseDialog.PopClickListener() {
                        @Override
                        public void dismiss() {
                            DataAPI.getInstance().track("youshiMsgPopupwindowAction", new AcquisitionData()
                                    .putPageName(getPageName())
                                    .put("popup_type", "course_buy_success ")
                                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                                    .putActionName("close")
                            );
                        }

                        @Override
                        public void clickSave() {
                            DataAPI.getInstance().track("youshiMsgPopupwindowAction", new AcquisitionData()
                                    .putPageName(getPageName())
                                    .put("popup_type", "course_buy_success ")
                                    .put("course_type", String.valueOf(mPresenter.getCourseType()))
                                    .put("course_id", String.valueOf(mPresenter.getCourseId()))
                                    .putActionName("save_code_open_wechat")
                            );
                        }
                    }).builde();
        }
        successPop.show();
        DataAPI.getInstance().track("youshiMsgPopupwindowView", new AcquisitionData()
                .putPageName(getPageName())
                .put("popup_type", "course_buy_success ")
                .put("course_type", String.valueOf(mPresenter.getCourseType()))
                .put("course_id", String.valueOf(mPresenter.getCourseId()))
        );

    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showGift(GiftData data) {
        giftDialog = new GiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        giftDialog.setArguments(bundle);
        giftDialog.show(getSupportFragmentManager(), "tag");
    }


    @Override
    protected void onResume() {
        super.onResume();
        tv_top_title.postDelayed(() -> {
            if (mPresenter != null)
                mPresenter.getCatalogue();
        }, innerAdapater.getItemCount() == 0 ? 0 : 400);
        musicBar.setSource(this, rl_container);

    }

    private void updateLearnProgress() {
        // Unlike setCatalogue, a section with a video id whose download record is missing or
        // incomplete is set back to state 1, so downloads that were removed show up too. Map
        // values are applied only when the key is present and the value is non-null. Any exception
        // skips the rest of the loop and the final notifyDataSetChanged.
        try {
            List innerItems = innerAdapater.getAllItems();

            for (Object innerItem : innerItems) {
                if (innerItem instanceof ChapterBean) {
                    ChapterBean bean = (ChapterBean) innerItem;

                    for (int j = 0; j < bean.getChild().size(); j++) {
                        //退出前是否下载成功
                        if (!TextUtils.isEmpty(bean.getChild().get(j).getAliyun_video_id())) {
                            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, bean.getChild().get(j).getAliyun_video_id());
                            if (realmDownloadBean != null && realmDownloadBean.getStatus() == 2
                                    && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                                //退出本页后查看下载状态
                                bean.getChild().get(j).setDownloadState(2);
                            } else {
                                bean.getChild().get(j).setDownloadState(1);
                            }
                        }
                        if (map.containsKey(String.valueOf(bean.getChild().get(j).getId()))) {
                            Integer progess = map.get(String.valueOf(bean.getChild().get(j).getId()));
                            if (progess != null) {
                                //退出前的播放进度更新
                                bean.getChild().get(j).setLearning_progress(progess);
                            }

                        }
                        if (isSelfLiveMap.containsKey(String.valueOf(bean.getChild().get(j).getId()))) {
                            Integer isSelfLive = isSelfLiveMap.get(String.valueOf(bean.getChild().get(j).getId()));
                            if (isSelfLive != null) {
                                //是否是自己的直播
                                bean.getChild().get(j).setIs_self_live(isSelfLive);
                            }

                        }
                        if (workMap.containsKey(String.valueOf(bean.getChild().get(j).getId()))) {
                            //作业状态，作业点评更新
                            WorkRecordBean workRecordBean = workMap.get(String.valueOf(bean.getChild().get(j).getId()));
                            if (workRecordBean != null) {
                                bean.getChild().get(j).setWorkStatus(workRecordBean.getWorkStatus());
                                bean.getChild().get(j).setWorkReview(workRecordBean.getWorkReview());
                                bean.getChild().get(j).setWorkPath(workRecordBean.getWorkPath());
                            }
                        }


                        // The last-learned flag is worked out again, so a section learned on
                        // another page becomes the marked one.
                        if (SaveLastLearnHelper.get(this, mPresenter.getCourseId()) == bean.getChild().get(j).getId()) {
                            bean.getChild().get(j).setLastLearn(true);
                        } else {
                            bean.getChild().get(j).setLastLearn(false);
                        }
                    }
                } else if (innerItem instanceof SectionBean) {
                    SectionBean sectionBean = (SectionBean) innerItem;
                    //退出前是否下载成功
                    if (!TextUtils.isEmpty(sectionBean.getAliyun_video_id())) {
                        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, sectionBean.getAliyun_video_id());
                        if (realmDownloadBean != null && realmDownloadBean.getStatus() == 2
                                && !TextUtils.isEmpty(realmDownloadBean.getFilePath())) {
                            //退出本页后查看下载状态
                            sectionBean.setDownloadState(2);
                        } else {
                            sectionBean.setDownloadState(1);
                        }
                    }

                    if (map.containsKey(String.valueOf(sectionBean.getId()))) {
                        Integer progess = map.get(String.valueOf(sectionBean.getId()));
                        if (progess != null) {
                            //退出前的播放进度更新
                            sectionBean.setLearning_progress(progess);
                        }
                    }

                    if (isSelfLiveMap.containsKey(String.valueOf(sectionBean.getId()))) {
                        Integer isSelfLive = isSelfLiveMap.get(String.valueOf(sectionBean.getId()));
                        if (isSelfLive != null) {
                            //是否是自己的直播
                            sectionBean.setIs_self_live(isSelfLive);
                        }

                    }
                    if (workMap.containsKey(String.valueOf(sectionBean.getId()))) {
                        //作业状态，作业点评更新
                        WorkRecordBean workRecordBean = workMap.get(String.valueOf(sectionBean.getId()));
                        if (workRecordBean != null) {
                            sectionBean.setWorkStatus(workRecordBean.getWorkStatus());
                            sectionBean.setWorkReview(workRecordBean.getWorkReview());
                            sectionBean.setWorkPath(workRecordBean.getWorkPath());
                        }
                    }

                    if (SaveLastLearnHelper.get(this, mPresenter.getCourseId()) == sectionBean.getId()) {
                        sectionBean.setLastLearn(true);
                    } else {
                        sectionBean.setLastLearn(false);
                    }


                }
            }

            // One full refresh after all items have been patched, because the fields were changed
            // in place without adapter updates.
            innerAdapater.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

}
