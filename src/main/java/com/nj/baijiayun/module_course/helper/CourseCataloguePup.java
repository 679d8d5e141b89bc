/*
 * Builds a popup that lists course outline entries vertically and reports the chosen entry. The
 * constructor inflates the layout, attaches the outline adapter to the list, wires the close icon
 * to dismiss, and sets the size, focus and animation. addCatalogue feeds entries into that
 * adapter. When an entry is tapped, it is forwarded to the ItemClick callback set through
 * setItemClick. The callback can be set at any time, because the listener only reads it when a tap
 * happens.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CourseCataloguePup extends BasePop {
    ImageView iv_close;
    RecyclerView recyclerView;
    private final BaseMultipleTypeRvAdapter outlineAdapter;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    private ItemClick itemClick;

    public CourseCataloguePup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.course_catalogue_layout, null);
        iv_close = layout.findViewById(R.id.iv_close);
        recyclerView = layout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        outlineAdapter = Module_courseAdapterHelper.getOutlineAdapter(context);
        recyclerView.setAdapter(outlineAdapter);
        iv_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Items that are not SectionBean are dropped here. If no ItemClick has been set yet, the
        // tap is ignored without an error.
        outlineAdapter.setOnItemClickListener((viewHolder, position, itemView, item) -> {
            if (!(item instanceof SectionBean)) {
                return;
            }
            SectionBean sectionBean = (SectionBean) item;
            if (itemClick != null)
                itemClick.onItemClick(sectionBean);

        });
        // These flags are set before setContentView so that the popup's base setup sees them when
        // the content is attached.
        this.setNoAnimatorWithExit(true);
        this.setNoAnimatorWithEnter(true);
        this.setSoftInput();
        setContentView(layout);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // This replaces the WRAP_CONTENT height set just above with a fixed value: screen height
        // minus 270dp. For example, a 2000px screen at density 3 gives 2000 − 810 = 1190px.
        setHeight((int) (DensityUtil.getScreenHeight() - DensityUtil.dp2px(270)));
        // Making the popup focusable lets it take key and touch focus while it is shown.
        setFocusable(true);
        setAnimationStyle(com.nj.baijiayun.module_public.R.style.PublicAnimBottom);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * The raw list is handed straight to the outline adapter. Entries of other types can still be
     * shown, but the item listener ignores taps on them.
     */
    public void addCatalogue(List sectionBeanList) {
        //添加课程目录
        outlineAdapter.addAll(sectionBeanList);
    }


    public interface ItemClick {
        void onItemClick(SectionBean sectionBean);
    }
}
