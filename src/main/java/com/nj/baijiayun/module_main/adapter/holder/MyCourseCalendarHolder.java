/*
 * Runs a "my courses" block around a calendar: choosing a day requests that day's periods, shows
 * the count and the first two periods, then requests which days should carry a calendar marker.
 * The calendar listener calls getPeriod, whose success calls bindData and then getCalendar, so the
 * markers refresh only after the period list has loaded. moreList and the adapter together hold
 * the expand state, as in the public course header: more than two items in the adapter means
 * expanded. Both requests cast getContext() to LifecycleOwner, so this holder needs a context that
 * implements it. Further public methods let the owning screen scroll the calendar and toggle empty
 * or offline overlays.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.CalendarRecordBean;
import com.nj.baijiayun.module_public.bean.PublicPeriodBean;
import com.nj.baijiayun.module_public.bean.response.CalendarRecordResponse;
import com.nj.baijiayun.module_public.bean.response.PublicPeriodResponse;
import com.nj.baijiayun.processor.Module_mainAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseCalendarHolder extends BaseMultipleTypeViewHolder<List<PublicPeriodBean>> {
    public MyCourseCalendarHolder(ViewGroup parent) {
        super(parent);
        RecyclerView outline = getView(R.id.rv);
        outline.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        outlineAdapter = Module_mainAdapterHelper.getCourse_periodAdapter(getContext());
        outline.setAdapter(outlineAdapter);
        // Nested scrolling is off so the period list moves with the surrounding page instead of
        // scrolling on its own.
        outline.setNestedScrollingEnabled(false);
        // Tapping the empty state posts tab index 0 on the "main_tab_switch" bus channel for
        // whatever observes it, then records the click.
        setOnClickListener(R.id.ll_empty, v -> {
            LiveDataBus.get().with("main_tab_switch").postValue(0);
            DataAPI.getInstance().track("youshiMyCoursePageClick", new AcquisitionData().putActionName("go_to_select_coures_button").
                    putPageName("my_course_page"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the full course calendar route; the local course button below opens the download
        // list route in the same way.
        setOnClickListener(R.id.tv_all_course_page, v -> {
            ARouter.getInstance().build("/course/learn_calendar").navigation();

            DataAPI.getInstance().track("youshiMyCoursePageClick", new AcquisitionData().putActionName("course_schedule_button").
                    putPageName("my_course_page"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setOnClickListener(R.id.tv_local_course, v -> {
            ARouter.getInstance().build("/download/my/download/list").navigation();

            DataAPI.getInstance().track("youshiMyCoursePageClick", new AcquisitionData().putActionName("local_course_button").
                    putPageName("my_course_page"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ((CalendarView) getView(R.id.calendarView)).setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Log.e("szfdzf", "calendar-----" + calendar.getTimeInMillis());
                // isClick is ignored, so every selection the view reports starts a load; the site
                // id is always 1 from this caller.
                getPeriod(calendar.getTimeInMillis(),1);
                // The month label is filled from a string resource formatted with the selected
                // month number.
                setText(R.id.tv_selected_month, getContext().getString(R.string.main_calendar_date, calendar.getMonth()));
            }
        });
        setOnClickListener(R.id.ll_expand, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than two items means moreList is already appended, so this collapses.
                // Example: 4 periods show 2; a click finds 2 and appends the other 2, and the next
                // click finds 4 and removes them.
                if (outlineAdapter.getItemCount() > 2) {
                    for (PublicPeriodBean courseInfo : moreList) {
                        outlineAdapter.removeItem(courseInfo);
                    }
                    setImageResource(R.id.iv_expand, R.drawable.main_more_jiantou);
                    setText(R.id.tv_expand, "查看更多课程");
                } else {
                    outlineAdapter.addAll(moreList, false);
                    setImageResource(R.id.iv_expand, R.drawable.main_more_jiantou_shouqi);
                    setText(R.id.tv_expand, "收起");
                }

                DataAPI.getInstance().track("youshiMyCoursePageClick", new AcquisitionData().putActionName("today_course_list_jump").putPageName("my_course_page"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The time arrives in milliseconds from the calendar and is divided by 1000 before being
     * formatted. The formatted string is reused for getCalendar, so both requests ask about the
     * same day.
     */
    private void getPeriod(long time, int siteId){
        String date = TimeFormatHelper.getDate(time/1000);
        NetMgr.getInstance().getDefaultRetrofit()
                .create(PublicService.class)
                .getCalendarPeroid(date, siteId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(new BaseSimpleObserver<PublicPeriodResponse>() {
                    @Override
                    public void onSuccess(PublicPeriodResponse response) {
                        // Position 0 and a null adapter are passed because bindData uses neither;
                        // a null info list reaches the zero-course branch.
                        bindData(response.getData().getInfo(),0,null);
                        // Called only after the period list succeeds, so if that request fails the
                        // calendar markers are not refreshed.
                        getCalendar(date,siteId);
                    }

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures only show the exception message; the list keeps whatever it
                        // held before.
                        ToastUtil.shortShow(getContext(),e.getMessage());
                    }
                });
    }

    private void getCalendar(String date, int siteId){
        NetMgr.getInstance().getDefaultRetrofit()
                .create(PublicService.class)
                .getCalendar(date, siteId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(new BaseSimpleObserver<CalendarRecordResponse>() {
                    @Override
                    public void onSuccess(CalendarRecordResponse response) {

                        // Both key and value describe the same year, month and day; the key is the
                        // toString of a fresh Calendar built by getSchemeCalendar.
                        Map<String, Calendar> map = new HashMap<>();
                        for (CalendarRecordBean calendarRecordBean : response.getData().getInfo()){
                            // Only records with status 1 and a non-null date containing a dash are
                            // marked; all others are skipped silently.
                            if (calendarRecordBean!= null && calendarRecordBean.getData() != null && calendarRecordBean.getData().contains("-") && calendarRecordBean.getStatus() == 1){
                                Log.e("szfdzf", calendarRecordBean.getData());
                                // The date is read as year-month-day, with the parts split on "-"
                                // and parsed in that order.
                                String[] data = calendarRecordBean.getData().split("-");
                                Calendar mCalendar = new Calendar();
                                mCalendar.setYear(Integer.parseInt(data[0]));
                                mCalendar.setMonth(Integer.parseInt(data[1]));
                                mCalendar.setDay(Integer.parseInt(data[2]));

                                // After the loop the whole map is passed to addSchemeDate in one
                                // call to mark those days on the calendar view.
                                map.put(getSchemeCalendar(Integer.parseInt(data[0]), Integer.parseInt(data[1]), Integer.parseInt(data[2])).toString(),
                                        mCalendar);
                            }
                        }
                        ((CalendarView) getView(R.id.calendarView)).addSchemeDate(map);
                    }

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.shortShow(getContext(),e.getMessage());

                    }
                });
    }

    /**
     * Holds the periods beyond the first two for the expand toggle; bindData clears and refills
     * it.
     */
    List<PublicPeriodBean> moreList = new ArrayList<>();
    public final BaseMultipleTypeRvAdapter outlineAdapter;

    public BaseMultipleTypeRvAdapter getOutlineAdapter() {
        return outlineAdapter;
    }

    @Override
    public int bindLayout() {
        return R.layout.main_my_course_calendar;
    }

    @Override
    public void bindData(List<PublicPeriodBean> data, int position, BaseRecyclerAdapter adapter) {
        // A null list is treated as zero courses: the label reads a count of 0, the list is
        // emptied, the toggle is hidden and the empty text is shown.
        if (data == null) {
            // The span from index 3 to 4 covers the single digit "0" after the three-character
            // prefix.
            SpannableString spannableString = new SpannableString("当天共"+0+"节课");

//设置字体颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F27")), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_total_num, spannableString);
            outlineAdapter.clear();
            setVisible(R.id.ll_expand, false);
                setVisible(R.id.tv_empty, true);
          return;
        }
        // Cleared before splitting so periods from an earlier day cannot be appended by the
        // toggle.
        moreList.clear();
        // The coloured span starts after the three-character prefix and is as long as the count's
        // digits. Example: 12 periods give "当天共12节课" with the span over indices 3 to 5, covering
        // "12".
        SpannableString spannableString = new SpannableString("当天共"+data.size()+"节课");

//设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F27")), 3, 3+String.valueOf(data.size()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(R.id.tv_total_num, spannableString);
            // More than two periods: indices 0 and 1 are shown, the rest go to moreList, and the
            // toggle is reset to its collapsed icon and text.
            if (data.size() > 2) {
                List<PublicPeriodBean> myCourses = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (i < 2) {
                        myCourses.add(data.get(i));
                    } else {
                        moreList.add(data.get(i));
                    }
                }
                //添加数据
                outlineAdapter.addAll(myCourses, true);
                setVisible(R.id.ll_expand, true);
                setImageResource(R.id.iv_expand, R.drawable.main_more_jiantou);
                setText(R.id.tv_expand, "查看更多课程");
            } else if (data.size() ==0) {
                // No periods: the list is cleared and the toggle hidden; moreList is already empty
                // from the clear above.
                outlineAdapter.clear();
                setVisible(R.id.ll_expand, false);

            } else {
                //添加数据
                outlineAdapter.addAll(data, true);
                setVisible(R.id.ll_expand, false);
            }
        // The empty text is shown exactly when the day has no periods, whichever branch ran.
        setVisible(R.id.tv_empty, data.size() ==0);
    }
    /**
     * Builds a Calendar holding only year, month and day; its string form is used as the scheme
     * map key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Scrolls the calendar back to the current day.
     */
    public void retrunToday(){
        ((CalendarView) getView(R.id.calendarView)).scrollToCurrent();
    }
    public void scrollToSelectCalendar(){
        ((CalendarView) getView(R.id.calendarView)).scrollToSelectCalendar();
    }

    /**
     * Shows or hides the no-courses overlay, whose click switches tabs; the wifi overlay below is
     * toggled on its own.
     */
    public void showEmpty(boolean show){
        Log.e("szfdzf","showEmpty:"+show);
        setVisible(R.id.ll_empty, show);
    }
    public void showWifiError(boolean show){
        setVisible(R.id.ll_empty_wifi, show);
    }

    /**
     * Lets the owner attach its own handler, such as a retry, to the offline overlay.
     */
    public void setErrorClick(View.OnClickListener listener){
        setOnClickListener(R.id.ll_empty_wifi, listener);
    }
}
