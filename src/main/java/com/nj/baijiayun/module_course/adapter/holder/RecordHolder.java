/*
 * Shows one saved playback mark in a list: a thumbnail in a 16:9 box, an index label or a delete
 * button, a time offset and a type icon. The constructor computes the image height once per
 * holder, and bindData then fills the row. Tapping delete sends a request on an IO thread. On
 * success, back on the main thread, it shows a toast and posts RecordDelSuccess on RxBus.
 */
package com.nj.baijiayun.module_course.adapter.holder;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.module_course.event.RecordDelSuccess;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

public class RecordHolder extends BaseMultipleTypeViewHolder<RecordBean> {
  /**
   * Starts at 194dp, but the constructor always replaces it with the computed 16:9 height.
   */
  int height = (int) DensityUtil.dp2px(194);

  public RecordHolder(ViewGroup parent) {
    super(parent);
    // Landscape measures from the full activity height and portrait from the screen width, minus
    // 30dp either way, then takes 9/16. For example, a 1080px-wide portrait screen at density 3
    // gives (1080 - 90) * 9 / 16 = 556.875, truncated to 556px.
    if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      height = (int) ((DensityUtil.getFullActivityHeight(getContext()) - DensityUtil.dp2px(30)) * 9.0F / 16.0F);
    } else {
      height = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * 9.0F / 16.0F);
    }
    ImageView imageView = (ImageView) getView(R.id.iv_image);
    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    layoutParams.height = height;
    imageView.setLayoutParams(layoutParams);
  }

  @Override
  public int bindLayout() {
    return R.layout.course_record_item;
  }

  @Override
  public void bindData(RecordBean model, int position, BaseRecyclerAdapter adapter) {
    ImageLoader.with(getContext()).load(model.getTab_img()).rectRoundCorner(5).into((ImageView) getView(R.id.iv_image));
    // The label is the one-based position over the adapter's item count, so position 0 of 5 reads
    // 1/5.
    setText(R.id.tv_index, MessageFormat.format("{0}/{1}", position + 1, adapter.getItemCount()));
    // Manager mode swaps the index for the delete icon. Both branches set both views, so a
    // recycled row never keeps the other mode's visibility.
    if (model.isManager()) {
      setVisible(R.id.tv_index, false);
      setVisible(R.id.iv_del, true);
    } else {
      setVisible(R.id.tv_index, true);
      setVisible(R.id.iv_del, false);
    }
    setText(R.id.tv_time, TimeFormatHelper.formatSeconds(model.getTab_second()));
    // Types 1 and 2 each pick a different drawable; any other value hides the icon.
    if (model.getTab_type() == 1) {
      setImageResource(R.id.iv_type, R.drawable.course_biaoji_zhongdian);
      setVisible(R.id.iv_type, true);
    } else if (model.getTab_type() == 2) {
      setImageResource(R.id.iv_type, R.drawable.course_biaoji_yiwen);
      setVisible(R.id.iv_type, true);
    } else {
      setVisible(R.id.iv_type, false);
    }
    // The listener is reattached on each bind, so it captures the model this recycled holder
    // currently shows.
    setOnClickListener(R.id.iv_del, new CustomClickListener() {
      @Override
      protected void onSingleClick() {
        removeRecord(model, position);
      }
    });

  }

  /**
   * 删除手记
   *
   * @param bean 要删除的bean
   */
  private void removeRecord(RecordBean bean, int position) {
    // The holder never removes the row itself; only the RecordDelSuccess event carrying the id
    // reports the deletion.
    NetMgr.getInstance().getDefaultRetrofit("upload").create(PublicService.class).delRecord(bean.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSimpleObserver<BaseResponse>() {
          @Override
          public void onPreRequest() {
          }

          @Override
          public void onFail(Exception e) {
            ToastUtil.shortShow(AppUtils.getContext(), "删除失败");
          }

          @Override
          public void onSuccess(BaseResponse baseResponse) {
            ToastUtil.shortShow(AppUtils.getContext(), "删除成功");
            RxBus.getInstanceBus().post(new RecordDelSuccess(bean.getId()));
          }
        });
  }
}
