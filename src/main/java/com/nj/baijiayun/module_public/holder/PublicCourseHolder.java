/*
 * Binds a PublicCourseBean into one recycler row showing title badges, prices, schedule, sign-up
 * count and up to three teacher heads. A tap on the row either requests a playback token and hands
 * it to VideoPlayHelper for public course types, or routes to the course detail page with the
 * course id. The token request runs on an IO thread, is tied to the hosting screen's lifecycle,
 * and shows a loading dialog that is dismissed on both success and failure.
 */
package com.nj.baijiayun.module_public.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.BJYDialogHelper;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.module_public.widget.TimeRangeAndPeriodsView;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PublicCourseHolder extends BaseMultipleTypeViewHolder<PublicCourseBean> {

  /**
   * Parallel arrays: index i of the name ids pairs with index i of the avatar ids, and their
   * length of three caps how many teachers a row can show.
   */
  private int[] tvArrAy = new int[]{R.id.tv_name_1, R.id.tv_name_2, R.id.tv_name_3};
  private int[] ivArrAy = new int[]{R.id.img_head_1, R.id.img_head_2, R.id.img_head_3};

  public PublicCourseHolder(ViewGroup parent) {
    super(parent);
    // The model is read at click time, so the action follows whichever item is currently bound to
    // this reused holder.
    getConvertView().setOnClickListener(v -> {
      if (ConstsCouseType.isPublic(getClickModel().getCourseType())) {
        getTokenForPlay(getClickModel().getPlayId(), getClickModel().getCourseType());
      } else {
        ARouter.getInstance()
            .build("/course/detail")
            .withInt("courseId", getClickModel().getId())
            .navigation();
      }
    });
    TextView tvPriceOrigin = getView(R.id.tv_price);
    // Set once here because the view is reused across binds; the underlined price is always drawn
    // struck through.
    tvPriceOrigin.getPaint().setStrikeThruText(true);
  }

  /**
   * Requires getContext() to be a LifecycleOwner; otherwise the cast in the chain below throws
   * ClassCastException.
   */
  private void getTokenForPlay(int playId, int type) {
    IosLoadingDialog loadingDialog = BJYDialogHelper.buildLoadingDialog(getContext())
        .setLoadingTxt("");
    loadingDialog.show();
    NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
        .getBjyVideoTokenPublicCourse(String.valueOf(playId), 0)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .as(RxLife.asOnMain((LifecycleOwner) getContext()))
        .subscribe(new BaseSimpleObserver<BjyTokensRes>() {
          @Override
          public void onSuccess(BjyTokensRes bjyTokenWrapper) {
            // Dismissed before playback starts so the dialog does not linger over the player.
            loadingDialog.dismiss();
            VideoPlayHelper.playVideo(bjyTokenWrapper.getData(), type, playId, 0);
          }

          @Override
          public void onFail(Exception e) {
            // The failure path also dismisses the dialog, then toasts the exception's message.
            loadingDialog.dismiss();
            ToastUtil.shortShow(PublicCourseHolder.this.getContext(), e.getMessage());
          }

          // Left empty because the dialog is already shown before subscribing.
          @Override
          public void onPreRequest() {
          }
        });
  }

  @Override
  public int bindLayout() {
    return R.layout.public_item_course_v2;
  }

  @Override
  public void bindData(PublicCourseBean item, int position, BaseRecyclerAdapter adapter) {
    setText(R.id.tv_course_name, item.getTitle());
    ((CourseTitleView) getView(R.id.tv_course_name)).showVip(item.isVipCourse());
    ((CourseTitleView) getView(R.id.tv_course_name)).showCoupon(item.isHasCoupon());
    ((PriceTextView) (getView(R.id.tv_price_discount))).setPrice(item.getPrice());
    ((PriceTextView) getView(R.id.tv_price)).setPriceDefaultAttr(item.getUnderlinedPrice());

    //原价为0就隐藏
    setVisible(R.id.tv_price, PriceHelper.parsePriceStr(item.getUnderlinedPrice()) != 0);
    // The signed-up badge appears only for purchased courses.
    setVisible(R.id.iv_sign_up,item.isHasBuy());
    int courseType = item.getCourseType();
    int discount = item.getDiscount();
    // Both conditions must hold: for example, type 9 with discount 0 keeps the label hidden.
    setVisible(R.id.tv_youhui, courseType == 9 && discount > 0);


    ((TimeRangeAndPeriodsView) getView(R.id.tv_date)).setIv(getView(R.id.iv_clock))
        .setPeriods(item.getTotalPeriods())
        .setStartPlay(item.getStartPlayDate())
        .setEndPlay(item.getEndPlayDate())
        .setShowTimeRanger(!item.isHasBuy())
        .show();


    // A sales count of 25 displays as "25人已报名".
    setText(R.id.public_tv_sign_up_num, item.getSalesNum() + "人已报名");
    //头像
    setHeadInfo(item.getTeacherList());

  }

  /**
   * Fills teacher slots in list order; slots beyond the list size are hidden.
   */
  private void setHeadInfo(List<PublicTeacherBean> teacherList) {
    // A null list hides all three slots instead of leaving stale teachers from a previous bind.
    if (teacherList == null) {
      for (int i = 0; i < tvArrAy.length; i++) {
        showTeacherHead(i, false);
      }
      return;
    }
    // contenPos advances with i on every pass, so both always address the same slot.
    int contenPos = 0;
    for (int i = 0; i < tvArrAy.length; i++) {
      // With two teachers, slots 0 and 1 are filled and slot 2 is hidden; with five, only the
      // first three appear.
      if (i <= teacherList.size() - 1) {
        setText(tvArrAy[contenPos], teacherList.get(i).getName());
        ImageLoader.with(getContext()).load(teacherList.get(i).getAvatar()).asCircle().into((ImageView) getView(ivArrAy[contenPos]));
        showTeacherHead(i, true);
      } else {
        showTeacherHead(i, false);
      }
      contenPos++;
    }
  }

  /**
   * Shows or hides slot i's name and avatar together so they never get out of step.
   */
  private void showTeacherHead(int i, boolean state) {
    setVisible(tvArrAy[i], state);
    setVisible(ivArrAy[i], state);
  }

  @Override
  public boolean isNeedClickRootItemViewInHolder() {
    return true;
  }
}
