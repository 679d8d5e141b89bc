/*
 * Draws text with a faint outline by pairing this view with a private TextView whose paint strokes
 * the glyphs instead of filling them. The outline view is kept in step with this one. It is built
 * from the same attributes and receives the same layout params, measure specs, layout bounds and
 * text. It is painted onto the same canvas just before this view's own text.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {

    private TextView borderText = null; // 用于描边的TextView

    public StrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);

        init();
    }

    /**
     * Gravity is copied only here, so later setGravity calls on this view do not reach the outline
     * view.
     */
    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(0.5f); // 设置描边宽度
        tp.setStyle(Paint.Style.STROKE); // 对文字只描边
        borderText.setTextColor(Color.parseColor("#26424242"));
        borderText.setGravity(getGravity()); // 设置描边文字 对齐方式

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // Text is copied at measure time because setText is not overridden; when the text is
        // unchanged, both the copy and the redraw request are skipped.
        if (tt == null || !tt.equals(this.getText())) {
            borderText.setText(getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs so both views get the same size.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        borderText.layout(l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Outline first, then the normal text, so the filled glyphs are painted over the stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

}
