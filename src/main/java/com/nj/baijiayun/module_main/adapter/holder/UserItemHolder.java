/*
 * One row of the user centre's menu: its icon and title; a tap opens the row's route.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

/**
 * Binds a UserItemBean row and routes taps on the whole row to the model's path.
 */
public class UserItemHolder extends BaseMultipleTypeViewHolder<UserItemBean> {

    public UserItemHolder(ViewGroup parent) {
        super(parent);
        // The listener is set once, but it reads the bound model at tap time, so a recycled holder
        // opens the path of the row it currently shows.
        getConvertView().setOnClickListener(v -> ARouter.getInstance().build(getClickModel().getPath()).navigation());
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_user;
    }

    @Override
    public void bindData(UserItemBean model, int position, BaseRecyclerAdapter adapter) {
        // The icon is a drawable resource id taken from the model.
        setImageResource(R.id.iv_icon, model.getIcon());
        setText(R.id.tv_title, model.getTitle());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
