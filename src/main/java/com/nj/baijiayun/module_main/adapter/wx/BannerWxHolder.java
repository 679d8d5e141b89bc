/*
 * Renders a list item that holds an image carousel and three shortcut buttons, and routes their
 * taps. The constructor configures the Banner once and wires the touch listeners. bindData
 * supplies the carousel images and stores the same list as the Banner's tag, which the click
 * listener later reads to find the tapped entry. Each shortcut's touch sequence goes through
 * handleTouch, which switches the button between pressed and normal styling through the parallel
 * id arrays and runs the shortcut's action on release.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.bean.WxBannerItemBean;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.JumpWrapBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

@Deprecated
public class BannerWxHolder extends BaseMultipleTypeViewHolder<WxBannerItemBean> {

    public BannerWxHolder(ViewGroup viewGroup) {
        super(viewGroup);
        Banner banner = getView(R.id.main_banner);
        // The list is read from the view tag, so a click resolves against the data most recently
        // passed to bindData; the tag must already be set when the first click arrives.
        banner.setOnBannerClickListener(position -> {
            List<NewBannerBean> list = (List<NewBannerBean>) banner.getTag();
            // The position is treated as one-based: position 1 selects the first NewBannerBean and
            // position 3 the third.
            NewBannerBean bean = list.get(position - 1);
            JumpWrapBean jumpWrapBean = new JumpWrapBean();
            jumpWrapBean.setTypeContent(bean.getLinkContent());
            jumpWrapBean.setType(bean.getLinkType());
            JumpHelper.jump(jumpWrapBean);
        });
        // The loader draws only NewBannerBean items, so any other object passed to setImages
        // leaves its ImageView untouched. Autoplay advances every 2000 ms.
        banner.setBannerStyle(0)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        if (path instanceof NewBannerBean) {
                            com.nj.baijiayun.imageloader.loader.ImageLoader.with(context)
                                    .load(((NewBannerBean) path).getBannerImg())
                                    .into(imageView);
                        }
                    }
                }).setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setDelayTime(2000);


        // Returning true consumes ACTION_DOWN, which keeps the later UP or CANCEL events coming to
        // handleTouch; the index picks the slot in the three id arrays.
        setOnTouchListener(R.id.view_bg_select_course, (v, event) -> {
            handleTouch(event, 0);
            return true;
        });

        setOnTouchListener(R.id.view_bg_one_to_one, (v, event) -> {
            handleTouch(event, 1);
            return true;
        });

        setOnTouchListener(R.id.view_bg_learn, (v, event) -> {
            handleTouch(event, 2);
            return true;
        });

    }

    /**
     * The index must be 0, 1 or 2. UP restores the normal styling before running the action, so
     * the button is reset even when the action returns early.
     */
    private void handleTouch(MotionEvent event, int index) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedUi(index);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            normalUi(index);
            if (index == 0) {
                // Posts 1 on the main_tab_switch channel; the observers of that channel decide
                // what it selects.
                LiveDataBus.get().with("main_tab_switch").postValue(1);
            } else if (index == 1) {
                JumpHelper.jumpWebViewNoNeedAppTitle(ConstsH5Url.getOto());
            } else if (index == 2) {
                // When checkLogin returns true, the calendar route is skipped.
                if (JumpHelper.checkLogin()) {
                    return;
                }
                ARouter.getInstance().build("/course/learn_calendar").navigation();
            }
        } else
            //不再执行点击
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                normalUi(index);
            }
    }

    /**
     * These are parallel arrays: one index picks a shortcut's background, icon and label, so the
     * three arrays must keep the same order and length.
     */
    private int[] bgArray = new int[]{R.id.view_bg_select_course, R.id.view_bg_one_to_one, R.id.view_bg_learn};
    private int[] icArrAy = new int[]{R.id.img_ic_select_course, R.id.img_ic_one_to_one, R.id.img_ic_learn};
    private int[] tvArrAy = new int[]{R.id.tv_select_course, R.id.tv_one_to_one, R.id.tv_learn};


    private void pressedUi(int index) {
        ImageView img = getView(icArrAy[index]);
        img.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        TextView tv = getView(tvArrAy[index]);
        tv.setTextColor(Color.WHITE);
        View bg = getView(bgArray[index]);
        bg.setBackgroundResource(R.drawable.main_shap_home_top_tab_pressed);
    }

    private void normalUi(int index) {
        ImageView img = getView(icArrAy[index]);
        img.setColorFilter(null);
        TextView tv = getView(tvArrAy[index]);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.public_FF8C8C8C));
        View bg = getView(bgArray[index]);
        bg.setBackgroundResource(R.drawable.main_shap_home_top_tab_normal);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_wx_banner;
    }

    @Override
    public void bindData(WxBannerItemBean bean, int position, BaseRecyclerAdapter adapter) {
        Banner banner = getView(R.id.main_banner);
        View bannerView = getView(R.id.main_banner);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerView.getLayoutParams();

        if (bean.getData() != null && bean.getData().size() > 0) {
            banner.setImages(bean.getData())
                    .start();
            banner.setTag(bean.getData());
            bannerView.setVisibility(View.VISIBLE);
            // With data, a height of 0 lets the ConstraintLayout constraints size the carousel.
            // With a null or empty list, the carousel is made INVISIBLE, so it still takes space,
            // at a fixed 60 dp, and the previous tag is left in place.
            layoutParams.height = 0;
        } else {
            bannerView.setVisibility(View.INVISIBLE);
            layoutParams.height = DensityUtil.dip2px(60);
        }
        bannerView.setLayoutParams(layoutParams);
    }
}
