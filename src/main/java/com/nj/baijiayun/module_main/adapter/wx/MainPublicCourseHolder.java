/*
 * Renders one course card in a recycler list and routes its two click targets, the whole card and
 * the action button. bindData fills the cover, title, a subtitle built from the live flag,
 * start-date tag and registration count, the first teacher's name, and a button whose label and
 * style follow the bought, living and free flags. The card click opens the learning page for
 * bought courses and the detail page otherwise. The button click requires login, then enters the
 * live stream, opens learning, enrols a free course through joinLearned, or opens detail.
 * joinLearned and takePlayLiving make network calls tied to the holder context's lifecycle, and a
 * successful enrolment marks the model bought in place.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.PinYinUtil;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

public class MainPublicCourseHolder extends BaseMultipleTypeViewHolder<CourseInfo> {

    public MainPublicCourseHolder(ViewGroup parentView) {
        super(parentView);
        // The listener calls getClickModel() when the click happens, so it acts on whichever item
        // is bound to this recycled view at that moment, not the one bound when the holder was
        // built.
        getConvertView().setOnClickListener(v -> {
            if (getClickModel().isBuy()) {
                ARouter.getInstance()
                        .build("/course/learn/detail")
                        .withInt("courseType", getClickModel().getCourse_type())
                        .withInt("courseId", getClickModel().getCourse_id())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/course/detail")
                        .withInt("courseId", getClickModel().getCourse_id())
                        .navigation();
            }

            // The custom analytics event is sent only when both the event name (getSdet) and its
            // payload (getSded) are non-empty; the Sensors click tracking below runs in every
            // case.
            if (!TextUtils.isEmpty(getClickModel().getSdet()) && !TextUtils.isEmpty(getClickModel().getSded()))
                DataAPI.getInstance().track(
                        getClickModel().getSdet(),
                        new AcquisitionData()
                                .put(getClickModel().getSded())
                );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the account info and the token must be non-null; otherwise only the login
                // page opens and the click is tracked, with no enrolment or navigation to the
                // course.
                if (AccountHelper.getInstance().getInfo() != null && AccountHelper.getInstance().getToken() != null) {

                    CourseInfo bean = getClickModel();
                    if (bean.isBuy()) {
                        if (bean.isLiving()) {
                            takePlayLiving(bean);
                        } else {
                               ARouter.getInstance().build("/course/learn/detail")
                                    .withInt("courseType",bean.getCourse_type())
                                    .withInt("courseId",bean.getCourse_id())
                                    .navigation();
                        }
                    } else {

                        // A free live course needs a bound mobile number before enrolment; with
                        // one, joinLearned enrols and then goes straight into the stream (toLiving
                        // true), without one the phone-binding page opens.
                        if (bean.isLiving() && bean.isFree()) {

                            if (AccountHelper.getInstance().getInfo()!=null&&!TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())) {

                                joinLearned(bean, true);
                            }else {
                                ARouter.getInstance().build("/public/bind_phone").navigation();
                            }
                        } else if (bean.isFree()) {

                            // A free non-live course gets the same phone check, but after
                            // enrolment it opens the learning page instead of the stream.
                            if (AccountHelper.getInstance().getInfo()!=null&&!TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())) {
                                joinLearned(bean, false);
                            }else {
                                ARouter.getInstance().build("/public/bind_phone").navigation();
                            }
                        } else {
                            // A paid course that is not bought goes to the detail page rather than
                            // being enrolled here.
                            ARouter.getInstance()
                                    .build("/course/detail")
                                    .withInt("courseId", bean.getCourse_id())
                                    .navigation();
                        }
                    }
                    // res_action is the button's current label plus "_button", passed through
                    // PinYinUtil.cn2Spell. joinLearned finishes asynchronously, so the label read
                    // here is still the one bindData set.
                    if (!TextUtils.isEmpty(getClickModel().getSdet()) && !TextUtils.isEmpty(getClickModel().getSded())) {

                        String s = ((TextView) getView(R.id.tv_btn)).getText().toString() + "_button";

                        DataAPI.getInstance().track(
                                getClickModel().getSdet(),
                                new AcquisitionData()
                                        .put(getClickModel().getSded())
                                        .put("res_action", PinYinUtil.cn2Spell(s))
                        );
                    }
                } else {
                    ARouter.getInstance().build("/public/login")
                            .navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.main_public_item;
    }

    @Override
    public void bindData(CourseInfo model, int position, BaseRecyclerAdapter adapter) {

        ImageLoader.with(getContext()).load(model.getCourse_cover_img()).into((ImageView) getView(R.id.iv_cover));
        setText(R.id.tv_title, model.getCourse_title());

        // The count is a String. For example, "12" gives "12" followed by the fixed suffix, while
        // an empty string or "0" is replaced by the fixed fallback text below.
        String registration_count = model.getRegistration_count() + "人已报名";

        if (TextUtils.isEmpty(model.getRegistration_count()) || "0".equals(model.getRegistration_count())) {
            registration_count = "火热报名中";
        }

        // Live courses show the Lottie animation and prefix the count text with " | ". Non-live
        // courses hide it and prepend the start tag when there is one, e.g. tag "T" and count text
        // "C" give "T | C".
        if (model.isLiving()) {
            ((LottieAnimationView) getView(R.id.av_living)).setAnimation("lottie/youshi_liveing.json");
            setVisible(R.id.av_living, true);
            setText(R.id.tv_sub_title, " | " + registration_count);
        } else {
            setVisible(R.id.av_living, false);
            if (TextUtils.isEmpty(model.getStart_play_date_tag())) {
                setText(R.id.tv_sub_title, registration_count);
            } else {
                setText(R.id.tv_sub_title, MessageFormat.format("{0} | {1}", model.getStart_play_date_tag(), registration_count));
            }
        }

        // Only the first teacher's name is shown; a null or empty teacher list hides the view.
        if (model.getTeachers_info() != null && model.getTeachers_info().size() > 0) {
            setText(R.id.tv_teacher, model.getTeachers_info().get(0).getName());
            setVisible(R.id.tv_teacher, true);
        } else {
            setVisible(R.id.tv_teacher, false);
        }

        // These branches match the button click handler: bought and live shows the same label as a
        // free live course; bought and not live shows the label joinLearned also sets; any other
        // unbought course shows its price tag with the filled background and white text.
        if (model.isBuy()) {
            if (model.isLiving()) {
                setText(R.id.tv_btn, "进入直播");
                setBackgroundRes(R.id.tv_btn, R.drawable.main_bg_fff1e9_r15);
                setTextColor(R.id.tv_btn, Color.parseColor("#FF6F27"));
            } else {
                setText(R.id.tv_btn, "已报名");
                setBackgroundRes(R.id.tv_btn, R.drawable.main_bg_fff1e9_r15);
                setTextColor(R.id.tv_btn, Color.parseColor("#FF6F27"));
            }

        }
        else if (model.isLiving() && model.isFree()) {
            setText(R.id.tv_btn, "进入直播");
            setBackgroundRes(R.id.tv_btn, R.drawable.main_bg_fff1e9_r15);
            setTextColor(R.id.tv_btn, Color.parseColor("#FF6F27"));
        } else {
            setText(R.id.tv_btn, model.getCourse_price_tag());
            setBackgroundRes(R.id.tv_btn, R.drawable.main_bg_ff6f27_r15);
            setTextColor(R.id.tv_btn, Color.parseColor("#FFFFFF"));
        }
        // The divider is hidden only on the last adapter row, e.g. item count 5 and position 4.
        if (adapter.getItemCount() == position + 1) {
            setVisible(R.id.view_line, false);
        } else {
            setVisible(R.id.view_line, true);
        }
    }

    /**
     * Enrols the course for free with its id and type. The request runs on the io scheduler, and
     * RxLife.asOnMain delivers callbacks on the main thread and ties the subscription to
     * getContext(), which must be a LifecycleOwner or the cast throws ClassCastException.
     */
    private void joinLearned(CourseInfo bean, boolean toLiving) {

        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .freeCourseJoinLearnedList(bean.getCourse_id(), bean.getCourse_type())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) (getContext())))
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Marks the shared CourseInfo as bought in place, so later binds and
                        // clicks of this item take the bought branches without a reload.
                        bean.setIs_buy("1");
                        if (toLiving) {
                            takePlayLiving(bean);
                        } else {
                            // The button is restyled directly because the adapter is not notified
                            // of the change, but only while this holder still shows the course.
                            if (getClickModel() == bean) {
                                setText(R.id.tv_btn, "已报名");
                                setBackgroundRes(R.id.tv_btn, R.drawable.main_bg_fff1e9_r15);
                                setTextColor(R.id.tv_btn, Color.parseColor("#FF6F27"));
                            }
                            ARouter.getInstance()
                                    .build("/course/learn/detail")
                                    .withBoolean("isPay", true)
                                    .withInt("courseId", bean.getCourse_id())
                                    .navigation();
                        }
                        // Posts 0 on the "course_has_buy_success" channel for other observers;
                        // this runs on both the live and the learning path.
                        LiveDataBus.get().with("course_has_buy_success").postValue(0);
                        ToastUtil.shortShow(getContext(), "报名成功");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the exception message is shown and the model is left
                        // unbought, so the button keeps its state.
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Requests a playback token using start_live as a string and the course stage, then passes the
     * token data with course type, id and start_live to VideoPlayHelper.playVideo. It uses the
     * same threading and lifecycle binding as joinLearned.
     */
    private void takePlayLiving(CourseInfo bean) {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getBjyVideoTokenPublicCourse(String.valueOf(bean.getStart_live()), bean.getCourse_stage())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) (getContext())))
                .subscribe(new BaseSimpleObserver<BjyTokensRes>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BjyTokensRes res) {
                        VideoPlayHelper.playVideo(res.getData(), bean.getCourse_type(), bean.getCourse_id(), bean.getStart_live());
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }
                });
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
