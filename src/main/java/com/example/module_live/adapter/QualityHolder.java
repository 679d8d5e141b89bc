/*
 * Fills one row of a quality picker list with the option's label, coloured orange when the
 * QualityBean is marked selected and white otherwise. The colour is read only at bind time, so a
 * row must be rebound after its selection state changes.
 */
package com.example.module_live.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import com.example.module_live.R;
import com.example.module_live.bean.QualityBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class QualityHolder extends BaseMultipleTypeViewHolder<QualityBean> {
    public QualityHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.live_quality_item;
    }

    @Override
    public void bindData(QualityBean data, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_label, data.getLabel());
        setTextColor(R.id.tv_label, Color.parseColor(data.isSelect() ? "#FF7935" : "#ffffff"));
    }
}
