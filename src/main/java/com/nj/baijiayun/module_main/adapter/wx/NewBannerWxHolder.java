/*
 * Hosts the banner carousel in a recycler row. The constructor sets up the ViewPager with page
 * margins, a scaling page transformer, ViewPagerScroller and a height derived from screen width,
 * and forwards touches on the root layout to it. bindData builds a new MyAdapter for the row's
 * banners, selects the first page and starts auto-scroll, or hides the pager when there is no
 * data. Auto-scroll is a message on ScrollHandler, re-sent every 4000 ms, that calls autoScroll to
 * advance one page. A user drag cancels pending messages, and the idle state after the drag starts
 * the delay again.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_main.helper.Scalltransformer;
import com.nj.baijiayun.module_main.helper.ViewPagerScroller;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.JumpWrapBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class NewBannerWxHolder extends BaseMultipleTypeViewHolder<WxBannerItemBean> {
    private List<NewBannerBean> bannerList = new ArrayList<>();
    private MyAdapter viewPagerAdapter;
    /**
     * Set when a user drag begins, so only the idle state that ends a drag reschedules scrolling,
     * not the idle state after an automatic page change.
     */
    private boolean isDragging = false;
    private final ViewPager viewPager;
    private final ScrollHandler scrollHandler;

    public NewBannerWxHolder(ViewGroup parentView) {
        super(parentView);

        viewPager = (ViewPager) getView(R.id.main_banner);
        LinearLayout ll_root = (LinearLayout) getView(R.id.ll_root);
        viewPager.setPageMargin((int) DensityUtil.dp2px(10));
        // Keeps two pages on each side attached, so neighbouring banners stay built beside the
        // current one.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setPageTransformer(false, new Scalltransformer());

        // forward touches on the root layout to the pager so the side pages can be swiped
        ll_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return viewPager.dispatchTouchEvent(event);
            }
        });

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Height is (screen width - 30dp) * 145 / 345; e.g. a 1080 px screen where dp2px(30) is 90
        // gives 990 * 145 / 345 ≈ 416 px.
        layoutParams.height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * 145 / 345f);
        viewPager.setLayoutParams(layoutParams);

        new ViewPagerScroller(getContext()).initViewPagerScroll(viewPager);

        // Created once per holder and shared by every auto-scroll path; all scheduling goes
        // through its message queue.
        scrollHandler = new ScrollHandler(this);
        setListner();
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_wx_banner;
    }

    @Override
    public void bindData(WxBannerItemBean model, int position, BaseRecyclerAdapter adapter) {
        Log.e("szfdzf~~", "bindData");
        ViewPager viewPager = (ViewPager) getView(R.id.main_banner);
        View view = getView(R.id.main_banner);
        // Pending scroll messages are cleared before rebinding, so the loop from the previous data
        // does not run alongside the new one.
        stopAutoScroll();
        if (model.getData() != null && model.getData().size() > 0) {
            bannerList = model.getData();
            viewPagerAdapter = new MyAdapter(getContext(), bannerList);
            viewPager.setAdapter(viewPagerAdapter);
            viewPagerAdapter.notifyDataSetChanged();

            // Selecting page 0 is posted with a 100 ms delay instead of being set directly, so it
            // runs after the pager has handled the new adapter.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0);
                }
            }, 100);

            // The first message is always scheduled, even for a single banner. autoScroll then
            // keeps that single page in place and stops rescheduling.
            startAutoScroll();

            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initImageViews(WxBannerItemBean model) {
        for (NewBannerBean bean : model.getData()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader.with(getContext()).load(bean.getBannerImg()).rectRoundCorner(7).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpWrapBean wrapBean = new JumpWrapBean();
                    wrapBean.setTypeContent(bean.getLinkContent());
                    wrapBean.setType(bean.getLinkType());
                    JumpHelper.jump(wrapBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * The exact string "ACTION_DOWN" only cancels pending scrolls; any other value cancels them
     * and schedules a new scroll 4000 ms later.
     */
    public void autoSliding(String actionDown) {
        Log.e("szfdzf~~", "autoSliding " + actionDown);
        if ("ACTION_DOWN".equals(actionDown)) {
            scrollHandler.removeCallbacksAndMessages(null);
        } else {
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    private void autoScroll() {


        if (viewPager != null) {
            // On the last page the pager jumps to 0 without animation. With one banner the count
            // is 1, so page 0 is also the last page and the pager stays put.
            if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }

            // The loop re-arms only when there is more than one banner, so a single banner never
            // keeps scrolling.
            if (bannerList.size() > 1 && scrollHandler != null)
                scrollHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    private void startAutoScroll() {
        // Clearing first leaves at most one scroll message pending at a time.
        stopAutoScroll();
        if (scrollHandler != null) {
            scrollHandler.sendEmptyMessageDelayed(0, 4000);
        }
    }

    public void stopAutoScroll() {
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * A static class holding only a SoftReference, so queued messages do not hold the holder
     * strongly; once the holder is collected, a message does nothing.
     */
    public static class ScrollHandler extends Handler {
        SoftReference<NewBannerWxHolder> softReference;

        public ScrollHandler(NewBannerWxHolder holder) {
            softReference = new SoftReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference != null && softReference.get() != null)
                softReference.get().autoScroll();
        }
    }

    public void setListner() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag cancels the pending scroll so the carousel does not move under the user's
                // finger.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDragging = true;

                    scrollHandler.removeCallbacksAndMessages(null);

                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    if (isDragging) {
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The idle state that ends a user drag restarts the 4000 ms countdown and
                    // clears the flag.
                    if (isDragging) {
                        //闲置
                        scrollHandler.removeCallbacksAndMessages(null);
                        scrollHandler.sendEmptyMessageDelayed(0, 4000);
                        isDragging = false;
                    }
                }
            }
        });
    }
}
