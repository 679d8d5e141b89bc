/*
 * Shows one lesson period in a list and opens the matching player or detail page when it is
 * tapped. bindData picks the badge by period type (1 live, 2 video, 3 audio, anything else
 * image-text) and, for live periods, by live status. The click handler follows the same
 * period-type split. A live period whose isSelfLive is false first fetches a video token through
 * takePlayLiving before playback. Every tap, whatever route it takes, is reported to both
 * analytics trackers.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;
import com.nj.baijiayun.module_public.consts.ConstsCouseType;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

public class CoursePeriodHolder extends BaseMultipleTypeViewHolder<PublicPeriodBean> {

    public CoursePeriodHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // The bean comes from getClickModel at tap time, because this listener is set once in the
        // constructor while the bound data changes.
        getConvertView().setOnClickListener(v -> {
            PublicPeriodBean courseItemBean = getClickModel();

            // A training course that is not open stops here with a toast and no navigation, but
            // the tracking below still runs.
            if (ConstsCouseType.isTraining(courseItemBean.getCourse_type()) && !courseItemBean.isOpen()) {
                ToastUtil.shortShow(getContext(), "未到上课日期，课程未开放");
            } else {
                if (courseItemBean.getPeriod_type() == 1) {
                    if (courseItemBean.isSelfLive()) {
                        // Own live periods open the live detail page, passing the chapter id under
                        // the periodId key.
                        ARouter.getInstance().build("/live/detail_page").withInt("courseId", courseItemBean.getCourse_id())
                                .withInt("periodId", courseItemBean.getChapter_id())
                                .navigation();
                    } else {
                        takePlayLiving(courseItemBean);
                    }
                } else {
                    // Video, audio and image-text periods (any type other than 1) share the
                    // learned-detail route, keyed by course type, course id and chapter id.
                    ARouter.getInstance().build("/course/my_learned_detail")
                            .withInt("courseType", courseItemBean.getCourse_type())
                            .withInt("courseId", courseItemBean.getCourse_id())
                            .withInt("chapterId", courseItemBean.getChapter_id())
                            .navigation();
                }
            }

            // Runs after the routing decision in every branch, including the not-open toast, so a
            // blocked tap is still counted.
            DataAPI.getInstance().track("youshiMyCoursePageClick",
                    new AcquisitionData()
                            .putActionName("today_course_list_item")
                            .putPageName("my_course_page")
                            .put("course_type", String.valueOf(courseItemBean.getCourse_type())) //课程类型
                            .put("course_id", String.valueOf(courseItemBean.getCourse_id())) //课程ID
                            .put("chapter_id", String.valueOf(courseItemBean.getChapter_id())) //章节ID
                            .put("period_id", String.valueOf(courseItemBean.getPeriods_id()))//课节ID
                            .put("course_stage", courseItemBean.getCourse_stage())//课程期
                            .put("course_flag", courseItemBean.getCourse_flag()) //课程标记
                            .put("is_self_live", courseItemBean.getIs_self_live())//是否自有直播
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 看其他直播
     */
    private void takePlayLiving(PublicPeriodBean courseItemBean) {
        // Requests a player token for the chapter and course stage on the IO scheduler, then
        // passes the response data to VideoPlayHelper with the course type and id. The cast
        // requires the holder's context to be a LifecycleOwner, otherwise a ClassCastException is
        // thrown before any request. RxLife binds the subscription to that owner and delivers
        // results on the main thread.
        NetMgr.getInstance()
                .getDefaultRetrofit()
                .create(PublicService.class)
                .getBjyVideoTokenPublicCourse(courseItemBean.getChapter_id() + "", courseItemBean.getCourse_stage())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(new BaseSimpleObserver<BjyTokensRes>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BjyTokensRes response) {
                        VideoPlayHelper.playVideo(response.getData(), courseItemBean.getCourse_type(), courseItemBean.getCourse_id(), 0);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure only shows the exception message; the request is not retried.
                        ToastUtil.shortShow(CoursePeriodHolder.this.getContext(), e.getMessage());
                    }
                });
    }


    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        // Returns true, in line with the root-view click listener that the constructor installs.
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.public_layout_period;
    }

    @Override
    public void bindData(PublicPeriodBean data, int position, BaseRecyclerAdapter adapter) {

        setText(R.id.tv_title, data.getCourse_title());
        setText(R.id.tv_sub, data.getChapter_title());

        // 直播类型
        if (data.getPeriod_type() == 1) {
            setVisible(R.id.ll_live, true);
            setVisible(R.id.tv_other_type, false);
            setVisible(R.id.tv_status, true);
            // Only the last five characters of the start date are shown; see getStartTime.
            setText(R.id.tv_start_time, getStartTime(data));

            // Status 0 is not started, 1 is live, and 2 is ended, shown as a replay or as
            // finished; any other status hides the badge. The fff1e9 drawable with FF6F27 text
            // marks live or replayable periods, and the f7f8f9 drawable with 9DA0A3 text marks
            // inactive ones.
            if (data.getLive_status() == 0) {
                setText(R.id.tv_status, "未开播");
                setBackgroundRes(R.id.tv_status, R.drawable.public_bg_f7f8f9_r9);
                setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
            } else if (data.getLive_status() == 1) {
                setText(R.id.tv_status, "直播中");
                setBackgroundRes(R.id.tv_status, R.drawable.public_bg_fff1e9_r9);
                setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
            } else if (data.getLive_status() == 2) {
                // An ended live is labelled as a replay only when hasPlayBack is true.
                if (data.hasPlayBack()) {
                    setText(R.id.tv_status, "直播回放");
                    setBackgroundRes(R.id.tv_status, R.drawable.public_bg_fff1e9_r9);
                    setTextColor(R.id.tv_status, Color.parseColor("#FF6F27"));
                } else {
                    setText(R.id.tv_status, "直播结束");
                    setBackgroundRes(R.id.tv_status, R.drawable.public_bg_f7f8f9_r9);
                    setTextColor(R.id.tv_status, Color.parseColor("#9DA0A3"));
                }
            } else {
                setVisible(R.id.tv_status, false);
            }

        } else if (data.getPeriod_type() == 2) {
            // Non-live branches hide ll_live and show tv_other_type with the type label. The same
            // training and not-open check as the click handler switches the label to the inactive
            // style.
            setVisible(R.id.ll_live, false);
            setText(R.id.tv_other_type, "视频课");
            setVisible(R.id.tv_other_type, true);
            if (ConstsCouseType.isTraining(data.getCourse_type()) && !data.isOpen()) {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        } else if (data.getPeriod_type() == 3) {
            setVisible(R.id.ll_live, false);
            setText(R.id.tv_other_type, "音频课");
            setVisible(R.id.tv_other_type, true);
            if (ConstsCouseType.isTraining(data.getCourse_type()) && !data.isOpen()) {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        } else {
            // Any period type other than 1, 2 or 3, including 0 or negative values, is labelled as
            // image-text.
            setVisible(R.id.ll_live, false);
            setText(R.id.tv_other_type, "图文课");
            setVisible(R.id.tv_other_type, true);
            if (ConstsCouseType.isTraining(data.getCourse_type()) && !data.isOpen()) {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_f7f8f9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#9DA0A3"));
            } else {
                setBackgroundRes(R.id.tv_other_type, R.drawable.public_bg_fff1e9_r9);
                setTextColor(R.id.tv_other_type, Color.parseColor("#FF6F27"));
            }
        }

    }

    /**
     * Returns the last five characters of a non-empty start date, so a value ending in 19:30 gives
     * 19:30. A value shorter than five characters makes substring throw; the exception is caught,
     * its stack trace printed, and an empty string returned, the same as for null or empty input.
     */
    private String getStartTime(PublicPeriodBean data) {
        if (!TextUtils.isEmpty(data.getStart_play_date())) {
            try {
                return data.getStart_play_date().substring(data.getStart_play_date().length() - 5);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }
}
