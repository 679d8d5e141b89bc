/*
 * Binds one outline section into the player screen's list. It highlights the section whose id
 * equals the static PlayerActivity.currentPeriod and shows a lock or a downloaded icon on the
 * right.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class PlayerSectionHolder extends BaseMultipleTypeViewHolder<SectionBean> {
    public PlayerSectionHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_player_outline_section;
    }

    @Override
    public void bindData(SectionBean bean, int position, BaseRecyclerAdapter adapter) {
        // The type tag is hidden when the period type string is empty.
        setVisible(R.id.tv_type, !TextUtils.isEmpty(bean.getPeriodTypeString()));
        setText(R.id.tv_type, bean.getPeriodTypeString());
        setText(R.id.tv_title, bean.getPeriodsTitle());
        // currentPeriod is read only while binding, so after it changes the rows must be rebound
        // for the highlight to move.
        if (PlayerActivity.currentPeriod == bean.getId()) {
            setTextColor(R.id.tv_title, Color.parseColor("#FF6F27"));
            setBackgroundRes(R.id.tv_type, R.drawable.course_video_bg);
            setTextColor(R.id.tv_type, Color.WHITE);
        } else {
            setTextColor(R.id.tv_title, Color.parseColor("#30353D"));
            setBackgroundRes(R.id.tv_type, R.drawable.course_other_bg);
            setTextColor(R.id.tv_type, Color.parseColor("#FF7935"));
        }

        // The lock comes first: a course type 15 section that is not open shows the lock even when
        // its download is complete. When neither condition holds, the icon is hidden.
        if (bean.getCourseType() == 15 && !bean.isOpen()) {
            setImageResource(R.id.iv_right, R.drawable.course_class_lock_icon);
            setVisible(R.id.iv_right, true);
        } else if (bean.isDownloadComplete()) {
            setImageResource(R.id.iv_right, R.drawable.course_detail_download_dagang);
            setVisible(R.id.iv_right, true);
        } else {
            setVisible(R.id.iv_right, false);
        }

    }
}
