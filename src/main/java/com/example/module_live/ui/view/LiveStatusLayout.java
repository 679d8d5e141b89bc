/*
 * Shows one of several live-class status screens: a countdown before the class starts, a
 * not-started message, an ended message, or none of these. Each show method sets the visibility of
 * all five status children together, so only the views of one state are visible. The countdown
 * runs on an RxJava interval that ticks once a second on the main thread. When it reaches zero, it
 * runs the caller's Action.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.module_live.R;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LiveStatusLayout extends RelativeLayout {
  private TextView tv_countdown;
  private LinearLayout ll_countdown;
  private TextView tv_h;
  private TextView tv_s;
  private TextView tv_m;
  private TextView tv_no_start;
  private TextView tv_no_start_1;
  private TextView tv_end;
  private Disposable countDownDisposable;

  public LiveStatusLayout(Context context) {
    super(context);
    setContentView(context);
  }

  public LiveStatusLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setContentView(context);
  }

  private void setContentView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.live_status_view, this, true);
    findViewById();
  }

  private void findViewById() {
    tv_countdown = this.findViewById(R.id.tv_countdown);
    ll_countdown = this.findViewById(R.id.ll_countdown);
    tv_h = this.findViewById(R.id.tv_h);
    tv_s = this.findViewById(R.id.tv_s);
    tv_m = this.findViewById(R.id.tv_m);
    // All three digit views load the same font asset. The asset manager comes from AppUtils'
    // context, not from this view's context.
    tv_h.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
    tv_s.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
    tv_m.setTypeface(Typeface.createFromAsset(AppUtils.getContext().getAssets(), "gilroy_bold_4.ttf"));
    tv_no_start = this.findViewById(R.id.tv_no_start);
    tv_no_start_1 = this.findViewById(R.id.tv_no_start_1);
    tv_end = this.findViewById(R.id.tv_end);
  }

  //显示即将开课倒计时
  public void showCountDownUI(long time, Action callBack) {
    // Unlike the other states, this method never calls show(true), so the layout must already be
    // visible for the countdown to appear.
    tv_no_start.setVisibility(GONE);
    tv_no_start_1.setVisibility(GONE);
    tv_end.setVisibility(GONE);
    tv_countdown.setVisibility(VISIBLE);
    ll_countdown.setVisibility(VISIBLE);
    // intervalRange(0, time + 1, ...) emits 0 through time, the first value with no delay. For
    // time = 3 it emits 0, 1, 2 and 3, so the views show 3, 2, 1 and 0 remaining, and callBack
    // runs right after the last tick. time = 0 shows 0 and then completes at once.
    if (countDownDisposable != null) {
      countDownDisposable.dispose();
    }
    countDownDisposable = Observable.intervalRange(0L, time + 1L, 0, 1, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
          String remainingTime = TimeFormatHelper.getRemainingTime(time - aLong);

          try {
            // Expects three colon-separated parts: the first goes to tv_h, the second to tv_s and
            // the third to tv_m. With fewer parts the indexing throws, the exception is caught
            // here, and any view not yet set keeps its previous text.
            String[] s = remainingTime.split(":");
            tv_h.setText(s[0]);
            tv_s.setText(s[1]);
            tv_m.setText(s[2]);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }).doOnComplete(callBack).subscribe();
  }

  //显示暂未开课的ui
  public void showNoStartUI() {
    tv_no_start.setVisibility(VISIBLE);
    tv_no_start_1.setVisibility(VISIBLE);
    tv_end.setVisibility(GONE);
    tv_countdown.setVisibility(GONE);
    ll_countdown.setVisibility(GONE);
    show(true);
  }

  //显示课程已结束ui
  public void showEndUI() {
    tv_no_start.setVisibility(GONE);
    tv_no_start_1.setVisibility(GONE);
    tv_end.setVisibility(VISIBLE);
    tv_countdown.setVisibility(GONE);
    ll_countdown.setVisibility(GONE);
    show(true);
  }

  /**
   * Hides every status child while keeping the layout itself visible.
   */
  public void showDefaultUI() {
    tv_no_start.setVisibility(GONE);
    tv_no_start_1.setVisibility(GONE);
    tv_end.setVisibility(GONE);
    tv_countdown.setVisibility(GONE);
    ll_countdown.setVisibility(GONE);
    show(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (countDownDisposable != null) {
      countDownDisposable.dispose();
      countDownDisposable = null;
    }
  }

  public void show(boolean isShow) {
    // Changes only this layout's own visibility. The children's visibility states are left as they
    // were.
    setVisibility(isShow ? VISIBLE : GONE);
  }
}
