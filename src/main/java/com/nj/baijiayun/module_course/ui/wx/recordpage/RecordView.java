/*
 * Hosts a panel (rl_root) that slides vertically between top 0 when shown and the container's own
 * height when hidden, animated by ViewDragHelper settling. show() stores the state, notifies the
 * listener and starts the slide, then computeScroll keeps the animation running frame by frame.
 * onLayout re-applies the hidden offset after each layout pass, and the close icon calls
 * show(false). The drag callback never captures a child, so the panel moves only through show(),
 * while onTouchEvent consumes touches that land on the panel.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.nj.baijiayun.module_course.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RecordView extends LinearLayout {
    private static final String TAG = "RecordView";
    private float mInitialMotionX;
    private float mInitialMotionY;
    private ViewDragHelper mDragHelper;
    private ImageView ivClose;
    private RelativeLayout rl_root;
    private StatusChangeListener statusChangeListener;
    public RecordView(Context context) {
        super(context);
        init(context);
    }



    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // Sensitivity 1f is the helper's default touch slop.
        mDragHelper = ViewDragHelper.create(this,1f,new DragHelperCallback());

    }

    public void setStatusChangeListener(StatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    public boolean isShow() {
        return show;
    }

    //更新子布局位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Layout puts rl_root back at its natural place, so while hidden it is pushed down by the
        // full height again after every pass.
        if(!show) {
            ViewCompat.offsetTopAndBottom(rl_root, getHeight());
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These fields are set only here, which runs when the view is inflated from XML.
        ivClose = findViewById(R.id.iv_close);
        rl_root=findViewById(R.id.rl_root);
        ivClose.setOnClickListener(v -> {
            show(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN reaches the helper check; every other action cancels the helper and
        // falls back to LinearLayout's default interception.
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action != MotionEvent.ACTION_DOWN){
            mDragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        boolean interceptTap = false;
        if (action == MotionEvent.ACTION_CANCEL||action == MotionEvent.ACTION_UP){
            mDragHelper.cancel();
            return false;
        }
        final float x = ev.getX();
        final float y = ev.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = x;
            mInitialMotionY = y;
            // interceptTap is only logged; the return value comes from the helper.
            interceptTap = mDragHelper.isViewUnder(rl_root, (int) x, (int) y);
        }
        Log.e("draw_layout", "onInterceptTouchEvent: " + mDragHelper.shouldInterceptTouchEvent(ev) + ";  interceptTap: " + interceptTap);
        return mDragHelper.shouldInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper sees every event before this method decides whether to consume it.
        mDragHelper.processTouchEvent(ev);
        int i = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        boolean isHeaderViewUnder = mDragHelper.isViewUnder(rl_root, (int) x, (int) y);

        Log.e("draw_layout", "ACTION------" + i);
        switch (i & 0xff) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = x;
                mInitialMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("draw_layout", "ACTION_MOVE");
                break;
            default:
                break;
        }
        // Returning whether the touch is over rl_root makes touches on the panel stop here, while
        // touches elsewhere pass on.
        return isHeaderViewUnder;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }



        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            Log.i(TAG, "onViewPositionChanged:left:"+left+",top:"+top+",dx:"+dx+",dy:"+dy);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            Log.e(TAG, "clampViewPositionVertical  top:"+top+"; dy:"+dy);
            if (top<0){
                return 0;
            }
            return top;
        }


    }


    @Override
    public void computeScroll() {
        // Each frame advances the settle started by smoothSlideTo until the helper reports it has
        // finished.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(RecordView.this);
        }
    }
   /**
    * Starts false, so the first layout places the panel off the bottom edge.
    */
   private boolean show=false;
    /**
     * 显示 / 隐藏
     * @param show
     */
    public void show(boolean show) {
        // The listener is told about the new state before the slide animation starts.
        this.show = show;
        if(statusChangeListener!=null){
            statusChangeListener.show(show);
        }
        smoothSlideTo(show);
    }

    /**
     * Returns true only if a slide was started; false means the panel is already at the target
     * top.
     */
    private boolean smoothSlideTo(boolean show) {
        final int topBound =show? 0:getHeight();
        if (mDragHelper.smoothSlideViewTo(rl_root, 0, topBound)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    /**
     * Receives the requested state as soon as show() is called, not when the slide finishes.
     */
    public interface StatusChangeListener {
        void show(boolean showStatus);
    }

}
