/*
 * Small popup offering two kinds of record to make, a key point or a question. Each choice calls
 * the matching method of the optional RecordListener and then closes the popup; touches outside
 * the popup also close it.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.helper.CustomClickListener;

public class SelectRecordPop extends PopupWindow {
    private TextView tv_record_key_point;
    private TextView tv_record_question;
    private RecordListener recordListener;

    public SelectRecordPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.course_record_select_pop, null);
        initView(view);
        //设置PopupWindow的View
        this.setContentView(view);
        // Only the width is fixed here, at 200dp converted to pixels.
        this.setWidth((int) DensityUtil.dp2px(200));
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling, including
                // outside-touch dismissal.
                return false;
            }
        });
        update();
    }


    private void initView(View view) {
        tv_record_key_point = view.findViewById(R.id.tv_record_key_point);
        tv_record_question = view.findViewById(R.id.tv_record_question);

        tv_record_key_point.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The listener is optional. With none set, the choice still closes the popup.
                if (recordListener != null) {
                    recordListener.recordKeyPoint();
                }
                dismiss();
            }
        });

        tv_record_question.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (recordListener != null) {
                    recordListener.recordQuestion();
                }
                dismiss();
            }
        });
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public interface RecordListener {
        void recordKeyPoint();

        void recordQuestion();
    }

}
