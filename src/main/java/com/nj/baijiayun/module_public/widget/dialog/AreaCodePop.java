/*
 * Shows a full-width bottom popup with a vertical list of area codes backed by an AreaCodeAdapter.
 * The constructor inflates the layout and wires the list, but items, the item-click listener and
 * the current code all reach the adapter later, through the setters. A tap on the root layout
 * closes the popup. Item clicks go to the caller's listener.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.adapter.AreaCodeAdapter;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AreaCodePop extends BasePop {
    /**
     * Stores the listener and passes it straight to the adapter. Call it after construction,
     * because the constructor wires only the fields' initial values.
     */
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener<AreaCodeBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Keeps the list for getList and hands the same list to the adapter.
     */
    public void setList(List<AreaCodeBean> list) {
        this.list = list;
        adapter.addAll(list);
    }

    public List<AreaCodeBean> getList() {
        return list;
    }

    /**
     * The field is public and is also set by setList. getList returns it exactly as it was handed
     * in.
     */
    public List<AreaCodeBean> list;
    private final RecyclerView rv;
    private AreaCodeAdapter adapter;
    private BaseRecyclerAdapter.OnItemClickListener<AreaCodeBean> itemClickListener;

    public AreaCodePop(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.public_layout_pup, null);
        rv = view.findViewById(R.id.rv);
        RelativeLayout relativeLayout = view.findViewById(R.id.root);
        // A tap on the root layout closes the popup, and the click is then reported to the
        // analytics helper.
        relativeLayout.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        adapter = new AreaCodeAdapter(context);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.addAll(list);
        adapter.setOnItemClickListener(itemClickListener);
        setSoftInput();
        setContentView(view);
        // Full width, with a height that wraps the list. Focusable, so the popup takes input focus
        // while shown.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PublicAnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * Forwards the code to the adapter. The popup keeps no copy of it.
     */
    public void setCurrentCode(String code) {
        adapter.setCurrentCode(code);
    }
}
