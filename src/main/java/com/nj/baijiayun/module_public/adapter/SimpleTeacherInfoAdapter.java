/*
 * A row of teachers on a course's page: each item shows the teacher's round avatar, name and
 * level.
 */
package com.nj.baijiayun.module_public.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * Binds each PublicTeacherBean to one item of the public_item_simple_teacher layout.
 */
public class SimpleTeacherInfoAdapter extends BaseRecyclerAdapter<PublicTeacherBean> {

    public SimpleTeacherInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain tv_name, tv_level and iv_head, the views bindViewAndData fills.
        return R.layout.public_item_simple_teacher;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, PublicTeacherBean model, int position) {
        // Name and level name are set as text as the bean holds them.
        holder.setText(R.id.tv_name, model.getName());
        holder.setText(R.id.tv_level, model.getLevelName());
        // The avatar URL is loaded with the holder's context, cropped to a circle, into iv_head.
        ImageLoader.with(holder.getContext()).load(model.getAvatar()).asCircle().into((ImageView) holder.getView(R.id.iv_head));
    }
}
