/*
 * Shows one teacher as a list row and opens that teacher's info page when the row is tapped.
 * bindData fills the row from a PublicTeacherBean: a circular avatar, the name, the introduction
 * and the level text. The click listener is attached only once, in the constructor. It reads the
 * teacher id through getClickModel() at the moment of the tap instead of holding a bean itself.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TeacherHolder extends BaseMultipleTypeViewHolder<PublicTeacherBean> {

    public TeacherHolder(ViewGroup parent) {
        super(parent);
        // The id is looked up on each tap, not captured here. The page jump runs before the
        // analytics call records the click.
        getConvertView().setOnClickListener(v -> {
            JumpHelper.jumpTeacherInfo(getClickModel().getTeacherId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_teacher;
    }

    @Override
    public void bindData(PublicTeacherBean bean, int position, BaseRecyclerAdapter adapter) {
        // The avatar is cropped to a circle. The cast assumes iv_head in public_item_teacher is an
        // ImageView.
        ImageLoader.with(getContext()).asCircle().load(bean.getAvatar()).into((ImageView) getView(R.id.iv_head));
        setText(R.id.tv_name, bean.getName());
        setText(R.id.tv_content, bean.getIntroduction());
        setText(R.id.tv_level, bean.getLevelName());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
