/*
 * A LinearLayout that lets any of its children be dragged up and down by hand through a
 * ViewDragHelper. Touch events go first to onInterceptTouchEvent, which asks the helper whether to
 * take the gesture; after that they go to onTouchEvent, which feeds them to the helper. The
 * callback clamps the dragged child's top between 211dp and the layout's own height. That height
 * is refreshed as mDragRange on every layout pass. Release is not handled, so a child stays
 * wherever it was let go.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import com.nj.baijiayun.basic.utils.DensityUtil;

public class CourseCatalogueView extends LinearLayout {
    private ViewDragHelper mDragHelper;
    private int mDragRange;
    private View ll_drag;
    private String TAG = "CourseCatalogueView";

    public CourseCatalogueView(Context context) {
        super(context);
        init(context);
    }

    public CourseCatalogueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CourseCatalogueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A sensitivity of 1.0 keeps the platform's standard touch slop before a drag is
        // recognised.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The height is re-read after every layout, so the bottom bound and the drag range follow
        // size changes. It is 0 before the first layout.
        mDragRange = getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the helper starts a drag, returning true here sends the rest of the gesture to this
        // layout's onTouchEvent instead of to the child.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always returning true keeps the MOVE and UP events arriving, so processTouchEvent can
        // follow the whole drag.
        return true;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {
        /**
         * @param capturedChild   当前获取到的子View
         * @param activePointerId
         * @return true 捕获view  ；false：不进行触摸
         */
        @Override
        public boolean tryCaptureView(View capturedChild, int activePointerId) {
            // 任何子View都可以被拖动
            return true;
        }

        /**
         * 当拖曳的View位置变更时 会触发这个函数
         * left 拖曳的view的换位置之后的 Left的坐标
         * top 拖曳的view的换位置之后的 Top的坐标
         * dx 左右变化的距离(x轴的偏移量)
         * dy 上下变化的距离(y轴的偏移量)
         */
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            Log.i(TAG, "onViewPositionChanged:left:" + left + ",top:" + top + ",dx:" + dx + ",dy:" + dy);

        }

        /**
         * 纵向拖动边界控制。也可以在这里做一些边界判断
         * child 拖动的view
         * top  拖动view最新的top值。由于dy变化值 + 拖动的view原生的top值得来   这个top值也不是拖动的view距离父view的top距离哦
         * dy 竖向拖动的偏移量值。 拖动view向上边拖动 dy是负值，  下边拖动 dy是正值
         */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Worked example at density 3 with a height of 1800px: topBound is 633px. A top of 500
            // becomes 633, a top of 2000 becomes 1800, and a top of 900 stays 900.
            int topBound = (int) DensityUtil.dp2px(211);// 上边界
            int bottomBound = mDragRange;// 下边界为控件高度
            Log.e(TAG, "top:" + top + "; dy:" + dy + "; bottomBound:" + bottomBound + "; topBound" + topBound);
            if (top < topBound || top > bottomBound) {
                if (top < topBound) {
                    return topBound;
                } else if (top > bottomBound) {
                    return bottomBound;
                }
            } else {
                return top;
            }
            return top;
        }

        /**
         * 纵向滑动的范围控制
         */
        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range lets the helper capture vertical drags even when they start on a
            // clickable child.
            return mDragRange;
        }

        /**
         * 当手指松开时会调用此函数
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }
    }
}
