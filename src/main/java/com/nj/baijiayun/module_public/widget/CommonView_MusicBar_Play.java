/*
 * A round play/pause button with a circular progress ring and a rotating loading icon. Callers
 * drive it through updatePercent and the status_ methods. Those share status, lastPercent,
 * breakLoading and the pause marker to decide between playing, paused and loading. onDraw renders
 * whichever state is current. onSizeChanged must run before drawing, because it builds the oval
 * and the icon target rect.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.uitls.DEBUG;
import com.nj.baijiayun.module_public.uitls.UiUtils;
import com.nj.baijiayun.module_public.uitls.Utilities;

public class CommonView_MusicBar_Play extends View {

    private Drawable drawablePlay;
    private Drawable drawablePause;
    /**
     * Grey full-circle track. mPaint draws the progress arc and is also used to draw the loading
     * bitmap.
     */
    private Paint mPaint0 = new Paint();
    private Paint mPaint = new Paint();
    private RectF oval;
    private Bitmap loadingIcon = null;
    private Rect loadingSrc, loadingTar;
    /**
     * dimension is the track stroke width and radius is the circle radius, both in pixels.
     */
    int dimension, radius;
    /**
     * Rotation in degrees of the loading icon; onDraw advances it by 22 on each loading frame.
     */
    private int animArg = 0;
    private static final int startArc = -90;
    /**
     * Used as the sweep angle for drawArc, starting from startArc (-90, the top of the circle). It
     * equals startArc until the first progress update, and onDraw skips the arc in that case.
     */
    private int targetArc = startArc;
    private float lastPercent = 0;
    /**
     * Counts consecutive qualifying updates while loading; reaching 2 returns to playing.
     */
    private float breakLoading = 0;
    /**
     * One of the STATUS_ constants, or 0 before any state is set; in state 0 only the grey track
     * is drawn.
     */
    private volatile int status = 0;
    private static final int STATUS_PLAYING = 1;
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_LOADING = 3;
    public CommonView_MusicBar_Play(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Utilities.getResources().getColor(R.color.F1));
        mPaint.setStyle(Paint.Style.STROKE);
        drawablePlay = Utilities.getResources().getDrawable(R.drawable.audio_bar_play);
        drawablePause = Utilities.getResources().getDrawable(R.drawable.audio_bar_pause);
        drawablePlay.setBounds(0, 0, drawablePlay.getIntrinsicWidth(), drawablePlay.getIntrinsicHeight());
        drawablePause.setBounds(0, 0, drawablePause.getIntrinsicWidth(), drawablePause.getIntrinsicHeight());

        loadingIcon = BitmapFactory.decodeResource(Utilities.getResources(), R.drawable.paly_bar_loading);
        loadingSrc = new Rect(0, 0, loadingIcon.getWidth(), loadingIcon.getHeight());

        dimension = Utilities.getResources().getDimensionPixelSize(R.dimen.y2);
        radius = Utilities.getResources().getDimensionPixelSize(R.dimen.y15);
        mPaint.setStrokeWidth(Utilities.getResources().getDimensionPixelSize(R.dimen.y2));

        mPaint0.setAntiAlias(true);
        mPaint0.setColor(Color.parseColor("#B3B3B3"));
        mPaint0.setStyle(Paint.Style.STROKE);
        mPaint0.setStrokeWidth(dimension);
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the circle is centred on half the width on both axes
        int xCenter = w >> 1;
        oval = new RectF(xCenter - radius, xCenter - radius, xCenter + radius, xCenter + radius);

        // loadingTar is centred on the origin because onDraw translates to the centre before
        // drawing. When the circle is wider than the icon, the icon keeps its own size. Otherwise
        // it shrinks to the circle inset by 1dp on each side; for example, radius 15px with 1dp =
        // 1px gives -14..14 on both axes.
        if (oval.width() > loadingSrc.width()) {
            loadingTar = new Rect(-loadingIcon.getWidth() / 2, -loadingIcon.getHeight() / 2, loadingIcon.getWidth() / 2,
                    loadingIcon.getHeight() / 2);
        } else {
            loadingTar = new Rect(-(int) oval.width() / 2 + UiUtils.dipToPx(1), -(int) oval.height() / 2 + UiUtils.dipToPx(1),
                    (int) oval.width() / 2 - UiUtils.dipToPx(1), (int) oval.height() / 2 - UiUtils.dipToPx(1));
        }
    }

    /**
     * Set to 0 by status_Pause to mark that the next update while paused must be recorded; every
     * other state sets it to -1.
     */
    private float lastStatusPause_percent;
    public void updatePercent(float percent) {
        // An unchanged percent while playing is taken as a stall and switches to the loading icon.
        if (lastPercent == percent && status == STATUS_PLAYING) {
            statuc_Loading();
            invalidate();
            return;
        }
        // This branch keeps the last value seen during loading in lastPercent, so it counts
        // advancing updates. Two in a row, such as 0.4 then 0.41, give counts 1 and 2 and restore
        // playing. A repeated or lower value resets the count.
        if (STATUS_LOADING == status) {
            if (lastPercent < percent && lastPercent + 1500f > percent) {
                breakLoading++;
            } else {
                breakLoading = 0f;
            }
            if (breakLoading < 2f) {
                lastPercent = percent;
                return;
            } else {
                status = STATUS_PLAYING;
                breakLoading = 0f;
            }
        }

        // The first update after pausing records the percent and redraws without leaving pause,
        // and repeats of that value are ignored. A different value falls through and switches the
        // display back to playing.
        if (status == STATUS_PAUSE) {
            if (lastStatusPause_percent == 0) {
                lastPercent = percent;
                lastStatusPause_percent = percent;
                invalidate();
            } else if (lastStatusPause_percent == percent) {
                return;
            }
        }
        if (lastPercent != percent) {
            lastPercent = percent;
            // The percent is scaled by 360, so 0.25 gives a 90-degree sweep clockwise from the
            // top.
            targetArc = (int) (percent * 360);
            status_Playing();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int xCenter = getWidth() / 2;
        canvas.drawArc(oval, 0, 360, false, mPaint0);
        switch (status) {
            case STATUS_LOADING:
                // Each loading frame rotates the icon 22 degrees further and schedules another
                // redraw 400ms later. The spinner keeps turning only while the status stays
                // loading.
                canvas.translate(xCenter, xCenter);
                canvas.rotate(animArg);
                canvas.drawBitmap(loadingIcon, loadingSrc, loadingTar, mPaint);
                animArg = animArg + 22;
                postInvalidateDelayed(400);
                break;
            case STATUS_PAUSE:
                if (targetArc != startArc) {
                    canvas.drawArc(oval, startArc, targetArc, false, mPaint);
                }
                // Paused shows the play icon and playing shows the pause icon, each centred by its
                // intrinsic size.
                canvas.translate((getWidth() - drawablePlay.getIntrinsicWidth()) / 2,
                        (getHeight() - drawablePlay.getIntrinsicHeight()) / 2);
                drawablePlay.draw(canvas);
                break;
            case STATUS_PLAYING:
                if (targetArc != startArc) {
                    canvas.drawArc(oval, startArc, targetArc, false, mPaint);
                }
                canvas.translate((getWidth() - drawablePause.getIntrinsicWidth()) / 2,
                        (getHeight() - drawablePause.getIntrinsicHeight()) / 2);
                drawablePause.draw(canvas);
                break;
            default:
                break;
        }
        canvas.restore();
    }


    /**
     * Resets the loading counter on every call, even when already playing. status_Playing_common
     * resets it only when the state actually changes.
     */
    public void status_Playing() {
        breakLoading = 0f;
        if (status != STATUS_PLAYING) {
            lastStatusPause_percent = -1f;
            status = STATUS_PLAYING;
            invalidate();
        }
    }

    public void status_Playing_common() {
        if (status == STATUS_PLAYING) {
            return;
        } else {
            breakLoading = 0f;
            lastStatusPause_percent = -1f;
            status = STATUS_PLAYING;
            invalidate();
        }
    }

    public void status_Pause() {
        breakLoading = 0f;
        if (status != STATUS_PAUSE) {
            lastStatusPause_percent = 0f;
            status = STATUS_PAUSE;
            invalidate();
        }
    }

    /**
     * Also restarts the spinner angle and sets lastPercent to 0, the value the loading branch of
     * updatePercent compares against.
     */
    public void statuc_Loading() {
        breakLoading = 0f;
        if (status != STATUS_LOADING) {
            lastStatusPause_percent = -1f;
            status = STATUS_LOADING;
            animArg = 0;
            lastPercent = 0;
            invalidate();
        }
    }

    /**
     * Toggles between pause and playing only; loading and the initial 0 state are left unchanged.
     */
    public void revertStatus() {
        if (status == STATUS_PAUSE) {
            status_Playing();
        } else if (status == STATUS_PLAYING) {
            status_Pause();
        }
    }

    private final void printStatus() {
    }
}
