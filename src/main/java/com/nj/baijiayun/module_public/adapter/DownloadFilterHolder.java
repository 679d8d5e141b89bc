/*
 * View holder for a chapter row in a download filter list. It shows the chapter title and its
 * updated lesson count, and marks the selected chapter with a check icon and accent text colours.
 */
package com.nj.baijiayun.module_public.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class DownloadFilterHolder extends BaseMultipleTypeViewHolder<ChapterTitleBean> {
    public DownloadFilterHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.public_filter_item;
    }

    @Override
    public void bindData(ChapterTitleBean model, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, model.getTitle());
        // The count is wrapped in a fixed label, so a periods number of 12 renders as (已更新12课时).
        setText(R.id.tv_num, "(已更新" + model.getPeriodsNum() + "课时)");
        if(model.isSelect()){
            setVisible(R.id.iv_select,true);
            setTextColor(R.id.tv_title,Color.parseColor("#FF6F27"));
            setTextColor(R.id.tv_num,Color.parseColor("#FF6F27"));
        }else {
            // Both branches set the icon and both text colours, so a recycled row never keeps the
            // previous row's highlight.
            setTextColor(R.id.tv_title,Color.parseColor("#30353D"));
            setTextColor(R.id.tv_num,Color.parseColor("#9DA0A3"));
            setVisible(R.id.iv_select,false);
        }
    }
}
