/*
 * Fills one course row of a RecyclerView list: title, cover, class time, lesson count, teacher,
 * current price and a struck-through original price. The constructor sets fonts and the
 * strike-through flag once per holder. bindData fills the fields for each item. When the item has
 * a positive discount end time, bindData also starts a one-second RxJava ticker that rewrites the
 * countdown text on the main thread and hides it when the count ends.
 */
package com.example.module_live.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.module_live.bean.CourseBean;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.PriceHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CourseHolder extends BaseMultipleTypeViewHolder<CourseBean> {
    private Disposable countdownDisposable;

    /**
     * Fonts come from assets and the strike-through paint flag is set here, so rebinding a
     * recycled holder reuses them instead of redoing the work for every item.
     */
    public CourseHolder(ViewGroup parent) {
        super(parent);
        ((TextView) getView(R.id.tv_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
        ((TextView) getView(R.id.tv_underline_price)).getPaint().setStrikeThruText(true);
        ((TextView) getView(R.id.tv_underline_price)).setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_medium_2.ttf"));
    }

    @Override
    public int bindLayout() {
        return com.example.module_live.R.layout.live_course_item;
    }

    @Override
    public void bindData(CourseBean courseBean, int position, BaseRecyclerAdapter adapter) {
        setText(com.example.module_live.R.id.tv_title, courseBean.getCourse_title());
        ImageLoader.with(getContext()).load(courseBean.getCover_img()).rectRoundCorner(6).into((ImageView) getView(com.example.module_live.R.id.iv_cover));
        setText(com.example.module_live.R.id.tv_time, "上课时间：" + courseBean.getStart_play_date());
        setText(com.example.module_live.R.id.tv_count, "课程节数：" + courseBean.getSection_num());
        setText(com.example.module_live.R.id.tv_teacher, "讲师：" + courseBean.getTeacher_name());
        // The current price is shown exactly as PriceHelper formats it, while the original price
        // below gets a "¥" prefix.
        setText(com.example.module_live.R.id.tv_price, PriceHelper.getCommonPrice(courseBean.getCourse_price()));
        setText(com.example.module_live.R.id.tv_underline_price, "¥" + PriceHelper.getCommonPrice(courseBean.getUnderlined_price()));
        // An underlined price of zero or less hides the struck-through view, so only positive
        // original prices appear.
        setVisible(com.example.module_live.R.id.tv_underline_price, courseBean.getUnderlined_price() > 0);

        // Captured as final so the anonymous Consumer can read it. It is used as a count of
        // seconds left, since each tick subtracts the elapsed seconds from it.
        final long finalTime = courseBean.getDiscount_end_time();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Zero or a negative value means there is no discount deadline, so the else branch hides
        // the countdown view.
        if (finalTime > 0) {
            String remainingTime = TimeFormatHelper.getRemainingTime(finalTime);
            setText(com.example.module_live.R.id.tv_countdown, "倒计时：" + remainingTime);
            // Emits 0 through finalTime, one per second, starting at once. For finalTime = 3,
            // ticks 0, 1, 2 and 3 show 3, 2, 1 and 0 seconds left, then completion hides the view.
            // Ticks are produced on the io scheduler and delivered on the main thread, where view
            // updates must happen.
            countdownDisposable = Observable.intervalRange(0L, 1 + finalTime, 0L, 1L,
                    TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long remainingTime) throws Exception {
                            // finalTime minus the tick index gives the seconds still left at this
                            // tick.
                            String remainingTimeValue = "倒计时：" + TimeFormatHelper.getRemainingTime(finalTime - remainingTime);
                            // An error while writing the text is printed and swallowed, so it does
                            // not reach the stream as an error.
                            try {
                                setText(com.example.module_live.R.id.tv_countdown, remainingTimeValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after the last tick, when the remaining time is zero, and hides
                            // the finished countdown.
                            setVisible(com.example.module_live.R.id.tv_countdown, false);
                        }
                    })
                    .subscribe();
            // observeOn posts every emission asynchronously, so this runs before any tick reaches
            // the main thread and shows the label with the first text set above.
            setVisible(com.example.module_live.R.id.tv_countdown, true);
        } else {
            setVisible(com.example.module_live.R.id.tv_countdown, false);
        }


    }
}
