/*
 * ImageSpan that vertically centres its drawable on the text line: getSize reports the drawable
 * width and rewrites the line's font metrics around the image height, and draw translates the
 * canvas so the image sits midway between the line's top and bottom.
 */
package com.example.module_live.ui.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyIm extends ImageSpan {

    public MyIm(Context context, int imageResId) {
        super(context, imageResId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        Drawable d = getDrawable();

        Rect rect = d.getBounds();

        if (fm != null) {

            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();



            int fontHeight = fmPaint.bottom - fmPaint.top;

            int drHeight = rect.bottom - rect.top;



            // 使图片相对文字垂直居中
            int top = drHeight/2 - fontHeight/4;

            int bottom = drHeight/2 + fontHeight/4;



            // Example: a 40px drawable with a 32px font height gives top=20-8=12 and
            // bottom=20+8=28, so ascent and top become -28 and descent and bottom become 12.
            fm.ascent = -bottom;

            fm.top = -bottom;

            fm.bottom = top;

            fm.descent = top;

        }

        // The span width is the right bound, which equals the drawable width only while its bounds
        // start at 0.
        return rect.right;

    }



    @Override

    public void draw(Canvas canvas, CharSequence text, int start, int end,

                     float x, int top, int y, int bottom, Paint paint) {



        Drawable d = getDrawable();

        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();

        // Example: for a line from top 0 to bottom 50 and a drawable bottom of 30, transY =
        // (50-30)/2 + 0 = 10.
        int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;



        canvas.translate(x, transY);

        d.draw(canvas);

        canvas.restore();

    }



}
