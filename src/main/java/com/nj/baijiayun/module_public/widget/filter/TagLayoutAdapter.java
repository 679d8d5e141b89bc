/*
 * Supplies the tag views for a flow layout of filter options, inflating a checkbox layout or a
 * plain text layout per item depending on isCheckBox, and giving every tag a minimum width so that
 * four fit in one row.
 */
package com.nj.baijiayun.module_public.widget.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_public.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagLayoutAdapter extends TagAdapter<FilterChildBean> {
    public TagLayoutAdapter(List<FilterChildBean> items) {
        super(items);
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterChildBean filterChildBean) {
        // Checkbox tags only get their text and minimum width; the right-margin change for the
        // last tag in a row applies to plain text tags alone.
        if (filterChildBean.isCheckBox()) {
            CheckBox tv = (CheckBox) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.public_layout_filter_child_checkbox, parent, false);
            tv.setText(filterChildBean.getContent());
            setTagLayoutChildMiniWidth(tv);
            return tv;
        } else {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_filter_child, parent, false);
            tv.setText(filterChildBean.getContent());
            setTagLayoutChildMiniWidth(tv);
            //一行四个
            if (position % 4 == 3) {
                // Positions 3, 7, 11 and so on are the fourth tag of each row; the cast relies on
                // the parent handing out MarginLayoutParams, or it throws ClassCastException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                marginLayoutParams.rightMargin = 0;
                tv.setLayoutParams(marginLayoutParams);
            }
            return tv;
        }
    }

    private void setTagLayoutChildMiniWidth(TextView textView) {
        //一行显示四个
        int mWindowMarginDp = 99;
        // For example, 1080 from getScreenWidth and 297 from dip2px(99) give (1080 - 297) / 4 =
        // 195 px, with the remainder dropped by integer division.
        textView.setMinWidth((DensityUtil.getScreenWidth() - DensityUtil.dip2px(mWindowMarginDp)) / 4);
    }
}
