/*
 * Draws a horizontal seek bar: a rounded track, a filled segment up to a circular thumb, and
 * optional record markers placed by their tab_second value. Progress uses the same unit as
 * maxProgress, and marker seconds are multiplied by 1000 to compare with it. onMeasure caches the
 * size that drawing and touch mapping depend on. onDraw rebuilds regionList, which touch
 * hit-testing then reads, so marker taps only register after markers have been drawn. A touch
 * either seeks (start, change and stop callbacks) or taps a marker (showRecordPop), and isDraged
 * makes setProgress ignore outside updates while a finger is down.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordSeekBar extends View {

    /**
     * Only valid inside init; it is recycled there and must not be read afterwards.
     */
    private TypedArray array;
    Paint mPaint;
    //进度条底色
    int bgColor;
    //重点内容小白点(中空)底(已到达)
    int beforeRecordColor;
    //重点内容小白点(中空)边框(已到达)
    int beforeRecordStrokeColor;
    //重点内容小白点底(未到达)
    int afterRecordColor;
    //重点内容小白点边框(未到达)
    int afterRecordStrokeColor;
    // 重点内容小白点半径
    int recordRadius;
    //重点内容小白点外边框宽度
    int recordStrokeWidth;
    /**
     * Track thickness, also used as the corner radius of both rounded rectangles.
     */
    int progressBarHeight;
    //圆形拖动条背景色
    int thumbColor;
    //圆形拖动条边框
    int thumbStrokeColor;
    /**
     * Together with thumbStrokeWidth this sets the inset at each end of the usable track, so the
     * thumb centre runs from thumbRadius+thumbStrokeWidth to measuredWidth minus the same amount.
     */
    int thumbRadius;
    int thumbStrokeWidth;
    private int touchSlop;
    /**
     * Divisor in getThumbX and getRecordX, so it must be positive for drawn positions to be
     * finite.
     */
    long maxProgress = 100;
    long secondaryProgress = 0;
    /**
     * Cached in onMeasure and used by onDraw, getThumbX, getRecordX and invalidateProgress.
     */
    private int measuredWidth;
    private int measuredHeight;
    //当前播放进度
    long currentProgress = 0;
    //录制点集合
    List<RecordBean> recordList = new ArrayList<>();
    //录制点区域集合
    List<RectF> regionList = new ArrayList<>();
    private float downX;
    private float downY;
    int secondaryColor;
    //进度颜色
    int fgColor;
    //移动起始点左边缘位置
    private int left = 0;
    OnSeekBarChangeListener onSeekBarChangeListener;
    //是否显示录制点
    private boolean showRecord = false;
    //拖动圆形条是否在拖动状态
    private boolean isDraged = false;
    /**
     * Set when ACTION_DOWN lands on a marker region; ACTION_UP then shows the marker popup instead
     * of seeking.
     */
    private boolean isClickRecord = false;
    /**
     * Set once a marker press moves past the touch slop; later moves then seek like a normal drag.
     */
    private boolean isMove = false;

    public RecordSeekBar(Context context) {
        super(context);
        // No attribute set here, so the XML thumb sizes fall back to their dp defaults.
        init(context,null);


    }

    public RecordSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);

    }


    public RecordSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }

    /**
     * Colours and marker and track sizes are fixed here; only the thumb radius and thumb stroke
     * width come from the course_seek_bar attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        array = context.obtainStyledAttributes(attrs, R.styleable.course_seek_bar);
        mPaint= new Paint();
        mPaint.setAntiAlias(true);
        bgColor= Color.parseColor("#4DFFFFFF");
        secondaryColor= Color.TRANSPARENT;
        fgColor=Color.parseColor("#FF8327");
        beforeRecordColor= Color.parseColor("#FF5E27");
        beforeRecordStrokeColor= Color.parseColor("#FFC79D");
        afterRecordColor=Color.parseColor("#FFFFFF");
        afterRecordStrokeColor=Color.parseColor("#ADADAD");
        recordRadius = (int)DensityUtil.dp2px(4);
        recordStrokeWidth = (int)DensityUtil.dp2px(2);
        progressBarHeight = (int)DensityUtil.dp2px(4);
        thumbColor=Color.parseColor("#FFFFFF");
        thumbStrokeColor=Color.parseColor("#3DFFFFFF");
        thumbRadius = (int)array.getDimension(R.styleable.course_seek_bar_course_thumb_radius,DensityUtil.dp2px(8));
        thumbStrokeWidth =(int)array.getDimension(R.styleable.course_seek_bar_course_thumb_shadow_width,DensityUtil.dp2px(3));
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Every read from the typed array must happen before this recycle.
        array.recycle();

    }

    /**
     * 设置录制数据列表
     * 录制点的位置
     * @param recordList
     */
    public void setRecord(List<RecordBean> recordList) {
        // The list is kept by reference, so removeRecord later removes entries from the caller's
        // list and needs it to support iterator removal.
        this.recordList = recordList;
        invalidate();
    }

    /**
     * Switches to an alternate light colour set and overrides the thumb sizes, including any XML
     * values; because the track inset is thumbRadius+thumbStrokeWidth, this also shifts how
     * progress maps to x.
     */
    public void setBgColor() {
        bgColor = Color.parseColor("#E9EDF0");
        thumbColor=Color.parseColor("#FF8327");
        thumbStrokeColor=Color.parseColor("#FFFFFF");
        thumbRadius=(int)DensityUtil.dp2px(3);
        thumbStrokeWidth =(int)DensityUtil.dp2px(5);
        invalidate();

    }

    public void removeRecord(int recordId) {
        // Removes only the first record with a matching id; regionList catches up on the next
        // draw.
        for (Iterator<RecordBean> it = recordList.iterator(); it.hasNext(); ) {
            RecordBean record = it.next();
            if (recordId == record.getId()) {
                it.remove();
                break;
            }
        }
        invalidate();

    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {

        this.onSeekBarChangeListener = onSeekBarChangeListener;

    }

    public void setSecondaryProgress(long secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }

    public void setProgress(long progress) {
        //如果是拖动触发的不设置进度
        if(isDraged){

            return;
        }

        currentProgress = progress;
        invalidate();
    }

    public void setMax(long maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public long getProgress() {
        return currentProgress;

    }

    public void showRecord(boolean isShow) {
        this.showRecord = isShow;

        invalidate();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: track, then progress, then markers, then the thumb last so it sits on
        // top.
        super.onDraw(canvas);
        //进度条底色
        RectF bgRectF = new RectF(thumbStrokeWidth, (measuredHeight-progressBarHeight)/2, measuredWidth-thumbStrokeWidth, (measuredHeight+progressBarHeight)/2);
        mPaint.setColor(bgColor);
        canvas.drawRoundRect(bgRectF,progressBarHeight,progressBarHeight,mPaint);
        //进度
        RectF progressRectf = new RectF(thumbStrokeWidth, (measuredHeight-progressBarHeight)/2, getThumbX(), (measuredHeight+progressBarHeight)/2);
        mPaint.setColor(fgColor);
        canvas.drawRoundRect(progressRectf,progressBarHeight,progressBarHeight,mPaint);
        if(showRecord) {
            // Cleared and refilled on every draw so region indices line up with recordList
            // indices.
            regionList.clear();
            for (RecordBean record : recordList) {
                // The hit region spans the full view height and recordRadius on each side of the
                // marker centre; the stroke ring is not included.
                RectF rectf = new RectF(getRecordX(record.getTab_second()) - recordRadius, 0, getRecordX(record.getTab_second()) + recordRadius, measuredHeight);
                regionList.add(rectf);
                //标记点已经走过 取不同颜色
                if (record.getTab_second() <= currentProgress / 1000) {
                    mPaint.setColor(beforeRecordStrokeColor);
                    canvas.drawCircle(getRecordX(record.getTab_second()), measuredHeight / 2, recordRadius + recordStrokeWidth, mPaint);
                    mPaint.setColor(beforeRecordColor);
                    canvas.drawCircle(getRecordX(record.getTab_second()), measuredHeight / 2, recordRadius, mPaint);
                } else {
                    mPaint.setColor(afterRecordStrokeColor);
                    canvas.drawCircle(getRecordX(record.getTab_second()), measuredHeight / 2, recordRadius + recordStrokeWidth, mPaint);
                    mPaint.setColor(afterRecordColor);
                    canvas.drawCircle(getRecordX(record.getTab_second()), measuredHeight / 2, recordRadius, mPaint);
                }
            }
        }
        //圆形条
        mPaint.setColor(thumbStrokeColor);
        canvas.drawCircle(getThumbX(),measuredHeight/2,thumbRadius+ thumbStrokeWidth,mPaint);
        mPaint.setColor(thumbColor);
        canvas.drawCircle(getThumbX(),measuredHeight/2,thumbRadius,mPaint);
    }

    private float getRecordX(long second) {
        // Example: width 1000, thumbRadius 8, stroke 3 gives a usable width of 978; with
        // maxProgress 200000 and second 50, the fraction is 0.25, so x = 244.5 + 11 = 255.5.
        return (measuredWidth-thumbRadius*2-thumbStrokeWidth*2)*(second*1000f/maxProgress)+ thumbRadius+ thumbStrokeWidth;
    }

    private float getThumbX() {
        // Same mapping as getRecordX, using currentProgress directly without the
        // seconds-to-progress factor.
        return (measuredWidth-thumbRadius*2-thumbStrokeWidth*2)*(currentProgress*1.0f/maxProgress)+ thumbRadius+ thumbStrokeWidth;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requested on every event, so parents cannot take the gesture away once it starts here.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        switch (event.getAction()) {



            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // Set before anything else so playback calls to setProgress stop right away.
                isDraged=true;
                isMove=false;
                isClickRecord = false;
                // Returns -1 when markers are hidden, so the press then always seeks.
                int tempIndex = clickRegionIndex(x);
                if(tempIndex>-1){
                    isClickRecord = true;
                    Log.e("szf!!","ACTION_DOWN isClickRecord:true");
                }else{

                    // A press off a marker seeks immediately and starts tracking on the same
                    // event.
                    invalidateProgress(x);
                    Log.e("szf!!","ACTION_DOWN currentProgress:"+currentProgress);
                    if(onSeekBarChangeListener!=null) {
                        onSeekBarChangeListener.onStartTrackingTouch(this);
                    }


                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Already dragging after a marker press: every move seeks and reports
                // onProgressChanged with fromUser true.
                if (isMove) {
                    isDraged=true;
                    invalidateProgress(x);
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onProgressChanged(RecordSeekBar.this, currentProgress, true);
                    }
                }else{
                    if (isClickRecord) {
                        // A marker press becomes a drag only after movement beyond the touch slop;
                        // this event itself does not seek, it only starts tracking.
                        if (Math.abs(x - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                            isMove=true;
                            isClickRecord = false;
                            if (onSeekBarChangeListener != null) {
                                onSeekBarChangeListener.onStartTrackingTouch(RecordSeekBar.this);
                            }
                        }
                    }else {
                        // Ordinary drag that began off a marker.
                        isDraged=true;
                        invalidateProgress(x);
                        if (onSeekBarChangeListener != null) {
                            onSeekBarChangeListener.onProgressChanged(RecordSeekBar.this, currentProgress, true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only unblocks setProgress; no stop callback is sent and the last dragged
                // progress stays.
                isDraged = false;
                Log.e("szf","ACTION_CANCEL");
                break;
            case MotionEvent.ACTION_UP:

                isDraged = false;
                int index = clickRegionIndex(x);

                // index comes from the regionList of the last draw, so it is checked against
                // recordList as well before recordList.get.
                if (isClickRecord && index>-1 &&index<recordList.size()) {


                    if (onSeekBarChangeListener != null) {
                        // The popup anchor is the marker centre in this view's coordinates;
                        // centerY equals half the view height because regions span the full
                        // height.
                        float pointX = regionList.get(index).centerX();
                        float pointY = regionList.get(index).centerY();
                        onSeekBarChangeListener.showRecordPop(recordList.get(index), pointX, pointY);
                        Log.e("szf!!","ACTION_UP event.getRawX():"+event.getRawX());
                    }
                    break;
                }
                // A release that is not a marker tap commits the final seek position before
                // onStopTrackingTouch.
                invalidateProgress(x);
                Log.e("szf!!","ACTION_UP currentProgress:"+currentProgress);
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTrackingTouch(RecordSeekBar.this);
                }
                break;
            default:
                break;
        }
        // Consumes every event so the whole gesture is delivered here.
        return true;
    }

    /**
     * An exact pass runs first so a direct hit wins over a neighbour's widened region; example:
     * regions [100,108] and [112,120] with x=110 miss both exactly, and the widened pass returns 0
     * because [95,113] contains 110.
     */
    private int clickRegionIndex(float x) {
        if (!showRecord) {
            return -1;
        }
        for (int i = 0; i < regionList.size(); i++) {
            RectF region = regionList.get(i);
            if (x > region.left &&
                    x < region.right) {
                Log.e("szf!!","region index = "+i);
                return i;
            }
        }
        //第二次遍历，将范围扩大5个像素
        for (int i = 0; i < regionList.size(); i++) {
            RectF region = regionList.get(i);
            if (x > region.left-5.0f &&
                    x < region.right+5.0f) {
                Log.e("szf!!","region index = "+i);
                return i;
            }
        }

        return -1;
    }

    /**
     * 根据手势变化进度
     *
     * progress=总进度*（此时左边距/可拖动宽度）
     *
     * @param x
     */
    private void invalidateProgress(float x) {
        float newX = x;
        if(x>measuredWidth-thumbStrokeWidth-thumbRadius){
            newX = measuredWidth-thumbStrokeWidth-thumbRadius;
        }else if(x<thumbStrokeWidth+thumbRadius){
            newX=thumbStrokeWidth+thumbRadius;
        }
        left = (int) (newX-(thumbRadius)-thumbStrokeWidth);
        if(left<0){
            left=0;
        }
        currentProgress = left*(maxProgress)/(measuredWidth-(thumbRadius+ thumbStrokeWidth)*2);
        invalidate();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is cached here, so onDraw and touch handling depend on a prior measure
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minimumWidth = getSuggestedMinimumWidth();

        int minimumHeight = getSuggestedMinimumHeight();

        Log.e("YView", "---minimumWidth = " + minimumWidth);
        Log.e("YView", "---minimumHeight = " + minimumHeight);

        int measureWidth = measureWidth(minimumWidth, widthMeasureSpec);
        int measureHeight = measureHeight(minimumHeight, heightMeasureSpec);
        setMeasuredDimension(measureWidth,measureHeight);
        measuredHeight=getMeasuredHeight();
        measuredWidth=getMeasuredWidth();
        Log.e("szfdzf!!","measuredHeight:"+measuredHeight+"   measuredWidth:"+measuredWidth);
    }

    /**
     * UNSPECIFIED gives the larger of the suggested minimum and the spec size; AT_MOST
     * (wrap_content) gives 1000 px capped at the limit the parent passes; EXACTLY gives
     * the spec size.
     */
    private int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.e("YViewWidth", "---speSize = " + specSize);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                Log.e("YViewWidth", "---speMode = UNSPECIFIED");
                //未指定大小，设置为默认大小
                result=Math.max(defaultWidth, specSize);
                break;
            }
            case MeasureSpec.AT_MOST: {
                Log.e("YViewWidth", "---speMode = AT_MOST");
                //指定了最大大小，一般为设置为warp_content
                result = Math.min(1000, specSize);
                break;
            }
            case MeasureSpec.EXACTLY: {
                Log.e("YViewWidth", "---speMode = EXACTLY");
                //指定了确切的大小
                result = specSize;
                break;
            }
        }
        return result;
    }


    /**
     * Same three-way rule as measureWidth, with the same capped 1000 px result for AT_MOST.
     */
    private int measureHeight(int defaultHeight, int measureSpec) {
        int result = defaultHeight;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.e("YViewHeight", "---speSize = " + specSize);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED: {
                Log.e("YViewHeight", "---speSize = UNSPECIFIED");
                //未指定大小，设置为默认大小
                result=Math.max(defaultHeight, specSize);
                break;
            }
            case MeasureSpec.AT_MOST: {
                Log.e("YViewHeight", "---speMode = AT_MOST" + 1000);
                //指定了最大大小
                result = Math.min(1000, specSize);
                break;
            }
            case MeasureSpec.EXACTLY: {
                //指定了确切的大小
                Log.e("YViewHeight", "---speSize = EXACTLY");
                result = specSize;
                break;
            }
        }
        return result;
    }

    /**
     * Callbacks mirror the platform seek bar, plus one for marker taps; progress values are in
     * maxProgress units.
     */
    public interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param seekBar  The SeekBar whose progress has changed
         * @param progress The current progress level. This will be in the range
         *                 0..max where max was set by setMax
         * @param fromUser True if the progress change was initiated by the user.
         */
        void onProgressChanged(RecordSeekBar seekBar, long progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture. Clients may
         * want to use this to disable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStartTrackingTouch(RecordSeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture. Clients may
         * want to use this to re-enable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStopTrackingTouch(RecordSeekBar seekBar);

        /**
         * Called on ACTION_UP of a marker tap, with the marker's centre in this view's coordinates
         * as the anchor.
         */
        void showRecordPop(RecordBean recordBean,
                           float x, float y);

    }


}
