/*
 * Shows a live-room prompt with a close image and an enter text. Close dismisses the dialog, enter
 * calls the OnClick callback, and both taps are reported to SensorsData click tracking. The views
 * are looked up in onCreate, so iv_close and tv_enter stay null until the dialog is first created.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class LivingDialog extends Dialog implements View.OnClickListener {


  public LivingDialog(@NonNull Context context) {
    super(context);
  }

  public LivingDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);

  }

  protected LivingDialog(@NonNull Context context, boolean cancelable,
      @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  ImageView iv_close;
  TextView tv_enter;

  public LivingDialog setOnClick(OnClick onClick) {
    this.onClick = onClick;
    return this;
  }

  OnClick onClick;

  public interface OnClick {

    void goInLivingRoom();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A color of 0 is fully transparent, so only the layout's own drawing shows instead of the
    // default window background.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    setContentView(R.layout.course_layout_living_dialog);
    iv_close = findViewById(R.id.iv_close);
    tv_enter = findViewById(R.id.tv_enter);

    iv_close.setOnClickListener(v -> {

      dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    tv_enter.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {

    // Entering does not dismiss the dialog, and with no callback set the tap is only tracked while
    // the dialog stays open.
    if (v.getId() == R.id.tv_enter) {
      if (onClick != null) {
        onClick.goInLivingRoom();
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
