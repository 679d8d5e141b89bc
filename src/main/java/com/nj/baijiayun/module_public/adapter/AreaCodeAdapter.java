/*
 * Recycler adapter listing area codes, each row showing the area name followed by its code, with a
 * check mark on the row whose code equals the one passed to setCurrentCode.
 */
package com.nj.baijiayun.module_public.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class AreaCodeAdapter extends BaseRecyclerAdapter<AreaCodeBean> {

    private String currentCode;
    @Override
    protected int attachLayoutRes() {
        return R.layout.public_item_area_code;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, AreaCodeBean model, int position) {
        holder.setText(R.id.tv_title,model.area_name+model.area_code);
        // An empty or unset current code marks no row; otherwise every row with an equal code is
        // marked, so duplicate codes all show the check.
        if(!TextUtils.isEmpty(currentCode)&&currentCode.equals(model.area_code)){
            holder.setVisible(R.id.iv_select,true);
        }else {
            holder.setVisible(R.id.iv_select,false);
        }

    }

    public void setCurrentCode(String code){
        this.currentCode = code;
        notifyDataSetChanged();
    }

    public AreaCodeAdapter(Context context) {
        super(context);
    }
}
