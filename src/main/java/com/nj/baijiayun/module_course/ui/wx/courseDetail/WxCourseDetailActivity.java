/*
 * Runs the course-detail screen: processLogic asks the presenter for the detail, and the presenter
 * answers through setInfo. setInfo stores the PublicCourseDetailBean, builds the tabs once, and
 * rebuilds the RecyclerView's header views in an order that depends on the course type. It also
 * fills the price bar and may start a discount countdown or show the live-room dialog. The
 * outline, teacher and comment data arrive later through setOutLineData, setTeacherInfo and
 * setComment, and are bound into holders that are already attached as headers. Tab taps scroll the
 * list to a header position, and list scrolling selects the matching tab again; the isFromPressTab
 * flag keeps these two paths from fighting.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.basic.widget.dialog.CommonDialog;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_common.media_player.widget.CommonView_MusicBar;
import com.nj.baijiayun.module_common.media_player.widget.RootViewRelativeLayout;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailActivityInfoHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailCommentHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailDescHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailNoteHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailOutlineHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailTeacherHolder;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.NewDetailHeadInfoHolder;
import com.nj.baijiayun.module_course.bean.response.CommentResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.helper.RegistrationSuccessPup;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.module_public.helper.RefreshListDataHelper;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/course/detail")
public class WxCourseDetailActivity extends BaseAppActivity<CourseDetailContract.Presenter>
        implements CourseDetailContract.View, OutLineContract.View, OnLoadMoreListener {
    /**
     * Fixed area outside the list. It holds the head-info and activity holders, which are never
     * added as list headers.
     */
    private LinearLayout ll_header;
    private DetailTeacherHolder detailTeacherHolder;
    private DetailNoteHolder detailNoteHolder;
    private DetailDescHolder detailDescHolder;
    private NewDetailHeadInfoHolder detailHeadInfoHolder;
    private DetailActivityInfoHolder detailActivityInfoHolder;
    private DetailOutlineHolder detailOutlineHolder;
    private RelativeLayout ll_bottom_btn;
    private TextView mConfirmTv;
    private TextView mZixunTv;

    /**
     * Second presenter, used only for outline requests. It is attached in takeView and detached in
     * dropView, alongside the base presenter.
     */
    @Inject
    OutLineContract.Presenter mOutLinePresenter;

    /**
     * Null until the first setInfo. Listeners such as the outline item click and checkClickSection
     * dereference it without a check.
     */
    private PublicCourseDetailBean publicCourseDetailBean;
    private TabLayout tabLayout;


    private RecyclerView mRv;
    /**
     * Wraps the outline adapter, and every detail section is added to it as a header view. A
     * header's list position is therefore its index in the order setInfo adds it.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * tv displays the countdown text and is also the anchor view for the registration popup in
     * showCordQrc.
     */
    private TextView tv, tv1, tv2, tv3, tv4, tv5, tv6;
    private TextView tv_price;
    private TextView tv_origin_price;
    private TextView tv_num;
    private RelativeLayout rl_top;
    private AppBarLayout appbarLayout;

    /**
     * Guards addTabLayout so that a repeated setInfo does not append a second set of tabs.
     */
    private boolean tabLayoutHasInit = false;
    private CommonDialog dialog;
    private ImageView iv_back, iv_share;
    private LinearLayout ll_discount_time;
    private TextView tv_top_title;
    private View view_bg;
    private RegistrationSuccessPup registrationSuccessPup;
    public CommonView_MusicBar musicBar;//音频播放器
    private RootViewRelativeLayout rl_container;//存放mini播放器的跟布局


    private LivingDialog livingDialog;
    private DetailCommentHolder detailCommentHolder;
    private int noNeedPositionNum = 2;
    private Disposable countDownDisposable;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_wx_detail;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("课程详情");
        hideToolBar();
        ll_discount_time = findViewById(R.id.ll_discount_time);
        tv = findViewById(R.id.tv);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);

        mConfirmTv = findViewById(R.id.tv_confirm);
        tv_price = findViewById(R.id.tv_price);
        tv_origin_price = findViewById(R.id.tv_origin_price);
        tv_num = findViewById(R.id.tv_num);

        rl_top = findViewById(R.id.rl_top);
        view_bg = findViewById(R.id.view_bg);
        iv_back = findViewById(R.id.iv_back);
        appbarLayout = findViewById(R.id.appbarLayout);
        tv_top_title = findViewById(R.id.tv_top_title);
        iv_share = findViewById(R.id.iv_share);

        mZixunTv = findViewById(R.id.tv_zixun);

        ll_header = findViewById(R.id.ll_header);
        ll_bottom_btn = findViewById(R.id.ll_bottom_btn);
        tabLayout = findViewById(R.id.tabLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more is the only gesture used, and it pages comments through onLoadMore;
        // pull-to-refresh and automatic load-more are off, so the user must drag to load more.
        refreshLayout.setEnableLoadMore(true);//开启加载更多功能
        refreshLayout.setEnableRefresh(false);//禁止刷新功能
        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        refreshLayout.setOnLoadMoreListener(this);
        mRv = findViewById(R.id.rv);

        rl_container = findViewById(R.id.rl_container);
        musicBar = findViewById(R.id.music_bar);

        registrationSuccessPup = new RegistrationSuccessPup(this);

        // Passes this activity to the generated outline adapter under key 1001 before wrapping it
        // in the header/footer adapter.
        BaseMultipleTypeRvAdapter outlineAdapter = Module_courseAdapterHelper.getOutlineAdapter(this);
        outlineAdapter.setTag(1001, this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(outlineAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(adapter);


        // Creates the section holders here because registerListener reads
        // detailOutlineHolder.outlineAdapter and needs the holder to exist already.
        addInfoModule();

    }


    /**
     * Builds the tab set only once. Each tab's tag is the list position it scrolls to. For
     * non-system courses the tags 1, 3 and 4 match the header order teacher(0), desc(1), note(2),
     * outline(3), comment(4) built in setInfo.
     */
    private void addTabLayout(boolean isLargeClass) {
        if (tabLayoutHasInit) return;
        if (ConstsCouseType.isSystem(publicCourseDetailBean.getCourseType())) {
            tabLayout.addTab(tabLayout.newTab().setTag(1).setText("课程大纲"));
            tabLayout.addTab(tabLayout.newTab().setTag(0).setText("课程介绍"));
            tabLayout.addTab(tabLayout.newTab().setTag(2).setText("课程评价"));
        } else {
            tabLayout.addTab(tabLayout.newTab().setTag(1).setText("课程介绍"));
            tabLayout.addTab(tabLayout.newTab().setTag(3).setText("课程大纲"));
            tabLayout.addTab(tabLayout.newTab().setTag(4).setText("课程评价"));
        }
        tabLayoutHasInit = true;
    }

    @Override
    protected void onResume() {
        // Calls setSource on every resume, so the mini player is re-attached to this activity's
        // rl_container whenever the screen comes back to the foreground.
        super.onResume();
        //添加悬浮播放器,传入当前Activity的veiw容器与音频控制器
        musicBar.setSource(this, rl_container);
    }


    private void addInfoModule() {
        // The head and activity holders are built against ll_header and added to it at once. The
        // others are built against mRv and only become list headers in setInfo.
        detailHeadInfoHolder = new NewDetailHeadInfoHolder(ll_header);
        detailActivityInfoHolder = new DetailActivityInfoHolder(ll_header);
        detailTeacherHolder = new DetailTeacherHolder(mRv);
        ll_header.addView(detailHeadInfoHolder.itemView);
        ll_header.addView(detailActivityInfoHolder.itemView);
        detailDescHolder = new DetailDescHolder(mRv);
        detailNoteHolder = new DetailNoteHolder(mRv);
        detailOutlineHolder = new DetailOutlineHolder(mRv);
        // The outline's periods are rows of this holder's own adapter, whose holders ask the page
        // under key 1001 whether a period may open.
        detailOutlineHolder.outlineAdapter.setTag(1001, this);
        detailCommentHolder = new DetailCommentHolder(mRv, this);
        // Binds a null list so that the outline section starts out empty until setOutLineData
        // supplies items.
        detailOutlineHolder.bindData(null, 0, null);
    }


    @Override
    protected void registerListener() {
        LiveDataBus.get().with("login_status_change", Boolean.class).observe(this, isLogin -> {
            Logger.d("LOGIN_STATUS_CHANGE--->" + isLogin);
            // Only a change to the logged-in state triggers a new detail request; a null or false
            // value is ignored.
            if (isLogin != null && isLogin) {
                mPresenter.getDetail();
                Logger.d("LOGIN_STATUS_CHANGE");
            }
        });
        RefreshListDataHelper.registerCourseHasBuyChange(this, detailOutlineHolder.outlineAdapter);
        // Outline items of type PublicCourseBean open the learning page only when the course is
        // bought; otherwise the click is silently dropped.
        detailOutlineHolder.outlineAdapter.setOnItemClickListener((holder, position, view, data) -> {
            if (data instanceof PublicCourseBean) {
                if (!publicCourseDetailBean.isBuy()) {
                    return;
                }
                ARouter.getInstance().build("/course/learn/detail").withInt("courseType", ((PublicCourseBean) data).getCourseType())
                        .withInt("courseId", ((PublicCourseBean) data).getId()).navigation();
            }
        });


        iv_back.setOnClickListener(v -> finish());
        iv_share.setOnClickListener(v -> {
            mPresenter.getShareInfo();
        });

        //点击吧里的tab进行滚动
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("szfdzf", "mRv.getScrollState()" + mRv.getScrollState());
                // Scrolls only while the list is idle. A tab selected by changeTabVisible during a
                // drag or fling therefore does not cause a jump.
                if (mRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    isFromPressTab = true;
                    //滚到指定位置
                    ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset((Integer) tab.getTag(), 0);
                    //因为上面会马上进入滚动监听，设个标志为等下防止在监听中动态改变tablayout
                    tabLayout.postDelayed(() -> isFromPressTab = false, 100);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //滚动时同步更新tab选中状态
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                changeTabVisible();
            }
        });

        mConfirmTv.setOnClickListener(v -> mPresenter.btnConfirm());
        mZixunTv.setOnClickListener(v -> mPresenter.showQrCord());

        LiveDataBus.get().with("pay_success", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPaySuccess) {
                // Unboxes the Boolean directly. After payment the outline's look-all entry is
                // hidden and the price area switches to the registered state without a detail
                // reload.
                if (isPaySuccess) {
                    if (mPresenter != null) {
                        //将大纲里观看全部隐藏
                        if (detailOutlineHolder != null) {
                            detailOutlineHolder.showLookAll(false, null);
                        }

                        tv_price.setText("已报名");
                        tv_origin_price.setVisibility(View.GONE);
                    }
                }
            }
        });

        //添加滚动监听，用与显示返回键颜色
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // Passes the collapse distance as a positive number together with the total
                    // scroll range of the app bar.
                    scrollChange(appBarLayout, Math.abs(verticalOffset), appBarLayout.getTotalScrollRange());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * mainOffset：使用监听获取到的数值
     * max： AppBarLayout可滚动的最大值
     */
    public void scrollChange(AppBarLayout appBarLayout, int mainOffset, int max) {

        //计算滚动的百分比
        float percentage = 1.0f - ((max - mainOffset) * 1.0f / max);

        //文字随滑动渐变色与全透明
        tv_top_title.setAlpha(percentage);
        // The alpha equals mainOffset/max. For example, with max 300 and mainOffset 150 it is 1 -
        // 150/300 = 0.5, so the title and background are half visible. It reaches 1 when fully
        // collapsed.
        view_bg.setAlpha(percentage);
        // Offset 0 means the app bar is fully expanded, and only then are the _bj icons shown; any
        // collapse switches both icons to the black set.
        if (mainOffset == 0) {
            iv_back.setImageResource(R.drawable.course_icon_back_bj);
            iv_share.setImageResource(R.drawable.course_icon_share_bj);
        } else {
            iv_back.setImageResource(R.drawable.course_icon_back_black);
            iv_share.setImageResource(R.drawable.course_icon_share_black);
        }
    }


    /**
     * 课程大纲评论点击跳转
     *
     * @param sectionBean
     */
    public boolean checkClickSection(SectionBean sectionBean) {

        // A return of true blocks the section click and false lets it proceed. Checks run in
        // order: a course type that is not clickable blocks; a try-see section passes even without
        // login; when JumpHelper.checkLogin() returns true the click is blocked; a course not
        // bought or joined blocks with a toast; everything else passes.
        if (!ConstsCouseType.isCanClickInCourseDetail(sectionBean.getCourseType())) {
            return true;
        }
        if (sectionBean.isCanTrySee()) {
            return false;
        }
        if (JumpHelper.checkLogin()) {
            return true;
        }
        if (!publicCourseDetailBean.isBuyOrAddJoin()) {
            ToastUtil.shortShow(getActivity(), "你需要报名或加入学习");
            return true;
        }
        return false;
    }

    //是否是点击tab导致的滚动
    private boolean isFromPressTab = false;

    /**
     * 更新Tab的选中状态 （自定义滚动时得计算高度改变，使用子条目时得根据item情况改变）
     */
    public void changeTabVisible() {

        // Selection is only synced while the tabs are visible. System courses hide them, so this
        // does nothing there.
        if (tabLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mRv.getLayoutManager()).findFirstVisibleItemPosition();
        Log.e("szfdzf", "firstVisibleItemPosition: " + firstVisibleItemPosition);
        // Skips syncing while a tab-tap scroll is running, so intermediate positions cannot
        // reselect a different tab.
        if (isFromPressTab) return;
        // Maps the first visible header to a tab: position 1 (desc) gives tab 0, position 3
        // (outline) gives tab 1, and position 4 (comment) gives tab 2. Positions 0 and 2 leave the
        // current tab unchanged. The isSelected checks avoid re-firing onTabSelected for a tab
        // that is already selected.
        if (firstVisibleItemPosition == 1 && !tabLayout.getTabAt(0).isSelected()) {
            tabLayout.getTabAt(0).select();
        } else if (firstVisibleItemPosition == 3 && !tabLayout.getTabAt(1).isSelected()) {
            tabLayout.getTabAt(1).select();
        } else if (firstVisibleItemPosition == 4 && tabLayout.getTabCount() > 2 && !tabLayout.getTabAt(2).isSelected()) {
            tabLayout.getTabAt(2).select();
        }
        isFromPressTab = false;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getDetail();
    }

    @Override
    public void takeView() {
        super.takeView();
        // Attaches the outline presenter after the base presenter. dropView detaches it first, in
        // the reverse order.
        mOutLinePresenter.takeView(this);
    }

    @Override
    public void dropView() {
        mOutLinePresenter.dropView();
        super.dropView();
    }

    @Override
    public void setOutLineData(List<Object> data) {
        // Binds the list unchanged, without stamping the bought flag and without touching the
        // look-all button.
        detailOutlineHolder.bindData(data, 0, null);
    }

    /**
     * Copies the list in its original order, stamping the course's bought flag onto every
     * SectionBean, including the children of each ChapterBean. Before the first setInfo the flags
     * are left as they are. A null or empty input binds an empty list. Look-all is shown only when
     * showDetail is true, and it triggers the same action as the bottom confirm button.
     */
    @Override
    public void setOutLineData(List<Object> data, boolean showDetail) {
        List<Object> newData = new ArrayList<>();
        if (data != null && data.size() > 0)
            for (Object bean : data) {
                if (bean instanceof ChapterBean) {
                    ChapterBean chapterBean = (ChapterBean) bean;
                    for (int i = 0; i < chapterBean.getChild().size(); i++) {
                        if (publicCourseDetailBean != null)
                            chapterBean.getChild().get(i).setIsBuy(publicCourseDetailBean.isBuy());
                    }
                    newData.add(chapterBean);
                } else if (bean instanceof SectionBean) {
                    SectionBean sectionBean = (SectionBean) bean;
                    if (publicCourseDetailBean != null)
                        sectionBean.setIsBuy(publicCourseDetailBean.isBuy());
                    newData.add(sectionBean);
                } else {
                    newData.add(bean);
                }
            }
        detailOutlineHolder.bindData(newData, 0, null);
        detailOutlineHolder.showLookAll(showDetail, v -> mPresenter.btnConfirm());
    }

    @Override
    public PublicCourseBean getCourseBean() {
        return publicCourseDetailBean;
    }


    @Override
    public void updateSignAndLimitNumber(PublicCourseDetailBean bean) {
        detailHeadInfoHolder.updateSignUpAndLimitNumber(bean);
    }

    @Override
    public void setInfo(List<PublicCouponBean> couponList, PublicCourseDetailBean bean, int roomId, boolean isLiving) {
        this.publicCourseDetailBean = bean;


        // The tab set is chosen by course type; tabLayoutHasInit keeps the first set on later
        // calls.
        addTabLayout(ConstsCouseType.isLargeClass(bean.getCourseType()) && bean.isFree());

        //移除所有头部试图，在进行添加
        for (int i = adapter.getHeaderViews().size() - 1; i >= 0; i--) {
            adapter.removeHeaderView(adapter.getHeaderView());
        }
        tv_top_title.setText(bean.getTitle());
        //是否有优惠活动
        boolean hasActivity = couponList != null && couponList.size() > 0;
        detailHeadInfoHolder.bindData(bean, 0, null);
        if (hasActivity) {
            detailActivityInfoHolder.setInfo(couponList, bean);
            detailActivityInfoHolder.setPresenter(mPresenter);
            detailActivityInfoHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            detailActivityInfoHolder.itemView.setVisibility(View.GONE);
        }
        //按课程类型添加头部视图
        if (ConstsCouseType.isSystem(bean.getCourseType())) {
            detailOutlineHolder.hideLine();
            adapter.addHeaderView(detailOutlineHolder.getConvertView());
            mOutLinePresenter.getPublicCourseOutLine();
            detailDescHolder.bindData(bean.getCourseDetails(), 0, null);
            detailNoteHolder.bindData(bean.getArticleInfo(), 0, null);
            adapter.addHeaderView(detailDescHolder.getConvertView());
            adapter.addHeaderView(detailNoteHolder.getConvertView());
        } else {
            // Non-system order is teacher(0), desc(1), note(2), outline(3), and the comment header
            // is appended later at 4. The tab tags and changeTabVisible both depend on these
            // positions, so reordering these calls means updating both.
            adapter.addHeaderView(detailTeacherHolder.getConvertView());
            detailDescHolder.bindData(bean.getCourseDetails(), 0, null);
            detailNoteHolder.bindData(bean.getArticleInfo(), 0, null);
            adapter.addHeaderView(detailDescHolder.getConvertView());
            adapter.addHeaderView(detailNoteHolder.getConvertView());
            adapter.addHeaderView(detailOutlineHolder.getConvertView());
            if (ConstsCouseType.isSystem(bean.getCourseType())) {
                mOutLinePresenter.getPublicCourseOutLine();
            } else {
                mOutLinePresenter.getOutLine();
            }
        }

        //启动倒计时
        if (!bean.isBuyOrAddJoin() && bean.getDiscountRemainingTime() > 0) {
            startCountDown(bean.getDiscountRemainingTime());
            //更改字体
            tv.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
            ll_discount_time.setVisibility(View.VISIBLE);
        } else {
            ll_discount_time.setVisibility(View.GONE);
        }


        if (ConstsCouseType.isSystem(bean.getCourseType())) {
            tabLayout.setVisibility(View.GONE);
            // System courses have no comment list, so load-more is switched off for them.
            refreshLayout.setEnableLoadMore(false);
            detailNoteHolder.showLine(true);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // Appended last so that comments sit at position 4, the position for the third tab.
            // The first comment page is requested here.
            adapter.addHeaderView(detailCommentHolder.getConvertView());
            mPresenter.getComment();
            detailNoteHolder.showLine(false);

            // The live-room dialog appears only for free courses when isLiving is true. It is
            // created once and reused on later setInfo calls, but its click handler is replaced
            // each time so that it uses the latest bean and roomId.
            if (bean.isFree() && isLiving) {
                if (livingDialog == null)
                    livingDialog = new LivingDialog(this);
                livingDialog.setOnClick(() -> {
                    if (JumpHelper.checkLogin()) {
                        return;
                    }
                    // A logged-in user with an empty mobile number is sent to the phone-binding
                    // page first. With no account info the check is skipped.
                    if (AccountHelper.getInstance().getInfo() != null && TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())) {
                        ARouter.getInstance().build("/public/bind_phone").navigation();
                        return;
                    }
                    // Not yet joined: joins for free and enters the room. Already joined: fetches
                    // a token for roomId and the course stage.
                    if (!bean.isJoinStudy()) {
                        mPresenter.freeJoinLearnedAndGoInLivingRoom();
                        livingDialog.dismiss();
                    } else {
                        mPresenter.getTokenAndDoSomething(roomId, bean.getCourseStage());
                        livingDialog.dismiss();
                    }
                });
                livingDialog.show();
            }
        }


        //根据报名情况显示按钮文字,更改状态
        if (bean.isBuyOrAddJoin()) {
            tv_price.setText("已报名");
            tv_origin_price.setVisibility(View.GONE);
            tv_num.setText(bean.getRegisterNum() + "人已学习");
        } else {
            if (bean.isFree())
                tv_price.setText("免费");
            else {
                tv_price.setText("¥" + PriceHelper.getCommonPrice(bean.getPrice()));
                tv_price.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
            }
            tv_origin_price.setVisibility(PriceHelper.parsePriceStr(bean.getUnderlinedPrice()) == 0 ? View.GONE : View.VISIBLE);
            tv_origin_price.setText("¥" + PriceHelper.getCommonPrice(bean.getUnderlinedPrice()));
            tv_origin_price.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_regular_3.ttf"));
            tv_origin_price.getPaint().setStrikeThruText(true);
            tv_num.setText(bean.getRegisterNum() + "人已报名");
        }
        ll_bottom_btn.setVisibility(View.VISIBLE);
    }

    private void startCountDown(long remainingTIme) {
        // Emits values 0 through remainingTIme, the first one at once and then one per second. For
        // example, 3 shows 3, 2, 1, 0 over three seconds, then completes and requests the detail
        // again, so the page reloads once the discount ends.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = Observable.intervalRange(0, remainingTIme + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        String s = TimeFormatHelper.getRemainingTime((remainingTIme - i));
                        try {
                            tv.setText(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mPresenter.getDetail();
                    }
                })
                .subscribe();
    }

    @Override
    public void setTeacherInfo(List<PublicTeacherBean> data) {
        // An empty or null teacher list leaves the teacher section as it was and only logs.
        if (data != null && data.size() > 0) {
            detailTeacherHolder.bindData(data, 0, null);
        } else {
            Log.e("szfdzf", "data is empty");
        }
    }

    @Override
    public void collectStateChange(int courseType, boolean isCollect) {
        detailHeadInfoHolder.setImageResource(R.id.iv_collect, isCollect ? R.drawable.public_ic_collected : R.drawable.public_ic_un_collect);
    }


    @Override
    public void setBottomBtnTxt(String bottomBtnTxt, int courseState, boolean canWatchVideo) {
        // Only the text is applied; courseState and canWatchVideo are not used.
        mConfirmTv.setText(bottomBtnTxt);
    }


    @Override
    public void showShare(ShareInfo shareInfo) {
        // Creates a fresh share listener bound to this activity for each share.
        JPushHelper.ShareListener shareListener = new JPushHelper.ShareListener(this);
        JPushHelper.getInstance().openShape(this, shareInfo, shareListener);
    }

    @Override
    public void refreshSignUpInfo(PublicCourseDetailBean bean) {
        detailHeadInfoHolder.updateSignUpAndLimitNumber(bean);
    }

    @Override
    public void jumpSystemCourseFirst() {
        ARouter.getInstance().build("/course/my_course").navigation();
    }

    @Override
    public void showQrCord(String qrcord, String kefu) {
        // Each call builds a new dialog and stores it in the field, so the close button dismisses
        // the one just shown.
        dialog = new CommonDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.course_dialog_qrcord, null);
        ImageView ivQrcord = view.findViewById(R.id.img_qrcord);

        dialog.setCustomView(view);
        dialog.show();
        TextView tv_kefu = view.findViewById(R.id.tv_kefu);
        ImageView iv_close = view.findViewById(R.id.img_close);

        ImageLoader.with(this).load(qrcord).into(ivQrcord);
        tv_kefu.setText("客服电话: " + kefu);
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void setComment(CommentResponse commentBean, boolean isLoadMore) {

        // Ends the load-more footer state before binding, whether the page is the first one or a
        // following one. A first page replaces the list and a following one is appended.
        refreshLayout.finishLoadMore();
        detailCommentHolder.bindData(commentBean.getData().getList(), !isLoadMore);

    }

    @Override
    public void loadCommentFail() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showCordQrc(String cordUrl) {
        // Created lazily here as well as in initView, so a missing popup is rebuilt before use. It
        // is shown at bottom centre, anchored to tv.
        if (registrationSuccessPup == null)
            registrationSuccessPup = new RegistrationSuccessPup(this);
        registrationSuccessPup.setImage(this, cordUrl);
        registrationSuccessPup.showAtLocation(tv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more gesture requests comments again; paging state is kept by the presenter,
        // and setComment or loadCommentFail ends the gesture.
        mPresenter.getComment();

    }

    @Override
    protected void onDestroy() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
