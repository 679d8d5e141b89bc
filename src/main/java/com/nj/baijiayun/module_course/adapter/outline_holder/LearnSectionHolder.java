/*
 * Binds one course-outline section (a SectionBean) into a list row and handles taps on its
 * homework buttons. bindData first sets the fields every section shares, then branches on
 * getPeriodType. Type 1 fills the ll_live block with a live-status label and homework state. Types
 * 2 and 3 fill the ll_not_live block with word count, duration, learning progress and homework,
 * and any other type hides both blocks. A tap on either homework button runs jumpMiniPro, which
 * records a tracking event, calls WXLaunchMiniHelper.launchMini with the section's work username
 * and path, hides the unreviewed dots and sends checkWorkStatus.
 */
package com.nj.baijiayun.module_course.adapter.outline_holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.WXLaunchMiniHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LearnSectionHolder extends BaseMultipleTypeViewHolder<SectionBean> {
    public LearnSectionHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_learn_outline_section;
    }

    @Override
    public void bindData(final SectionBean model, int position, BaseRecyclerAdapter adapter) {
        setVisibleInVisible(R.id.iv_last_learn, model.isLastLearn());
        // The tv_try_look tag is visible only when the period type string is non-empty. The text
        // is set either way, so an empty string leaves the tag hidden and blank.
        setVisible(R.id.tv_try_look, !TextUtils.isEmpty(model.getPeriodTypeString()));
        setText(R.id.tv_try_look, model.getPeriodTypeString());
        setVisible(R.id.ll_filter_title, model.isHasFilterTitle());
        setText(R.id.tv_filter_title, model.getOpenTimeText());
        setText(R.id.tv_course_name, model.getPeriodsTitle());
        setVisibleInVisible(R.id.v_bottom_line, model.isShowBottomLine());
        // In type 1 rows, tv_live_time and its separator view_line show only when there is time
        // text. The status label then depends on getLiveStart: only the values 1, 0 and 2 are
        // handled, and any other value leaves the label untouched by this bind.
        if (model.getPeriodType() == 1) {
            setText(R.id.tv_live_time, model.getTimeText());
            setVisible(R.id.view_line, !TextUtils.isEmpty(model.getTimeText()));
            setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));

            Log.e("szfdzf%%", "zhibo");
            if (model.getLiveStart() == 1) {
                Log.e("szfdzf%%", "zhongbozhong");
                setVisible(R.id.iv_living, true);
                setTextColor(R.id.tv_live_status, Color.parseColor("#FF7935"));
                setText(R.id.tv_live_status, "直播中");
            } else if (model.getLiveStart() == 0) {
                Log.e("szfdzf%%", "weikaishi");
                setVisible(R.id.iv_living, false);
                setTextColor(R.id.tv_live_status, Color.parseColor("#9DA0A3"));
                // A section that has not started and has both play times above 0 gets the fixed
                // not-started label. Otherwise the time text moves into the status label, and
                // tv_live_time and view_line are cleared so the time does not appear twice. For
                // example, startPlay 0 makes the status show getTimeText() and empties
                // tv_live_time.
                if (model.getStartPlay() > 0 && model.getEndPlay() > 0) {
                    setText(R.id.tv_live_status, "未开始");
                } else {
                    setText(R.id.tv_live_status, model.getTimeText());
                    setVisible(R.id.view_line, false);
                    setText(R.id.tv_live_time, "");
                }
            } else if (model.getLiveStart() == 2) {
                // An ended live section uses getIsPlayback: 0 shows the ended label and 1 shows
                // the playback label. Both use the same colour and hide the living icon.
                if (model.getIsPlayback() == 0) {
                    Log.e("szfdzf%%", "no huifang");
                    setVisible(R.id.iv_living, false);
                    setTextColor(R.id.tv_live_status, Color.parseColor("#9DA0A3"));
                    setText(R.id.tv_live_status, "直播结束");
                } else if (model.getIsPlayback() == 1) {
                    Log.e("szfdzf%%", "has huifang");
                    setVisible(R.id.iv_living, false);
                    setTextColor(R.id.tv_live_status, Color.parseColor("#9DA0A3"));
                    setText(R.id.tv_live_status, "回放");
                }
            }

            setVisible(R.id.ll_live, true);
            setVisible(R.id.ll_not_live, false);
            // A course type 15 section that is not open shows only the lock and never the homework
            // button. Other sections check workFinish before workUnfinish, so if both were true
            // the finished icon would win.
            if (model.getCourseType() == 15 && !model.isOpen()) {
                setVisible(R.id.iv_lock, true);
                setVisible(R.id.rl_homework, false);
            } else {
                setVisible(R.id.iv_lock, false);
                if (model.workFinish()) {
                    setVisible(R.id.rl_homework, true);
                    setImageResource(R.id.iv_homework, R.drawable.course_work_on);
                } else if (model.workUnfinish()) {
                    setVisible(R.id.rl_homework, true);
                    setImageResource(R.id.iv_homework, R.drawable.course_work_off);
                } else {
                    setVisible(R.id.rl_homework, false);
                }
                // The v_point dot follows wordUnreview. It is set in both cases so a reused row
                // does not keep the previous section's dot.
                if (model.wordUnreview()) {
                    setVisible(R.id.v_point, true);
                } else {
                    setVisible(R.id.v_point, false);
                }
            }

        } else if (model.getPeriodType() == 2) {

            // For a locked type 2 section, the download, homework, duration and word-count views
            // are hidden first. With no open-time text, tv_learn_pro shows the time text.
            // Otherwise tv_learn_pro is emptied and the word count and duration are shown again.
            if (model.getCourseType() == 15 && !model.isOpen()) {
                setVisible(R.id.iv_lock1, true);
                setVisible(R.id.iv_download_status, false);
                setVisible(R.id.rl_homework1, false);
                setVisible(R.id.tv_content_num, false);
                setVisible(R.id.view_line2, false);
                setVisible(R.id.iv_time_length, false);
                setVisible(R.id.view_line1, false);
                setVisible(R.id.tv_time, false);
                if(TextUtils.isEmpty(model.getOpenTimeText())){
                    setText(R.id.tv_learn_pro, model.getTimeText());
                }else{
                    setText(R.id.tv_learn_pro, "");

                    // The word-count label is built as 共 + count + 字, so 1500 gives 共1500字. A
                    // count of 0 or less hides the label together with its separator view_line2.
                    if (model.getContent_num() > 0) {
                        setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");
                        setVisible(R.id.tv_content_num, true);
                        setVisible(R.id.view_line2, true);
                    } else {
                        setVisible(R.id.tv_content_num, false);
                        setVisible(R.id.view_line2, false);
                    }
                    setVisible(R.id.iv_time_length, true);
                    setVisible(R.id.tv_time, true);
                    setText(R.id.tv_time, TimeFormatHelper.getRemainingTime(model.getDuration()));
                }

            }else{
                // For an unlocked type 2 section, the download-success image is always set and
                // only its visibility follows isDownloadComplete.
                setImageResource(R.id.iv_download_status, R.drawable.course_class_download_success);
                setVisible(R.id.iv_download_status, model.isDownloadComplete());

                setVisible(R.id.iv_lock1, false);
                setVisible(R.id.iv_time_length, true);
                setVisible(R.id.view_line1, true);
                setVisible(R.id.tv_time, true);
                if (model.getContent_num() > 0) {
                    setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");
                    setVisible(R.id.tv_content_num, true);
                    setVisible(R.id.view_line2, true);
                } else {
                    setVisible(R.id.tv_content_num, false);
                    setVisible(R.id.view_line2, false);
                }
                setText(R.id.tv_time, TimeFormatHelper.getRemainingTime(model.getDuration()));
                // A progress of 0 gives the not-learned label. Exactly 100 gives the finished
                // label and switches the title to the second colour. Any other value shows 已学 +
                // value + %, so 40 gives 已学40%, and values above 100 also fall into this case.
                if (model.getLearning_progress() == 0) {
                    setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                    setText(R.id.tv_learn_pro, "未学习");
                } else if (model.getLearning_progress() == 100) {
                    setText(R.id.tv_learn_pro, "已学完");
                    setTextColor(R.id.tv_course_name, Color.parseColor("#9DA0A3"));
                } else {
                    setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                    setText(R.id.tv_learn_pro, "已学" + model.getLearning_progress() + "%");
                }
                if (model.workFinish()) {
                    setVisible(R.id.rl_homework1, true);
                    setImageResource(R.id.iv_homework1, R.drawable.course_work_on);
                } else if (model.workUnfinish()) {
                    setVisible(R.id.rl_homework1, true);
                    setImageResource(R.id.iv_homework1, R.drawable.course_work_off);
                } else {
                    setVisible(R.id.rl_homework1, false);
                }
                if (model.wordUnreview()) {
                    setVisible(R.id.v_point1, true);
                } else {
                    setVisible(R.id.v_point1, false);
                }
            }

            setVisible(R.id.ll_live, false);
            setVisible(R.id.ll_not_live, true);

        } else if (model.getPeriodType() == 3) {

            // A locked type 3 section is hidden the same way as type 2. When open-time text
            // exists, getIs_period_content decides the layout. A value of 1 shows the word count
            // with no zero check. A value of 0 uses the count-and-duration layout, with view_line1
            // as the separator instead of view_line2.
            if(model.getCourseType() == 15 && !model.isOpen()){

                setVisible(R.id.iv_lock1, true);
                setVisible(R.id.iv_download_status, false);
                setVisible(R.id.rl_homework1, false);
                setVisible(R.id.tv_content_num, false);
                setVisible(R.id.view_line2, false);
                setVisible(R.id.iv_time_length, false);
                setVisible(R.id.view_line1, false);
                setVisible(R.id.tv_time, false);
                if(TextUtils.isEmpty(model.getOpenTimeText())){
                    setText(R.id.tv_learn_pro, model.getTimeText());
                }else{
                    setText(R.id.tv_learn_pro, "");

                    if (model.getIs_period_content() ==1) {
                        setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");
                        setVisible(R.id.tv_content_num, true);
                    }else if(model.getIs_period_content() ==0){

                        if (model.getContent_num() > 0) {
                            setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");
                            setVisible(R.id.tv_content_num, true);
                            setVisible(R.id.view_line1, true);

                        } else {
                            setVisible(R.id.tv_content_num, false);
                            setVisible(R.id.view_line1, false);
                        }
                        setVisible(R.id.iv_time_length, true);
                        setVisible(R.id.tv_time, true);
                        setText(R.id.tv_time, TimeFormatHelper.getRemainingTime(model.getDuration()));
                    }

                }



            }else{

                // An unlocked type 3 section with getIs_period_content 1 hides the duration views
                // and always shows the word count, even when it is 0 (giving 共0字). It uses the
                // same progress labels as type 2.
                if (model.getIs_period_content() ==1) {
                    setVisible(R.id.iv_time_length, false);
                    setVisible(R.id.tv_time, false);
                    setVisible(R.id.view_line1, false);

                    setVisible(R.id.iv_lock1, false);
                    setVisible(R.id.tv_content_num, true);
                    setVisible(R.id.view_line2, true);
                    setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");

                    if (model.getLearning_progress() == 0) {
                        setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                        setText(R.id.tv_learn_pro, "未学习");
                    } else if (model.getLearning_progress() == 100) {
                        setText(R.id.tv_learn_pro, "已学完");
                        setTextColor(R.id.tv_course_name, Color.parseColor("#9DA0A3"));
                    } else {
                        setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                        setText(R.id.tv_learn_pro, "已学" + model.getLearning_progress() + "%");
                    }


                    setVisible(R.id.iv_download_status, false);

                } else  if (model.getIs_period_content() ==0) {

                    // With getIs_period_content 0, the row is laid out like an unlocked type 2
                    // section, except that the download icon is always hidden.
                    setVisible(R.id.iv_time_length, true);
                    setVisible(R.id.view_line1, true);
                    setVisible(R.id.tv_time, true);
                    setVisible(R.id.iv_lock1, false);
                    if (model.getContent_num() > 0) {
                        setText(R.id.tv_content_num, "共" + model.getContent_num() + "字");
                        setVisible(R.id.tv_content_num, true);
                        setVisible(R.id.view_line2, true);
                    } else {
                        setVisible(R.id.tv_content_num, false);
                        setVisible(R.id.view_line2, false);
                    }
                    setText(R.id.tv_time, TimeFormatHelper.getRemainingTime(model.getDuration()));

                    if (model.getLearning_progress() == 0) {
                        setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                        setText(R.id.tv_learn_pro, "未学习");
                    } else if (model.getLearning_progress() == 100) {
                        setText(R.id.tv_learn_pro, "已学完");
                        setTextColor(R.id.tv_course_name, Color.parseColor("#9DA0A3"));
                    } else {
                        setTextColor(R.id.tv_course_name, Color.parseColor("#30353D"));
                        setText(R.id.tv_learn_pro, "已学" + model.getLearning_progress() + "%");
                    }
                    setVisible(R.id.iv_download_status, false);
                }

                // Homework and dot state is set for every unlocked type 3 section, whatever value
                // getIs_period_content has, including values neither branch above handles.
                if (model.workFinish()) {
                    setVisible(R.id.rl_homework1, true);
                    setImageResource(R.id.iv_homework1, R.drawable.course_work_on);
                } else if (model.workUnfinish()) {
                    setVisible(R.id.rl_homework1, true);
                    setImageResource(R.id.iv_homework1, R.drawable.course_work_off);
                } else {
                    setVisible(R.id.rl_homework1, false);
                }
                if (model.wordUnreview()) {
                    setVisible(R.id.v_point1, true);
                } else {
                    setVisible(R.id.v_point1, false);
                }

            }

            setVisible(R.id.ll_live, false);
            setVisible(R.id.ll_not_live, true);

        } else {
            // Unknown period types hide both detail blocks, leaving only the common fields.
            setVisible(R.id.ll_live, false);
            setVisible(R.id.ll_not_live, false);
        }

        // Listeners go on both homework buttons at every bind and capture this model. A reused row
        // therefore always opens the work of the section it currently shows.
        setOnClickListener(R.id.rl_homework, new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                jumpMiniPro(model);
            }
        });
        setOnClickListener(R.id.rl_homework1, new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                jumpMiniPro(model);
            }
        });

    }

    /**
     * The event is tracked and the launch started before the server call. The dots are hidden
     * locally right away rather than after checkWorkStatus answers.
     */
    private void jumpMiniPro(SectionBean bean) {
        // Ids are sent as strings. work_status is 2 when the homework is unfinished and 1
        // otherwise, which includes finished work.
        DataAPI.getInstance().track("youshiCourseDetailPageClick", new AcquisitionData()
                .putPageName("course_detail_page").put("course_type", String.valueOf(bean.getCourseType()))
                .put("course_id", String.valueOf(bean.getCourseId())).put("chapter_id", String.valueOf(bean.getChapterId()))
                .put("period_id", String.valueOf(bean.getId()))
                .put("work_status", bean.workUnfinish() ? 2 : 1)
                .putActionName("toWork"));

        WXLaunchMiniHelper.launchMini(getContext(), bean.getWorkUsername(), bean.getWorkPath());
        // Both dots are hidden because the row may be showing either the live block (v_point) or
        // the non-live block (v_point1).
        setVisible(R.id.v_point, false);
        setVisible(R.id.v_point1, false);
        // checkWorkStatus is subscribed on the io scheduler. All four observer callbacks are
        // empty, so nothing in the row depends on the response.
        NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class)
                .checkWorkStatus(bean.getId(), bean.getWorkId())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
