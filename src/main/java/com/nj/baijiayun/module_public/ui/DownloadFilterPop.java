/*
 * Full-width popup that lists chapter titles for filtering downloads, with exactly one entry
 * selected. Tapping a row clears every selection flag, marks that row, refreshes the list, reports
 * it through ItemClick and closes. A tap on the root container also closes it. Every dismiss posts
 * a PopDismissEvent on RxBus. The owner fills the list with addCatalogue, checks it with hasData,
 * empties it with clear and can fix the height with setTopMagin.
 */
package com.nj.baijiayun.module_public.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.event.PopDismissEvent;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 筛选pop
 */
public class DownloadFilterPop extends BasePop {
    RecyclerView recyclerView;
    Activity activity;
    LinearLayout ll_root;
    private BaseMultipleTypeRvAdapter outlineAdapter;
    /**
     * Optional; when it is null, a selection still updates the list and closes the popup but
     * notifies no one.
     */
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    public interface ItemClick {
        void onItemClick(ChapterTitleBean data);
    }

    public DownloadFilterPop(Context context) {
        super(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException; the
        // activity is needed later for the navigation bar height.
        activity = (Activity) context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout params are not applied; width and
        // height are set on the popup below.
        View contentView = mLayoutInflater.inflate(R.layout.public_filter_pop, null);
        recyclerView = contentView.findViewById(R.id.recyclerView);

        ll_root = contentView.findViewById(R.id.ll_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        outlineAdapter = Module_publicAdapterHelper.getDownload_filterAdapter(context);
        recyclerView.setAdapter(outlineAdapter);
        outlineAdapter.setOnItemClickListener((holder, position, view1, data) -> {
            // A non-ChapterTitleBean item skips the selection step, but the popup still closes.
            if (data instanceof ChapterTitleBean) {
                ChapterTitleBean bean = (ChapterTitleBean) data;
                // Clears every flag first so only the tapped item stays selected. The unchecked
                // cast assumes that all items are ChapterTitleBean.
                for (ChapterTitleBean bean1 : (List<ChapterTitleBean>) outlineAdapter.getAllItems()) {
                    bean1.setSelect(false);
                }
                bean.setSelect(true);
                outlineAdapter.notifyDataSetChanged();

                if (itemClick != null) {
                    itemClick.onItemClick(bean);
                }
            }

            // Runs for any row tap, so the dismiss event below fires after a selection too.
            dismiss();

        });

        // Clicks on the container itself, rather than on a row, close the popup.
        ll_root.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Both enter and exit animations are turned off.
        setNoAnimatorWithExit(true);
        setNoAnimatorWithEnter(true);
        setSoftInput();

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // Height wraps the list by default; setTopMagin can replace it with a fixed value.
        this.setHeight(LayoutParams.WRAP_CONTENT);

        // Focusable, so the popup takes key and touch input; with the background drawable set
        // below, PopupWindow also closes on outside touches and the back key.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public void addCatalogue(List list) {

        // The list is handed over untyped; the click handler later treats its items as
        // ChapterTitleBean.
        outlineAdapter.addAll(list, true);
    }

    public void setTopMagin(int margin) {
        // Height is the full activity height minus the top margin minus the navigation bar height,
        // for example 2000 - 300 - 120 = 1580 px, which replaces WRAP_CONTENT.
        int height = DensityUtil.getFullActivityHeight(AppUtils.getContext()) - margin - DensityUtil.getNavigationBarHeight2(activity);
        setHeight(height);
    }

    public boolean hasData() {
        // True once addCatalogue has added at least one item and clear has not been called since.
        return outlineAdapter.getItemCount() > 0;
    }

    public void clear() {
        outlineAdapter.clear();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted after the popup has closed, and on every path (row tap, root tap or an external
        // dismiss call), so listeners always learn that it went away.
        RxBus.getInstanceBus().post(new PopDismissEvent());

    }
}
