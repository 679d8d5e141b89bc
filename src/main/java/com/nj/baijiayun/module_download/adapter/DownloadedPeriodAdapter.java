/*
 * Lists downloaded periods (lessons) and either plays one or, in manager mode, toggles its
 * selection. Binding shows a selection icon and a learn-progress label for each row. A tap on a
 * row does one of two things. In manager mode it flips the row's select flag and posts a bus
 * event. Otherwise it opens the local player route, hands the whole adapter list to
 * LocalPlayerService as a playlist starting at the tapped row, and sends a tracking event.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.ui.LocalPlayerService;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.event.DownloadPeriodSelectEvent;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DownloadedPeriodAdapter extends BaseRecyclerAdapter<RealmDownloadBean> {

    /**
     * Shared by every row: when true, taps toggle selection instead of starting playback, and the
     * selection icon is shown.
     */
    private boolean isManager;

    /**
     * Rebinds every row so that icon visibility and click behaviour follow the new mode at once.
     */
    public void setManager(boolean isManager) {
        this.isManager = isManager;
        notifyDataSetChanged();
    }

    public boolean isManager() {
        return isManager;
    }

    public DownloadedPeriodAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.download_downloaded_period_item;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder holder, final RealmDownloadBean model, final int position) {
        // Only visibility depends on the mode; the selected or unselected drawable is set either
        // way, so select flags stay visible when manager mode is turned back on.
        if (isManager) {
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.setVisible(R.id.iv_select, false);
        }

        if (model.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.drawable.download_click_selected);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.download_click_none);
        }
        holder.setText(R.id.tv_title, model.getPeriodTitle());
        // Progress 0 and 100 get fixed labels; any other value is shown as a percentage, e.g. 37
        // becomes "已学37%".
        if (model.getLearnProgress() == 0) {
            holder.setText(R.id.tv_read_progress, "未学习");
        } else if (model.getLearnProgress() == 100) {
            holder.setText(R.id.tv_read_progress, "已学完");
        } else {
            holder.setText(R.id.tv_read_progress, "已学" + model.getLearnProgress() + "%");
        }

        // The listener is replaced on every bind and captures this bind's model and position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model's flag, redraws only this row, then posts an event with no
                // payload so that subscribers can re-read the selection state themselves.
                if (isManager) {
                    if (model.isSelect()) {
                        model.setSelect(false);
                    } else {
                        model.setSelect(true);
                    }
                    notifyItemChanged(position);
                    RxBus.getInstanceBus().post(new DownloadPeriodSelectEvent());
                } else {
                    // Navigation passes only the vid; the playlist and start index come from
                    // setPlayList, which runs right after.
                    ARouter.getInstance().build("/course/learn_local_player")
                            .withString("vid", model.getVid()).navigation();
                    setPlayList(position);

                    // Tracking sits in its own try so that a failure there cannot affect the
                    // navigation and playlist already set up.
                    try {
                        AcquisitionData jsonObject = new AcquisitionData();
                        jsonObject.putPageName("have_download_list_page")
                                .putActionName("item_play")
                                .put("course_type", String.valueOf(model.getCourseType()))
                                .put("course_id", String.valueOf(model.getCourseId()))
                                .put("chapter_id", String.valueOf(model.getChapterId()))
                                .put("period_id", String.valueOf(model.getPeriodId()));
                        DataAPI.getInstance().track("youshiHaveDownloadListPageClick", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds one PlayBean per adapter item in adapter order, so index playPosition in the new list
     * is the tapped row. Each item's local file path becomes the URL of an AliyunPlaySource.
     */
    private void setPlayList(int playPosition) {
        List<PlayBean> list = new ArrayList<>();
        for (int i = 0; i < getAllItems().size(); i++) {
            RealmDownloadBean model = getAllItems().get(i);
            PlayBean bean = new PlayBean();
            bean.setCourseId(model.getCourseId());
            bean.setChapterId(model.getChapterId());
            bean.setPeriodId(model.getPeriodId());
            bean.setTitle(model.getPeriodTitle());
            bean.setPlaySource(new AliyunPlaySource().setUrl(model.getFilePath()));
            list.add(bean);
        }

        // Passes the list and start index to LocalPlayerService through a static call, not through
        // the navigation extras.
        LocalPlayerService.setPlayList(list, playPosition);
    }
}
