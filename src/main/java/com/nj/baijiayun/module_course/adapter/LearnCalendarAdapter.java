/*
 * Renders one row per scheduled lesson in a learning calendar and handles taps on it.
 * bindViewAndData derives the header time and the live start time from the lesson's
 * start_play_date string, then picks a label and colour style by period type and, for live
 * lessons, by live status. A tap either shows a "not open" toast, fetches a playback token and
 * starts the live player, or routes to the lesson detail page. Every tap also sends one analytics
 * event.
 */
package com.nj.baijiayun.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import io.reactivex.schedulers.Schedulers;

/**
 * Each item is a PublicPeriodBean; row views are reused, so every branch below sets the visibility
 * of both ll_live and tv_other_type to clear what a previous item left behind.
 */
public class LearnCalendarAdapter extends BaseRecyclerAdapter<PublicPeriodBean> {

    public LearnCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.course_item_calendar;
    }

    @Override
    protected void bindViewAndData(BaseViewHolder baseViewHolder, final PublicPeriodBean model, int position) {
        // time is computed once and reused for tv_time and passed into getStartTime.
        String time = getTopTime(model);
        baseViewHolder.setText(R.id.tv_time, time);
        baseViewHolder.setText(R.id.tv_title, model.getCourse_title());
        baseViewHolder.setText(R.id.tv_sub, model.getChapter_title());
        //直播课
        if (model.getPeriod_type() == 1) {
            baseViewHolder.setVisible(R.id.ll_live, true);
            baseViewHolder.setVisible(R.id.tv_other_type, false);
            baseViewHolder.setVisible(R.id.tv_status, true);
            String startTime = getStartTime(model, time);
            baseViewHolder.setText(R.id.tv_start_time, startTime);
            // Live status 0 and "live ended without playback" share one muted style; status 1 and
            // "has playback" share the highlighted orange style. An unknown status hides the badge
            // entirely.
            if (model.getLive_status() == 0) {
                baseViewHolder.setText(R.id.tv_status, "未开播");
                baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.course_bg_f7f8f9_r9);
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
            } else if (model.getLive_status() == 1) {
                baseViewHolder.setText(R.id.tv_status, "直播中");
                baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.course_bg_fff1e9_r9);
                baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
            } else if (model.getLive_status() == 2) {
                // Status 2 splits on hasPlayBack, so an ended lesson shows a replay badge only
                // when a recording exists.
                if (model.hasPlayBack()) {
                    baseViewHolder.setText(R.id.tv_status, "直播回放");
                    baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.public_bg_fff1e9_r9);
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
                } else {
                    baseViewHolder.setText(R.id.tv_status, "直播结束");
                    baseViewHolder.setBackgroundRes(R.id.tv_status, R.drawable.course_bg_f7f8f9_r9);
                    baseViewHolder.setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
                }
            } else {
                baseViewHolder.setVisible(R.id.tv_status, false);
            }
        } else if (model.getPeriod_type() == 2) {
            baseViewHolder.setVisible(R.id.ll_live, false);
            baseViewHolder.setText(R.id.tv_other_type, "视频课");
            baseViewHolder.setVisible(R.id.tv_other_type, true);
            // Training courses that are not yet open get the muted style. The same test gates the
            // click handler, so the greyed look matches the toast shown on tap.
            if (ConstsCouseType.isTraining(model.getCourse_type()) && !model.isOpen()) {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        } else if (model.getPeriod_type() == 3) {
            baseViewHolder.setVisible(R.id.ll_live, false);
            baseViewHolder.setText(R.id.tv_other_type, "音频课");
            baseViewHolder.setVisible(R.id.tv_other_type, true);
            if (ConstsCouseType.isTraining(model.getCourse_type()) && !model.isOpen()) {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        } else {
            baseViewHolder.setVisible(R.id.ll_live, false);
            baseViewHolder.setText(R.id.tv_other_type, "图文课");
            baseViewHolder.setVisible(R.id.tv_other_type, true);
            if (ConstsCouseType.isTraining(model.getCourse_type()) && !model.isOpen()) {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                baseViewHolder.setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                baseViewHolder.setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        }
        // The listener captures this row's model; it is rebound on every bind, so a recycled row
        // never opens the previous item.
        baseViewHolder.getConvertView().setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Blocked lessons show only the toast, but execution still falls through to the
                // tracking call below, so blocked taps are tracked too.
                if (ConstsCouseType.isTraining(model.getCourse_type()) && !model.isOpen()) {
                    ToastUtil.shortShow(getContext(), "未到上课日期，课程未开放");
                } else {
                    // Live lessons need a playback token before playing, so they go through
                    // takePlayLiving; all other types open the detail route with course type,
                    // course id and chapter id.
                    if (model.getPeriod_type() == 1) {
                        takePlayLiving(model);
                    } else {
                        ARouter.getInstance()
                                .build("/course/my_learned_detail")
                                .withInt("courseType", model.getCourse_type())
                                .withInt("courseId", model.getCourse_id())
                                .withInt("chapterId", model.getChapter_id())
                                .navigation();
                    }
                }
                DataAPI.getInstance().track("youshiCourseAllSchedulePageClick", new AcquisitionData()
                        .putPageName("course_all_schedule_page")
                        .putActionName("course_list_item")
                        .put("course_type", String.valueOf(model.getCourse_type()))
                        .put("course_id", String.valueOf(model.getCourse_id()))
                        .put("chapter_id", String.valueOf(model.getChapter_id()))
                        .put("period_id", String.valueOf(model.getPeriods_id()))
                        .put("course_stage", model.getCourse_stage())
                        .put("course_flag", model.getCourse_flag())
                        .put("is_self_live", model.getIs_self_live()));
            }
        });
    }

    /**
     * Requests a playback token for the chapter and course stage, then hands the token data to
     * VideoPlayHelper. The request runs on the IO scheduler and is bound to the adapter's context
     * via RxLife, so that context must be a LifecycleOwner or the cast throws.
     */
    private void takePlayLiving(PublicPeriodBean uiBean) {
        NetMgr.getInstance().getDefaultRetrofit()
                .create(PublicService.class)
                .getBjyVideoTokenPublicCourse(String.valueOf(uiBean.getChapter_id()), uiBean.getCourse_stage())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(new BaseSimpleObserver<BjyTokensRes>() {

                    @Override
                    public void onSuccess(BjyTokensRes model) {
                        // Playback starts first; any running audio player is then paused and its
                        // notification closed, so that audio and live video do not play at once.
                        VideoPlayHelper.playVideo(model.getData(), uiBean.getCourse_type(), uiBean.getCourse_id(), uiBean.getChapter_id());
                        if (PlayerService2.mediaPlayer != null) {
                            PlayControl.pauseAndCloseNotify(getContext());
                        }
                    }

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request shows the exception's message directly as the toast
                        // text.
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Returns the last five characters of start_play_date, or "" when the date is empty. A value
     * shorter than five characters makes substring throw; the exception is caught, and "" is
     * returned as well.
     */
    private String getStartTime(PublicPeriodBean uiBean, String time) {
        if (!TextUtils.isEmpty(uiBean.getStart_play_date())) {
            try {
                return uiBean.getStart_play_date().substring(uiBean.getStart_play_date().length() - 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Builds the header text from start_play_date minus its last five characters, with live_time
     * appended. Example: a 16-character value keeps its first 11 characters; since that is at
     * least 10, the first 5 are then dropped, leaving 6 characters before live_time.
     */
    private String getTopTime(PublicPeriodBean model) {
        String time = "";
        if (!TextUtils.isEmpty(model.getStart_play_date())) {
            try {
                // If the date is shorter than five characters, the end index is negative and
                // substring throws; time keeps its initial "" because the assignment never
                // completes.
                time = model.getStart_play_date().substring(0, model.getStart_play_date().length() - 5);
                // Prefixes shorter than 10 characters are kept whole and are not trimmed at the
                // front.
                if (time.length() >= 10) {
                    time = time.substring(5);
                }
                time = time + model.getLive_time();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }
}
