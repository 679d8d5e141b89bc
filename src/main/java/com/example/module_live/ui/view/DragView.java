/*
 * Lets any child be dragged by ViewDragHelper and keeps it inside this layout's bounds, while also
 * recognising a tap on a pay image. onFinishInflate finds the player container and pay image by
 * ID, so the inflated layout must contain both. onInterceptTouchEvent lets the helper decide only
 * on ACTION_DOWN; onTouchEvent feeds every event to the helper, detects taps, and claims the touch
 * only when it lands on one of those two visible views. A tap is a press and release over the pay
 * image that moves less than the helper's touch slop, and it calls ClickPayListener.
 */
package com.example.module_live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

import com.example.module_live.R;

public class DragView extends RelativeLayout {

    private static final String TAG = "DragView";
    private ViewDragHelper mDragHelper;
    private LinearLayout ll_player;// 播放窗口

    private ImageView iv_pay;

    /**
     * Down position saved in onTouchEvent so that ACTION_UP can tell a tap from a drag.
     */
    private float mInitialMotionX;
    private float mInitialMotionY;

    private ClickPayListener listener;

    public DragView(Context context) {
        super(context);
        //初始化操作
        init(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化操作
        init(context);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化操作
        init(context);
    }

    //初始化操作
    private void init(Context context) {
        //第二个参数控制拖拽的灵敏度，值越大越灵敏
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
    }


    private class DragHelperCallback extends ViewDragHelper.Callback {

        /**
         * Returning true lets any child be captured, not only the player container.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            Log.e(TAG, "clampViewPositionVertical  top:" + top + "; dy:" + dy);
            if (top < 0) {
                top = 0;
            } else if (top > getHeight() - child.getHeight()) {
                top = getHeight() - child.getHeight();
            }
            return top;
        }

        //水平拖拽，left：将要移动到的位置，dx：位置差（与上次相比）
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            //控制水平拖拽时，左右不要越界
            //getWidth()：可以拿到父容器的宽度
            if (left < 0) {
                //左边界处理
                left = 0;
            } else if (left > getWidth() - child.getWidth()) {
                //右边界处理
                left = getWidth() - child.getWidth();
            }
            // With a parent width of 800 and a child width of 200, left stays in 0..600; -30
            // becomes 0.
            return left;
        }

        //被拖拽的View位置改变时调用
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            Log.i(TAG, "onViewPositionChanged:" + "left:" + left + "," + "top:" + top + ",dx:" + dx + ",dy:" + dy);
        }
    }

    public void setListener(ClickPayListener clickPayListener) {
        this.listener = clickPayListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_player = (LinearLayout) findViewById(R.id.ll_player);
        iv_pay = (ImageView) findViewById(R.id.iv_pay);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN reaches shouldInterceptTouchEvent. Any other action reaching here
        // cancels the helper's current gesture, and interception is left to RelativeLayout.
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            default:
                mDragHelper.cancel();
                return super.onInterceptTouchEvent(ev);
        }

        return mDragHelper.shouldInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event goes to the helper before the hit tests, so it can capture on the down and
        // move the child on later events.
        mDragHelper.processTouchEvent(ev);
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        // Hidden views do not count, so touches over a GONE or INVISIBLE player or pay image are
        // not claimed.
        boolean playerViewUnder = mDragHelper.isViewUnder(ll_player, (int) x, (int) y) && ll_player.getVisibility() == VISIBLE;
        boolean payViewUnder = mDragHelper.isViewUnder(iv_pay, (int) x, (int) y) && iv_pay.getVisibility() == VISIBLE;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                mInitialMotionX = x;
                mInitialMotionY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.e("draw_layout", "ACTION_MOVE");
                break;
            }
            case MotionEvent.ACTION_UP: {

                final float dx = x - mInitialMotionX;
                final float dy = y - mInitialMotionY;
                final int slop = mDragHelper.getTouchSlop();
                // Squared distances avoid a square root. With slop 8, a movement of (5,5) gives 50
                // < 64 and counts as a tap over the pay image; (6,6) gives 72 and does not.
                if (dx * dx + dy * dy < slop * slop && payViewUnder) {
                    if (listener != null) listener.onClick();
                }
                break;
            }
        }
        Log.e("szfdzf", "getChildCount():" + getChildCount() + "  isPlayerViewUnder:" + playerViewUnder + "  isPayViewUnder:" + payViewUnder);
        // Returning false on the down lets the touch pass to views beneath, so this layout only
        // tracks gestures that start on the player or the pay image.
        return payViewUnder || playerViewUnder;
    }

    public interface ClickPayListener {

        void onClick();
    }

}
