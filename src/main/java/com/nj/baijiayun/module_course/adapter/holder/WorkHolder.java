/*
 * Binds one WorkBean row, which also acts as a section header when its title is non-empty. A
 * titled row whose isSelf is false shows a two-label switch instead of the content block. Taps on
 * those labels go to the adapter's inner-view callback and are reported to
 * SensorsDataAutoTrackHelper. All other rows show the content. Every row then fills avatar, name,
 * times, question count, rate and score, and the last row of a long list shows a footer.
 */
package com.nj.baijiayun.module_course.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class WorkHolder extends BaseMultipleTypeViewHolder<WorkBean> {

  public WorkHolder(ViewGroup parent) {
    super(parent);
  }

  @Override
  public int bindLayout() {
    return R.layout.course_layout_work;
  }

  @Override
  public void bindData(WorkBean model, int position, BaseRecyclerAdapter adapter) {
    if (!TextUtils.isEmpty(model.getTitle())) {
      setText(R.id.tv_title, model.getTitle());
      setVisible(R.id.tv_title, true);
      // The gap above a header shows only when the row is not first, so position 0 starts flush.
      setVisible(R.id.v_gap, position > 0);
      if (!model.isSelf) {
        setVisible(R.id.ll_change, true);
        setVisible(R.id.rl_content, false);
        // A selectNum of 1 highlights tv_default and 2 highlights tv_adj. Any other value leaves
        // whatever colors the recycled views last had.
        if (model.getSelectNum() == 1) {
          setTextColor(R.id.tv_default, getContext().getResources().getColor(R.color.course_FF6F27));
          setTextColor(R.id.tv_adj, getContext().getResources().getColor(R.color.course_9DA0A3));
        } else if (model.getSelectNum() == 2) {
          setTextColor(R.id.tv_default, getContext().getResources().getColor(R.color.course_9DA0A3));
          setTextColor(R.id.tv_adj, getContext().getResources().getColor(R.color.course_FF6F27));
        }
        // choiceIsEmpty decides whether the ll_no_adj_work block appears below the switch.
        if (model.choiceIsEmpty) {
          setVisible(R.id.ll_no_adj_work, true);
        } else {
          setVisible(R.id.ll_no_adj_work, false);
        }
        // Both labels pass the tapped view to itemInnerViewClickCallBack and then record the click
        // for analytics.
        setOnClickListener(R.id.tv_default, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            itemInnerViewClickCallBack(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
        setOnClickListener(R.id.tv_adj, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            itemInnerViewClickCallBack(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });

      } else {
        setVisible(R.id.rl_content, true);
        setVisible(R.id.ll_change, false);
        setVisible(R.id.ll_no_adj_work, false);
      }
    } else {
      // An untitled row shows content only. Every header view is hidden so a recycled header row
      // leaves nothing behind.
      setVisible(R.id.tv_title, false);
      setVisible(R.id.v_gap, false);
      setVisible(R.id.ll_change, false);
      setVisible(R.id.rl_content, true);
      setVisible(R.id.ll_no_adj_work, false);
    }

    ImageLoader.with(getContext()).load(model.getAvatar()).asCircle().into((ImageView) getView(R.id.iv_avatar));
    setText(R.id.tv_name, model.getNickname());
    setText(R.id.tv_create_time, model.getCreate_time());
    setVisible(R.id.iv_choice, model.isChoice());
    setText(R.id.tv_time, model.getEmploy_time());
    setText(R.id.tv_num, String.valueOf(model.getExam_question_num()));
    setText(R.id.tv_correct_rate, model.getCorrect_rate() + "%");
    setText(R.id.tv_score, model.getScore() + "分");
    // A negative score hides both score views, while zero still shows: -1 is hidden, but 0 reads
    // 0分.
    setVisible(R.id.ll_score, model.getScore() >= 0);
    setVisible(R.id.v_score, model.getScore() >= 0);
    // The footer needs both the last position and at least 20 items. With 20 items it shows at
    // position 19; with 19 items it never shows.
    if (position == adapter.getItemCount() - 1 && adapter.getItemCount() >= 20) {
      setVisible(R.id.tv_foot, true);
    } else {
      setVisible(R.id.tv_foot, false);
    }

  }
}
