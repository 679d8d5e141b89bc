/*
 * Lists courses that have downloaded lessons and supports a manage mode for multi-select.
 * setManager toggles the mode and rebinds every row to show or hide the checkbox. In manage mode a
 * tap flips the bean's selected flag and posts a DownloadCourseSelectEvent on RxBus. Otherwise a
 * tap opens the lesson-list route with the course id and logs an analytics event. A touch listener
 * keeps isClick true from a press until its release or cancel.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.basic.utils.TextViewUtils;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.DownloadedCourseBean;
import com.nj.baijiayun.module_public.event.DownloadCourseSelectEvent;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DownloadedAdapter extends BaseRecyclerAdapter<DownloadedCourseBean> {
    private boolean isManager = false;
    /**
     * Shared by all rows: it becomes true on any row's ACTION_DOWN and false on its ACTION_UP or
     * ACTION_CANCEL.
     */
    private boolean isClick = false;

    public DownloadedAdapter(Context context) {
        super(context);
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
        // A full rebind is needed because checkbox visibility is read from isManager only inside
        // bindViewAndData.
        notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.download_downloaded_course_item;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, DownloadedCourseBean model, int position) {
        holder.setVisible(R.id.iv_select, isManager);
        // Selection lives on the bean, so it survives view recycling and is redrawn from it on
        // each bind.
        if (model.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.drawable.download_click_selected);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.download_click_none);
        }

        if (!TextUtils.isEmpty(model.getLabel())) {
            holder.setVisible(R.id.tv_tag, true);
            holder.setText(R.id.tv_tag, model.getLabel());
            // The title is set after the tag has been laid out, because getWidth is read in the
            // posted block; the offset passed is the tag width plus dp2px(5).
            holder.getView(R.id.tv_tag).post(() -> {
                holder.setText(R.id.tv_course_title, TextViewUtils.getSpannableString(model.getTitle(), (int) (holder.getView(R.id.tv_tag).getWidth() + DensityUtil.dp2px(5))));
            });
        } else {
            holder.setVisible(R.id.tv_tag, false);
            // With no label the tag is hidden and the title gets an offset of 0.
            holder.setText(R.id.tv_course_title, TextViewUtils.getSpannableString(model.getTitle(), 0));
        }

        holder.setText(R.id.tv_num, "已下载" + model.getDownloadedNum() + "课时");
        holder.setText(R.id.tv_unread_num, model.getUnreadNum() + "个未观看");
        holder.getConvertView().setOnClickListener(v -> {
            if (isManager) {
                // The icon and the flag are changed in place instead of rebinding the row.
                if (model.isSelect()) {
                    holder.setImageResource(R.id.iv_select, R.drawable.download_click_none);
                    model.setSelect(false);
                } else {
                    holder.setImageResource(R.id.iv_select, R.drawable.download_click_selected);
                    model.setSelect(true);

                }
                // The event carries no data, so listeners must read the selected flags from the
                // beans themselves.
                RxBus.getInstanceBus().post(new DownloadCourseSelectEvent());
            } else {
                ARouter.getInstance().build("/download/my/downloaded/period/list")
                        .withInt("courseId", model.getCourseId()).navigation();
                DataAPI.getInstance().track("youshiDownloadListPageClick", new AcquisitionData()
                        .putPageName("download_list_page")
                        .putActionName("have_download_tab_item")
                        .put("course_type", String.valueOf(model.getCourseType()))
                        .put("course_id", String.valueOf(model.getCourseId())));

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClick = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isClick = false;
                        break;
                }
                // Returning false leaves the touch unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });
    }
}
