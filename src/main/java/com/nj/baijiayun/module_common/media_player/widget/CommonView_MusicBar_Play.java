/*
 * Draws a round play/pause button: a grey full ring, a progress arc from the top, and a centred
 * pause or play icon, or a rotating loading bitmap instead. Callers push progress through
 * updatePercent and switch modes with the status methods. These share status, lastPercent,
 * lastStatusPause_percent and breakLoading. updatePercent also infers stalls and resumes from
 * repeated or advancing values. onSizeChanged must run before onDraw, because oval and loadingTar
 * are built there.
 */
package com.nj.baijiayun.module_common.media_player.widget;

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

import androidx.core.content.res.ResourcesCompat;

import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.R;

public class CommonView_MusicBar_Play extends View {

    /**
     * Display modes; each selects a branch in onDraw.
     */
    private final static int STATUS_PLAYING = 1;
    private final static int STATUS_PAUSE = 2;
    private final static int STATUS_LOADING = 3;

    /**
     * The arc starts at the top of the circle, since 0 degrees points right. targetArc also starts
     * here, which means no progress arc until a percent arrives.
     */
    private static final int startArc = -90;
    private Paint mPaint = new Paint();
    private Paint mPaint0 = new Paint();


    /**
     * Rotation of the loading bitmap, in degrees; it grows by 22 on each loading frame.
     */
    private int animArg = 0;
    private Rect loadingTar;
    private Rect loadingSrc;
    private int targetArc = startArc;

    private float lastPercent = 0f;
    /**
     * Stroke width of the grey background ring.
     */
    int dimension;
    int radius;


    public CommonView_MusicBar_Play(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.color_151515));
        mPaint.setStyle(Paint.Style.STROKE);

        drawablePlay = ResourcesCompat.getDrawable(getResources(), R.drawable.audio_bar_play,null);
        drawablePause = ResourcesCompat.getDrawable(getResources(), R.drawable.audio_bar_pause,null);

        // Each icon's bounds grow 6 px on every side, so it is drawn larger than its intrinsic
        // size around the point onDraw translates to.
        int inset = 6;
        drawablePlay.setBounds(-inset, -inset, drawablePlay.getIntrinsicWidth() + inset, drawablePlay.getIntrinsicHeight() + inset);
        drawablePause.setBounds(-inset, -inset, drawablePause.getIntrinsicWidth() + inset, drawablePause.getIntrinsicHeight() + inset);

        loadingIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.paly_bar_loading);
        loadingSrc = new Rect(0, 0, loadingIcon.getWidth(), loadingIcon.getHeight());

        dimension = context.getResources().getDimensionPixelSize(R.dimen.y2);
        radius = context.getResources().getDimensionPixelSize(R.dimen.y30);
        mPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.y3));

        mPaint0.setAntiAlias(true);
        mPaint0.setColor(Color.parseColor("#B3B3B3"));
        mPaint0.setStyle(Paint.Style.STROKE);
        mPaint0.setStrokeWidth(dimension);
    }

    private Drawable drawablePlay, drawablePause;


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private RectF oval;

    /**
     * w,h 就是view本身的大小。
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int cx = w >> 1;

        // The ring is centred at (w/2, w/2) with the fixed radius, whatever the height.
        oval = new RectF(cx - radius, cx - radius, cx + radius,
                cx + radius);


        // The loading bitmap is centred on the origin, because onDraw translates to the view
        // centre before drawing it. It keeps its own size when the ring is wider; otherwise it
        // shrinks to the ring's box minus 1dp per side.
        if (oval.width() > loadingSrc.width()) {
            loadingTar = new Rect(-(loadingIcon.getWidth() / 2), -(loadingIcon.getHeight() / 2), (loadingIcon.getWidth() / 2), (loadingIcon.getHeight() / 2));
        } else {
            loadingTar = new Rect(-(int) oval.width() / 2+ DensityUtil.dip2px(1), -(int) oval.height() / 2+ DensityUtil.dip2px(1), (int) oval.width() / 2- DensityUtil.dip2px(1), (int) oval.height() / 2- DensityUtil.dip2px(1));
        }
    }

    private Bitmap loadingIcon;

    /**
     * 只要更新进度，就必然播放。这个view初始化的时候，和播放的状态保持一致。
     */
    public void updatePercent(float percent) {


        // A repeated value while playing is treated as a stall and switches to loading. That also
        // resets lastPercent to 0.
        if (lastPercent == percent && status == STATUS_PLAYING) {
            statuc_Loading();
            invalidate();
            return;
        }

        if (STATUS_LOADING == status) {
            // lastPercent holds the last value seen during loading, so this counts advancing
            // updates. For example, 0.30 then 0.31 give breakLoading 1 then 2, which resumes
            // playing and falls through to draw 0.31.
            if (lastPercent < percent && (lastPercent + 1500) > percent) {
                breakLoading++;
            } else {
                breakLoading = 0;
            }

            if (breakLoading >= 2) {
                status = STATUS_PLAYING;
                breakLoading = 0;
            } else {
                lastPercent = percent;
                return;
            }
        }


        if (status == STATUS_PAUSE) {
            //auto request but status is not suitable
            if (lastStatusPause_percent == 0) {
                lastStatusPause_percent = lastPercent =
                        percent;
                invalidate();
            } else if (lastStatusPause_percent == percent) {
                return;
            }
        }


        if (this.lastPercent == percent) {
            return;
        }

        // Any new value outside loading, even while paused, switches back to playing.
        status_Playing();
        this.lastPercent = percent;
        // Maps a 0..1 fraction to sweep degrees: 0.25 gives 90, a quarter arc clockwise from the
        // top.
        targetArc = (int) (this.lastPercent * 360);

        invalidate();
    }

    private float lastStatusPause_percent;
    private float breakLoading = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        int cx = getWidth() / 2;
        int cy = getWidth() / 2;

        // 绘制底层
        canvas.drawArc(oval, 0, 360, false, mPaint0);
        switch (status) {
            case STATUS_PLAYING:
                if (targetArc != startArc) {
                    canvas.drawArc(oval, startArc, targetArc, false, mPaint);
                }
                canvas.translate((getWidth() - drawablePause.getIntrinsicWidth()) / 2, (getHeight() - drawablePause.getIntrinsicHeight()) / 2);
                drawablePause.draw(canvas);
                break;
            case STATUS_PAUSE:
                if (targetArc != startArc) {
                    canvas.drawArc(oval, startArc, targetArc, false, mPaint);
                }
                canvas.translate((getWidth() - drawablePlay.getIntrinsicWidth()) / 2, (getHeight() - drawablePlay.getIntrinsicHeight()) / 2);
                drawablePlay.draw(canvas);
                break;
            case STATUS_LOADING:
                canvas.translate(cx, cy);
                canvas.rotate(animArg);
                canvas.drawBitmap(loadingIcon, loadingSrc, loadingTar, mPaint);
                // The delayed self-invalidate keeps the spinner turning while status stays
                // loading; it stops once another branch draws.
                animArg += 22;
                postInvalidateDelayed(400);
                break;
            default:
                break;
        }
        canvas.restore();
    }


    /**
     * It starts at 0, which matches no mode, so onDraw shows only the grey ring until a mode is
     * set.
     */
    private volatile int status = 0;

    public void status_Playing() {
        // Unlike status_Playing_common, this clears the loading counter even when already playing.
        breakLoading = 0;
        if (status != STATUS_PLAYING) {
            lastStatusPause_percent = -1;
            status = STATUS_PLAYING;
            invalidate();
        }
    }

    public void status_Playing_common() {
        if (status != STATUS_PLAYING) {
            breakLoading = 0;
            lastStatusPause_percent = -1;
            status = STATUS_PLAYING;
            invalidate();
        }
    }

    public void status_Pause() {
        breakLoading = 0;
        if (status != STATUS_PAUSE) {
            lastStatusPause_percent = 0;
            status = STATUS_PAUSE;
            invalidate();
        }
    }

    public void statuc_Loading() {
        breakLoading = 0;
        if (status != STATUS_LOADING) {
            // -1 disables the pause-position check in updatePercent.
            lastStatusPause_percent = -1;
            status = STATUS_LOADING;
            animArg = 0;

            lastPercent = 0.0f;

            invalidate();
        }
    }

    /**
     * Toggles only between pause and playing; loading and the initial state are left unchanged.
     */
    public void revertStatus() {
        if (status == STATUS_PAUSE) {
            status_Playing();
        } else if (status == STATUS_PLAYING) {
            status_Pause();
        }
    }
}
